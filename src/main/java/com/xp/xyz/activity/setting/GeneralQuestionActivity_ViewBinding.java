/*
 * Finds the recycler view and the refresh layout by id in source and stores them on
 * GeneralQuestionActivity; unbind sets both back to null. A lookup fails if either view is absent
 * or has another type. A second unbind throws because the stored target is already null.
 */
package com.xp.xyz.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class GeneralQuestionActivity_ViewBinding implements Unbinder {
  private GeneralQuestionActivity target;

  @UiThread
  public GeneralQuestionActivity_ViewBinding(GeneralQuestionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
