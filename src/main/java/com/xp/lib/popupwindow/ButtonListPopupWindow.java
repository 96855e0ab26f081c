/*
 * Popup window with a bound LinearLayout field. getLayoutId throws AbstractMethodError, and the
 * constructor passes null and 0 to BasePopupWindow.
 */
package com.xp.lib.popupwindow;

import android.widget.LinearLayout;

import butterknife.BindView;

public class ButtonListPopupWindow extends BasePopupWindow {
    @BindView(2713)
    LinearLayout llButtonList;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected ButtonListPopupWindow() {
        super(null, 0);
    }
}
