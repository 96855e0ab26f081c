/*
 * Binds the two WheelView fields of a TimePickerPopupWindows to the views with matching ids in the
 * source view and clears them again on unbind. findRequiredViewAsType fails if a view is missing
 * or has another type. A second unbind throws because the first one clears the target reference.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.R;

public class TimePickerPopupWindows_ViewBinding implements Unbinder {
  private TimePickerPopupWindows target;

  @UiThread
  public TimePickerPopupWindows_ViewBinding(TimePickerPopupWindows target, View source) {
    this.target = target;

    target.pvPickerHour = Utils.findRequiredViewAsType(source, R.id.pvPickerHour, "field 'pvPickerHour'", WheelView.class);
    target.pvPickerMinute = Utils.findRequiredViewAsType(source, R.id.pvPickerMinute, "field 'pvPickerMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerPopupWindows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPickerHour = null;
    target.pvPickerMinute = null;
  }
}
