/*
 * Looks up the RecyclerView and SmartRefreshLayout under a source view and assigns them to
 * MessageListAct's bound fields. The lookup throws if either id is missing or has another type.
 * unbind nulls both fields and the stored target.
 */
package com.xp.xyz.ui.forum.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MessageListAct_ViewBinding implements Unbinder {
  private MessageListAct target;

  public MessageListAct_ViewBinding(MessageListAct target) {
    // Uses the window's decor view, so the lookup can run only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListAct_ViewBinding(MessageListAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
