/*
 * Looks up the swipe-refresh container and the list of a NewsChildFragment, stores them in its
 * fields, and clears both on unbind. Each lookup throws if its id is missing or has another type,
 * so the layout under source must hold both.
 */
package com.xp.xyz.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class NewsChildFragment_ViewBinding implements Unbinder {
  private NewsChildFragment target;

  @UiThread
  public NewsChildFragment_ViewBinding(NewsChildFragment target, View source) {
    this.target = target;

    target.srlNewsList = Utils.findRequiredViewAsType(source, R.id.srl_news_list, "field 'srlNewsList'", SwipeRefreshLayout.class);
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rvNewsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChildFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlNewsList = null;
    target.rvNewsList = null;
  }
}
