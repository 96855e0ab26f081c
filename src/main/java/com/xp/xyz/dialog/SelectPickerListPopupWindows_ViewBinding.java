/*
 * Binds the picker's wheel field from a source view and clears it again on unbind, which throws if
 * called twice.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.R;

public class SelectPickerListPopupWindows_ViewBinding implements Unbinder {
  private SelectPickerListPopupWindows target;

  @UiThread
  public SelectPickerListPopupWindows_ViewBinding(SelectPickerListPopupWindows target,
      View source) {
    this.target = target;

    // Only the raw WheelView class is checked, so the String type argument is not verified here.
    target.pvPickerList = Utils.findRequiredViewAsType(source, R.id.pvPickerList, "field 'pvPickerList'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPickerListPopupWindows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPickerList = null;
  }
}
