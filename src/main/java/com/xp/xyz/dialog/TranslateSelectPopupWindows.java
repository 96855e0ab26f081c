/*
 * Declares a pop-up with source and target language labels, a switch icon and a wheel list.
 * TranslateSelectPopupWindows_ViewBinding fills in these four views and routes clicks on the
 * switch icon to onClick.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wx.wheelview.widget.WheelView;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.R;

public class TranslateSelectPopupWindows extends BasePopupWindow {

  @BindView(R.id.tvTranslateFrom) TextView tvTranslateFrom;
  @BindView(R.id.ivLanguageSwitch) ImageView ivLanguageSwitch;
  @BindView(R.id.tvTranslateTo) TextView tvTranslateTo;
  @BindView(R.id.pvPickerList) WheelView<String> pvPickerList;

  @OnClick(R.id.ivLanguageSwitch)
  public void onClick(View view) {
    throw null;
  }

  protected int getLayoutId() {
    throw new AbstractMethodError();
  }

  protected TranslateSelectPopupWindows() {
    super(null, 0);
  }
}
