/*
 * Fills the profile fragment's fields with its views and wires clicks. These include the
 * collapsing app bar and toolbar, user avatar, name and introduction, badge list, follow, fans and
 * friends counts and titles, and a compact top bar with its own avatar, name, settings and message
 * icons. They also include the menu list and the scroll container. Thirteen of these views forward
 * clicks to the fragment's one onClick, so the fragment has to branch on the clicked view. The
 * constructor needs every id present with the expected type. unbind clears the fields and
 * listeners and then refuses to run again.
 */
package com.xp.xyz.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MineFragment target;

  /**
   * Each of the thirteen View fields below mirrors one clickable view, kept so unbind can remove
   * its listener after the fragment's own field is set to null.
   */
  private View settingView;

  private View messageView;

  private View userHeadView;

  private View userNameView;

  private View userIntroductionView;

  private View followCountView;

  private View fansCountView;

  private View friendsCountView;

  private View followView;

  private View fansView;

  private View friendsView;

  private View settingTopView;

  private View messageTopView;

  /**
   * Lookups run in the order below, so an exception from any of them leaves the fragment partly
   * bound, with earlier fields set and listeners attached.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored so unbind can null the fragment's fields; the listeners use the final parameter
    // instead.
    this.target = target;

    View view;
    target.clMineTop = Utils.findRequiredViewAsType(source, R.id.clMineTop, "field 'clMineTop'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ctlToolBar = Utils.findRequiredViewAsType(source, R.id.ctlToolBar, "field 'ctlToolBar'", CollapsingToolbarLayout.class);
    // Settings and message appear twice, here and in the top bar, and both copies get separate
    // listeners to the same onClick, so the fragment sees both ids.
    view = Utils.findRequiredView(source, R.id.ivMineSetting, "field 'ivMineSetting' and method 'onClick'");
    target.ivMineSetting = Utils.castView(view, R.id.ivMineSetting, "field 'ivMineSetting'", ImageView.class);
    settingView = view;
    // A click that arrives before the main thread re-enables the debouncing state is ignored, so a
    // fast double tap on the settings icon triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same find-then-cast sequence, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivMineMessage, "field 'ivMineMessage' and method 'onClick'");
    target.ivMineMessage = Utils.castView(view, R.id.ivMineMessage, "field 'ivMineMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMineUserHead, "field 'ivMineUserHead' and method 'onClick'");
    // The avatar is cast to CircleImageView, so a plain ImageView under this id fails the cast and
    // construction throws.
    target.ivMineUserHead = Utils.castView(view, R.id.ivMineUserHead, "field 'ivMineUserHead'", CircleImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This container is bound without a listener; the name and introduction views bound next take
    // clicks.
    target.llMineUserInfo = Utils.findRequiredViewAsType(source, R.id.llMineUserInfo, "field 'llMineUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMineUserName, "field 'tvMineUserName' and method 'onClick'");
    target.tvMineUserName = Utils.castView(view, R.id.tvMineUserName, "field 'tvMineUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineUserIntroduction, "field 'tvMineUserIntroduction' and method 'onClick'");
    target.tvMineUserIntroduction = Utils.castView(view, R.id.tvMineUserIntroduction, "field 'tvMineUserIntroduction'", TextView.class);
    userIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMineBadgeList = Utils.findRequiredViewAsType(source, R.id.rvMineBadgeList, "field 'rvMineBadgeList'", RecyclerView.class);
    target.llMineFriendValue = Utils.findRequiredViewAsType(source, R.id.llMineFriendValue, "field 'llMineFriendValue'", LinearLayout.class);
    // Counts and the follow, fans and friends views bound below are separate views with their own
    // listeners, so tapping either one reaches onClick with a different view.
    view = Utils.findRequiredView(source, R.id.tvMineFollowCount, "field 'tvMineFollowCount' and method 'onClick'");
    target.tvMineFollowCount = Utils.castView(view, R.id.tvMineFollowCount, "field 'tvMineFollowCount'", TextView.class);
    followCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineFansCount, "field 'tvMineFansCount' and method 'onClick'");
    target.tvMineFansCount = Utils.castView(view, R.id.tvMineFansCount, "field 'tvMineFansCount'", TextView.class);
    fansCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineFriendsCount, "field 'tvMineFriendsCount' and method 'onClick'");
    target.tvMineFriendsCount = Utils.castView(view, R.id.tvMineFriendsCount, "field 'tvMineFriendsCount'", TextView.class);
    friendsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the value row above, the title row is only a container reference with no listener.
    target.llMineFriendTitle = Utils.findRequiredViewAsType(source, R.id.llMineFriendTitle, "field 'llMineFriendTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMineFollow, "field 'tvMineFollow' and method 'onClick'");
    target.tvMineFollow = Utils.castView(view, R.id.tvMineFollow, "field 'tvMineFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineFans, "field 'tvMineFans' and method 'onClick'");
    target.tvMineFans = Utils.castView(view, R.id.tvMineFans, "field 'tvMineFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineFriends, "field 'tvMineFriends' and method 'onClick'");
    target.tvMineFriends = Utils.castView(view, R.id.tvMineFriends, "field 'tvMineFriends'", TextView.class);
    friendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from the R class of the com.luck.picture.lib package rather than the app's, so
    // the inflated layout must contain a Toolbar under that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the main avatar and name above, the top-bar avatar and name are stored without
    // listeners.
    target.ivMineUserHeadTop = Utils.findRequiredViewAsType(source, R.id.ivMineUserHeadTop, "field 'ivMineUserHeadTop'", CircleImageView.class);
    target.tvMineUserNameTop = Utils.findRequiredViewAsType(source, R.id.tvMineUserNameTop, "field 'tvMineUserNameTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMineSettingTop, "field 'ivMineSettingTop' and method 'onClick'");
    target.ivMineSettingTop = Utils.castView(view, R.id.ivMineSettingTop, "field 'ivMineSettingTop'", ImageView.class);
    settingTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMineMessageTop, "field 'ivMineMessageTop' and method 'onClick'");
    target.ivMineMessageTop = Utils.castView(view, R.id.ivMineMessageTop, "field 'ivMineMessageTop'", ImageView.class);
    messageTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two lookups have no listener, so they appear only in the field clearing of unbind
    // and not in its listener cleanup.
    target.rvMineMenu = Utils.findRequiredViewAsType(source, R.id.rvMineMenu, "field 'rvMineMenu'", RecyclerView.class);
    target.nsvMineContent = Utils.findRequiredViewAsType(source, R.id.nsvMineContent, "field 'nsvMineContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here instead of calling setOnClickListener on fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the fragment stops holding any of these
    // views.
    target.clMineTop = null;
    target.appBar = null;
    target.ctlToolBar = null;
    target.ivMineSetting = null;
    target.ivMineMessage = null;
    target.ivMineUserHead = null;
    target.llMineUserInfo = null;
    target.tvMineUserName = null;
    target.tvMineUserIntroduction = null;
    target.rvMineBadgeList = null;
    target.llMineFriendValue = null;
    target.tvMineFollowCount = null;
    target.tvMineFansCount = null;
    target.tvMineFriendsCount = null;
    target.llMineFriendTitle = null;
    target.tvMineFollow = null;
    target.tvMineFans = null;
    target.tvMineFriends = null;
    target.toolbar = null;
    target.ivMineUserHeadTop = null;
    target.tvMineUserNameTop = null;
    target.ivMineSettingTop = null;
    target.ivMineMessageTop = null;
    target.rvMineMenu = null;
    target.nsvMineContent = null;

    // Each anonymous listener captures the fragment, so removing all thirteen leaves no view
    // holding the fragment through this binding.
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userIntroductionView.setOnClickListener(null);
    userIntroductionView = null;
    followCountView.setOnClickListener(null);
    followCountView = null;
    fansCountView.setOnClickListener(null);
    fansCountView = null;
    friendsCountView.setOnClickListener(null);
    friendsCountView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    friendsView.setOnClickListener(null);
    friendsView = null;
    settingTopView.setOnClickListener(null);
    settingTopView = null;
    messageTopView.setOnClickListener(null);
    // After this the binding holds no views and no fragment, and any further unbind throws.
    messageTopView = null;
  }
}
