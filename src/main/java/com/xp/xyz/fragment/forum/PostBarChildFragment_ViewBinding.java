/*
 * Binds a PostBarChildFragment's swipe-refresh container and list into its fields, and nulls them
 * on unbind, with no listeners to remove. The constructor must find both ids under source, and
 * unbind may be called just once per binding.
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

public class PostBarChildFragment_ViewBinding implements Unbinder {
  private PostBarChildFragment target;

  @UiThread
  public PostBarChildFragment_ViewBinding(PostBarChildFragment target, View source) {
    this.target = target;

    target.srlPostBarList = Utils.findRequiredViewAsType(source, R.id.srl_postBar_list, "field 'srlPostBarList'", SwipeRefreshLayout.class);
    target.rvPostBarList = Utils.findRequiredViewAsType(source, R.id.rv_postBar_list, "field 'rvPostBarList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostBarChildFragment target = this.target;
    // A null target means unbind already ran, and this binding cannot be used again after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlPostBarList = null;
    target.rvPostBarList = null;
  }
}
