/*
 * Binds the learn screen's tab strip, pager, question-bank image and download icon into the
 * fragment's fields, and sends download-icon clicks to the fragment's onClick. unbind nulls those
 * fields and detaches the listener, and calling it twice throws.
 */
package com.xp.xyz.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  /**
   * Held here so the listener can be removed even though unbind first nulls the fragment's own
   * field for this view.
   */
  private View downloadInnerView;

  @UiThread
  public LearnFragment_ViewBinding(final LearnFragment target, View source) {
    this.target = target;

    View view;
    target.tlLearnTab = Utils.findRequiredViewAsType(source, R.id.tlLearnTab, "field 'tlLearnTab'", CustomTabLayout.class);
    target.vpLearn = Utils.findRequiredViewAsType(source, R.id.vpLearn, "field 'vpLearn'", ViewPager2.class);
    target.ivLearnQuestionBankTop = Utils.findRequiredViewAsType(source, R.id.ivLearnQuestionBankTop, "field 'ivLearnQuestionBankTop'", ImageView.class);
    // Found untyped first so that the same view can be cast for the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivDownloadInner, "field 'ivDownloadInner' and method 'onClick'");
    target.ivDownloadInner = Utils.castView(view, R.id.ivDownloadInner, "field 'ivDownloadInner'", ImageView.class);
    downloadInnerView = view;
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
    LearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlLearnTab = null;
    target.vpLearn = null;
    target.ivLearnQuestionBankTop = null;
    target.ivDownloadInner = null;

    // Removing the listener drops the fragment reference that the anonymous class captured.
    downloadInnerView.setOnClickListener(null);
    downloadInnerView = null;
  }
}
