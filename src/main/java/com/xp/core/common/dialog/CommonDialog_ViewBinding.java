/*
 * Assigns the six annotated CommonDialog fields by looking up each id under a source view, and
 * clears them again on unbind.
 */
package com.xp.core.common.dialog;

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
  public CommonDialog_ViewBinding(CommonDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must already be in the
    // window or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a view of another type, so the layout must
    // contain all six ids.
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
    // A second unbind throws instead of passing quietly. The target reference is cleared before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialogRootView = null;
    target.ivDialogIcon = null;
    target.tvDialogMessage = null;
    target.tvDialogTitle = null;
    target.llDialogOkButton = null;
    target.btDialogOK = null;
  }
}
