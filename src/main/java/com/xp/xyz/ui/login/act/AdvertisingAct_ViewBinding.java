/*
 * Connects an AdvertisingAct to its layout: it fills imageView and tvNum from the view tree and
 * routes clicks on the tv_over view to onViewClicked(). unbind() later undoes all of it.
 */
package com.xp.xyz.ui.login.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class AdvertisingAct_ViewBinding implements Unbinder {
  private AdvertisingAct target;

  private View viewTvOver;

  public AdvertisingAct_ViewBinding(AdvertisingAct target) {
    // With no root given, the window's decor view is searched, so the activity's layout has to be
    // in place first.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingAct_ViewBinding(final AdvertisingAct target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_over, "field 'tvNum'", TextView.class);
    viewTvOver = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingAct target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvNum = null;

    viewTvOver.setOnClickListener(null);
    viewTvOver = null;
  }
}
