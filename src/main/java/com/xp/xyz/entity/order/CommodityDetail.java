/*
 * Pairs an Address with a PointsMallCommodity in one BaseEntity, each held by reference through
 * plain getters and setters; both stay null until their setter runs.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.entity.common.Address;
import com.xp.xyz.entity.pointsmall.PointsMallCommodity;

public class CommodityDetail extends BaseEntity {

    private Address address;
    private PointsMallCommodity goods;

    public Address getAddress() {
        return address;
    }

    public PointsMallCommodity getGoods() {
        return goods;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setGoods(PointsMallCommodity goods) {
        this.goods = goods;
    }

}
