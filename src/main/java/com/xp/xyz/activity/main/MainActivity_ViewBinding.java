/*
 * Binds MainActivity's content ViewPager2 and four icon and label pairs from a root view into its
 * fields. Click listeners go on five other views that the activity never receives as fields. Every
 * listener forwards to the activity's single onClick, which must identify the view from v. The
 * five clickable views are held only in this binder's fields, so unbind relies on them to remove
 * the listeners. Every lookup is required and throws when its view is missing or mistyped. unbind
 * can succeed once; a repeat call throws IllegalStateException.
 */
package com.xp.xyz.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * The only references to the five clickable views. The activity has no fields for them, so
     * unbind needs these to detach their listeners.
     */
    private View viewMainHome;
    private View viewMainLearn;
    private View viewMainForum;
    private View viewMainMine;
    private View viewMainOther;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.vpMainContent = Utils.findRequiredViewAsType(source, 2131298208, "field 'vpMainContent'", ViewPager2.class);
        // Icons and labels are bound as plain fields. They carry no listener here, so taps on them
        // are not routed unless they sit inside one of the clickable views below.
        target.ivMainHome = Utils.findRequiredViewAsType(source, 2131296707, "field 'ivMainHome'", ImageView.class);
        target.tvMainHome = Utils.findRequiredViewAsType(source, 2131297876, "field 'tvMainHome'", TextView.class);
        target.ivMainLearn = Utils.findRequiredViewAsType(source, 2131296708, "field 'ivMainLearn'", ImageView.class);
        target.tvMainLearn = Utils.findRequiredViewAsType(source, 2131297877, "field 'tvMainLearn'", TextView.class);
        target.ivMainForum = Utils.findRequiredViewAsType(source, 2131296706, "field 'ivMainForum'", ImageView.class);
        target.tvMainForum = Utils.findRequiredViewAsType(source, 2131297875, "field 'tvMainForum'", TextView.class);
        target.ivMainMine = Utils.findRequiredViewAsType(source, 2131296710, "field 'ivMainMine'", ImageView.class);
        target.tvMainMine = Utils.findRequiredViewAsType(source, 2131297878, "field 'tvMainMine'", TextView.class);
        // The description names only onClick, so no cast or field assignment follows, just
        // listener setup.
        View view = Utils.findRequiredView(source, 2131296709, "method 'onClick'");
        this.viewMainHome = view;
        // Debounced: a second click that arrives before the previous one is re-enabled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131296844, "method 'onClick'");
        this.viewMainLearn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131296845, "method 'onClick'");
        this.viewMainForum = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131296843, "method 'onClick'");
        this.viewMainMine = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, 2131296846, "method 'onClick'");
        this.viewMainOther = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first marks the binding as released before any field is touched.
        MainActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.vpMainContent = null;
            target.ivMainHome = null;
            target.tvMainHome = null;
            target.ivMainLearn = null;
            target.tvMainLearn = null;
            target.ivMainForum = null;
            target.tvMainForum = null;
            target.ivMainMine = null;
            target.tvMainMine = null;
            // Each listener is detached before its reference is dropped; otherwise that view would
            // keep an anonymous listener holding the activity.
            this.viewMainHome.setOnClickListener(null);
            this.viewMainHome = null;
            this.viewMainLearn.setOnClickListener(null);
            this.viewMainLearn = null;
            this.viewMainForum.setOnClickListener(null);
            this.viewMainForum = null;
            this.viewMainMine.setOnClickListener(null);
            this.viewMainMine = null;
            this.viewMainOther.setOnClickListener(null);
            this.viewMainOther = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
