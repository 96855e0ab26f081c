/*
 * Binds four views of an AchievementActivity from the given root into its fields: a round avatar
 * image, two text views and a list. unbind clears all four and may run only once. No click
 * handling is set.
 */
package com.xp.xyz.activity.learn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // The cast is checked against CircleImageView, so a plain ImageView with this id in the layout
    // makes binding throw.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAchievementCount = Utils.findRequiredViewAsType(source, R.id.tv_achievement_count, "field 'tvAchievementCount'", TextView.class);
    target.rvAchievementList = Utils.findRequiredViewAsType(source, R.id.rv_achievement_list, "field 'rvAchievementList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // target is set to null before the fields are cleared, so calling unbind again throws here
    // instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvAchievementCount = null;
    target.rvAchievementList = null;
  }
}
