/*
 * Binds the detail screen of a WrongBookDetailActivity: six views become fields, including a
 * CircleProgressView and several text views, and two more views get only debounced click
 * listeners. Both listeners call the same onClick and pass the clicked view. Those two views are
 * kept in this object, so unbind can remove their listeners after it clears the activity's fields.
 * unbind may run only once.
 */
package com.xp.xyz.activity.learn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.CircleProgressView;

public class WrongBookDetailActivity_ViewBinding implements Unbinder {
  private WrongBookDetailActivity target;

  /**
   * Both click-only views live only here, since the activity has no fields for them; unbind uses
   * them to remove the listeners.
   */
  private View firstClickView;

  private View secondClickView;

  @UiThread
  public WrongBookDetailActivity_ViewBinding(final WrongBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view found is checked against the project's CircleProgressView class, so this id must
    // belong to that widget.
    target.cpvCorrectRatePercentProgress = Utils.findRequiredViewAsType(source, R.id.cpv_correct_rate_percent_progress, "field 'cpvCorrectRatePercentProgress'", CircleProgressView.class);
    target.tvCorrectRatePercent = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate_percent, "field 'tvCorrectRatePercent'", TextView.class);
    target.tvWrongBookTopicName = Utils.findRequiredViewAsType(source, R.id.tv_wrong_book_topic_name, "field 'tvWrongBookTopicName'", TextView.class);
    target.tvWrongBookDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_wrong_book_detail_info, "field 'tvWrongBookDetailInfo'", TextView.class);
    target.tvWrongBookDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_wrong_book_detail_date, "field 'tvWrongBookDetailDate'", TextView.class);
    target.rvWrongBookList = Utils.findRequiredViewAsType(source, R.id.rv_wrong_book_list, "field 'rvWrongBookList'", RecyclerView.class);
    // Numeric literal ids are passed directly, and the description mentions only the method,
    // because neither view is stored on the activity.
    view = Utils.findRequiredView(source, 2131296392, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both click-only views send their clicks to the same onClick, so the activity must tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, 2131296393, "method 'onClick'");
    secondClickView = view;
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
    WrongBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so calling unbind twice throws here.
    this.target = null;

    target.cpvCorrectRatePercentProgress = null;
    target.tvCorrectRatePercent = null;
    target.tvWrongBookTopicName = null;
    target.tvWrongBookDetailInfo = null;
    target.tvWrongBookDetailDate = null;
    target.rvWrongBookList = null;

    // Detaching the listeners releases the reference each one holds to the activity.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
