/*
 * Looks up the user's post recycler view in the source view, stores it on the fragment, and nulls
 * it again when unbound.
 */
package com.xp.xyz.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OtherUserForumFragment_ViewBinding implements Unbinder {
  private OtherUserForumFragment target;

  @UiThread
  public OtherUserForumFragment_ViewBinding(OtherUserForumFragment target, View source) {
    this.target = target;

    target.rvOtherUserPostBar = Utils.findRequiredViewAsType(source, R.id.rv_other_user_post_bar, "field 'rvOtherUserPostBar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserForumFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOtherUserPostBar = null;
  }
}
