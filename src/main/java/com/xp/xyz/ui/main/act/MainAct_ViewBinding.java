/*
 * Connects MainAct's guide layout and viewPager fields to their views by id, and nulls both fields
 * on unbind. A missing view or a wrong view type fails at bind time.
 */
package com.xp.xyz.ui.main.act;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    // Throws if R.id.ll_guide_layout is absent or is not a LinearLayout.
    target.llGuideLayout = Utils.findRequiredViewAsType(source, R.id.ll_guide_layout, "field 'llGuideLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // Guards against unbinding twice; target is cleared first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGuideLayout = null;
    target.viewPager = null;
  }
}
