/*
 * Binds the popup's LinearLayout field from a view the caller supplies, and clears it on unbind.
 * There is no one-argument constructor, so the caller must always pass the view to search.
 */
package com.xp.lib.popupwindow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.R;

public class ButtonListPopupWindow_ViewBinding implements Unbinder {

  private ButtonListPopupWindow target;

  @UiThread
  public ButtonListPopupWindow_ViewBinding(ButtonListPopupWindow target, View source) {
    this.target = target;

    // Throws if llButtonList is absent from source or is not a LinearLayout.
    target.llButtonList = Utils.findRequiredViewAsType(source, R.id.llButtonList, "field 'llButtonList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonListPopupWindow target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llButtonList = null;
  }
}
