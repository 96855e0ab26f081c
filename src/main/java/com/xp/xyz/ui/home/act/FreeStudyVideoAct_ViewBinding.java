/*
 * Looks up the video list and the SmartRefreshLayout of a FreeStudyVideoAct by id and stores them
 * in the activity's fields, then clears those fields again on unbind. Both lookups must succeed,
 * or construction throws, and the binding keeps the activity only until unbind, which may run
 * once.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class FreeStudyVideoAct_ViewBinding implements Unbinder {
    private FreeStudyVideoAct target;

    /**
     * Searches from the window's decor view, so the activity's content layout must already be set
     * when this runs.
     */
    public FreeStudyVideoAct_ViewBinding(FreeStudyVideoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreeStudyVideoAct_ViewBinding(FreeStudyVideoAct target, View source) {
        this.target = target;
        target.recyclerviewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyclerviewVideo'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FreeStudyVideoAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerviewVideo = null;
        target.refreshLayout = null;
    }
}
