/*
 * Fills the four view fields of a TranslateSelectPopupWindows from the source view and sends
 * clicks on the language switch icon to its onClick. The icon is looked up once as a plain View,
 * then cast to ImageView for the field. It is also kept separately so unbind can remove its
 * listener.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.R;

public class TranslateSelectPopupWindows_ViewBinding implements Unbinder {
  private TranslateSelectPopupWindows target;

  private View languageSwitchView;

  @UiThread
  public TranslateSelectPopupWindows_ViewBinding(final TranslateSelectPopupWindows target, View source) {
    this.target = target;

    View view;
    target.tvTranslateFrom = Utils.findRequiredViewAsType(source, R.id.tvTranslateFrom, "field 'tvTranslateFrom'", TextView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.ivLanguageSwitch, "field 'ivLanguageSwitch' and method 'onClick'");
    target.ivLanguageSwitch = Utils.castView(view, R.id.ivLanguageSwitch, "field 'ivLanguageSwitch'", ImageView.class);
    languageSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click goes through the binding's current target field rather than the captured
        // constructor parameter.
        TranslateSelectPopupWindows_ViewBinding.this.target.onClick(v);
      }
    });
    target.tvTranslateTo = Utils.findRequiredViewAsType(source, R.id.tvTranslateTo, "field 'tvTranslateTo'", TextView.class);
    target.pvPickerList = Utils.findRequiredViewAsType(source, R.id.pvPickerList, "field 'pvPickerList'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateSelectPopupWindows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTranslateFrom = null;
    target.ivLanguageSwitch = null;
    target.tvTranslateTo = null;
    target.pvPickerList = null;

    // Detaching the listener stops the icon from calling onClick once the fields are cleared.
    languageSwitchView.setOnClickListener(null);
    languageSwitchView = null;
  }
}
