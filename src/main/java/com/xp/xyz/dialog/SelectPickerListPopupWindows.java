/*
 * Single-wheel picker over a list of strings. The constructor fills and styles the wheel at the
 * starting index, then attaches the selection and confirm handlers. The selection handler records
 * the current index and value, and confirm passes them to the listener before dismissing.
 */
package com.xp.xyz.dialog;

import android.view.View;

import butterknife.BindView;

import com.xp.xyz.R;

import com.wx.wheelview.widget.WheelView;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.adapter.picker.PickerListAdapter;

import java.util.List;

public class SelectPickerListPopupWindows extends BasePopupWindow {

    /**
     * Start as the constructor's defaultIndex and null. Only onItemSelected changes them, and
     * confirm reports whatever they hold.
     */
    private int selectedIndex;
    private String selectedValue = null;
    private final List<String> items;
    private final PickerSelectListener listener;

    @BindView(R.id.pvPickerList)
    WheelView<String> pvPickerList;

    public SelectPickerListPopupWindows(BaseActivity context
            , int defaultIndex, List<String> items
            , PickerSelectListener listener) {
        super(context, 0);
        this.listener = listener;
        this.items = items;
        this.selectedIndex = defaultIndex;
        // Both steps use the bound wheel and the fields assigned above, so they run last.
        initWheel();
        initWheelListeners();
    }

    // 回调
    private void onItemSelected(int pos, String item) {
        selectedIndex = pos;
        selectedValue = item;
    }

    // 点击事件
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onPickerConfirmed(selectedIndex, selectedValue);
        }
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this only sets the title text; the wheel's position is not changed.
     */
    public SelectPickerListPopupWindows setSelectedItem(String item) {
        setTitleText(item);
        return this;
    }

    protected void initWheelListeners() {
        pvPickerList.setOnWheelItemSelectedListener((i, s) -> onItemSelected(i, s));
        setOnConfirmClickListener(view -> onConfirmClick(view));
    }

    protected void initWheel() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = UiUtil.getColor(R.color.appWhite);
        style.holoBorderColor = UiUtil.getColor(R.color.appLine);
        style.holoBorderWidth = 1;
        style.selectedTextColor = UiUtil.getColor(R.color.appBlack);
        style.selectedTextSize = 16;
        style.textSize = 16;
        style.textBold = true;
        style.textColor = UiUtil.getColor(R.color.appDarkGray);

        pvPickerList.setWheelData(items);
        // Five visible rows and no looping, unlike the address picker's wheels.
        pvPickerList.setWheelSize(5);
        pvPickerList.setLoop(false);
        pvPickerList.setStyle(style);
        // Example: a defaultIndex of 3 starts on the fourth item, while -1 falls back to index 0.
        pvPickerList.setSelection(selectedIndex != -1? selectedIndex: 0); // 默认第一个

        pvPickerList.setWheelAdapter(new PickerListAdapter(activity));

        setConfirmText(2131821083);
        setShowConfirm(true);
        // tvConfirm is inherited; its colour is overridden after the confirm text and visibility
        // are set.
        tvConfirm.setTextColor(UiUtil.getColor(R.color.text_color_red_gray));
    }

    @Override
    protected int getLayoutId() {
        return 2131493282;
    }

    public interface PickerSelectListener {
        void onPickerConfirmed(int index, String city);
    }
}
