/*
 * Looks up the RecyclerView with id rvCompilationVideoList in the source view, stores it on a
 * CompilationVideoListFragment, and clears it on unbind. The constructor fails if that view is
 * missing or is not a RecyclerView. Calling unbind a second time throws because the first call
 * nulls the target reference.
 */
package com.xp.xyz.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CompilationVideoListFragment_ViewBinding implements Unbinder {
  private CompilationVideoListFragment target;

  @UiThread
  public CompilationVideoListFragment_ViewBinding(CompilationVideoListFragment target,
      View source) {
    this.target = target;

    target.rvCompilationVideoList = Utils.findRequiredViewAsType(source, R.id.rvCompilationVideoList, "field 'rvCompilationVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompilationVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompilationVideoList = null;
  }
}
