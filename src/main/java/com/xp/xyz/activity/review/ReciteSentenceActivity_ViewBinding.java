/*
 * Connects ReciteSentenceActivity to its layout with Butter Knife. The constructor looks up eight
 * views by id into the activity's fields and gives five of them a debounced click listener that
 * forwards to onViewClicked. unbind reverses this: it nulls the fields and removes the listeners.
 * The stored view references let unbind reach the clicked views after the fields are cleared.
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

public class ReciteSentenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ReciteSentenceActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can detach it later.
   */
  private View view2131297355;

  private View view2131296582;

  private View view2131296566;

  private View view2131296350;

  private View view2131296349;

  @UiThread
  public ReciteSentenceActivity_ViewBinding(final ReciteSentenceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has the wrong type;
    // the quoted text names the field in that error.
    target.recyclerViewSentence = Utils.findRequiredViewAsType(source, R.id.recyclerViewSentence, "field 'recyclerViewSentence'", NoScrollRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRemoveWrongBook, "field 'tvRemoveWrongBook' and method 'onViewClicked'");
    target.tvRemoveWrongBook = Utils.castView(view, R.id.tvRemoveWrongBook, "field 'tvRemoveWrongBook'", TextView.class);
    view2131297355 = view;
    // The debouncing listener drops a click that arrives while another is still pending, so one
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tvSentence, "field 'tvSentence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPreview, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.btPreview, "field 'btPreview'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteSentenceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.recyclerViewSentence = null;
    target.tvCount = null;
    target.tvRemoveWrongBook = null;
    target.tvSentence = null;
    target.ivPlay = null;
    target.ivCollection = null;
    target.btPreview = null;
    target.btNext = null;

    // Each listener is removed before its reference is dropped.
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
