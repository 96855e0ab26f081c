/*
 * Binds the refresh container, info card, avatar, text views, progress bar and three clickable
 * rows of a TopicBankFragment into its fields. It also sends taps on six views to the fragment's
 * single onClick through debouncing listeners. Three of those views are also fields, while the
 * other three are found by raw numeric ids and kept only in this class. Every lookup throws on a
 * miss, so all ids must exist under source. unbind nulls the fifteen fields, then detaches and
 * drops all six listeners, and may run once.
 */
package com.xp.xyz.fragment.learn;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.R;

public class TopicBankFragment_ViewBinding implements Unbinder {
  private TopicBankFragment target;

  /**
   * The six view references exist only so unbind can remove their listeners, and the last three
   * have no fragment field.
   */
  private View chapterRefinementView;

  private View quickPracticeView;

  private View highestView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  @UiThread
  public TopicBankFragment_ViewBinding(final TopicBankFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click handler, holding the raw lookup before any cast.
    View view;
    target.srlTopicBank = Utils.findRequiredViewAsType(source, R.id.srl_topicBank, "field 'srlTopicBank'", SwipeRefreshLayout.class);
    target.tvTopicBankCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_correct_rate, "field 'tvTopicBankCorrectRate'", TextView.class);
    target.cvTopicBankInfo = Utils.findRequiredViewAsType(source, R.id.cv_topicBank_info, "field 'cvTopicBankInfo'", ShadowLayout.class);
    target.ivTopicBankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_topicBank_avatar, "field 'ivTopicBankAvatar'", CircleImageView.class);
    target.tvTopicBankUserName = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_user_name, "field 'tvTopicBankUserName'", TextView.class);
    target.tvTopicBankComplete = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_complete, "field 'tvTopicBankComplete'", TextView.class);
    target.tvTopicBankSum = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_sum, "field 'tvTopicBankSum'", TextView.class);
    // The chapter refinement row is both a field and a click source, so it is found once, cast to
    // RelativeLayout and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rl_topicBank_chapterRefinement, "field 'rlTopicBankChapterRefinement' and method 'onClick'");
    target.rlTopicBankChapterRefinement = Utils.castView(view, R.id.rl_topicBank_chapterRefinement, "field 'rlTopicBankChapterRefinement'", RelativeLayout.class);
    chapterRefinementView = view;
    // Every listener forwards to the same onClick, so the fragment must tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopicBankAnswerProgress = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_answer_progress, "field 'tvTopicBankAnswerProgress'", TextView.class);
    target.pbTopicBankAnswerProgress = Utils.findRequiredViewAsType(source, R.id.pb_topicBank_answer_progress, "field 'pbTopicBankAnswerProgress'", ProgressBar.class);
    // The same find, cast, remember and listen steps, for the quick practice row.
    view = Utils.findRequiredView(source, R.id.r_topicBank_quickPractice, "field 'rTopicBankQuickPractice' and method 'onClick'");
    target.rTopicBankQuickPractice = Utils.castView(view, R.id.r_topicBank_quickPractice, "field 'rTopicBankQuickPractice'", RelativeLayout.class);
    quickPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same steps again for the highest row, the last view that is also a field.
    view = Utils.findRequiredView(source, R.id.rl_topicBank_highest, "field 'rlTopicBankHighest' and method 'onClick'");
    target.rlTopicBankHighest = Utils.castView(view, R.id.rl_topicBank_highest, "field 'rlTopicBankHighest'", RelativeLayout.class);
    highestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopicBankHighestTitle = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_highest_title, "field 'tvTopicBankHighestTitle'", TextView.class);
    target.tvTopicBankUserInduction = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_user_induction, "field 'tvTopicBankUserInduction'", TextView.class);
    target.tvTopicBankHighest = Utils.findRequiredViewAsType(source, R.id.tv_topicBank_highest, "field 'tvTopicBankHighest'", TextView.class);
    // The next three views are found by raw numeric ids with no field, and their descriptions name
    // only the method, so a missing view is reported as the onClick binding.
    view = Utils.findRequiredView(source, 2131298089, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298092, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298100, "method 'onClick'");
    thirdClickView = view;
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
    TopicBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above, with a clear message,
    // instead of failing on the already nulled view references below.
    this.target = null;

    target.srlTopicBank = null;
    target.tvTopicBankCorrectRate = null;
    target.cvTopicBankInfo = null;
    target.ivTopicBankAvatar = null;
    target.tvTopicBankUserName = null;
    target.tvTopicBankComplete = null;
    target.tvTopicBankSum = null;
    target.rlTopicBankChapterRefinement = null;
    target.tvTopicBankAnswerProgress = null;
    target.pbTopicBankAnswerProgress = null;
    target.rTopicBankQuickPractice = null;
    target.rlTopicBankHighest = null;
    target.tvTopicBankHighestTitle = null;
    target.tvTopicBankUserInduction = null;
    target.tvTopicBankHighest = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment whose fields are null.
    chapterRefinementView.setOnClickListener(null);
    chapterRefinementView = null;
    quickPracticeView.setOnClickListener(null);
    quickPracticeView = null;
    highestView.setOnClickListener(null);
    highestView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
