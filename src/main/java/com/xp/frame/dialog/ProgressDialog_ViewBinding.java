/*
 * Binds ProgressDialog's progress bar field from the source view and clears it on unbind, which
 * may be called only once.
 */
package com.xp.frame.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyy.frame.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    // Throws if source lacks a ProgressBar with this id.
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pbDownload, "field 'pbDownload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbDownload = null;
  }
}
