/*
 * Wires the activity's viewPager field to the R.id.viewPager view and clears it again on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.xp.xyz.ui.common.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.adapter.PhotoViewPager;

public class PhotoViewAct_ViewBinding implements Unbinder {
  private PhotoViewAct target;

  @UiThread
  public PhotoViewAct_ViewBinding(PhotoViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewAct_ViewBinding(PhotoViewAct target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a PhotoViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewAct target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
