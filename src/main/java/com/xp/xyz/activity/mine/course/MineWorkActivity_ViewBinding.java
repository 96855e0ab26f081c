/*
 * Looks up the work screen's tab layout and ViewPager2 by id under the root view, stores them on a
 * MineWorkActivity, and nulls them when unbind runs.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class MineWorkActivity_ViewBinding implements Unbinder {
  private MineWorkActivity target;

  @UiThread
  public MineWorkActivity_ViewBinding(MineWorkActivity target, View source) {
    this.target = target;

    // The cast to CustomTabLayout fails with an IllegalStateException if the layout holds a
    // different view type at this id.
    target.tlMineWork = Utils.findRequiredViewAsType(source, R.id.tl_mine_work, "field 'tlMineWork'", CustomTabLayout.class);
    target.vpMineWork = Utils.findRequiredViewAsType(source, R.id.vp_mine_work, "field 'vpMineWork'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWorkActivity target = this.target;
    // Once cleared, the binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMineWork = null;
    target.vpMineWork = null;
  }
}
