/*
 * Binds the recitation screen's views to the activity's fields and routes clicks on five of them
 * to onViewClicked through debouncing listeners. The constructor looks each view up by id and
 * fails when a required view is missing or has the wrong type. unbind clears the activity's
 * fields, detaches the listeners, and may be called only once.
 */
package com.xp.xyz.activity.review;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

/**
 * Keeps the clickable views in its own fields, so unbind can still detach their listeners after
 * the activity's fields have been set to null.
 */
public class ReciteWordsActivity_ViewBinding implements Unbinder {
  private ReciteWordsActivity target;

  private View tvRemoveWrongBookView;

  private View ivPlayView;

  private View ivCollectionView;

  private View btPreviewView;

  private View btNextView;

  @UiThread
  public ReciteWordsActivity_ViewBinding(final ReciteWordsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewWord = Utils.findRequiredViewAsType(source, R.id.recycler_view_word, "field 'recyclerViewWord'", NoScrollRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook' and method 'onViewClicked'");
    target.tvRemoveWrongBook = Utils.castView(view, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook'", TextView.class);
    tvRemoveWrongBookView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preview, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.bt_preview, "field 'btPreview'", Button.class);
    btPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteWordsActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWord = null;
    target.tvCount = null;
    target.tvRemoveWrongBook = null;
    target.tvWord = null;
    target.tvPronunciation = null;
    target.ivPlay = null;
    target.ivCollection = null;
    target.btPreview = null;
    target.btNext = null;

    // Listeners are removed through the kept views, because the activity's fields were just
    // cleared.
    tvRemoveWrongBookView.setOnClickListener(null);
    tvRemoveWrongBookView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    btPreviewView.setOnClickListener(null);
    btPreviewView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
