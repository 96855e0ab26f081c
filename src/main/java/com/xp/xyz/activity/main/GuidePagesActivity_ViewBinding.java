/*
 * Connects a GuidePagesActivity to its layout. The constructor finds the pager, the enter text,
 * the indicator container, the protocol checkbox, the protocol text and the rule row in source,
 * and stores them on the activity. Clicks on the enter text and the protocol text both go to
 * onViewClicked, which tells them apart by view id. unbind clears all six fields and both
 * listeners and can run only once.
 */
package com.xp.xyz.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {

  private GuidePagesActivity target;

  /**
   * Holds the enter view so unbind can remove its listener after the activity's fields are nulled.
   */
  private View view2131297304;

  /**
   * Holds the protocol text view for the same reason.
   */
  private View view2131297350;

  @UiThread
  public GuidePagesActivity_ViewBinding(final GuidePagesActivity target, View source) {
    this.target = target;

    View view;
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.ad_view_pager, "field 'adViewPager'", ViewPager.class);
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGuideIndex = Utils.findRequiredViewAsType(source, R.id.ll_guide_index, "field 'llGuideIndex'", LinearLayout.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call reaches the exception above.
    this.target = null;

    target.adViewPager = null;
    target.tvExperience = null;
    target.llGuideIndex = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.llRule = null;

    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
  }
}
