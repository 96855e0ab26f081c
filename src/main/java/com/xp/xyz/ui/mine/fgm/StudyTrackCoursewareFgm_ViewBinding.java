/*
 * Binds StudyTrackCoursewareFgm's recyclerView and refreshLayout fields to views in the inflated
 * layout and nulls them on unbind. A second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.xp.xyz.ui.mine.fgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class StudyTrackCoursewareFgm_ViewBinding implements Unbinder {
  private StudyTrackCoursewareFgm target;

  public StudyTrackCoursewareFgm_ViewBinding(StudyTrackCoursewareFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyTrackCoursewareFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
