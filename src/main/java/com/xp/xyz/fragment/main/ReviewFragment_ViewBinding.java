/*
 * Wires a ReviewFragment to its inflated layout. The constructor finds the download icon and the
 * download count text and stores them in the fragment's fields. It also attaches debounced click
 * listeners to seven views, and all of them call the fragment's single onViewClicked handler. Each
 * clickable view is kept in a field so unbind can detach its listener later. unbind clears the
 * fragment's two fields and these references, and may run only once per binding.
 */
package com.xp.xyz.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the marker that the bindings are
   * already cleared.
   */
  private ReviewFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; none of them is read
   * anywhere else.
   */
  private View ivDownloadClick;

  private View viewDownloadClick;

  private View viewDelClick;

  private View viewQuestionClick;

  private View viewCollectClick;

  private View viewCuotiClick;

  private View viewCuokaoClick;

  @UiThread
  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    ivDownloadClick = view;
    // Debounced so a burst of taps reaches onViewClicked once; the handler receives the tapped
    // view and must tell the seven sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field only, with no listener, so unbind just nulls it.
    target.tvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tvDownloadNum, "field 'tvDownloadNum'", TextView.class);
    // The remaining views are click sources only and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.viewDownload, "method 'onViewClicked'");
    viewDownloadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDel, "method 'onViewClicked'");
    viewDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewQuestion, "method 'onViewClicked'");
    viewQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCollect, "method 'onViewClicked'");
    viewCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCuoti, "method 'onViewClicked'");
    viewCuotiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCuokao, "method 'onViewClicked'");
    viewCuokaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call hits the check above and throws.
    this.target = null;

    target.ivDownload = null;
    target.tvDownloadNum = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    ivDownloadClick.setOnClickListener(null);
    ivDownloadClick = null;
    viewDownloadClick.setOnClickListener(null);
    viewDownloadClick = null;
    viewDelClick.setOnClickListener(null);
    viewDelClick = null;
    viewQuestionClick.setOnClickListener(null);
    viewQuestionClick = null;
    viewCollectClick.setOnClickListener(null);
    viewCollectClick = null;
    viewCuotiClick.setOnClickListener(null);
    viewCuotiClick = null;
    viewCuokaoClick.setOnClickListener(null);
    viewCuokaoClick = null;
  }
}
