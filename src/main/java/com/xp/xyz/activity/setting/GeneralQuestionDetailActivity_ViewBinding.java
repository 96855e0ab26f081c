/*
 * Finds the title, time, web view and content views by id in source and stores them on
 * GeneralQuestionDetailActivity; unbind sets all four back to null. The constructor fails if any
 * view is missing or has the wrong type. unbind clears the stored target first, so calling it
 * twice throws.
 */
package com.xp.xyz.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class GeneralQuestionDetailActivity_ViewBinding implements Unbinder {
  private GeneralQuestionDetailActivity target;

  @UiThread
  public GeneralQuestionDetailActivity_ViewBinding(GeneralQuestionDetailActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralQuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;
    target.tvContent = null;
  }
}
