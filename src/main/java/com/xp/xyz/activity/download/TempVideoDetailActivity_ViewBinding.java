/*
 * Looks up the VideoView under R.id.player in the inflated layout and assigns it to the activity's
 * player field, throwing if it is missing or not a VideoView. unbind nulls the field and throws on
 * a second call.
 */
package com.xp.xyz.activity.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.xp.xyz.R;

public class TempVideoDetailActivity_ViewBinding implements Unbinder {
  private TempVideoDetailActivity target;

  @UiThread
  public TempVideoDetailActivity_ViewBinding(TempVideoDetailActivity target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
