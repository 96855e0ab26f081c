/*
 * Binds the teacher list screen's SwipeRefreshLayout and RecyclerView into a
 * MineTeacherListActivity from its root view; the activity can only rely on them between this
 * constructor and unbind.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class MineTeacherListActivity_ViewBinding implements Unbinder {
  private MineTeacherListActivity target;

  @UiThread
  public MineTeacherListActivity_ViewBinding(MineTeacherListActivity target, View source) {
    this.target = target;

    // Like each lookup here, this throws at bind time instead of returning null when the id is
    // absent, so both fields are non-null once construction finishes.
    target.srlTeacherList = Utils.findRequiredViewAsType(source, R.id.srl_teacher_list, "field 'srlTeacherList'", SwipeRefreshLayout.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeacherListActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlTeacherList = null;
    target.rvTeacherList = null;
  }
}
