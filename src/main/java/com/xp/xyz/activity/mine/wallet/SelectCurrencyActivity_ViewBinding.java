/*
 * Binds the currency picker to SelectCurrencyActivity. The constructor fills the search input and
 * currency list fields, and sends clicks from two views that have no activity fields to
 * target.onClick. The binding keeps those two views itself, so unbind can remove their listeners
 * after nulling the activity fields.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCurrencyActivity_ViewBinding implements Unbinder {
  private SelectCurrencyActivity target;

  private View firstClickView;

  private View secondClickView;

  @UiThread
  public SelectCurrencyActivity_ViewBinding(SelectCurrencyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchCurrency = Utils.findRequiredViewAsType(source, 2131296548, "field 'etSearchCurrency'", EditText.class);
    target.rvCurrencyList = Utils.findRequiredViewAsType(source, 2131297086, "field 'rvCurrencyList'", RecyclerView.class);
    // The description names only the method, so a missing view fails binding with a message that
    // mentions onClick.
    view = Utils.findRequiredView(source, 2131296769, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296658, "method 'onClick'");
    secondClickView = view;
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
    SelectCurrencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchCurrency = null;
    target.rvCurrencyList = null;

    // Without this, the listener would keep the captured activity reachable from the view.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
