/*
 * Fills the fragment's recycler view and refresh layout from an inflated view when constructed,
 * and unbind clears them again, which is how ButterKnife.bind hands the fragment its Unbinder.
 */
package com.xp.xyz.ui.mine.fgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class StudyTrackVideoFgm_ViewBinding implements Unbinder {
    private StudyTrackVideoFgm target;

    public StudyTrackVideoFgm_ViewBinding(StudyTrackVideoFgm target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudyTrackVideoFgm target = this.target;
        // Setting target to null on the next line makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
