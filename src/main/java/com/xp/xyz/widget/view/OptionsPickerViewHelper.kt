/*
 * Configures an option-picker builder with a custom layout and fixed colors and text size, so that
 * callers supply only the title and selection callback, then add data and build the picker
 * themselves.
 */
package com.xp.xyz.widget.view

import android.content.Context
import android.graphics.Color

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.xp.core.common.tools.utils.AndroidUtils
import com.xp.xyz.R

object OptionsPickerViewHelper {
    /**
     * Returns the builder without building it, so callers can still change settings; the nullable
     * context and listener are passed straight to the builder.
     */
    fun getPickerViewBuilder(context: Context?, title: String?, optionsSelectListener: OnOptionsSelectListener?): OptionsPickerBuilder {
        // Builder calls apply in order, so the second cancel-color call replaces the gray set
        // earlier.
        return OptionsPickerBuilder(context, optionsSelectListener)
                .setLayoutRes(R.layout.pickerview_select, null) //选中项字体大小
                .setContentTextSize(20) //分割线颜色
                .setDividerColor(AndroidUtils.getColor(R.color.grayLineLight)) //选择器背景颜色
                .setBgColor(Color.WHITE) //标题背景颜色
                .setTitleBgColor(Color.WHITE) //取消按钮文字颜色
                .setCancelColor(Color.GRAY) //标题文字
                .setTitleText(title)
                .setSubmitColor(AndroidUtils.getColor(R.color.redDarkDefault)) //选中项文字颜色
                .setTextColorCenter(AndroidUtils.getColor(R.color.black)) //取消按钮
                .setCancelColor(AndroidUtils.getColor(R.color.blackDefaultText)) //切换时是否还原选中项
                .isRestoreItem(true) //是否只显示中间选中项的单位
                .isCenterLabel(false) //分别设置三个选项单位
                .setLabels("", "", "")
    }
}
