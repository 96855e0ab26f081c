/*
 * Looks up the province, city and area wheels in a source view, stores them in the popup's fields,
 * and nulls them on unbind.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.R;

public class PickerAddressPopupWindows_ViewBinding implements Unbinder {
  private PickerAddressPopupWindows target;

  @UiThread
  public PickerAddressPopupWindows_ViewBinding(PickerAddressPopupWindows target, View source) {
    this.target = target;

    // Only the raw WheelView class is checked, so the Address type argument is not verified at
    // bind time.
    target.pvProvince = Utils.findRequiredViewAsType(source, R.id.pvProvince, "field 'pvProvince'", WheelView.class);
    target.pvCity = Utils.findRequiredViewAsType(source, R.id.pvCity, "field 'pvCity'", WheelView.class);
    target.pvArea = Utils.findRequiredViewAsType(source, R.id.pvArea, "field 'pvArea'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerAddressPopupWindows target = this.target;
    // Guards against a second unbind: the first one sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvProvince = null;
    target.pvCity = null;
    target.pvArea = null;
  }
}
