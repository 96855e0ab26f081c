/*
 * Copies the swipe-refresh layout and the friends recycler view out of the inflated source view
 * into the fragment's fields, and clears both on unbind.
 */
package com.xp.xyz.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.srlFriends = Utils.findRequiredViewAsType(source, R.id.srl_friends, "field 'srlFriends'", SwipeRefreshLayout.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsFragment target = this.target;
    // Unbinding works only once: the target is nulled before the fields, so a second call hits
    // this check and throws rather than touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlFriends = null;
    target.rvFriends = null;
  }
}
