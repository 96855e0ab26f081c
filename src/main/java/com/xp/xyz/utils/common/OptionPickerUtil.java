/*
 * Wraps a single-column option picker over a list of strings. initOptionSelector builds the picker
 * with a title and a callback, and initSelectData replaces the list contents. showOptionDialog
 * opens the picker, or shows a no-options toast when the list is empty.
 */
package com.xp.xyz.utils.common;

import android.content.Context;

import com.xp.lib.baseutil.ToastUtil;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xp.xyz.R;
import com.xp.xyz.utils.request.XPBaseUtil;
import com.xp.xyz.widget.view.OptionsPickerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮
 */
public class OptionPickerUtil extends XPBaseUtil {

    private OptionsPickerView<String> pvOptions;

    private List<String> itemList = new ArrayList<>();

    public OptionPickerUtil(Context context) {
        super(context);
    }

    private void initOptionPicker(String title,SelectedFinishCallBack callBack) {

        pvOptions = OptionsPickerViewHelper.INSTANCE.getPickerViewBuilder(getContext(), title,
                (options1, option2, options3, v) ->
                        // 返回的分别是三个级别的选中位置
                        callBack.success(options1, itemList.get(options1))).build();
        pvOptions.setPicker(itemList);
    }

    /**
     * 初始化Selector
     */
    public void initOptionSelector(String title,SelectedFinishCallBack callBack) {
        initOptionPicker(title,callBack);

    }


    /**
     * 初始化选项数据
     */
    public void initSelectData(List<String> unitArray) {
        // The same list object is kept and only its contents are replaced, because the picker was
        // handed this list.
        itemList.clear();
        itemList.addAll(unitArray);
    }


    /**
     * 显示选择弹框
     */
    public void showOptionDialog() {
        if (itemList.size() == 0) {
            ToastUtil.show(getContext().getResources().getString(R.string.no_options));
        } else {
            // pvOptions is set only by initOptionSelector, which must run before a non-empty list
            // is shown.
            pvOptions.show();
        }
    }

    public interface SelectedFinishCallBack {
        void success(int index, String option);
    }
}
