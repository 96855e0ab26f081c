/*
 * Binds SelectServiceAct's tvService text view and recyclerView list to their layout views,
 * searching under the window's decor view for the one-argument constructor, and releases both on
 * unbind.
 */
package com.xp.xyz.ui.common.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class SelectServiceAct_ViewBinding implements Unbinder {
  private SelectServiceAct target;

  @UiThread
  public SelectServiceAct_ViewBinding(SelectServiceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceAct_ViewBinding(SelectServiceAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so a layout lacking either
    // view stops binding here.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceAct target = this.target;
    // Repeat calls throw here; both fields are set to null only once, after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService = null;
    target.recyclerView = null;
  }
}
