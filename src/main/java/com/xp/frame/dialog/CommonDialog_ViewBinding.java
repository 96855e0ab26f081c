/*
 * Fills CommonDialog's view fields by looking up each required id in the source view and casting
 * it to the field's type, and clears them again on unbind.
 */
package com.xp.frame.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyy.frame.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // so the dialog layout must contain all six.
    target.llDialogRootView = Utils.findRequiredViewAsType(source, R.id.llDialogRootView, "field 'llDialogRootView'", LinearLayout.class);
    target.ivDialogIcon = Utils.findRequiredViewAsType(source, R.id.ivDialogIcon, "field 'ivDialogIcon'", ImageView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogMessage, "field 'tvDialogMessage'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.llDialogOkButton = Utils.findRequiredViewAsType(source, R.id.llDialogOkButton, "field 'llDialogOkButton'", LinearLayout.class);
    target.btDialogOK = Utils.findRequiredViewAsType(source, R.id.btDialogOK, "field 'btDialogOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, the dialog's setters fail with NullPointerException if called.
    target.llDialogRootView = null;
    target.ivDialogIcon = null;
    target.tvDialogMessage = null;
    target.tvDialogTitle = null;
    target.llDialogOkButton = null;
    target.btDialogOK = null;
  }
}
