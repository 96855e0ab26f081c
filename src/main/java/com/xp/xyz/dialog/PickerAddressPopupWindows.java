/*
 * Three linked wheels pick a province, city and area from address data read through DataBaseUtil.
 * initViews fills each wheel with the children of the first entry of the wheel above it, and the
 * selection listeners redo that cascade when the province or city changes. On confirm, the three
 * selected names go to the listener if all are present, and the popup dismisses.
 * setSelectedAddress can preselect entries by name.
 */
package com.xp.xyz.dialog;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.xp.xyz.R;

import com.wx.wheelview.widget.WheelView;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.adapter.common.AddressWheelAdapter;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.common.Address;

import java.util.List;

/**
 * 选择地区
 */
public class PickerAddressPopupWindows extends BasePopupWindow {

    /**
     * Optional and set through setListener; confirm skips the callback while it is null.
     */
    private AddressSelectListener listener;

    @BindView(R.id.pvProvince)
    WheelView<Address> pvProvince;

    @BindView(R.id.pvCity)
    WheelView<Address> pvCity;

    @BindView(R.id.pvArea)
    WheelView<Address> pvArea;

    public PickerAddressPopupWindows(BaseActivity context) {
        super(context, 0);
    }

    // 回调
    private void onProvinceSelected(int pos, Address address) {
        // Each level is fetched by its parent's value: first the cities of this province, then the
        // areas of the first city in the new list. If the province has no cities, the area wheel
        // keeps its old data.
        List<Address> city = DataBaseUtil.loadAddressById(address.getValue());
        pvCity.setWheelData(city);
        if (city != null && !city.isEmpty()) {
            List<Address> area = DataBaseUtil.loadAddressById(city.get(0).getValue());
            if (area != null) {
                pvArea.setWheelData(area);
            }
        }
    }

    private void onCitySelected(int pos, Address address) {
        // Unlike the province handler, this passes the result on even when it is null.
        List<Address> area = DataBaseUtil.loadAddressById(address.getValue());
        pvArea.setWheelData(area);

    }

    // 点击事件
    private void onConfirmClick(View view) {
        Address province = pvProvince.getSelectionItem();
        Address city = pvCity.getSelectionItem();
        Address area = pvArea.getSelectionItem();
        // All three selections and a listener must be present, otherwise nothing is reported, but
        // the popup still dismisses.
        if (province != null && city != null && area != null && listener != null) {
            listener.onAddressSelected(province.getName(), city.getName(), area.getName());
        }
        dismiss();
    }

    public PickerAddressPopupWindows setSelectedAddress(String province, String city, String area) {
        // Only acts when all three names are non-empty. The city and area names are matched
        // against the lists those wheels hold at that moment, so they must belong to the cascade
        // currently shown.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
            selectItemByName(province, pvProvince);
            selectItemByName(city, pvCity);
            selectItemByName(area, pvArea);
        }
        return this;
    }

    private void selectItemByName(String name, WheelView<Address> wheel) {
        // Selects the first entry whose name equals the given name. With no match, or with a null
        // or empty list, the selection is left as it was.
        List<Address> list = wheel.getmList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Address a : list) {
            if (a.getName().equals(name)) {
                wheel.setSelection(list.indexOf(a));
                break;
            }
        }
    }

    public PickerAddressPopupWindows setListener(AddressSelectListener l) {
        this.listener = l;
        return this;
    }

    @Override
    protected void initListeners() {
        pvProvince.setOnWheelItemSelectedListener((i, address) -> onProvinceSelected(i, address));
        pvCity.setOnWheelItemSelectedListener((i, address) -> onCitySelected(i, address));
        setOnConfirmClickListener(view -> onConfirmClick(view));
    }

    @Override
    protected void initViews() {
        setConfirmText(R.string.confirm);
        setShowConfirm(true);
        setTitle(2131821087);
        // Initial cascade: provinces, then the cities of the first province, then the areas of the
        // first city, matching the index-0 selection set on each wheel.
        List<Address> province = DataBaseUtil.loadAddressById("");
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = UiUtil.getColor(R.color.appWhite);
        style.holoBorderColor = UiUtil.getColor(R.color.appWhite);
        style.selectedTextColor = UiUtil.getColor(R.color.appBlack);
        style.selectedTextSize = 18;
        style.textSize = 14;
        style.textBold = true;
        style.textColor = UiUtil.getColor(R.color.appDarkGray);

        pvProvince.setWheelData(province);
        pvProvince.setWheelSize(7); //设置显示的数据数量
        pvProvince.setLoop(true);
        pvProvince.setStyle(style);
        pvProvince.setSelection(0);

        List<Address> city = null;
        // With no provinces, the city wheel gets neither data nor style, while the area wheel
        // below is styled in any case.
        if (province != null && !province.isEmpty()) {
            city = DataBaseUtil.loadAddressById(province.get(0).getValue());
            pvCity.setWheelData(city);
            pvCity.setWheelSize(7);
            pvCity.setLoop(true);
            pvCity.setStyle(style);
            pvCity.setSelection(0);
        }

        if (city != null && !city.isEmpty()) {
            List<Address> area = DataBaseUtil.loadAddressById(city.get(0).getValue());
            pvArea.setWheelData(area);
        }
        pvArea.setWheelSize(7);
        pvArea.setLoop(true);
        pvArea.setStyle(style);
        pvArea.setSelection(0);

        pvProvince.setWheelAdapter(new AddressWheelAdapter(activity));
        pvCity.setWheelAdapter(new AddressWheelAdapter(activity));
        pvArea.setWheelAdapter(new AddressWheelAdapter(activity));

    }

    @Override
    protected int getLayoutId() {
        return 2131493280;
    }

    public interface AddressSelectListener {
        void onAddressSelected(String province, String city, String area);
    }
}
