/*
 * Shows a pop-up with two non-looping wheels, hours 0 to 23 and minutes 0 to 59, and reports the
 * chosen pair through a listener when confirm is pressed. Callers chain setTime, setTitleRes and
 * setOnTimeSelectedListener. setTime only stores values that initView later uses to preselect the
 * wheels, so it has effect only if called before initView runs. The confirm click goes to
 * onConfirm, which reads the current wheel items and then dismisses the window.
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
import com.xp.xyz.adapter.wheel.PickerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimePickerPopupWindows extends BasePopupWindow {

    @BindView(R.id.pvPickerHour)
    WheelView<String> pvPickerHour;
    @BindView(R.id.pvPickerMinute)
    WheelView<String> pvPickerMinute;
    /**
     * Preselection values held until initView reads them; null or empty leaves the wheel at its
     * default position.
     */
    private String hour;
    private String minute;
    private TimeSelectListener listener;

    public TimePickerPopupWindows(BaseActivity baseActivity) {
        super(baseActivity, 0);
    }

    /**
     * Passes the listener the wheels' current strings, such as "9" and "5" rather than padded
     * text, and dismisses even when no listener is set.
     */
    private void onConfirm(View view) {
        if (listener != null) {
            listener.onTimeSelected(pvPickerHour.getSelectionItem(), pvPickerMinute.getSelectionItem());
        }
        dismiss();
    }


    /**
     * Values are matched by exact string against the wheel entries, so "07" is not found
     * and the wheel keeps its default position.
     */
    public TimePickerPopupWindows setTime(String hour, String minute) {
        this.hour = hour;
        this.minute = minute;
        return this;
    }

    public TimePickerPopupWindows setTitleRes(int titleRes) {
        setTitle(titleRes);
        return this;
    }

    @Override
    protected void initListener() {
        setOnConfirmClickListener(this::onConfirm);
    }

    @Override
    protected void initView() {
        setConfirmText(R.string.confirm);
        setConfirmVisible(true);
        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        // Hours run from "0" to "23" and minutes from "0" to "59".
        for (int i = 0; i < 24; i++) {
            hours.add(String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.valueOf(i));
        }
        // This single style object is shared by both wheels, so a change here affects hours and
        // minutes alike.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = UiUtil.getColor(R.color.appWhite);
        style.holoBorderColor = UiUtil.getColor(R.color.appLine);
        style.holoBorderWidth = 1;
        style.selectedTextColor = UiUtil.getColor(R.color.appBlack);
        style.selectedTextSize = 16;
        style.textSize = 16;
        style.textBold = true;
        style.textColor = UiUtil.getColor(R.color.appDarkGray);

        pvPickerHour.setWheelData(hours);
        pvPickerHour.setWheelSize(5);
        pvPickerHour.setLoop(false);
        pvPickerHour.setStyle(style);
        // A value outside the list, such as "24", gives indexOf -1, so the selection call is
        // skipped rather than receiving an invalid index.
        if (!TextUtils.isEmpty(hour) && hours.indexOf(hour) >= 0) {
            pvPickerHour.setSelection(hours.indexOf(hour));
        }
        pvPickerHour.setWheelAdapter(new PickerListAdapter(activity));

        pvPickerMinute.setWheelData(minutes);
        pvPickerMinute.setWheelSize(5);
        pvPickerMinute.setLoop(false);
        pvPickerMinute.setStyle(style);
        if (!TextUtils.isEmpty(minute) && minutes.indexOf(minute) >= 0) {
            pvPickerMinute.setSelection(minutes.indexOf(minute));
        }
        pvPickerMinute.setWheelAdapter(new PickerListAdapter(activity));
    }

    /**
     * Replaces any earlier listener; with null, confirm only dismisses the window.
     */
    public TimePickerPopupWindows setOnTimeSelectedListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return 2131493284;
    }

    /**
     * Receives the hour and minute as the unpadded strings shown on the wheels.
     */
    public interface TimeSelectListener {
        void onTimeSelected(String hour, String minute);
    }

}
