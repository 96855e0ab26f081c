/*
 * Connects a ReviewFgm instance to its layout. Two views are stored on the fragment, and seven
 * views get debounced click listeners that all forward to the fragment's onViewClicked. unbind,
 * callable once, clears the fields and detaches the listeners.
 */
package com.xp.xyz.ui.main.fgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ReviewFgm_ViewBinding implements Unbinder {
  private ReviewFgm target;

  /**
   * These keep every view that received a listener, so unbind can detach each one without a
   * lookup.
   */
  private View ivDownloadView;
  private View tvReviewWordView;
  private View tvReviewSentenceView;
  private View tvWarmingBookView;
  private View tvCollectionSourceView;
  private View tvDownloadWordPackageView;
  private View tvDownloadSentencePackageView;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view has the
   * wrong type. A failure leaves earlier bindings in place.
   */
  public ReviewFgm_ViewBinding(final ReviewFgm target, View source) {
    this.target = target;

    View view;
    // ivDownload is both a fragment field and a click source, so it is fetched raw, cast for the
    // field, and kept untyped here.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDownloadNum is display-only and gets no listener.
    target.tvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_download_num, "field 'tvDownloadNum'", TextView.class);
    // From here on the six text views are click sources only, with no fragment field. The
    // description names just the method, and each view is held only in this class.
    view = Utils.findRequiredView(source, R.id.tv_review_word, "method 'onViewClicked'");
    tvReviewWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_sentence, "method 'onViewClicked'");
    tvReviewSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warming_book, "method 'onViewClicked'");
    tvWarmingBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_source, "method 'onViewClicked'");
    tvCollectionSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_word_package, "method 'onViewClicked'");
    tvDownloadWordPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_sentence_package, "method 'onViewClicked'");
    tvDownloadSentencePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewFgm target = this.target;
    // A second call finds target already cleared by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields set in the constructor exist on the fragment to clear.
    target.ivDownload = null;
    target.tvDownloadNum = null;

    // Removing each listener drops the reference to the fragment that it holds through the
    // captured target.
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    tvReviewWordView.setOnClickListener(null);
    tvReviewWordView = null;
    tvReviewSentenceView.setOnClickListener(null);
    tvReviewSentenceView = null;
    tvWarmingBookView.setOnClickListener(null);
    tvWarmingBookView = null;
    tvCollectionSourceView.setOnClickListener(null);
    tvCollectionSourceView = null;
    tvDownloadWordPackageView.setOnClickListener(null);
    tvDownloadWordPackageView = null;
    tvDownloadSentencePackageView.setOnClickListener(null);
    tvDownloadSentencePackageView = null;
  }
}
