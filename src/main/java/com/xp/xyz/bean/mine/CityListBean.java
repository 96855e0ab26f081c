/*
 * Holds a name with its list of CityBean entries; as an IPickerViewData it returns name as its
 * picker text, so getName and the picker label always match.
 */
package com.xp.xyz.bean.mine;

import com.contrarywind.interfaces.IPickerViewData;
import com.xp.xyz.base.BaseBean;

import java.util.List;

public class CityListBean extends BaseBean implements IPickerViewData {

    private String name;
    /**
     * The getCityList and setCityList pair reads and writes this field even though it is named
     * city; the same list reference is stored and returned, never copied.
     */
    private List<CityBean> city;


    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}
