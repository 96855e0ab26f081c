/*
 * Base for full-screen popups that slide in from the bottom. The constructor has initView wrap the
 * subclass layout in one of four shell layouts, chosen by a PopupWindowsTypeKey value. It wires
 * the shell's close, cancel and outside-tap views to dismiss, then calls initContent and
 * onViewCreated. showFromBottom adds a dimming overlay on the activity; dismiss closes the
 * keyboard, notifies the listener and removes that overlay. The title and right menu setters do
 * nothing when the chosen shell has no such view.
 */
package com.xp.lib.popup;

import android.graphics.drawable.ColorDrawable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOverlay;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.xp.lib.R;
import com.xp.lib.baseutil.AndroidUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.config.DefaultConfig;

public abstract class TitlePopup extends PopupWindow {

    protected BaseActivity activity;
    protected View contentView;

    private TextView titleView;
    protected TextView rightMenuView;
    private ImageView closeView;
    private TextView cancelView;
    protected LinearLayout contentLayout;
    protected View outsideView;
    private DismissListener dismissListener;

    /**
     * initView, getLayoutId, isOutsideTouchable, initContent and onViewCreated all run inside this
     * constructor, before a subclass's own field initializers. ADJUST_PAN pans the window so a
     * focused field stays visible above the keyboard.
     */
    public TitlePopup(BaseActivity activity, int titleType) {
        super(activity);
        this.activity = activity;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView(titleType);
        setContentView(contentLayout);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(UiUtil.getColor(android.R.color.transparent)));
        // Reads the overridable isOutsideTouchable, which returns true unless a subclass changes
        // it.
        setOutsideTouchable(isOutsideTouchable());
        initContent();
        onViewCreated();
    }

    protected abstract void initContent();

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCancelButtonClick(View view) {
        dismiss();
    }

    private void onTitleCancelClick(View view) {
        dismiss();
    }

    private void onOutsideClick(View view) {
        // A tap on the shell's outside area dismisses only while isOutsideTouchable returns true,
        // so a subclass returning false keeps the popup open.
        if (isOutsideTouchable()) {
            dismiss();
        }
    }

    private void showRightMenuText(String rightMenuText) {
        // Only the TYPE_TITLE shell sets rightMenuView, and that shell also sets cancelView and
        // closeView. So the menu text and cancel text appear together, and the close icon is
        // hidden at the same moment.
        if (rightMenuView != null) {
            rightMenuView.setVisibility(View.VISIBLE);
            rightMenuView.setText(rightMenuText);
            cancelView.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like CenterPopup's version: each call with true stacks a half-transparent appBlack
     * layer, and false clears every overlay drawable.
     */
    public void setDimBackground(boolean show) {
        ViewOverlay overlay = activity.getWindow().getDecorView().getOverlay();
        if (show) {
            ColorDrawable greyDrawable = new ColorDrawable(UiUtil.getColor(R.color.appBlack));
            greyDrawable.setBounds(0, 0, UiUtil.getScreenWidth(), UiUtil.getScreenHeight());
            greyDrawable.setAlpha(255 / 2);
            overlay.add(greyDrawable);
        } else {
            overlay.clear();
        }

    }

    protected <T extends View> T findView(@IdRes int resId) {
        // Searches only the subclass layout, not the surrounding shell, so shell views such as the
        // title are reached through the fields instead.
        return contentView.findViewById(resId);
    }

    protected <T extends View> T findViewById(@IdRes int resId) {
        return findView(resId);
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    @Override
    public void dismiss() {
        // The keyboard closes before the window goes away, the listener runs after it is gone, and
        // the dim layer is removed last.
        closeKeyboard();
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        setDimBackground(false);
    }

    protected abstract int getLayoutId();

    public interface DismissListener {
        void onDismiss();
    }

    protected void closeKeyboard() {
        AndroidUtil.closeKeyBoards(activity);
    }

    protected void setRightMenu(@StringRes int menuResId) {
        showRightMenuText(UiUtil.getString(menuResId));
    }

    protected void setRightMenuClickListener(View.OnClickListener listener) {
        if (rightMenuView != null) {
            rightMenuView.setOnClickListener(listener);
        }
    }

    protected void setRightMenuEnabled(boolean enabled) {
        if (rightMenuView != null) {
            rightMenuView.setEnabled(enabled);
        }
    }

    protected void setTitleRes(@StringRes int titleResId) {
        setTitle(UiUtil.getString(titleResId));
    }

    protected void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 按弹窗类型加载外层布局，并把内容视图放进去
     */
    public void initView(int titleType) {
        // The subclass layout is inflated first so each case can place it: TYPE_TITLE and
        // TYPE_TITLE_BOLD append it after the header, while TYPE_CANCEL and TYPE_NO_TITLE insert
        // it at index 1. titleType must be one of these four values, because a shell is inflated
        // only in those cases.
        contentView = UiUtil.inflate(activity, getLayoutId());
        switch (titleType) {
            case DefaultConfig.PopupWindowsTypeKey.TYPE_TITLE:
                contentLayout = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_title_view);
                titleView = (TextView) contentLayout.findViewById(R.id.tvTitle);
                rightMenuView = (TextView) contentLayout.findViewById(R.id.tvRightMenu);
                cancelView = (TextView) contentLayout.findViewById(R.id.tvCancel);
                closeView = (ImageView) contentLayout.findViewById(R.id.ivClose);
                closeView.setOnClickListener(view -> onCloseClick(view));
                cancelView.setOnClickListener(view -> onCancelClick(view));
                contentLayout.addView(contentView);
                break;
            case DefaultConfig.PopupWindowsTypeKey.TYPE_CANCEL:
                contentLayout = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_cancel_view);
                contentLayout.addView(contentView, 1);
                Button buttCancel = (Button) contentLayout.findViewById(R.id.btCancel);
                buttCancel.setOnClickListener(view -> onCancelButtonClick(view));
                break;
            case DefaultConfig.PopupWindowsTypeKey.TYPE_TITLE_BOLD:
                contentLayout = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_title_bold_view);
                contentLayout.addView(contentView);
                titleView = (TextView) contentLayout.findViewById(R.id.tvTitle);
                cancelView = (TextView) contentLayout.findViewById(R.id.tvCancel);
                cancelView.setOnClickListener(view -> onTitleCancelClick(view));
                break;
            case DefaultConfig.PopupWindowsTypeKey.TYPE_NO_TITLE:
                contentLayout = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_no_title);
                contentLayout.addView(contentView, 1);
                break;
        }
        // Every shell layout must contain an outTouchView, since it is looked up and given a click
        // listener for every type.
        outsideView = contentLayout.findViewById(R.id.outTouchView);
        outsideView.setOnClickListener(view -> onOutsideClick(view));
    }

    protected void onViewCreated() {
    }

    public void showFromBottom() {
        Window window = activity.getWindow();
        Transition transition = TransitionInflater.from(UiUtil.getContext()).inflateTransition(android.R.transition.slide_bottom);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setEnterTransition(transition);
            setExitTransition(transition);
        } else {
            setAnimationStyle(R.style.PopupWindowStyle);
        }
        // Showing is skipped for a finishing activity, whose window can no longer host a popup.
        if (!this.activity.isFinishing()) {
            showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
            update();
        }
        setDimBackground(true);
    }

    public void show() {
        // show and showDialog are plain aliases for showFromBottom.
        showFromBottom();
    }

    public void showDialog() {
        showFromBottom();
    }

}
