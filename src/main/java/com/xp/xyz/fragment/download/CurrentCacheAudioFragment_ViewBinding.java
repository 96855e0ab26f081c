/*
 * Binds CurrentCacheAudioFragment's RecyclerView. The constructor finds it by id in the source
 * view and assigns the fragment's field, and unbind sets it back to null.
 */
package com.xp.xyz.fragment.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CurrentCacheAudioFragment_ViewBinding implements Unbinder {
  private CurrentCacheAudioFragment target;

  @UiThread
  public CurrentCacheAudioFragment_ViewBinding(CurrentCacheAudioFragment target, View source) {
    this.target = target;

    // ButterKnife throws from findRequiredViewAsType when the id is absent or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCacheAudioFragment target = this.target;
    // Because target is nulled on the first call, unbind works once and throws on every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
