/*
 * Binds the swipe-refresh layout and the history list of TranslateHistoryActivity by id, failing
 * if either is missing or of another type. unbind clears both fields and the target and throws
 * IllegalStateException if called again. No click listeners are bound here.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class TranslateHistoryActivity_ViewBinding implements Unbinder {
  private TranslateHistoryActivity target;

  @UiThread
  public TranslateHistoryActivity_ViewBinding(TranslateHistoryActivity target, View source) {
    this.target = target;

    target.srlTranslateHistory = Utils.findRequiredViewAsType(source, R.id.srl_translate_history, "field 'srlTranslateHistory'", SwipeRefreshLayout.class);
    target.rvTranslateHistory = Utils.findRequiredViewAsType(source, R.id.rv_translate_history, "field 'rvTranslateHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateHistoryActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlTranslateHistory = null;
    target.rvTranslateHistory = null;
  }
}
