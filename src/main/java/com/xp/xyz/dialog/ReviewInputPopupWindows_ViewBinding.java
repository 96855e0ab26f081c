/*
 * Binds the input field and send button of ReviewInputPopupWindows from a source view, and
 * releases them on unbind.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ReviewInputPopupWindows_ViewBinding implements Unbinder {
  private ReviewInputPopupWindows target;

  @UiThread
  public ReviewInputPopupWindows_ViewBinding(ReviewInputPopupWindows target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type makes the lookup throw, and
    // the error names the field from the quoted text.
    target.etReviewInput = Utils.findRequiredViewAsType(source, R.id.etReviewInput, "field 'etReviewInput'", EditText.class);
    target.tvReviewSend = Utils.findRequiredViewAsType(source, R.id.tvReviewSend, "field 'tvReviewSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewInputPopupWindows target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReviewInput = null;
    target.tvReviewSend = null;
  }
}
