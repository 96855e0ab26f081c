/*
 * Binds the guide screen's views (a ViewPager, layouts, a checkbox and text views) into
 * GuidePagesAct fields and routes taps on three text views to the activity's one onViewClicked
 * method. Each lookup fails during construction if its id is absent or the view is of another
 * type. unbind nulls every bound field and then detaches the listeners through separately kept
 * view references. A second call to unbind throws.
 */
package com.xp.xyz.ui.login.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class GuidePagesAct_ViewBinding implements Unbinder {
  private GuidePagesAct target;

  /**
   * These references to the three clickable views stay usable in unbind after the matching target
   * fields have been nulled.
   */
  private View tvJumpOverView;

  private View tvExperienceView;

  private View tvProtocolView;

  public GuidePagesAct_ViewBinding(GuidePagesAct target) {
    // The root is the window's decor view, so binding must happen after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePagesAct_ViewBinding(final GuidePagesAct target, View source) {
    this.target = target;

    View view;
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'adViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onViewClicked'");
    target.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
    tvJumpOverView = view;
    // DebouncingOnClickListener drops further taps until a runnable it posts to the view has run,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGuideIndex = Utils.findRequiredViewAsType(source, R.id.ll_guide_index, "field 'llGuideIndex'", LinearLayout.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    // Like tvJumpOver and tvExperience, this view calls the same onViewClicked, so the handler has
    // to branch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuidePagesAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before any cleanup is what makes the check above reject a repeated
    // unbind.
    this.target = null;

    target.adViewPager = null;
    target.tvJumpOver = null;
    target.tvExperience = null;
    target.llGuideIndex = null;
    target.cbProtocol = null;
    target.tvTest = null;
    target.tvProtocol = null;
    target.llRule = null;

    // Removing the listeners releases the anonymous classes that capture the activity. Otherwise
    // the views would keep it reachable.
    tvJumpOverView.setOnClickListener(null);
    tvJumpOverView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
