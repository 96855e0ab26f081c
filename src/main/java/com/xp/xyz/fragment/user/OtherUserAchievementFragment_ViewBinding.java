/*
 * Looks up the achievement recycler view in the source view and stores it in the fragment's field;
 * unbind releases it again.
 */
package com.xp.xyz.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OtherUserAchievementFragment_ViewBinding implements Unbinder {
  private OtherUserAchievementFragment target;

  @UiThread
  public OtherUserAchievementFragment_ViewBinding(OtherUserAchievementFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not a RecyclerView.
    target.rvOtherUserAchievement = Utils.findRequiredViewAsType(source, R.id.rv_other_user_achievement, "field 'rvOtherUserAchievement'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserAchievementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOtherUserAchievement = null;
  }
}
