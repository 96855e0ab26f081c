/*
 * Binds WrongBookWordDetailAct's @BindView fields to its layout and routes clicks on the remove,
 * play and collect views to onViewClicked, in ButterKnife's Unbinder form. Every view is looked up
 * as required, so a layout missing any of these ids fails at bind time rather than leaving a null
 * field. The clickable views are also kept in private fields, so unbind can clear the activity's
 * fields and then remove the listeners.
 */
package com.xp.xyz.ui.review.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class WrongBookWordDetailAct_ViewBinding implements Unbinder {
  private WrongBookWordDetailAct target;

  private View tvRemoveWrongBookView;

  private View ivPlayView;

  private View ivCollectionView;

  public WrongBookWordDetailAct_ViewBinding(WrongBookWordDetailAct target) {
    // Searches the window decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public WrongBookWordDetailAct_ViewBinding(final WrongBookWordDetailAct target, View source) {
    this.target = target;

    // Typed lookup: a view of another class raises an error that names the field.
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // One lookup serves both the field and the click target, so they are the same view object.
    view = Utils.findRequiredView(source, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook' and method 'onViewClicked'");
    target.tvRemoveWrongBook = Utils.castView(view, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook'", TextView.class);
    tvRemoveWrongBookView = view;
    // Each listener captures target and forwards the clicked view, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWord = Utils.findRequiredViewAsType(source, R.id.recyclerViewWord, "field 'recyclerViewWord'", NoScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongBookWordDetailAct target = this.target;
    // Guards against a second call, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSentence = null;
    target.tvWord = null;
    target.tvPronunciation = null;
    target.tvCount = null;
    target.tvRemoveWrongBook = null;
    target.ivPlay = null;
    target.ivCollection = null;
    target.recyclerViewWord = null;

    // Listeners are cleared through the saved views, since the activity's fields are already null
    // at this point.
    tvRemoveWrongBookView.setOnClickListener(null);
    tvRemoveWrongBookView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
