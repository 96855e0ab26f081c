/*
 * Binds the refresh layout and the list of a WrongBookActivity from the given root into its
 * fields, and nulls them in unbind. No listeners are set.
 */
package com.xp.xyz.activity.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class WrongBookActivity_ViewBinding implements Unbinder {
  private WrongBookActivity target;

  @UiThread
  public WrongBookActivity_ViewBinding(WrongBookActivity target, View source) {
    this.target = target;

    // If either id is missing or holds a different class, binding throws IllegalStateException.
    target.srlWrongBook = Utils.findRequiredViewAsType(source, R.id.srl_wrong_book, "field 'srlWrongBook'", SwipeRefreshLayout.class);
    target.rvWrongBook = Utils.findRequiredViewAsType(source, R.id.rv_wrong_book, "field 'rvWrongBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because target is already null.
    this.target = null;

    target.srlWrongBook = null;
    target.rvWrongBook = null;
  }
}
