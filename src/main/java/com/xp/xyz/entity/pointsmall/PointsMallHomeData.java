/*
 * Gson-mapped holder that splits mall goods into three PointsMallCommodity lists, one per category
 * named in the field comments. It declares no Parcelable code, unlike the other pointsmall
 * entities, and it has no logic beyond accessors.
 */
package com.xp.xyz.entity.pointsmall;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class PointsMallHomeData extends BaseEntity {

    /**
     * Each field name is its JSON key. Gson leaves a list null when its key is missing from the
     * response, so readers should check all three lists for null before iterating.
     */
    private List<PointsMallCommodity> bookCommodityList ;//资料好礼
    private List<PointsMallCommodity> otherCommodityList ;//趣味其他
    private List<PointsMallCommodity> virtualCommodityList ;//虚拟商品

    public List<PointsMallCommodity> getBookCommodityList() {
        return bookCommodityList;
    }

    public List<PointsMallCommodity> getOtherCommodityList() {
        return otherCommodityList;
    }

    public List<PointsMallCommodity> getVirtualCommodityList() {
        return virtualCommodityList;
    }

    public void setBookCommodityList(List<PointsMallCommodity> bookCommodityList) {
        this.bookCommodityList = bookCommodityList;
    }

    public void setOtherCommodityList(List<PointsMallCommodity> otherCommodityList) {
        this.otherCommodityList = otherCommodityList;
    }

    public void setVirtualCommodityList(List<PointsMallCommodity> virtualCommodityList) {
        this.virtualCommodityList = virtualCommodityList;
    }
}
