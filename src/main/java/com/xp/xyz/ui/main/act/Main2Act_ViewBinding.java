/*
 * Connects Main2Act's viewPager field to the view with id viewPager, failing fast if that view is
 * missing, and clears it again on unbind.
 */
package com.xp.xyz.ui.main.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class Main2Act_ViewBinding implements Unbinder {
  private Main2Act target;

  @UiThread
  public Main2Act_ViewBinding(Main2Act target) {
    // With no root given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main2Act_ViewBinding(Main2Act target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Act target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
