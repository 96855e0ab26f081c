/*
 * Connects CourseIntroductionActivity's annotated fields to views found under a source view. It
 * routes clicks on five views, the three tab containers, the service text and the buy button, to
 * onViewClicked. The constructor does all lookups and listener wiring at once. unbind reverses it
 * by nulling the activity's fields and detaching each stored listener. A second unbind throws
 * IllegalStateException because target is cleared on the first call.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseIntroductionActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings are already cleared.
     */
    private CourseIntroductionActivity target;

    /**
     * One field per click-bound view, held only so unbind can detach that view's listener.
     */
    private View view2131296750;
    private View view2131296746;
    private View view2131296741;
    private View view2131297375;
    private View view2131296358;

    @UiThread
    public CourseIntroductionActivity_ViewBinding(final CourseIntroductionActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails with an exception naming this field if the id is missing or
        // the view has another type.
        target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.tv_primary, "field 'tvPrimary'", TextView.class);
        target.viewPrimary = Utils.findRequiredView(source, R.id.view_primary, "field 'viewPrimary'");
        // Views that are both fields and click targets are looked up once with a description
        // naming both uses, then cast to the field type and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.rl_primary, "field 'rlPrimary' and method 'onViewClicked'");
        target.rlPrimary = Utils.castView(view, R.id.rl_primary, "field 'rlPrimary'", RelativeLayout.class);
        view2131296750 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding the view
        // to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
        view = Utils.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle' and method 'onViewClicked'");
        target.rlMiddle = Utils.castView(view, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'tvAdvanced'", TextView.class);
        target.viewAdvanced = Utils.findRequiredView(source, R.id.view_advanced, "field 'viewAdvanced'");
        view = Utils.findRequiredView(source, R.id.rl_advanced, "field 'rlAdvanced' and method 'onViewClicked'");
        target.rlAdvanced = Utils.castView(view, R.id.rl_advanced, "field 'rlAdvanced'", RelativeLayout.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onViewClicked'");
        target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be nulled after this.target is cleared. The null
        // check turns a repeated unbind into an exception.
        CourseIntroductionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrimary = null;
        target.viewPrimary = null;
        target.rlPrimary = null;
        target.tvMiddle = null;
        target.viewMiddle = null;
        target.rlMiddle = null;
        target.tvAdvanced = null;
        target.viewAdvanced = null;
        target.rlAdvanced = null;
        target.viewPager = null;
        target.tvServer = null;
        target.btnBuy = null;
        target.tvMoney = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
