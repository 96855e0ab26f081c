/*
 * Connects the public-account screen's tab strip, pager and three clickable views to the activity.
 * The outside-touch area, the close label and the save label all call the activity's single
 * onClick, which must tell them apart by view id. The listeners are debounced, and unbind detaches
 * them and nulls the fields; it may run only once.
 */
package com.xp.xyz.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class WechatPublicActivity_ViewBinding implements Unbinder {

    private WechatPublicActivity target;

    /**
     * Kept so unbind can detach the listeners. The close and save views have no field that the
     * binding fills, so these are their only references.
     */
    private View outTouchView;

    private View closeView;

    private View saveView;

    @UiThread
    public WechatPublicActivity_ViewBinding(final WechatPublicActivity target, View source) {
        this.target = target;

        View view;
        target.tlWechatPublic = Utils.findRequiredViewAsType(source, R.id.tlWechatPublic, "field 'tlWechatPublic'", CustomTabLayout.class);
        target.vpWechatPublic = Utils.findRequiredViewAsType(source, R.id.vpWechatPublic, "field 'vpWechatPublic'", ViewPager2.class);
        // The outside-touch view is stored in the activity's field and also given a click
        // listener, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.outTouch, "field 'outTouch' and method 'onClick'");
        target.outTouch = view;
        outTouchView = view;
        // The debouncing wrapper drops clicks that arrive in quick succession before it forwards
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Close and save have no activity field; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.tvWechatPublicClose, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWechatPublicSave, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WechatPublicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlWechatPublic = null;
        target.vpWechatPublic = null;
        target.outTouch = null;

        // Listeners are removed after the fields are cleared. The saved view references are still
        // set at this point, because only the activity's fields were nulled.
        outTouchView.setOnClickListener(null);
        outTouchView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
