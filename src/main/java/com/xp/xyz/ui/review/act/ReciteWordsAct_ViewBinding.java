/*
 * Connects ReciteWordsAct's annotated fields to the views of its layout and routes clicks on five
 * of them to onViewClicked. The constructor looks up each view by id and stores it in the target's
 * fields, keeping its own references to the clickable views. unbind later clears the target's
 * fields and detaches those listeners, and may be called only once.
 */
package com.xp.xyz.ui.review.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class ReciteWordsAct_ViewBinding implements Unbinder {
  private ReciteWordsAct target;

  private View removeWrongBookView;

  private View playView;

  private View collectionView;

  private View previewView;

  private View nextView;

  /**
   * Uses the window's decor view as the root for all lookups, so the layout must already be set
   * when this runs.
   */
  public ReciteWordsAct_ViewBinding(ReciteWordsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type; the text
   * argument names the field in that error.
   */
  public ReciteWordsAct_ViewBinding(final ReciteWordsAct target, View source) {
    this.target = target;

    View view;
    target.recyclerViewWord = Utils.findRequiredViewAsType(source, R.id.recyclerViewWord, "field 'recyclerViewWord'", NoScrollRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Clickable views are found once, cast into the field and kept in a private reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook' and method 'onViewClicked'");
    target.tvRemoveWrongBook = Utils.castView(view, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook'", TextView.class);
    removeWrongBookView = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPreview, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.btPreview, "field 'btPreview'", Button.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReciteWordsAct target = this.target;
    // A second unbind call fails here because target is nulled on the first call.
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

    // Listeners are removed so the views no longer hold the click handlers or the activity.
    removeWrongBookView.setOnClickListener(null);
    removeWrongBookView = null;
    playView.setOnClickListener(null);
    playView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
