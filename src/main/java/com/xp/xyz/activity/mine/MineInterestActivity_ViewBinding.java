/*
 * Connects MineInterestActivity to its layout. It looks up the recycler view and refresh layout by
 * id in the root view and stores them; unbind nulls both and drops the activity reference.
 */
package com.xp.xyz.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MineInterestActivity_ViewBinding implements Unbinder {
    private MineInterestActivity target;

    @UiThread
    public MineInterestActivity_ViewBinding(MineInterestActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineInterestActivity target = this.target;
        // The first call already cleared target, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
