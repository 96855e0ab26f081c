/*
 * Base activity that builds its content through subclass hooks and stays registered with
 * ActivityStack from onCreate to onDestroy. onCreate runs preSetContent, createContentView,
 * registration, view binding, extras reading and initView in that order, so initView can use both
 * bound views and parsed extras. Its loading and toast helpers can be called from any thread.
 */
package com.xp.frame.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import lib.frame.base.utils.activity.ActivityStack;
import com.xp.lib.loading.LoadingDialog;
import com.xp.lib.baseutil.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preSetContent();
        // Content must be set before ButterKnife.bind below, which looks up views in this layout.
        setContentView(createContentView());
        ActivityStack.getInstance().register(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // onReadExtras is only called when the Intent carries extras, so it never receives null.
        if(bundle != null) {
            onReadExtras(bundle);
        }
        initView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().unregister(this);
    }

    /**
     * 生成View
     */
    protected View inflateView(int layoutId) {
        // With a null parent, layout params declared on the layout's root element are not applied.
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    /**
     * 在 setContentView() 前执行的代码，子类可以重写此方法执行特定的逻辑
     */
    protected void preSetContent() {

    }

    /**
     * 创建View的时候初始化一次即可
     */
    protected abstract View createContentView();

    /**
     * 在 onCreate() 方法末尾调用
     */
    protected abstract void initView();

    /**
     * 读取 Intent 携带的参数
     */
    protected void onReadExtras(Bundle extras) {

    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 进度框
     */
    public void showLoading() {
        runOnUiThread(() -> {
            // The dialog is created on first use and reused afterwards; the check runs on the UI
            // thread, so two queued calls cannot create two dialogs.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }

            loadingDialog.showLoading();
        });
    }

    /**
     * 隐藏进度框
     */
    public void dismissLoading() {
        runOnUiThread(() -> {
            // Dismissing before any showLoading call does nothing.
            if (loadingDialog != null) {
                loadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Shows a toast message.
     */
    public void showToast(String message) {
        runOnUiThread(() -> {
            ToastUtil.show(message);
        });
    }

    /**
     * Shows a toast message.
     */
    public void showToast(int message) {
        // The string resource is resolved on the calling thread, then posted like a plain message.
        showToast(getResources().getString(message));
    }
}
