/*
 * Binds a PublishPostBarActivity to four views of its layout and sends taps on the type selector
 * to the activity's onClick(View) through a debounced listener. The selector view is also kept
 * privately so that unbind, after nulling the four activity fields, can detach that listener. A
 * second unbind throws.
 */
package com.xp.xyz.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishPostBarActivity_ViewBinding implements Unbinder {
  private PublishPostBarActivity target;

  /**
   * Only the type selector has a click handler, so it is the only view unbind needs to keep.
   */
  private View viewPublishPostBarSelectType;

  @UiThread
  public PublishPostBarActivity_ViewBinding(final PublishPostBarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131298034, "field 'tvPublishPostBarSelectType' and method 'onClick'");
    target.tvPublishPostBarSelectType =
        Utils.castView(view, 2131298034, "field 'tvPublishPostBarSelectType'", TextView.class);
    viewPublishPostBarSelectType = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The content editor, media list and hint are plain fields with no listeners, so unbind only
    // has to null them.
    target.etPublishPostBarContent =
        Utils.findRequiredViewAsType(source, 2131296544, "field 'etPublishPostBarContent'", EditText.class);
    target.rvPostBarPublishMedia =
        Utils.findRequiredViewAsType(source, 2131297133, "field 'rvPostBarPublishMedia'", RecyclerView.class);
    target.tvPostBarMediaHint =
        Utils.findRequiredViewAsType(source, 2131298019, "field 'tvPostBarMediaHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostBarActivity target = this.target;
    // target was cleared by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublishPostBarSelectType = null;
    target.etPublishPostBarContent = null;
    target.rvPostBarPublishMedia = null;
    target.tvPostBarMediaHint = null;

    viewPublishPostBarSelectType.setOnClickListener(null);
    viewPublishPostBarSelectType = null;
  }
}
