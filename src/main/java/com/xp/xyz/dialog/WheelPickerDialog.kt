/*
 * Shows a single wheel over a caller's list of strings and reports the chosen index and value
 * through WheelPickListener when the finished menu is tapped. The init block sets up the wheel
 * first and then the listeners, so pickerList must already be bound from the layout when they run.
 * selectedIndex starts as the caller's index and is overwritten by each wheel selection event.
 */
package com.xp.xyz.dialog

import com.wx.wheelview.widget.WheelView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.wheel.WheelTextAdapter

class WheelPickerDialog(
    activity: BaseActivity?,
    private var selectedIndex: Int,
    private val data: List<String>,
    private val listener: WheelPickListener?
) : TitlePopup(activity, 0) {
    private lateinit var pickerList: WheelView<String>
    /**
     * This is set only from the wheel's selection callback. Nothing in this class fills it from
     * data at selectedIndex.
     */
    private var selectedValue: String? = null

    init {
        initWheel();
        bindEvents();
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_wheel_picker
    }

    override fun initContent() {
        pickerList = findViewById(R.id.pvPickerList)
    }

    fun bindEvents() {
        pickerList.setOnWheelItemSelectedListener(object : WheelView.OnWheelItemSelectedListener<String?> {
            override fun onItemSelected(position: Int, o: String?) {
                selectedIndex=position;
                selectedValue=o;
            }
        })
        setRightMenuClickListener {
            listener?.onPicked(selectedIndex,selectedValue);
            try {
                dismiss();
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initWheel() {
        val style = WheelView.WheelViewStyle()
        style.backgroundColor = UiUtil.getColor(R.color.common_primary_color)
        style.holoBorderColor = UiUtil.getColor(R.color.colorPrimaryDark)
        style.holoBorderWidth = 1
        style.selectedTextColor = UiUtil.getColor(R.color.colorDivider)
        style.selectedTextSize = 16
        style.textSize = 16
        style.textBold = true
        style.textColor = UiUtil.getColor(R.color.transparent)
        pickerList.setWheelData(data)
        pickerList.setWheelSize(5)
        pickerList.setLoop(false);
        pickerList.setStyle(style)
        // An index of -1 means there is no preset choice and starts the wheel at the first item.
        // For example, -1 selects data[0] and 3 selects data[3].
        pickerList.setSelection(if (selectedIndex != -1) selectedIndex else 0)
        pickerList.setWheelAdapter(WheelTextAdapter(activity))
        setRightMenu(R.string.common_finished)
        setRightMenuEnabled(true)
        rightMenuView.setTextColor(UiUtil.getColor(R.color.colorPrimary))
    }

    /**
     * This only shows the value as the popup title; the wheel selection is left unchanged.
     */
    fun selectValue(value: String?): WheelPickerDialog {
        this.setTitle(value)
        return this;
    }

    interface WheelPickListener {
        fun onPicked(index: Int, value: String?)
    }
}
