/*
 * Connects PersonalHomepageAct's view fields to views found by id under a root view, and routes
 * taps on ll_interest to onViewClicked. Every lookup is required, so a missing or wrongly typed
 * view fails during construction. unbind reverses this by clearing the fields and the click
 * listener, and may run only once.
 */
package com.xp.xyz.ui.forum.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.widget.imageview.MyCircleImageView;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class PersonalHomepageAct_ViewBinding implements Unbinder {
  private PersonalHomepageAct target;

  private View llInterestView;

  /**
   * Uses the activity's window decor view as the root, so the content layout must already be set.
   */
  public PersonalHomepageAct_ViewBinding(PersonalHomepageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHomepageAct_ViewBinding(final PersonalHomepageAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llPersonalBg = Utils.findRequiredViewAsType(source, R.id.ll_personal_bg, "field 'llPersonalBg'", LinearLayout.class);
    target.ivInterest = Utils.findRequiredViewAsType(source, R.id.iv_interest, "field 'ivInterest'", ImageView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    // ll_interest is kept both as a typed field on the activity and as a plain View here, so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onViewClicked'");
    target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    llInterestView = view;
    // The debouncing listener drops taps that come too soon after the previous one, so a quick
    // burst sends a single follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyCircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalHomepageAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llPersonalBg = null;
    target.ivInterest = null;
    target.tvInterest = null;
    target.llInterest = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvAddress = null;
    target.tvSignature = null;

    // Removing the listener drops the anonymous listener's reference to target.
    llInterestView.setOnClickListener(null);
    llInterestView = null;
  }
}
