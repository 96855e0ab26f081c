/*
 * Binds the order screen's tab strip and pager into MineOrderActivity's fields in the constructor
 * and nulls them in unbind. No click handlers are attached, so unbind only clears fields.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.tlMineOrder = Utils.findRequiredViewAsType(source, 2131297681, "field 'tlMineOrder'", CustomTabLayout.class);
    target.vpMineOrder = Utils.findRequiredViewAsType(source, 2131298212, "field 'vpMineOrder'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // Nulling target first makes any later unbind call throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMineOrder = null;
    target.vpMineOrder = null;
  }
}
