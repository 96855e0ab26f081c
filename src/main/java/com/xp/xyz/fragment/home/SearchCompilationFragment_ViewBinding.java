/*
 * Finds the single list of a SearchCompilationFragment, stores it in the fragment's field, and
 * nulls it on unbind. The lookup throws if the id is absent or is not a RecyclerView, and a second
 * unbind throws because target is already null.
 */
package com.xp.xyz.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class SearchCompilationFragment_ViewBinding implements Unbinder {
  private SearchCompilationFragment target;

  @UiThread
  public SearchCompilationFragment_ViewBinding(SearchCompilationFragment target, View source) {
    this.target = target;

    target.rvSearchCompilation = Utils.findRequiredViewAsType(source, R.id.rv_search_compilation, "field 'rvSearchCompilation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompilationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchCompilation = null;
  }
}
