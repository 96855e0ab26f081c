/*
 * Binds GuildActivity's ViewPager2, indicator LinearLayout and button from a root view into its
 * fields. Clicks on the button go to the activity's onClick. unbind nulls the three fields,
 * removes the button's listener and throws on a second call.
 */
package com.xp.xyz.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuildActivity_ViewBinding implements Unbinder {
    private GuildActivity target;
    private View viewInsideHome;

    @UiThread
    public GuildActivity_ViewBinding(final GuildActivity target, View source) {
        this.target = target;
        target.vpGuild = Utils.findRequiredViewAsType(source, 2131298206, "field 'vpGuild'", ViewPager2.class);
        target.llGuildIndicator = Utils.findRequiredViewAsType(source, 2131296839, "field 'llGuildIndicator'", LinearLayout.class);
        // One lookup serves both the field and the listener. The view is also kept in
        // viewInsideHome so unbind can detach the listener.
        View view = Utils.findRequiredView(source, 2131296378, "field 'btInsideHome' and method 'onClick'");
        target.btInsideHome = Utils.castView(view, 2131296378, "field 'btInsideHome'", Button.class);
        this.viewInsideHome = view;
        // Debounced, so a fast double tap calls onClick once.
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
        // A null target means unbind already ran, and the call falls through to the exception.
        GuildActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.vpGuild = null;
            target.llGuildIndicator = null;
            target.btInsideHome = null;
            this.viewInsideHome.setOnClickListener(null);
            this.viewInsideHome = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
