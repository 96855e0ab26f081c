/*
 * Binds MinePunchActivity's views. The constructor looks up each required view in source by id,
 * stores it in the activity's fields and attaches debouncing click listeners that forward to
 * onViewClicked(View); unbind reverses all of this. The sign area and the back button share one
 * handler, which tells them apart by view id. unbind may run only once per binding.
 */
package com.xp.xyz.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MinePunchActivity_ViewBinding implements Unbinder {
    private MinePunchActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View viewRlPunch;

    private View viewIvBack;

    @UiThread
    public MinePunchActivity_ViewBinding(final MinePunchActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvPunch = Utils.findRequiredViewAsType(source, R.id.tv_punch, "field 'tvPunch'", TextView.class);
        // findRequiredView fails if rl_punch is missing from source. The description names both
        // the field and the click method so the error message says what was expected.
        view = Utils.findRequiredView(source, R.id.rl_punch, "field 'rlPunch' and method 'onViewClicked'");
        target.rlPunch = Utils.castView(view, R.id.rl_punch, "field 'rlPunch'", RelativeLayout.class);
        viewRlPunch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPunchTotal = Utils.findRequiredViewAsType(source, R.id.tv_punch_total, "field 'tvPunchTotal'", TextView.class);
        // iv_back gets a listener but no field, because the activity declares no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePunchActivity target = this.target;
        // A second call throws. target is cleared first so that any later call finds null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvPunch = null;
        target.rlPunch = null;
        target.tvPunchTotal = null;

        viewRlPunch.setOnClickListener(null);
        viewRlPunch = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
