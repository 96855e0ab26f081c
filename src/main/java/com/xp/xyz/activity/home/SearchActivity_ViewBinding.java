/*
 * Binds the views of a SearchActivity into its fields and sends clicks on two of them to its
 * onClick, then undoes both in unbind. The constructor finds each view under the given root, casts
 * it to the field's declared type and stores it on the target. The cancel and clear-input views
 * are also kept here so that unbind can remove their listeners. unbind may run only once, and
 * after it the target's view fields are null.
 */
package com.xp.xyz.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the activity's own field
   * is cleared separately.
   */
  private View searchCancelView;

  private View clearInputView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not under
    // source, so a layout that lacks the view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    searchCancelView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rvSearchHot'", RecyclerView.class);
    target.srlSearchHot = Utils.findRequiredViewAsType(source, R.id.srl_search_hot, "field 'srlSearchHot'", SwipeRefreshLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.tlSearchResult = Utils.findRequiredViewAsType(source, R.id.tl_search_result, "field 'tlSearchResult'", CustomTabLayout.class);
    target.vpResultPager = Utils.findRequiredViewAsType(source, R.id.vp_result_pager, "field 'vpResultPager'", ViewPager2.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.tvSearching = Utils.findRequiredViewAsType(source, R.id.tv_searching, "field 'tvSearching'", TextView.class);
    // The clear-input view goes through the same find, cast and listener steps as the cancel view,
    // and both call the same onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_search_clear_input, "field 'ivSearchClearInput' and method 'onClick'");
    target.ivSearchClearInput = Utils.castView(view, R.id.iv_search_clear_input, "field 'ivSearchClearInput'", ImageView.class);
    clearInputView = view;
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
    SearchActivity target = this.target;
    // The field is cleared before the views, so a repeated unbind throws here instead of running
    // the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchCancel = null;
    target.llSearchHistory = null;
    target.rvSearchHot = null;
    target.srlSearchHot = null;
    target.llSearchResult = null;
    target.tlSearchResult = null;
    target.vpResultPager = null;
    target.etSearchInput = null;
    target.tvSearching = null;
    target.ivSearchClearInput = null;

    // Removing the listeners stops these views from keeping a reference to the anonymous listener,
    // which captures the activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
  }
}
