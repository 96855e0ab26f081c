/*
 * Presents a year, month and day picker in a titled popup and hands the chosen strings to a
 * listener on submit. setSelectedDate stores the starting values and builds the three wheels
 * through populatePickers, which needs the wheels found in initContent. Picking a month rebuilds
 * the day wheel to that month's length using the shared calendar. The submit menu reads the
 * current selection of all three wheels.
 */
package com.xp.xyz.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import com.wx.wheelview.widget.WheelView
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.wheel.WheelTextAdapter
import java.util.Calendar

class DatePickerPopup(activity: BaseActivity?) : TitlePopup(activity, 0) {

    private lateinit var pvPickerYear: WheelView<String>
    private lateinit var pvPickerMonth: WheelView<String>
    private lateinit var pvPickerDay: WheelView<String>

    /**
     * Held as the same unpadded number strings the wheels show, e.g. "3" rather than "03", so
     * indexOf can find them in the lists.
     */
    private var selectedYear: String? = null
    private var selectedMonth: String? = null
    private var selectedDay: String? = null
    private var hasSelectedYear = false

    private var listener: OnDatePickListener? = null

    /**
     * Shared by populatePickers and the month listener to count days; populatePickers replaces it
     * with a fresh instance each time it runs.
     */
    private var calendar: Calendar = Calendar.getInstance()

    @SuppressLint("CutPasteId")
    override fun initContent() {
        pvPickerYear = findViewById(R.id.pvPickerYear)
        pvPickerMonth = findViewById(R.id.pvPickerMonth)
        pvPickerDay = findViewById(R.id.pvPickerDay)
    }

    override fun getLayoutId(): Int = R.layout.popup_date_picker

    /**
     * Shows and enables the submit menu, then builds the lists; years run from minYear to 2059,
     * which is 43 entries when starting from 2017.
     */
    fun populatePickers() {
        setRightMenu(R.string.submit)
        setRightMenuEnabled(true)

        var years = mutableListOf<String>()
        var months = mutableListOf<String>()
        var days = mutableListOf<String>()
        var minYear = 2017;
        var maxYear = 2059;
        if (hasSelectedYear) {
            minYear = selectedYear!!.toInt()
        }
        for (year in minYear..maxYear) {
            years.add(year.toString())
        }

        for (month in 1..12) {
            months.add(month.toString())
        }

        calendar = Calendar.getInstance()

        // The year is fixed; the calendar only serves to count the days of the chosen month
        if (!TextUtils.isEmpty(selectedMonth)) {
            // Example: month "2" gives February 2010, so the day wheel gets 28 entries.
            calendar.set(2010, selectedMonth!!.toInt() - 1, 1)
        } else {
            // With no month given, the day count follows the current month.
            calendar.timeInMillis = System.currentTimeMillis()
        }

        val day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (d in 1..day) {
            days.add(d.toString())
        }

        // One style object is shared by all three wheels.
        val style: WheelView.WheelViewStyle = WheelView.WheelViewStyle()
        style.backgroundColor = (UiUtil.getColor(R.color.colorPrimary))
        style.holoBorderColor = (UiUtil.getColor(R.color.textSecondary))
        style.holoBorderWidth = (1)
        style.selectedTextColor = (UiUtil.getColor(R.color.line))
        style.selectedTextSize = (16)
        style.textSize = (16)
        style.textBold = (true)
        style.textColor = (UiUtil.getColor(R.color.lightBlack))
        pvPickerYear.setWheelData(years)
        pvPickerYear.setWheelSize(5)
        pvPickerYear.setLoop(false)
        pvPickerYear.setStyle(style)
        if (!TextUtils.isEmpty(selectedYear)) {
            // Selections are set by index into the lists built above.
            pvPickerYear.setSelection(years.indexOf(selectedYear!!))
        }
        pvPickerYear.setWheelAdapter(WheelTextAdapter(activity))

        pvPickerMonth.setWheelData(months)
        pvPickerMonth.setWheelSize(5)
        pvPickerMonth.setLoop(false)
        pvPickerMonth.setStyle(style)
        if (!TextUtils.isEmpty(selectedMonth)) {
            pvPickerMonth.setSelection(months.indexOf(selectedMonth!!))
        }
        pvPickerMonth.setWheelAdapter(WheelTextAdapter(activity))

        pvPickerDay.setWheelData(days)
        pvPickerDay.setWheelSize(5)
        pvPickerDay.setLoop(false)
        pvPickerDay.setStyle(style)
        if (!TextUtils.isEmpty(selectedDay)) {
            pvPickerDay.setSelection(days.indexOf(selectedDay!!))
        }
        pvPickerDay.setWheelAdapter(WheelTextAdapter(activity))
    }

    /**
     * Stores the values and rebuilds all wheels right away, so the popup's views must already
     * exist.
     */
    fun setSelectedDate(year: String?, month: String?, day: String?): DatePickerPopup {
        selectedYear = year
        selectedMonth = month
        selectedDay = day

        populatePickers()
        return this
    }

    fun setListener(listener: OnDatePickListener?): DatePickerPopup {
        this.listener = listener
        return this
    }

    fun withTitleRes(titleRes: Int): DatePickerPopup {
        setTitleRes(titleRes)
        return this
    }

    override fun onViewCreated() {
        pvPickerMonth.setOnWheelItemSelectedListener(object : WheelView.OnWheelItemSelectedListener<String> {
            override fun onItemSelected(position: Int, selectItem: String?) {
                // Changing the month rebuilds the day list for that month in the year shown on
                // the year wheel. selectItem must be a numeric string.
                calendar.set(pvPickerYear.getSelectionItem()?.toIntOrNull() ?: 2010, selectItem!!.toInt() - 1, 1)

                val days = mutableListOf<String>()
                val day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                Logs.i("setOnWheelItemSelectedListener", selectItem + "      " + day)
                for (d in 1..day) {
                    days.add(d.toString())
                }
                // Replaces the day list with one sized for the chosen month and year.
                pvPickerDay.resetDataFromTop(days)
            }
        })
        setRightMenuClickListener {
            // Passes the wheel selections as strings, and closes the popup even when no listener
            // is set.
            listener?.onDatePicked(pvPickerYear.getSelectionItem(), pvPickerMonth.getSelectionItem(), pvPickerDay.getSelectionItem())
            dismiss()
        }
    }

    interface OnDatePickListener {
        fun onDatePicked(year: String?, month: String?, day: String?)
    }
}
