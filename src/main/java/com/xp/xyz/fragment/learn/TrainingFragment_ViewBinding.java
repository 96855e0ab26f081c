/*
 * Binds a TrainingFragment's swipe-refresh container and list into its fields, and nulls them on
 * unbind, with no click handlers to remove. Both ids are required under source, so a layout
 * without them throws in the constructor. unbind throws on any call after the first.
 */
package com.xp.xyz.fragment.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  @UiThread
  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    target.srlTrainingList = Utils.findRequiredViewAsType(source, R.id.srl_training_list, "field 'srlTrainingList'", SwipeRefreshLayout.class);
    target.rvTrainingList = Utils.findRequiredViewAsType(source, R.id.rv_training_list, "field 'rvTrainingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes a repeated call fail at
    // the check above.
    this.target = null;

    target.srlTrainingList = null;
    target.rvTrainingList = null;
  }
}
