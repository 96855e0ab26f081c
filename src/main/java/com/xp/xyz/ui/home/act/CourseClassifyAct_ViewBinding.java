/*
 * Binds CourseClassifyAct's grid and refresh layout by id, using the window's decor view as the
 * root when none is given, and clears them in unbind. Neither view gets a listener, so unbind only
 * nulls the fields. A second unbind call throws because target is already null.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class CourseClassifyAct_ViewBinding implements Unbinder {
  private CourseClassifyAct target;

  public CourseClassifyAct_ViewBinding(CourseClassifyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseClassifyAct_ViewBinding(CourseClassifyAct target, View source) {
    this.target = target;

    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerViewCourse, "field 'recyclerViewCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseClassifyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourse = null;
    target.refreshLayout = null;
  }
}
