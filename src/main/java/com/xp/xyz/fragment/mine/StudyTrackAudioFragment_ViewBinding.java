/*
 * Fills StudyTrackAudioFragment's recyclerView and refreshLayout fields from the inflated view and
 * clears them on unbind. Each lookup throws if the id is missing or holds another view type.
 */
package com.xp.xyz.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class StudyTrackAudioFragment_ViewBinding implements Unbinder {
  private StudyTrackAudioFragment target;

  @UiThread
  public StudyTrackAudioFragment_ViewBinding(StudyTrackAudioFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTrackAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so calling unbind twice throws at the check above rather than
    // clearing again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
