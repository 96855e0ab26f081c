/*
 * Binds the single VideoView with id player into OfflintVideoDetailAct.player, throwing if the
 * layout lacks it or it has another type; unbind nulls that field, clears target and throws on a
 * second call.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.xp.xyz.R;

public class OfflintVideoDetailAct_ViewBinding implements Unbinder {
  private OfflintVideoDetailAct target;

  @UiThread
  public OfflintVideoDetailAct_ViewBinding(OfflintVideoDetailAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflintVideoDetailAct_ViewBinding(OfflintVideoDetailAct target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflintVideoDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so nulling the field is all unbind has to undo.
    target.player = null;
  }
}
