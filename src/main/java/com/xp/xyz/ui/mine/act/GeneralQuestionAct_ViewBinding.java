/*
 * Looks up the RecyclerView and the refresh layout in the GeneralQuestionAct layout and stores
 * them in its fields. unbind nulls both fields and throws if called a second time.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class GeneralQuestionAct_ViewBinding implements Unbinder {
  private GeneralQuestionAct target;

  public GeneralQuestionAct_ViewBinding(GeneralQuestionAct target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralQuestionAct_ViewBinding(GeneralQuestionAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GeneralQuestionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
