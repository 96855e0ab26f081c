/*
 * Looks up the recycler view and refresh layout by id and assigns them to FreeStudyVideoActivity's
 * fields. unbind nulls both fields and throws IllegalStateException if called again after the
 * bindings are cleared.
 */
package com.xp.xyz.activity.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class FreeStudyVideoActivity_ViewBinding implements Unbinder {
    private FreeStudyVideoActivity target;

    @UiThread
    public FreeStudyVideoActivity_ViewBinding(FreeStudyVideoActivity target, View source) {
        this.target = target;

        // Both lookups are required and fail with an exception naming the field if the id is
        // missing or the view has another type.
        target.recyclerviewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyclerviewVideo'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeStudyVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of running twice.
        this.target = null;

        target.recyclerviewVideo = null;
        target.refreshLayout = null;
    }
}
