/*
 * Binds a PostBarFullScreenActivity to its layout. Six views are stored on activity fields. Four
 * views get a debounced listener that forwards to the activity's onClick(View), and two of those
 * four have no activity field. All four clickable views are kept privately so unbind can detach
 * their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.xp.xyz.activity.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostBarFullScreenActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it to mark the binding as cleared.
   */
  private PostBarFullScreenActivity target;

  private View viewPostBarFullScreenLike;

  private View viewSavePicture;

  /**
   * firstClickOnlyView and secondClickOnlyView have click handlers but no activity field, so these
   * fields are the only references unbind can use to detach them.
   */
  private View firstClickOnlyView;

  private View secondClickOnlyView;

  /**
   * Every lookup is required. A missing id, or a view that is not the requested class, throws with
   * the quoted description.
   */
  @UiThread
  public PostBarFullScreenActivity_ViewBinding(final PostBarFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // The checked cast needs the media view in the layout to be a ViewPager2 or a subclass of it.
    target.vpPostBarMedia =
        Utils.findRequiredViewAsType(source, 2131298218, "field 'vpPostBarMedia'", ViewPager2.class);
    view =
        Utils.findRequiredView(source, 2131296752, "field 'ivPostBarFullScreenLike' and method 'onClick'");
    target.ivPostBarFullScreenLike =
        Utils.castView(view, 2131296752, "field 'ivPostBarFullScreenLike'", ImageView.class);
    viewPostBarFullScreenLike = view;
    // Debounced: a tap that arrives while an earlier click is still pending is ignored, so the
    // like view is not toggled twice by a double tap.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.tvPostBarFullScreenLikeTotal =
        Utils.findRequiredViewAsType(source, 2131298016, "field 'tvPostBarFullScreenLikeTotal'", TextView.class);
    target.tvPostBarFullScreenReviewTotal =
        Utils.findRequiredViewAsType(source, 2131298017, "field 'tvPostBarFullScreenReviewTotal'", TextView.class);
    target.tvPostBarFullScreenContent =
        Utils.findRequiredViewAsType(source, 2131298015, "field 'tvPostBarFullScreenContent'", TextView.class);
    view =
        Utils.findRequiredView(source, 2131298055, "field 'tvSavePicture' and method 'onClick'");
    target.tvSavePicture =
        Utils.castView(view, 2131298055, "field 'tvSavePicture'", TextView.class);
    viewSavePicture = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Bound for its click only. Since every listener calls the same onClick, the activity must
    // tell this view apart by its id.
    view = Utils.findRequiredView(source, 2131296751, "method 'onClick'");
    firstClickOnlyView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, 2131296753, "method 'onClick'");
    secondClickOnlyView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostBarFullScreenActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPostBarMedia = null;
    target.ivPostBarFullScreenLike = null;
    target.tvPostBarFullScreenLikeTotal = null;
    target.tvPostBarFullScreenReviewTotal = null;
    target.tvPostBarFullScreenContent = null;
    target.tvSavePicture = null;

    // Detaching each listener drops its captured reference to the activity before the private
    // field is cleared.
    viewPostBarFullScreenLike.setOnClickListener(null);
    viewPostBarFullScreenLike = null;
    viewSavePicture.setOnClickListener(null);
    viewSavePicture = null;
    firstClickOnlyView.setOnClickListener(null);
    firstClickOnlyView = null;
    secondClickOnlyView.setOnClickListener(null);
    secondClickOnlyView = null;
  }
}
