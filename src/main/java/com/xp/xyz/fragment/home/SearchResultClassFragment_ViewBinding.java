/*
 * Stores the class result list of a SearchResultClassFragment in its field and clears it on
 * unbind. Construction fails unless the id is present under source as a RecyclerView, and once
 * unbind has run, target is null and another call throws.
 */
package com.xp.xyz.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class SearchResultClassFragment_ViewBinding implements Unbinder {
  private SearchResultClassFragment target;

  @UiThread
  public SearchResultClassFragment_ViewBinding(SearchResultClassFragment target, View source) {
    this.target = target;

    target.rvSearchClass = Utils.findRequiredViewAsType(source, R.id.rv_search_class, "field 'rvSearchClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchClass = null;
  }
}
