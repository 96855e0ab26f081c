/*
 * Base for popups shown in the middle of the screen with a layout supplied by a subclass. The
 * constructor inflates that layout, sets the width to the screen width minus a margin on each
 * side, and then calls initContent and onViewCreated in that order. showAtCenter sets a slide
 * transition, a light status bar flag and a dimming overlay on the activity. dismiss undoes both
 * the flag and the overlay, so the two stay paired.
 */
package com.xp.lib.popup;

import android.graphics.drawable.ColorDrawable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;

public abstract class CenterPopup extends PopupWindow {

    protected BaseActivity activity;
    protected View contentView;

    /**
     * getLayoutId, getHorizontalMargin, initContent and onViewCreated all run inside this
     * constructor, before a subclass's own field initializers, so overrides must not rely on
     * subclass fields being set.
     */
    public CenterPopup(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        contentView = UiUtil.inflate(activity, getLayoutId());
        setContentView(contentView);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setWidth(UiUtil.getScreenWidth() - getHorizontalMargin() * 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setClippingEnabled(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(UiUtil.getColor(android.R.color.transparent)));
        setOutsideTouchable(true);
        initContent();
        onViewCreated();
    }

    protected abstract void initContent();

    public void setDimBackground(boolean show) {
        ViewOverlay overlay = activity.getWindow().getDecorView().getOverlay();
        if (show) {
            // The layer covers the whole screen in appBlack at alpha 127, which is 255 / 2 by
            // integer division; each call with true stacks another layer.
            ColorDrawable greyDrawable = new ColorDrawable(UiUtil.getColor(R.color.appBlack));
            greyDrawable.setBounds(0, 0, UiUtil.getScreenWidth(), UiUtil.getScreenHeight());
            greyDrawable.setAlpha(255 / 2);
            overlay.add(greyDrawable);
        } else {
            // clear removes every drawable on the decor view overlay, including layers added by
            // earlier calls or by other code.
            overlay.clear();
        }

    }

    protected <T extends View> T findView(@IdRes int resId) {
        return contentView.findViewById(resId);
    }

    protected <T extends View> T findViewById(@IdRes int resId) {
        return findView(resId);
    }

    @Override
    public void dismiss() {
        // Clears the light status bar flag that showAtCenter set, before the window closes; the
        // dim layer is removed only after it has closed.
        clearLightStatusBar();
        super.dismiss();
        setDimBackground(false);
    }

    protected abstract int getLayoutId();

    /**
     * 设置左右的边距，目前是46，如果改变可以从写该方法设置
     *
     * @return 边距大小
     */
    protected int getHorizontalMargin() {
        return UiUtil.getDimens(R.dimen.px_46);
    }

    /**
     * 清除dim的变色状态栏，实现原理是对应的还原状态栏的方式，不要多一遍少一遍
     */
    protected void clearLightStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flag = contentView.getSystemUiVisibility();
            flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            contentView.setSystemUiVisibility(flag);
        }
    }

    public void showAtCenter() {
        Window window = activity.getWindow();
        Transition transition = TransitionInflater.from(UiUtil.getContext()).inflateTransition(android.R.transition.slide_top);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setEnterTransition(transition);
            setExitTransition(transition);
        } else {
            setAnimationStyle(R.style.scalePopupAnimationDown);
        }

        //弹窗显示时给状态栏加上浅色标记
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flag = contentView.getSystemUiVisibility();
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            contentView.setSystemUiVisibility(flag);
        }

        showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
        update();
        setDimBackground(true);
    }

    protected void onViewCreated() {
    }
}
