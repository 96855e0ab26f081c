/*
 * Binds the activity's video player view from the inflated layout and clears it again on unbind. A
 * missing or wrongly typed view makes the lookup throw, and unbinding twice throws.
 */
package com.xp.xyz.activity.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.xp.xyz.R;

public class OfflineVideoDetailActivity_ViewBinding implements Unbinder {
  private OfflineVideoDetailActivity target;

  @UiThread
  public OfflineVideoDetailActivity_ViewBinding(OfflineVideoDetailActivity target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
