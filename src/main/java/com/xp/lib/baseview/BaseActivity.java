package com.xp.lib.baseview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.xp.lib.R;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.config.DefaultConfig;
import com.xp.lib.entity.EventEntity;
import com.xp.lib.loading.LoadingDialog;
import com.xp.lib.view.titlebar.TitleBarApi;
import com.xp.lib.view.titlebar.TitleBarManager;
import com.xp.xyz.util.third.LocaleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * Activity base of the app. onCreate builds the window: status bar (transparent, content padded
 * below it unless isSetStateBar is off), the title bar (unless isLoadTitleBar is off) and the
 * container with the layout of getLayoutResource; then initData and initAction run, in that
 * order. String and EventEntity events from EventBus arrive in onReceiveEvent; recycleData runs
 * in onDestroy. The screen takes the stored language (LocaleUtils.loadCurrentLocal) when it is
 * created, and is created again in the language of a CHANGE_LANGUAGE event.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    public final String TAG = getClass().getSimpleName();

    /**
     * Holds the screen's own layout, below the title bar.
     */
    protected FrameLayout mContainer;

    protected ImmersionBar immersionBar;

    /**
     * Seconds the screen was last visible, set in onPause.
     */
    protected long viewTime;

    private long resumeTime;

    private TitleBarManager titleBar;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language picked in the settings (or the phone's), for this screen and the application's resources
        Locale locale = LocaleUtils.loadCurrentLocal();
        LocaleUtils.updateLocale(this, locale);
        LocaleUtils.updateLocale(getApplicationContext(), locale);
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().statusBarDarkFont(isSetStateBarDarkFont(), 0.2f).init();

        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        if (!isFullScreen()) {
            rootView.setBackgroundResource(R.color.appWhite);
            if (isSetStateBar()) {
                rootView.setPadding(0, UiUtil.getStateBarHeight(), 0, 0);
            }
            if (isLoadTitleBar()) {
                titleBar = new TitleBarManager(this);
                titleBar.setLeftClickListener(v -> onBackPressed());
                rootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        mContainer = new FrameLayout(this);
        rootView.addView(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        getLayoutInflater().inflate(getLayoutResource(), mContainer, true);
        setContentView(rootView);

        loadingDialog = new LoadingDialog(this);
        EventBus.getDefault().register(this);
        Logs.i(TAG, "onCreate");
        initData();
        initAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewTime = (System.currentTimeMillis() - resumeTime) / 1000;
    }

    @Override
    protected void onDestroy() {
        hideLoadingView();
        EventBus.getDefault().unregister(this);
        recycleData();
        super.onDestroy();
    }

    /**
     * The screen's layout.
     */
    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * Fills the views; runs in onCreate before initAction.
     */
    protected void initData() {
    }

    /**
     * Sets the listeners; runs in onCreate after initData.
     */
    protected void initAction() {
    }

    /**
     * Releases what the screen holds; runs in onDestroy.
     */
    protected void recycleData() {
    }

    /**
     * Whether the title bar is shown above the layout.
     */
    protected boolean isLoadTitleBar() {
        return true;
    }

    /**
     * Whether the content starts below the status bar; when off, the layout reaches under it.
     */
    protected boolean isSetStateBar() {
        return true;
    }

    /**
     * Dark status bar icons (for light screens).
     */
    protected boolean isSetStateBarDarkFont() {
        return true;
    }

    /**
     * The layout fills the whole window, under the status bar, with no title bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventKey) {
        onReceiveEvent(eventKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity<?> event) {
        if (DefaultConfig.EventBusKey.CHANGE_LANGUAGE.equals(event.getKey())) {
            // a language picked in the settings: applied, and the open screens drawn again in it
            BaseApplication.defaultLocale = (Locale) event.getValue();
            LocaleUtils.updateLocale(this, BaseApplication.defaultLocale);
            LocaleUtils.updateLocale(getApplicationContext(), BaseApplication.defaultLocale);
            recreate();
        }
        onReceiveEvent(event);
    }

    protected void onReceiveEvent(String event) {
    }

    protected void onReceiveEvent(EventEntity<?> eventEntity) {
    }

    /**
     * The title bar, or null when isLoadTitleBar is off.
     */
    @Override
    public TitleBarApi getTitleBar() {
        return titleBar;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public void setTitleStr(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setTitleStr(@StringRes int titleRes) {
        setTitleStr(UiUtil.getString(titleRes));
    }

    /**
     * Text of the title bar's right button, which is shown.
     */
    public void setRightText(String text) {
        if (titleBar != null) {
            titleBar.setMoreText(text);
        }
    }

    public void setRightEnable(boolean enable) {
        if (titleBar != null) {
            titleBar.setMoreTextEnabled(enable);
        }
    }

    /**
     * Text colours of the right button by state, from a colour state list resource.
     */
    public void setRightTextColorList(@ColorRes int colorListRes) {
        if (titleBar != null) {
            titleBar.setMoreTextColorList(UiUtil.getColorStateList(colorListRes));
        }
    }

    @Override
    public void showLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.showLoading();
        }
    }

    @Override
    public void showLoadingView(@ColorRes int colorResId) {
        if (loadingDialog != null) {
            loadingDialog.showLoadingWithColor(colorResId);
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public void toast(String msg) {
        toast(msg, DefaultConfig.ToastType.TOAST);
    }

    /**
     * @param type DefaultConfig.ToastType: 1 plain, 2 success, 3 failure, 4 warning
     */
    public void toast(String msg, int type) {
        switch (type) {
            case DefaultConfig.ToastType.TOAST_SUCCESS:
                ToastUtil.success(msg);
                break;
            case DefaultConfig.ToastType.TOAST_FAILED:
                ToastUtil.error(msg);
                break;
            case DefaultConfig.ToastType.TOAST_WARN:
                ToastUtil.warn(msg);
                break;
            default:
                ToastUtil.normal(msg);
                break;
        }
    }

    public void toastError(String msg) {
        toast(msg, DefaultConfig.ToastType.TOAST_FAILED);
    }

    public void toastError(@StringRes int msgId) {
        toastError(UiUtil.getString(msgId));
    }

    public void toastSuccess(String msg) {
        toast(msg, DefaultConfig.ToastType.TOAST_SUCCESS);
    }

    public void toastSuccess(@StringRes int msgId) {
        toastSuccess(UiUtil.getString(msgId));
    }

    public void switchToActivity(Class<?> targetActivity) {
        startActivity(new Intent(this, targetActivity));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void switchToActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts the activity for a result with this request code.
     */
    public void switchToActivity(Class<?> targetActivity, int requestCode) {
        startActivityForResult(new Intent(this, targetActivity), requestCode);
    }

    public void switchToActivity(Class<?> targetActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the activity with a shared-element transition from the view.
     */
    public void switchToActivity(Class<?> targetActivity, View sharedElement) {
        switchToActivity(targetActivity, null, sharedElement);
    }

    public void switchToActivity(Class<?> targetActivity, Bundle bundle, View sharedElement) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent, sceneTransition(sharedElement).toBundle());
    }

    /**
     * For a result, with a shared-element transition from the view.
     */
    public void switchToActivity(Class<?> targetActivity, View sharedElement, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode, sceneTransition(sharedElement).toBundle());
    }

    private ActivityOptionsCompat sceneTransition(View sharedElement) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedElement, UiUtil.getString(R.string.shareElement_img));
    }
}
