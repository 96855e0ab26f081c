/*
 * Binds the forum fragment's pager, tab strip and message icon from an inflated view tree, and
 * routes message-icon clicks to the fragment's onClick. unbind reverses this. The constructor must
 * run on the UI thread after inflation, and unbind can succeed only once.
 */
package com.xp.xyz.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class ForumFragment_ViewBinding implements Unbinder {
  private ForumFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * has been set to null.
   */
  private View forumMessageView;

  @UiThread
  public ForumFragment_ViewBinding(final ForumFragment target, View source) {
    this.target = target;

    View view;
    target.vpForum = Utils.findRequiredViewAsType(source, R.id.vpForum, "field 'vpForum'", ViewPager2.class);
    target.tlForumTab = Utils.findRequiredViewAsType(source, R.id.tlForumTab, "field 'tlForumTab'", CustomTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivForumMessage, "field 'ivForumMessage' and method 'onClick'");
    target.ivForumMessage = Utils.castView(view, R.id.ivForumMessage, "field 'ivForumMessage'", ImageView.class);
    forumMessageView = view;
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
    ForumFragment target = this.target;
    // A second unbind fails here rather than dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpForum = null;
    target.tlForumTab = null;
    target.ivForumMessage = null;

    // The anonymous listener holds the fragment through the captured constructor argument, so it
    // must be removed before the fragment can be released.
    forumMessageView.setOnClickListener(null);
    forumMessageView = null;
  }
}
