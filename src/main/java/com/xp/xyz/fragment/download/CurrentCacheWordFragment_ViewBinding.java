/*
 * Links CurrentCacheWordFragment's recyclerView field to the R.id.recyclerView view in its layout
 * and clears the link again.
 */
package com.xp.xyz.fragment.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CurrentCacheWordFragment_ViewBinding implements Unbinder {
  private CurrentCacheWordFragment target;

  @UiThread
  public CurrentCacheWordFragment_ViewBinding(CurrentCacheWordFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is absent or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCacheWordFragment target = this.target;
    // target becomes null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
