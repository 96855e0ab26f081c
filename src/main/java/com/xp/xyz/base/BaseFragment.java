package com.xp.xyz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.frame.core.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment of the older screens: inflates getLayoutId(), reads its arguments (initBundle),
 * sets up its views (initView, then initListener), receives EventMessage posts in onEventCallBack
 * and, each time it is shown until it has started loading (lazyInit), calls lazyLoad; onPageReady
 * once its views are set up.
 */
public abstract class BaseFragment extends Fragment {

    private boolean loadStarted;

    protected abstract int getLayoutId();

    public abstract void initView(View view);

    public void initListener() {
    }

    public void onPageReady() {
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void lazyLoad() {
    }

    protected void lazyInit() {
        loadStarted = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            initBundle(getArguments());
        }
        initView(view);
        initListener();
        onPageReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loadStarted) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallBack(EventMessage event) {
    }
}
