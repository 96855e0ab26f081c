/*
 * Year, month and day picker built from three wheels in a popup. setDefaultDate stores the
 * starting strings and calls initWheels, which fills the wheels, creates calendar and preselects
 * the defaults. Afterwards, choosing a month refills the day wheel through updateDays, which needs
 * the calendar made in initWheels. Confirm hands the three selected strings to the
 * DateSelectListener and dismisses. All values are plain digit strings, so defaults must match the
 * wheel text exactly, such as "3" rather than "03".
 */
package com.xp.xyz.dialog;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.xp.xyz.R;

import com.wx.wheelview.widget.WheelView;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.adapter.picker.PickerListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopupWindows extends BasePopupWindow
{
    @BindView(2131297004)
    WheelView<String>  pvPickerYear;
    @BindView(2131297003)
    WheelView<String>  pvPickerMonth;
    @BindView(2131296999)
    WheelView<String>  pvPickerDay;
    private String   year;
    private String   month;
    private String   day;
    private Calendar calendar;
    /**
     * When true, the year wheel starts at the default year instead of at 2017.
     */
    private boolean useInitialYear = false;

    private DateSelectListener selectListener;


    public DatePickerPopupWindows(BaseActivity activity, boolean useInitialYear) {
        super(activity, 0);
        this.useInitialYear = useInitialYear;
    }

    @Override
    protected int getLayoutId() {
        return 2131493276;
    }

    @Override
    protected void initListener() {
        pvPickerMonth.setOnWheelItemSelectedListener((i, s) -> {
            updateDays(i, s);
        });

        setOnConfirmClickListener(view -> onConfirmClick(view));

    }

    /**
     * Sends the strings currently shown on the wheels, not the stored defaults; the popup is
     * dismissed even with no listener.
     */
    private void onConfirmClick(View view) {
        if (selectListener != null) {
            selectListener.onDateSelected((String) pvPickerYear.getSelectionItem(), (String) pvPickerMonth.getSelectionItem(), (String) pvPickerDay.getSelectionItem());
        }
        dismiss();
    }

    /**
     * selectedMonth is a month string "1" to "12", and Calendar months count from 0, so 1 is subtracted. The
     * year comes from the year wheel, so month "2" gives 29 days in a leap year.
     */
    private void updateDays(int position, String selectedMonth) {
        calendar.set(Calendar.YEAR, Integer.parseInt((String) pvPickerYear.getSelectionItem()));
        calendar.set(Calendar.MONTH, Integer.parseInt(selectedMonth) - 1);
        // Day is set to 1 before the maximum is read: a leftover day of 31 with month February
        // would roll the calendar into March and report March's 31 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        List<String> days = new ArrayList<>();
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Logs.i("setOnWheelItemSelectedListener", selectedMonth + "      " + maxDays);
        for (int day = 1; day <= maxDays; day++) {
            days.add(String.valueOf(day));
        }
        // Replaces the day list with one of the new length, e.g. 30 entries for month "4".
        pvPickerDay.resetDataFromTop(days);

    }


    /**
     * Defaults are stored before initWheels because it reads them. Each may be empty to skip its
     * preselection, but year must be a number when useInitialYear is set, since it is parsed.
     */
    public DatePickerPopupWindows setDefaultDate(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
        initWheels();
        return this;
    }

    public DatePickerPopupWindows setOnDateSelectListener(DateSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public DatePickerPopupWindows setTitleResId(int text) {
        setTitleText(text);
        return this;
    }

    /**
     * Rebuilds all three wheels and creates a new calendar on every call.
     */
    public void initWheels() {
        setConfirmText(R.string.confirm);
        setConfirmVisible(true);

        List<String> years = new ArrayList<>();
        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();

        if (useInitialYear) {
            // Years from the default up to 2059, since 2060 is excluded; "2020" gives 40 entries.
            for (int y = Integer.parseInt(this.year); y < 2060; y++) {
                years.add(String.valueOf(y));
            }
        } else {
            // Fixed range 2017 to 2059, 43 entries.
            for (int y = 2017; y < 2060; y++) {
                years.add(String.valueOf(y));
            }
        }

        for (int m = 1; m <= 12; m++) {
            months.add(String.valueOf(m));
        }

        calendar = Calendar.getInstance();
        // With a default month, days are counted for that month in the year 2010, so month "2"
        // gives 28; without one, they are counted for the current month of the current year.
        if (!TextUtils.isEmpty(this.month)) {
            calendar.set(Calendar.YEAR, 2010);
            calendar.set(Calendar.MONTH, Integer.parseInt(this.month) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= maxDays; d++) {
            days.add(String.valueOf(d));
        }

        // One style object is shared by all three wheels.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = UiUtil.getColor(R.color.appWhite);
        style.holoBorderColor = UiUtil.getColor(R.color.appLine);
        style.holoBorderWidth = 1;
        style.selectedTextColor = UiUtil.getColor(R.color.appBlack);
        style.selectedTextSize = 16;
        style.textSize = 16;
        style.textBold = true;
        style.textColor = UiUtil.getColor(R.color.appDarkGray);

        pvPickerYear.setWheelData(years);
        pvPickerYear.setWheelSize(5);
        pvPickerYear.setLoop(false);
        pvPickerYear.setStyle(style);
        if (!TextUtils.isEmpty(this.year)) {
            // Preselection looks up the exact string in the list just built.
            pvPickerYear.setSelection(years.indexOf(this.year));
        }
        pvPickerYear.setWheelAdapter(new PickerListAdapter(activity));


        pvPickerMonth.setWheelData(months);
        pvPickerMonth.setWheelSize(5);
        pvPickerMonth.setLoop(false);
        pvPickerMonth.setStyle(style);
        if (!TextUtils.isEmpty(this.month)) {
            pvPickerMonth.setSelection(months.indexOf(this.month));
        }
        pvPickerMonth.setWheelAdapter(new PickerListAdapter(activity));


        pvPickerDay.setWheelData(days);
        pvPickerDay.setWheelSize(5);
        pvPickerDay.setLoop(false);
        pvPickerDay.setStyle(style);
        if (!TextUtils.isEmpty(this.day)) {
            pvPickerDay.setSelection(days.indexOf(this.day));
        }
        pvPickerDay.setWheelAdapter(new PickerListAdapter(activity));

    }


    public interface DateSelectListener
    {
        void onDateSelected(String year, String month, String day);
    }
}
