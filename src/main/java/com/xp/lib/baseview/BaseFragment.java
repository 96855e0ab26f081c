/*
 * Provides a base fragment that wraps the subclass layout in a white FrameLayout carrying a
 * StateView for empty, retry and loading states, and passes loading dialogs, title bar access and
 * toasts on to the host BaseActivity. onCreateView builds that view once and registers with
 * EventBus, so String and EventEntity events reach the overridable onReceiveEvent hooks on the
 * main thread. The first onResume runs initData and then initAction. Each onResume/onPause pair
 * times one visible stay and hands it to logPageViewTime in seconds. onDestroy disposes the shared
 * Disposable, unregisters from EventBus and removes the fragment from its manager.
 */
package com.xp.lib.baseview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.nukc.stateview.StateView;
import com.xp.lib.R;
import com.xp.lib.baseutil.LibLoader;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.config.DefaultConfig;
import com.xp.lib.entity.EventEntity;
import com.xp.lib.view.titlebar.TitleBarApi;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * fragment的基类
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Log tag made of the runtime subclass's simple name followed by a run of '=' characters, so
     * each subclass logs under its own tag.
     */
    public final String TAG = getClass().getSimpleName() + "================";

    /**
     * Optional RxJava subscription for subclasses to assign; onDestroy disposes it if it is still
     * live. Only one is held, so assigning a new one drops the reference to the previous one.
     */
    protected Disposable subscribe;

    /**
     * Wall-clock millis recorded at the last onResume; 0 means no timing is running, and onPause
     * checks for that before logging.
     */
    private long onPageStartTime = 0;
    protected FrameLayout rootView;

    /**
     * Inflated subclass layout; once it is set, onCreateView skips rebuilding and returns the
     * existing rootView.
     */
    private View mContentView;
    private StateView mStateView;
    /**
     * Set after the first onResume, so initData and initAction run once per fragment instance.
     */
    private boolean isInit = false;


    private FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        return lp;
    }

    private void initView(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the layout root's own params are dropped; onCreateView adds
        // it to rootView with MATCH_PARENT params instead.
        mContentView = layoutInflater.inflate(getLayoutResource(), null, false);
    }

    public BaseActivity getBaseActivity() {
        // When the fragment is detached, getActivity() is null, so this falls back to the activity
        // LibLoader reports as current. If the host is not a BaseActivity the cast fails and null
        // is returned, which getTitleBar and the loading and toast methods treat as nothing to do.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            activity = LibLoader.getCurrentActivity();
        }
        try {
            return (BaseActivity) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public TitleBarApi getTitleBar() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            return baseActivity.getTitleBar();
        }
        return null;
    }

    @Override
    public void hideLoadingView() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.hideLoadingView();
        }
    }

    protected void hideStateView() {
        if (mStateView != null) {
            // Switching the state view to its content state hides the empty, retry and loading
            // overlays.
            mStateView.showContent();
        }
    }

    /**
     * logPageViewTime 在每个页面的onPause中执行
     * 参数表示当前页面的停留时间，单位为秒。
     *
     * @param time 停留时间（秒）
     */
    protected void logPageViewTime(long time) {
        Logs.i(getClass().getName() + "-logPageViewTime:" + time);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @NotNull Bundle savedInstanceState) {
        // Only the first call builds the view tree; if the fragment's view is requested again
        // later, the same rootView and StateView are returned.
        if (mContentView == null) {
            rootView = new FrameLayout(Objects.requireNonNull(getActivity()));
            rootView.setBackgroundResource(R.color.appWhite);
            // Makes the whole frame move as one unit in activity and fragment transitions.
            rootView.setTransitionGroup(true);
            if (mContentView == null) {
                initView(inflater);
            }
            rootView.addView(mContentView, getLayoutParams());
            // StateView.inject adds the state overlay into rootView. The three layouts set below
            // are what showEmpty, showRetry and showInnerLoading display, and tapping the retry
            // view calls retry().
            mStateView = StateView.inject(rootView);
            mStateView.setEmptyResource(R.layout.layout_empty);
            mStateView.setRetryResource(R.layout.layout_empty_retry);
            mStateView.setLoadingResource(R.layout.layout_loading_view);
            mStateView.setOnRetryClickListener(() -> retry());
        }
        //注册eventbus
        EventBus.getDefault().unregister(this);
        // Registration comes right after an unregister so that repeated onCreateView calls leave
        // exactly one registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        Logs.e("当前组件：" + TAG);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the host's loading dialog so it does not outlive this fragment.
        hideLoadingView();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        EventBus.getDefault().unregister(this);

        // The fragment is removed only while the host activity is not finishing, using the
        // activity's support FragmentManager and allowing state loss. If that throws, removal is
        // tried through the child FragmentManager, and a second failure is only printed.
        if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            try {
                getBaseActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } catch (Exception e) {
                try {
                    getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }

    }


    /**
     * EventBus delivers posted String events here on the main thread; subclasses react to them by
     * overriding onReceiveEvent(String).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventKey) {
        onReceiveEvent(eventKey);
    }

    @Override
    public void onPause() {
        // Logs only when the fragment is visible and onResume has set a start time. Integer
        // division gives whole seconds, so 4,500 ms becomes 4.
        if (isVisible() && onPageStartTime != 0) {
            long time = (System.currentTimeMillis() - onPageStartTime) / 1000;
            logPageViewTime(time);
        }
        // Reset so that a later onPause with no onResume in between logs nothing.
        onPageStartTime = 0;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs before initAction, and both run on the first resume only; the flag stays
        // set for the fragment's whole lifetime.
        if (!isInit) {
            initData();
            initAction();
            isInit = true;
        }

        // Restarts timing on every resume, the first one included.
        onPageStartTime = System.currentTimeMillis();
    }

    /**
     * 显示空白页面
     */
    protected void showEmpty() {
        if (mStateView != null) {
            mStateView.showEmpty();
        }
    }

    /**
     * 显示加载中页面
     */
    protected void showInnerLoading() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    /**
     * 显示加载中的progress
     */
    @Override
    public void showLoadingView() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showLoadingView();
        }
    }


    /**
     * 加载数据失败的时候展示的视图
     */
    protected void showRetry() {
        if (mStateView != null) {
            mStateView.showRetry();
        }
    }


    /**
     * switch to another Activity
     *
     * @param targetActivity class of the target Activity
     */
    public void switchToActivity(Class<?> targetActivity) {
        // A NullPointerException raised while building or starting the intent is printed and the
        // switch is skipped; other exceptions propagate.
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            startActivity(intent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 带有共享元素跳转
     *
     * @param targetActivity class of the target Activity
     * @param view           shared element
     */
    public void switchToActivity(Class<?> targetActivity, View view) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            // The shared element takes its transition name from shareElement_txt, and the target
            // activity must use the same name for the animation to pair up.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getBaseActivity(), view, UiUtil.getString(R.string.shareElement_txt));
            startActivity(intent, activityOptionsCompat.toBundle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void switchToActivity(Class<?> targetActivity, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            // A null bundle starts the activity with no extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void switchToActivity(Class<?> targetActivity, Bundle bundle, View sharedElement) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Same steps as the single-view variant, but it uses the shareElement_img transition
            // name and copies extras from the bundle.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getBaseActivity(), sharedElement, UiUtil.getString(R.string.shareElement_img));
            startActivity(intent, activityOptionsCompat.toBundle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void switchToActivity(Class<?> targetActivity, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // The result comes back to this fragment's onActivityResult with the given
            // requestCode.
            startActivityForResult(intent, requestCode);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * switch to another Activity for the result
     *
     * @param targetActivity class of the target Activity
     * @param bundle         the bundle data will send ot target Activity
     * @param requestCode    request code
     */
    public void switchToActivityForResult(Class<?> targetActivity,
                                          Bundle bundle,
                                          int requestCode) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * 接收eventbus发过来的事件
     *
     * @param event event
     */
    protected void onReceiveEvent(String event) {

    }

    /**
     * EventEntity events of any type argument arrive here on the main thread and go to
     * onReceiveEvent(EventEntity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity<?> event) {
        onReceiveEvent(event);
    }

    /**
     * 子类可以重写该方法接收eventbus传过来的事件
     *
     * @param eventEntity event
     */
    protected void onReceiveEvent(EventEntity<?> eventEntity) {

    }

    /**
     * Passes the message to the host activity's toast with the failed toast type.
     */
    protected void toastError(String msg) {
        toast(msg, DefaultConfig.ToastType.TOAST_FAILED);
    }

    protected void toastSuccess(String msg) {
        toast(msg, DefaultConfig.ToastType.TOAST_FAILED);
    }

    protected void toastError(@StringRes int msgId) {
        toast(msgId, DefaultConfig.ToastType.TOAST_FAILED);
    }

    protected void toastSuccess(@StringRes int msgId) {
        toast(msgId, DefaultConfig.ToastType.TOAST_FAILED);
    }


    /**
     * 通过Id给出toast提示
     *
     * @param msgResId msgResId
     * @param type     toast type
     */
    public void toast(@StringRes int msgResId, int type) {
        // Resolves the string resource through UiUtil before handing it to the host activity; with
        // no BaseActivity host, nothing is shown.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.toast(UiUtil.getString(msgResId), type);
        }
    }

    /**
     * @param msg  string msg
     * @param type toast type
     */
    public void toast(final String msg, int type) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.toast(msg, type);
        }
    }

    @Override
    public void showLoadingView(@ColorRes int colorResId) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showLoadingView(colorResId);
        }
    }

    /**
     * 获取布局Id
     *
     * @return layoutResId
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 设置点击事件
     */
    protected void initAction() {

    }

    /**
     * 重新加载
     */
    protected void retry() {

    }
}
