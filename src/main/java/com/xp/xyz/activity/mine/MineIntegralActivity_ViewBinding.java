/*
 * Connects MineIntegralActivity to its layout. It stores six views in the activity's fields and
 * gives the back icon and the rule text debounced click listeners that forward to onViewClicked.
 * The two clickable views are also kept here, so unbind can remove their listeners after nulling
 * the fields. This stops those views from calling into the activity once it is unbound.
 */
package com.xp.xyz.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MineIntegralActivity_ViewBinding implements Unbinder {
    private MineIntegralActivity target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View ivBackView;
    private View tvIntegralRuleView;

    @UiThread
    public MineIntegralActivity_ViewBinding(MineIntegralActivity target, View source) {
        this.target = target;

        // Clickable views use findRequiredView and then castView, because the raw View is needed
        // to attach the listener and is kept for unbind. The message names both the field and the
        // method that depend on the view.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integral_rule, "field 'tvIntegralRule' and method 'onViewClicked'");
        target.tvIntegralRule = Utils.castView(view, R.id.tv_integral_rule, "field 'tvIntegralRule'", TextView.class);
        tvIntegralRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'tvIntegralTotal'", TextView.class);
        target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second call throws instead of touching the views again.
        this.target = null;

        target.ivBack = null;
        target.tvIntegralRule = null;
        target.tvIntegralTotal = null;
        target.tvIntegralBalance = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvIntegralRuleView.setOnClickListener(null);
        tvIntegralRuleView = null;
    }
}
