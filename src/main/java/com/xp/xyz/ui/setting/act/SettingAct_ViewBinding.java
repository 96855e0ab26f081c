/*
 * Connects five rows in a SettingAct's view tree to the activity's onViewClicked method. The
 * constructor finds each row by id, keeps a reference to it and gives it a debouncing click
 * listener that passes the clicked view, so one handler can tell the rows apart. unbind reverses
 * this by clearing the target and detaching every listener. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.xp.xyz.ui.setting.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  private View tvAlterPswView;

  private View tvBindPhoneView;

  private View tvSuggestionView;

  private View tvAboutUsView;

  private View tvLogoutView;

  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the missing binding in the error.
    view = Utils.findRequiredView(source, R.id.tv_alter_psw, "method 'onViewClicked'");
    tvAlterPswView = view;
    // Debouncing drops repeated taps in quick succession, so one tap on a row reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onViewClicked'");
    tvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "method 'onViewClicked'");
    tvSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so detaching them keeps views that outlive this
    // binding from holding the activity.
    tvAlterPswView.setOnClickListener(null);
    tvAlterPswView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
    tvSuggestionView.setOnClickListener(null);
    tvSuggestionView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
