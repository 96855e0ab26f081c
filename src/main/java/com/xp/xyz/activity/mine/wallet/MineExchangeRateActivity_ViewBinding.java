/*
 * Connects the exchange-rate screen to MineExchangeRateActivity. The constructor fills the fields
 * for the top and bottom rate panels (shadowed card, country label, amount input and tip text for
 * each) and the calculate button. It then sends clicks from four views to the same onClick. Each
 * listening view is also held in a field of this binding, so unbind can detach its listener after
 * the activity's fields are nulled. unbind is allowed only once after the constructor.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

public class MineExchangeRateActivity_ViewBinding implements Unbinder {
  private MineExchangeRateActivity target;

  /**
   * Kept apart from target.btCalculation because unbind nulls that field before it removes this
   * view's listener.
   */
  private View btCalculationView;

  /**
   * Views that have a click handler but no activity field can be reached by unbind only through
   * fields like this one.
   */
  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  @UiThread
  public MineExchangeRateActivity_ViewBinding(MineExchangeRateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, with the
    // quoted description in the message, so a layout mismatch fails during binding rather than
    // later.
    target.cvRateTop = Utils.findRequiredViewAsType(source, 2131296476, "field 'cvRateTop'", ShadowLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, 2131297771, "field 'tvCountryName'", TextView.class);
    target.etTopRateInput = Utils.findRequiredViewAsType(source, 2131296551, "field 'etTopRateInput'", EditText.class);
    target.tvRateTopTips = Utils.findRequiredViewAsType(source, 2131298038, "field 'tvRateTopTips'", TextView.class);
    target.cvRateBottom = Utils.findRequiredViewAsType(source, 2131296475, "field 'cvRateBottom'", ShadowLayout.class);
    target.tvBottomCountryName = Utils.findRequiredViewAsType(source, 2131297740, "field 'tvBottomCountryName'", TextView.class);
    target.etBottomRateInput = Utils.findRequiredViewAsType(source, 2131296525, "field 'etBottomRateInput'", EditText.class);
    target.tvRateBottomTips = Utils.findRequiredViewAsType(source, 2131298037, "field 'tvRateBottomTips'", TextView.class);
    view = Utils.findRequiredView(source, 2131296367, "field 'btCalculation' and method 'onClick'");
    target.btCalculation = Utils.castView(view, 2131296367, "field 'btCalculation'", Button.class);
    btCalculationView = view;
    // The debouncing listener drops rapid repeat taps. Every click here goes to target.onClick,
    // which has to tell the four views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297029, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297028, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296787, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExchangeRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRateTop = null;
    target.tvCountryName = null;
    target.etTopRateInput = null;
    target.tvRateTopTips = null;
    target.cvRateBottom = null;
    target.tvBottomCountryName = null;
    target.etBottomRateInput = null;
    target.tvRateBottomTips = null;
    target.btCalculation = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which it captured
    // in the constructor.
    btCalculationView.setOnClickListener(null);
    btCalculationView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
  }
}
