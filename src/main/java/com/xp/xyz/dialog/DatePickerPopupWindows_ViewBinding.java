/*
 * Assigns the year, month and day WheelView fields of DatePickerPopupWindows from the inflated
 * view, throwing at bind time if one is missing or not a WheelView, and nulls them again in
 * unbind. The lookup uses the raw WheelView class; the String element type comes from the lists
 * that initWheels supplies. unbind works once and throws if called again.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;

public class DatePickerPopupWindows_ViewBinding implements Unbinder
{
    private DatePickerPopupWindows target;


    @UiThread
    public DatePickerPopupWindows_ViewBinding(final DatePickerPopupWindows target, View view) {
        this.target = target;

        target.pvPickerYear = Utils.findRequiredViewAsType(view, 2131297004, "field 'pvPickerYear'", WheelView.class);
        target.pvPickerMonth = Utils.findRequiredViewAsType(view, 2131297003, "field 'pvPickerMonth'", WheelView.class);
        target.pvPickerDay = Utils.findRequiredViewAsType(view, 2131296999, "field 'pvPickerDay'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatePickerPopupWindows target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pvPickerYear = null;
        target.pvPickerMonth = null;
        target.pvPickerDay = null;
    }
}
