/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * assigns them to its fields; unbind() sets those fields back to null.
 */
package com.xp.xyz.ui.review.fgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class WrongWordsFgm_ViewBinding implements Unbinder {
  private WrongWordsFgm target;

  public WrongWordsFgm_ViewBinding(WrongWordsFgm target, View source) {
    this.target = target;

    // A required lookup, so a layout without these ids fails here rather than leaving a null
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WrongWordsFgm target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
