/*
 * Lets the user pick an hour and a minute on two non-looping wheels in a titled popup and reports
 * them as strings. Callers chain setSelectedTime, setListener and withTitleRes. initContent builds
 * the label lists, applies one shared style and restores any preselected values. The right menu
 * button then passes the current wheel items to TimePickListener before dismissing.
 */
package com.xp.xyz.dialog

import android.text.TextUtils
import com.wx.wheelview.widget.WheelView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.wheel.WheelTextAdapter

class TimePickerDialog(activity: BaseActivity?) : TitlePopup(activity, 0) {
    private lateinit var hourPicker: WheelView<String>
    private lateinit var minutePicker: WheelView<String>
    /**
     * Both preselection fields are kept exactly as passed to setSelectedTime and are matched
     * against the wheel labels only in initContent.
     */
    private var selectedHour: String? = null
    private var selectedMinute: String? = null
    private var listener: TimePickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_time_picker
    }

    override fun initContent() {
        hourPicker = findViewById(R.id.pvPickerHour)
        minutePicker = findViewById(R.id.pvPickerMinute)
        setRightMenu(R.string.select_time)
        setRightMenuEnabled(true)
        val hours: MutableList<String> = ArrayList()
        val minutes: MutableList<String> = ArrayList()
        // Labels are unpadded, from "0" to "23" and from "0" to "59", so a preselected value must
        // match that form.
        for (i in 0..23) {
            hours.add(i.toString() + "")
        }
        for (i in 0..59) {
            minutes.add(i.toString() + "")
        }
        // This one style object is shared by both wheels, so a change here affects hours and
        // minutes alike.
        val style = WheelView.WheelViewStyle()
        style.backgroundColor = UiUtil.getColor(R.color.common_primary_color)
        style.holoBorderColor = UiUtil.getColor(R.color.colorPrimaryDark)
        style.holoBorderWidth = 1
        style.selectedTextColor = UiUtil.getColor(R.color.colorDivider)
        style.selectedTextSize = 16
        style.textSize = 16
        style.textBold = true
        style.textColor = UiUtil.getColor(R.color.transparent)
        hourPicker.setWheelData(hours)
        // Five rows are visible at once, and with looping off each wheel stops at its ends: 0 and
        // 23 for hours, 0 and 59 for minutes.
        hourPicker.setWheelSize(5)
        hourPicker.setLoop(false);
        hourPicker.setStyle(style)
        // Applies only if setSelectedTime ran before initContent. Example: "7" gives index 7,
        // while "07" gives indexOf -1.
        if (!TextUtils.isEmpty(selectedHour)) {
            hourPicker.setSelection(hours.indexOf(selectedHour))
        }
        hourPicker.setWheelAdapter(WheelTextAdapter(activity))
        minutePicker.setWheelData(minutes)
        minutePicker.setWheelSize(5)
        minutePicker.setLoop(false);
        minutePicker.setStyle(style)
        if (!TextUtils.isEmpty(selectedMinute)) {
            minutePicker.setSelection(minutes.indexOf(selectedMinute))
        }
        minutePicker.setWheelAdapter(WheelTextAdapter(activity))
    }

    override fun onViewCreated() {
        // The reported values come from the wheels at click time, not from selectedHour or
        // selectedMinute. For example, scrolling to "9" and "30" reports ("9", "30"). The dialog
        // closes whether or not a listener is set.
        setRightMenuClickListener {
            if (listener != null) {
                listener!!.onTimePicked(
                    hourPicker.getSelectionItem() as String,
                    minutePicker.getSelectionItem() as String
                )
            }
            dismiss()
        }
    }

    fun setListener(listener: TimePickListener?): TimePickerDialog {
        this.listener = listener
        return this
    }

    fun setSelectedTime(hour: String?, minute: String?): TimePickerDialog {
        selectedHour = hour
        selectedMinute = minute
        return this
    }

    /**
     * Sets the title from a string resource and returns this dialog for chaining.
     */
    fun withTitleRes(titleRes: Int):TimePickerDialog {
        setTitleRes(titleRes);
        return this;
    }

    interface TimePickListener {
        fun onTimePicked(hour: String?, minute: String?)
    }
}
