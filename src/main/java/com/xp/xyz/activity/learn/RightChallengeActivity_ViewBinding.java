/*
 * Binds the profile and ranking views of a RightChallengeActivity: seven views become fields, and
 * one more view gets only a debounced click listener that calls the activity's onClick. That last
 * view is kept in this object alone, so unbind can remove its listener after nulling the
 * activity's fields. unbind may run only once, and a second call throws.
 */
package com.xp.xyz.activity.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.R;

public class RightChallengeActivity_ViewBinding implements Unbinder {
  private RightChallengeActivity target;

  /**
   * The only reference to the click-only view; the activity has no field for it.
   */
  private View clickTargetView;

  @UiThread
  public RightChallengeActivity_ViewBinding(final RightChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.rlRightChallengeInfo = Utils.findRequiredViewAsType(source, R.id.rl_right_challenge_info, "field 'rlRightChallengeInfo'", RelativeLayout.class);
    target.tvRightChallengeUserName = Utils.findRequiredViewAsType(source, R.id.tv_right_challenge_user_name, "field 'tvRightChallengeUserName'", TextView.class);
    target.llRightChallengeValue = Utils.findRequiredViewAsType(source, R.id.ll_right_challenge_value, "field 'llRightChallengeValue'", LinearLayout.class);
    target.tvRightChallengeHighest = Utils.findRequiredViewAsType(source, R.id.tv_right_challenge_highest, "field 'tvRightChallengeHighest'", TextView.class);
    target.tvRightChallengeHighestForDay = Utils.findRequiredViewAsType(source, R.id.tv_right_challenge_highest_for_day, "field 'tvRightChallengeHighestForDay'", TextView.class);
    // The cast is checked against CircleImageView from the com.xp.lib module, so any other image
    // class with this id fails at bind time.
    target.ivChallengeUserHead = Utils.findRequiredViewAsType(source, R.id.iv_challenge_user_head, "field 'ivChallengeUserHead'", CircleImageView.class);
    target.rvChallengeTotalList = Utils.findRequiredViewAsType(source, R.id.rv_challenge_total_list, "field 'rvChallengeTotalList'", RecyclerView.class);
    // A numeric literal is used as the id, and the description names only the method, because no
    // field receives this view.
    view = Utils.findRequiredView(source, 2131297747, "method 'onClick'");
    clickTargetView = view;
    // The debouncing listener ignores a click that comes before the main thread has handled the
    // last one, which keeps quick repeats from calling onClick twice.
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
    RightChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target was set to null on the first.
    this.target = null;

    target.rlRightChallengeInfo = null;
    target.tvRightChallengeUserName = null;
    target.llRightChallengeValue = null;
    target.tvRightChallengeHighest = null;
    target.tvRightChallengeHighestForDay = null;
    target.ivChallengeUserHead = null;
    target.rvChallengeTotalList = null;

    // The listener captures the activity, so it is removed to stop the view from holding the
    // activity after unbind.
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
