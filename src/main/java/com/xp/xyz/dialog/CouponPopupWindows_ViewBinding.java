/*
 * Assigns the coupon RecyclerView field of CouponPopupWindows from the inflated view and clears it
 * again in unbind. No click handling is bound here because item clicks go through the adapter.
 * unbind may run only once and throws IllegalStateException on a second call.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponPopupWindows_ViewBinding implements Unbinder
{
    private CouponPopupWindows target;


    @UiThread
    public CouponPopupWindows_ViewBinding(final CouponPopupWindows target, View view) {
        this.target = target;

        target.rvPopupWindowsCouponList = Utils.findRequiredViewAsType(view, 2131297130, "field 'rvPopupWindowsCouponList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponPopupWindows target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPopupWindowsCouponList = null;
    }
}
