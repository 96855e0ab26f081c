/*
 * Shows a cascading province, city and area wheel picker in a TitlePopup and reports the chosen
 * names to an AddressSelectListener. initContent binds the wheels and fills each level from
 * DataBaseUtil.loadAddressById, using the first entry of the level above. onViewCreated then wires
 * reloads, so a province change refills cities and areas and a city change refills areas. The
 * preselection and listener setters return this for chaining, and every wheel access goes through
 * !!, so they need initContent to have assigned the wheels first.
 */
package com.xp.xyz.dialog

import android.text.TextUtils
import android.view.View
import com.wx.wheelview.widget.WheelView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.adapter5.AddressWheelAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.Address

/**
 * 地址选择器
 */
class AddressPickerDialog(activity: BaseActivity?) : TitlePopup(activity, 0) {
    /**
     * Readable from outside but assigned only here, in initContent, from the layout.
     */
    var provinceWheel: WheelView<Address>? = null
        private set
    var cityWheel: WheelView<Address>? = null
        private set
    var areaWheel: WheelView<Address>? = null
        private set
    private var listener: AddressSelectListener? = null

    /**
     * Selects the first entry whose name equals the given name; a null or empty list, or no match,
     * leaves the wheel's selection as it was.
     */
    private fun selectItemByName(name: String, view: WheelView<Address>?) {
        val list: List<Address>? = view!!.getmList()
        if (list == null || list.isEmpty()) return
        for (address in list) {
            if (address.name == name) {
                view.setSelection(list.indexOf(address))
                break
            }
        }
    }

    /**
     * Preselects all three levels by name, province first, only when none of the names is empty;
     * otherwise it returns without touching any wheel.
     */
    fun selectAddress(province: String, city: String, area: String): AddressPickerDialog {
        if (TextUtils.isEmpty(province) ||
            TextUtils.isEmpty(city) ||
            TextUtils.isEmpty(area)
        ) {
            return this
        }
        selectItemByName(province, provinceWheel)
        selectItemByName(city, cityWheel)
        selectItemByName(area, areaWheel)
        return this
    }

    fun setListener(listener: AddressSelectListener?): AddressPickerDialog {
        this.listener = listener
        return this
    }

    override fun onViewCreated() {
        // The new province's cities replace the city wheel's data, and the area wheel is refilled
        // from the first of those cities; when the province has no cities, or that city has no
        // area list, the area wheel keeps its old data.
        provinceWheel!!.setOnWheelItemSelectedListener { _: Int, selectedAddress: Address ->
            val cities = DataBaseUtil.loadAddressById(selectedAddress.value)
            cityWheel!!.setWheelData(cities)
            if (cities != null && !cities.isEmpty()) {
                val area = DataBaseUtil.loadAddressById(cities[0].value)
                if (area != null) {
                    areaWheel!!.setWheelData(area)
                }
            }
        }
        // Only the area level depends on the city, so a city change just reloads areas for that
        // city's value.
        cityWheel!!.setOnWheelItemSelectedListener { _: Int, selectedAddress: Address -> areaWheel!!.setWheelData(DataBaseUtil.loadAddressById(selectedAddress.value)) }
        // Names are reported only when all three wheels return a selected item, but the popup is
        // dismissed either way.
        setRightMenuClickListener(View.OnClickListener {
            val province = provinceWheel!!.getSelectionItem()
            val city = cityWheel!!.getSelectionItem()
            val area = areaWheel!!.getSelectionItem()
            if (null != province && null != city && null != area) {
                listener?.onAddressSelected(province.name, city.name, area.name)
            }
            dismiss()
        })
    }

    override fun initContent() {
        provinceWheel = findView(R.id.pop_address_province)
        cityWheel = findView(R.id.pop_address_city)
        areaWheel = findView(R.id.pop_address_area)
        setRightMenu(R.string.done)
        setRightMenuEnabled(true)
        setTitleRes(R.string.dialog_address_title)
        // The province data comes from loadAddressById with an empty id; cities and areas are then
        // filled from the first province and its first city, matching each wheel's initial
        // selection of index 0.
        val provinces = DataBaseUtil.loadAddressById("")
        val wheelViewStyle = WheelView.WheelViewStyle()
        wheelViewStyle.backgroundColor = UiUtil.getColor(R.color.colorPrimary)
        wheelViewStyle.holoBorderColor = UiUtil.getColor(R.color.colorPrimary)
        wheelViewStyle.selectedTextColor = UiUtil.getColor(R.color.text_color)
        wheelViewStyle.selectedTextSize = 18
        wheelViewStyle.textSize = 14
        wheelViewStyle.textBold = true
        wheelViewStyle.textColor = UiUtil.getColor(R.color.text_hit_color)
        provinceWheel!!.setWheelData(provinces)
        provinceWheel!!.setWheelSize(7)
        provinceWheel!!.setLoop(true)
        provinceWheel!!.setStyle(wheelViewStyle)
        provinceWheel!!.setSelection(0)
        // The city wheel gets data, size, loop and style only when provinces exist, whereas the
        // area wheel is always sized, looped and styled below.
        var cities: List<Address>? = null
        if (provinces != null && !provinces.isEmpty()) {
            cities = DataBaseUtil.loadAddressById(provinces[0].value)
            cityWheel!!.setWheelData(cities)
            cityWheel!!.setWheelSize(7)
            cityWheel!!.setLoop(true)
            cityWheel!!.setStyle(wheelViewStyle)
            cityWheel!!.setSelection(0)
        }
        if (cities != null && !cities.isEmpty()) {
            areaWheel!!.setWheelData(DataBaseUtil.loadAddressById(cities[0].value))
        }
        areaWheel!!.setWheelSize(7)
        areaWheel!!.setLoop(true)
        areaWheel!!.setStyle(wheelViewStyle)
        areaWheel!!.setSelection(0)
        provinceWheel!!.setWheelAdapter(AddressWheelAdapter(activity))
        cityWheel!!.setWheelAdapter(AddressWheelAdapter(activity))
        areaWheel!!.setWheelAdapter(AddressWheelAdapter(activity))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_address_picker
    }

    interface AddressSelectListener {
        fun onAddressSelected(province: String?, city: String?, area: String?)
    }
}
