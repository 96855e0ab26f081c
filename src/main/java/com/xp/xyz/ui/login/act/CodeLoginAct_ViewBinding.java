/*
 * Connects a CodeLoginAct to its layout: six fields are filled from the view tree, and four of
 * those views get a click listener. Each listener calls the same onViewClicked(View) with the
 * clicked view, which the activity tells apart by id. Each clickable view is also kept here so
 * unbind() can remove its listener after clearing the activity's fields.
 */
package com.xp.xyz.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CodeLoginAct_ViewBinding implements Unbinder {
  private CodeLoginAct target;

  private View viewBtnCode;

  private View viewBtnLogin;

  private View viewTvAccountPwsLogin;

  private View viewTvPrefix;

  public CodeLoginAct_ViewBinding(CodeLoginAct target) {
    // Uses the window's decor view as the root to search when no view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginAct_ViewBinding(final CodeLoginAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text is the description used in that message.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    // Each listener passes the clicked view p0, so the switch on getId() in onViewClicked picks
    // the action; the debounce ignores repeat clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_pws_login, "field 'tvAccountPwsLogin' and method 'onViewClicked'");
    target.tvAccountPwsLogin = Utils.castView(view, R.id.tv_account_pws_login, "field 'tvAccountPwsLogin'", TextView.class);
    viewTvAccountPwsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onViewClicked'");
    target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    viewTvPrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginAct target = this.target;
    // Calling unbind() a second time throws here, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editCode = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.tvAccountPwsLogin = null;
    target.tvPrefix = null;

    // Listeners are removed from the kept views so the views no longer call into the released
    // activity.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvAccountPwsLogin.setOnClickListener(null);
    viewTvAccountPwsLogin = null;
    viewTvPrefix.setOnClickListener(null);
    viewTvPrefix = null;
  }
}
