package com.xp.lib.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;

import butterknife.ButterKnife;

/**
 * Plain popup of the subclass layout, as wide as the screen less getMargin on each side. The
 * subclass's @BindView fields are bound in the constructor, then initData and initListener run.
 */
public abstract class SimplePopupWindow extends PopupWindow {

    protected BaseActivity activity;

    public SimplePopupWindow(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(UiUtil.inflate(activity, getLayoutId()));
        setWidth(UiUtil.getScreenWidth() - getMargin() * 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(UiUtil.getColor(android.R.color.transparent)));
        ButterKnife.bind(this, getContentView());
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    /**
     * Side margin in pixels.
     */
    protected int getMargin() {
        return UiUtil.getDimens(R.dimen.px_46);
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
