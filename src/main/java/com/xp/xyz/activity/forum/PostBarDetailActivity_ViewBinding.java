/*
 * Binds a PostBarDetailActivity to its layout. The constructor looks up eighteen views under
 * source and stores seventeen of them on activity fields. Nine views get a debounced listener that
 * forwards to the activity's onClick(View): eight of them are activity fields, and one is bound
 * for its click only and is reachable solely through clickOnlyView. unbind reverses this in two
 * passes, first nulling the activity's fields and then detaching each listener through the private
 * references. It throws if the binding was already cleared.
 */
package com.xp.xyz.activity.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.R;
import com.xp.lib.widget.CircleImageView;

public class PostBarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. unbind nulls it, and the null is what makes a repeated
   * unbind throw.
   */
  private PostBarDetailActivity target;

  /**
   * The one view that has a click handler but no activity field. Without this reference unbind
   * could not remove its listener.
   */
  private View clickOnlyView;

  /**
   * Each of these fields mirrors a clickable activity field, so its listener can still be detached
   * after the activity's field is set to null.
   */
  private View viewPostBarReviewSend;

  private View viewPostBarDetailFollow;

  private View viewPostBarDetailUserHead;

  private View viewPostBarDetailLikeTop;

  private View viewPostBarDetailLike;

  private View viewPostBarDetailReviewTop;

  private View viewPostBarDetailUserName;

  private View viewPostBarDetailReview;

  /**
   * The lookups do not depend on each other, but all of them must succeed. A missing id or a view
   * of the wrong class makes Utils throw with the quoted description, and the activity is left
   * with only the fields assigned before that point.
   */
  @UiThread
  public PostBarDetailActivity_ViewBinding(final PostBarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appBar =
        Utils.findRequiredViewAsType(source, 2131296336, "field 'appBar'", AppBarLayout.class);
    view =
        Utils.findRequiredView(
            source, 2131296750, "field 'ivPostBarDetailUserHead' and method 'onClick'");
    // The cast targets CircleImageView from the project's widget library, so the layout's view
    // must be that class or a subclass of it.
    target.ivPostBarDetailUserHead =
        Utils.castView(
            view, 2131296750, "field 'ivPostBarDetailUserHead'", CircleImageView.class);
    viewPostBarDetailUserHead = view;
    // This is a debounced listener: a repeat tap that comes before the pending click is dispatched
    // is dropped, so a double tap on the avatar calls onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, 2131298014, "field 'tvPostBarDetailUserName' and method 'onClick'");
    // The user name is both a field and a click target, so it gets its own private reference for
    // unbind.
    target.tvPostBarDetailUserName =
        Utils.castView(view, 2131298014, "field 'tvPostBarDetailUserName'", TextView.class);
    viewPostBarDetailUserName = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.tvPostBarDetailPostDate =
        Utils.findRequiredViewAsType(source, 2131298009, "field 'tvPostBarDetailPostDate'", TextView.class);
    view =
        Utils.findRequiredView(source, 2131296389, "field 'btPostBarDetailFollow' and method 'onClick'");
    // The checked cast requires the follow view in the layout to be an AppCompatButton or a
    // subclass of it.
    target.btPostBarDetailFollow =
        Utils.castView(view, 2131296389, "field 'btPostBarDetailFollow'", AppCompatButton.class);
    viewPostBarDetailFollow = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.tvPostBarDetailContent =
        Utils.findRequiredViewAsType(source, 2131298006, "field 'tvPostBarDetailContent'", TextView.class);
    target.flPostBarDetailMedia =
        Utils.findRequiredViewAsType(source, 2131296586, "field 'flPostBarDetailMedia'", FrameLayout.class);
    view =
        Utils.findRequiredView(source, 2131298007, "field 'tvPostBarDetailLike' and method 'onClick'");
    target.tvPostBarDetailLike =
        Utils.castView(view, 2131298007, "field 'tvPostBarDetailLike'", TextView.class);
    viewPostBarDetailLike = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298010, "field 'tvPostBarDetailReview' and method 'onClick'");
    target.tvPostBarDetailReview =
        Utils.castView(view, 2131298010, "field 'tvPostBarDetailReview'", TextView.class);
    viewPostBarDetailReview = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The toolbar id is taken from the imported R class, while every other lookup uses a literal
    // id.
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPostBarDetailReviewTitleTop =
        Utils.findRequiredViewAsType(source, 2131298012, "field 'tvPostBarDetailReviewTitleTop'", TextView.class);
    view =
        Utils.findRequiredView(source, 2131298008, "field 'tvPostBarDetailLikeTop' and method 'onClick'");
    target.tvPostBarDetailLikeTop =
        Utils.castView(view, 2131298008, "field 'tvPostBarDetailLikeTop'", TextView.class);
    viewPostBarDetailLikeTop = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298013, "field 'tvPostBarDetailReviewTop' and method 'onClick'");
    target.tvPostBarDetailReviewTop =
        Utils.castView(view, 2131298013, "field 'tvPostBarDetailReviewTop'", TextView.class);
    viewPostBarDetailReviewTop = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.rvPostBarCommentList =
        Utils.findRequiredViewAsType(source, 2131297135, "field 'rvPostBarCommentList'", RecyclerView.class);
    target.tvPostBarDetailReviewTitle =
        Utils.findRequiredViewAsType(source, 2131298011, "field 'tvPostBarDetailReviewTitle'", TextView.class);
    // The review input is bound without a click listener, so taps on it never reach onClick. Only
    // the send view below reacts to taps.
    target.tvPostBarReviewInput =
        Utils.findRequiredViewAsType(source, 2131298023, "field 'tvPostBarReviewInput'", TextView.class);
    view =
        Utils.findRequiredView(source, 2131298028, "field 'tvPostBarReviewSend' and method 'onClick'");
    target.tvPostBarReviewSend =
        Utils.castView(view, 2131298028, "field 'tvPostBarReviewSend'", TextView.class);
    viewPostBarReviewSend = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // This description names only the method, so the view is not assigned to any activity field.
    // onClick has to recognise it by its id.
    view = Utils.findRequiredView(source, 2131296857, "method 'onClick'");
    clickOnlyView = view;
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
    PostBarDetailActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first so it stops holding views from the released
    // layout.
    target.appBar = null;
    target.ivPostBarDetailUserHead = null;
    target.tvPostBarDetailUserName = null;
    target.tvPostBarDetailPostDate = null;
    target.btPostBarDetailFollow = null;
    target.tvPostBarDetailContent = null;
    target.flPostBarDetailMedia = null;
    target.tvPostBarDetailLike = null;
    target.tvPostBarDetailReview = null;
    target.toolbar = null;
    target.tvPostBarDetailReviewTitleTop = null;
    target.tvPostBarDetailLikeTop = null;
    target.tvPostBarDetailReviewTop = null;
    target.rvPostBarCommentList = null;
    target.tvPostBarDetailReviewTitle = null;
    target.tvPostBarReviewInput = null;
    target.tvPostBarReviewSend = null;

    // Each listener captured target, so detaching it removes the view's reference back to the
    // activity. Each private reference is then nulled.
    viewPostBarDetailUserHead.setOnClickListener(null);
    viewPostBarDetailUserHead = null;
    viewPostBarDetailUserName.setOnClickListener(null);
    viewPostBarDetailUserName = null;
    viewPostBarDetailFollow.setOnClickListener(null);
    viewPostBarDetailFollow = null;
    viewPostBarDetailLike.setOnClickListener(null);
    viewPostBarDetailLike = null;
    viewPostBarDetailReview.setOnClickListener(null);
    viewPostBarDetailReview = null;
    viewPostBarDetailLikeTop.setOnClickListener(null);
    viewPostBarDetailLikeTop = null;
    viewPostBarDetailReviewTop.setOnClickListener(null);
    viewPostBarDetailReviewTop = null;
    viewPostBarReviewSend.setOnClickListener(null);
    viewPostBarReviewSend = null;
    // The click-only view is detached last, in the same way as the others.
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
  }
}
