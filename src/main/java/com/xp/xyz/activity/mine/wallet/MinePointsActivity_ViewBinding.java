/*
 * Wires the points screen to MinePointsActivity. The constructor binds the app bar, collapsing
 * toolbar, content area, history list, header image and points value texts. It also attaches
 * clicks to four text views: a mall link and a rules link, plus a second pair suffixed Top. All
 * four clicks call the same onClick, so the activity must branch on the clicked view. unbind
 * reverses the constructor: it nulls the twelve activity fields, then detaches the four listeners
 * through this binding's own view references, and it may run only once.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.R;

public class MinePointsActivity_ViewBinding implements Unbinder {
  private MinePointsActivity target;

  /**
   * These four fields keep the clickable views reachable for unbind after the matching target
   * fields are set to null.
   */
  private View tvPointsMallView;

  private View tvPointsRulesView;

  private View tvPointsMallTopView;

  private View tvPointsRulesTopView;

  @UiThread
  public MinePointsActivity_ViewBinding(MinePointsActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, 2131296336, "field 'appBar'", AppBarLayout.class);
    target.ctlToolBar = Utils.findRequiredViewAsType(source, 2131296468, "field 'ctlToolBar'", CollapsingToolbarLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, 2131296828, "field 'llContent'", RelativeLayout.class);
    // Lookup and type check happen in two steps, so the same untyped view can be stored here and
    // also receive a listener.
    view = Utils.findRequiredView(source, 2131297986, "field 'tvPointsMall' and method 'onClick'");
    target.tvPointsMall = Utils.castView(view, 2131297986, "field 'tvPointsMall'", TextView.class);
    tvPointsMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297999, "field 'tvPointsRules' and method 'onClick'");
    target.tvPointsRules = Utils.castView(view, 2131297999, "field 'tvPointsRules'", TextView.class);
    tvPointsRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar id comes by name from the imported library R class, not from a numeric literal
    // like the other lookups.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, 2131297998, "field 'tvPointsMallTop' and method 'onClick'");
    target.tvPointsMallTop = Utils.castView(view, 2131297998, "field 'tvPointsMallTop'", TextView.class);
    tvPointsMallTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298000, "field 'tvPointsRulesTop' and method 'onClick'");
    target.tvPointsRulesTop = Utils.castView(view, 2131298000, "field 'tvPointsRulesTop'", TextView.class);
    tvPointsRulesTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any required view is missing, the exception ends the constructor partway, leaving earlier
    // fields set and earlier listeners attached.
    target.rvPointsHistory = Utils.findRequiredViewAsType(source, 2131297127, "field 'rvPointsHistory'", RecyclerView.class);
    target.ivPointsTop = Utils.findRequiredViewAsType(source, 2131296748, "field 'ivPointsTop'", ImageView.class);
    target.tvPointsValueTitle = Utils.findRequiredViewAsType(source, 2131298004, "field 'tvPointsValueTitle'", TextView.class);
    target.tvPointsValue = Utils.findRequiredViewAsType(source, 2131298003, "field 'tvPointsValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePointsActivity target = this.target;
    // Throws on a second call because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.ctlToolBar = null;
    target.llContent = null;
    target.tvPointsMall = null;
    target.tvPointsRules = null;
    target.toolbar = null;
    target.tvPointsMallTop = null;
    target.tvPointsRulesTop = null;
    target.rvPointsHistory = null;
    target.ivPointsTop = null;
    target.tvPointsValueTitle = null;
    target.tvPointsValue = null;

    // Clearing the listeners releases the activity reference that each anonymous listener
    // captured.
    tvPointsMallView.setOnClickListener(null);
    tvPointsMallView = null;
    tvPointsRulesView.setOnClickListener(null);
    tvPointsRulesView = null;
    tvPointsMallTopView.setOnClickListener(null);
    tvPointsMallTopView = null;
    tvPointsRulesTopView.setOnClickListener(null);
    tvPointsRulesTopView = null;
  }
}
