package com.xp.lib.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.config.DefaultConfig;

import butterknife.ButterKnife;

/**
 * Full-screen popup that shows the subclass layout at the bottom, in a frame chosen by type
 * (DefaultConfig.PopupWindowsTypeKey: 0 title with close/cancel and a confirm menu, 1 cancel
 * button below, 2 bold title with cancel, 3 no title). The subclass's @BindView fields are bound
 * in the constructor; the init hooks run once, on the first showPopup, so setters called before
 * it are seen there.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected BaseActivity activity;
    protected Context context;
    protected View contentView;
    /**
     * The confirm menu of the title frame; null in the other frames.
     */
    protected TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvCancel;
    private View ivClose;
    private boolean initialized;

    public BasePopupWindow(BaseActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        contentView = UiUtil.inflate(activity, getLayoutId());
        LinearLayout frame = initFrame(type);
        setContentView(frame);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(UiUtil.getColor(android.R.color.transparent)));
        ButterKnife.bind(this, frame);
    }

    private LinearLayout initFrame(int type) {
        LinearLayout frame;
        switch (type) {
            case DefaultConfig.PopupWindowsTypeKey.TYPE_TITLE:
                frame = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_title_view);
                tvConfirm = frame.findViewById(R.id.tvRightMenu);
                ivClose = frame.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(v -> dismiss());
                frame.addView(contentView);
                break;
            case DefaultConfig.PopupWindowsTypeKey.TYPE_CANCEL:
                frame = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_cancel_view);
                frame.findViewById(R.id.btCancel).setOnClickListener(v -> dismiss());
                frame.addView(contentView, 1);
                break;
            case DefaultConfig.PopupWindowsTypeKey.TYPE_TITLE_BOLD:
                frame = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_title_bold_view);
                frame.addView(contentView);
                break;
            default:
                frame = (LinearLayout) UiUtil.inflate(activity, R.layout.popupwindow_no_title);
                frame.addView(contentView, 1);
                break;
        }
        tvTitle = frame.findViewById(R.id.tvTitle);
        tvCancel = frame.findViewById(R.id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> dismiss());
        }
        frame.findViewById(R.id.outTouchView).setOnClickListener(v -> dismiss());
        return frame;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    /**
     * Runs after the popup is shown.
     */
    public void onShow() {
    }

    /**
     * Shows the popup at the bottom of the activity's window; the first call runs the init hooks.
     */
    public void showPopup() {
        if (!initialized) {
            initialized = true;
            initView();
            initViews();
            initListener();
            initListeners();
        }
        if (!activity.isFinishing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            onShow();
        }
    }

    protected void setTitle(@StringRes int titleRes) {
        setTitleText(UiUtil.getString(titleRes));
    }

    protected void setTitleText(@StringRes int titleRes) {
        setTitle(titleRes);
    }

    protected void setTitleText(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setConfirmText(@StringRes int textRes) {
        if (tvConfirm != null) {
            tvConfirm.setText(textRes);
        }
    }

    /**
     * Shows or hides the confirm menu; while it shows, the title frame offers cancel instead of
     * close.
     */
    protected void setConfirmVisible(boolean visible) {
        if (tvConfirm != null) {
            tvConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (ivClose != null && tvCancel != null) {
                ivClose.setVisibility(visible ? View.GONE : View.VISIBLE);
                tvCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    protected void setShowConfirm(boolean show) {
        setConfirmVisible(show);
    }

    protected void setOnConfirmClickListener(View.OnClickListener listener) {
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(listener);
        }
    }
}
