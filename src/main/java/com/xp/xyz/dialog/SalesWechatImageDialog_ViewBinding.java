/*
 * Wires SalesWechatImageDialog to its layout. It fills the five view fields from a source view and
 * routes clicks on the two copy views to the dialog's onClick. unbind clears the fields, detaches
 * both click listeners and drops the kept view references, so it may run only once.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.lib.widget.RoundImageView;
import com.xp.xyz.R;

public class SalesWechatImageDialog_ViewBinding implements Unbinder {
  private SalesWechatImageDialog target;

  /**
   * The two clickable views are kept here, apart from the dialog's fields, so unbind can still
   * remove their listeners after nulling those fields.
   */
  private View viewBtSalesWechatCopy;

  private View viewTvSalesWechatCopy;

  @UiThread
  public SalesWechatImageDialog_ViewBinding(final SalesWechatImageDialog target, View source) {
    this.target = target;

    View view;
    target.ivSalesWechatImage = Utils.findRequiredViewAsType(source, R.id.ivSalesWechatImage, "field 'ivSalesWechatImage'", RoundImageView.class);
    // findRequiredView and castView split the lookup from the type check, so the same untyped view
    // can take a click listener. Both throw with the quoted description if the view is absent or
    // of another type.
    view = Utils.findRequiredView(source, R.id.btSalesWechatCopy, "field 'btSalesWechatCopy' and method 'onClick'");
    target.btSalesWechatCopy = Utils.castView(view, R.id.btSalesWechatCopy, "field 'btSalesWechatCopy'", Button.class);
    viewBtSalesWechatCopy = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSalesWechatNo = Utils.findRequiredViewAsType(source, R.id.tvSalesWechatNo, "field 'tvSalesWechatNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSalesWechatCopy, "field 'tvSalesWechatCopy' and method 'onClick'");
    target.tvSalesWechatCopy = Utils.castView(view, R.id.tvSalesWechatCopy, "field 'tvSalesWechatCopy'", TextView.class);
    viewTvSalesWechatCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesWechatImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSalesWechatImage = null;
    target.btSalesWechatCopy = null;
    target.tvSalesWechatNo = null;
    target.tvSalesWechatCopy = null;
    target.llContent = null;

    // Listeners are detached from the kept views so they no longer call into the dialog after
    // unbind.
    viewBtSalesWechatCopy.setOnClickListener(null);
    viewBtSalesWechatCopy = null;
    viewTvSalesWechatCopy.setOnClickListener(null);
    viewTvSalesWechatCopy = null;
  }
}
