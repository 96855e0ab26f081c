/*
 * Connects AccountSettingAct's annotated fields to views in its layout and sends clicks on five
 * views to onViewClicked. The constructor finds each required view by id, failing if it is missing
 * or of the wrong type, and keeps the clickable ones. unbind nulls every field and detaches those
 * listeners, and a second unbind call throws.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class AccountSettingAct_ViewBinding implements Unbinder {
  private AccountSettingAct target;

  /**
   * Held only so unbind can detach the click listener from each view.
   */
  private View viewModifyPassword;
  private View viewChangeLanguage;
  private View viewBindWeixin;
  private View viewLogout;
  private View viewDestoryAccount;

  public AccountSettingAct_ViewBinding(AccountSettingAct target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingAct_ViewBinding(final AccountSettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword' and method 'onViewClicked'");
    target.tvModifyPassword = Utils.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'", TextView.class);
    viewModifyPassword = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // posting, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.tv_current_language, "field 'tvCurrentLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_language, "field 'llChangeLanguage' and method 'onViewClicked'");
    target.llChangeLanguage = Utils.castView(view, R.id.ll_change_language, "field 'llChangeLanguage'", LinearLayout.class);
    viewChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeixinNick = Utils.findRequiredViewAsType(source, R.id.tv_weixin_nick, "field 'tvWeixinNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_weixin, "field 'llBindWeixin' and method 'onViewClicked'");
    target.llBindWeixin = Utils.castView(view, R.id.ll_bind_weixin, "field 'llBindWeixin'", LinearLayout.class);
    viewBindWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_destory_account, "method 'onViewClicked'");
    viewDestoryAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingAct target = this.target;
    // target is nulled right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModifyPassword = null;
    target.tvCurrentLanguage = null;
    target.llChangeLanguage = null;
    target.tvWeixinNick = null;
    target.llBindWeixin = null;
    target.btnLogout = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewChangeLanguage.setOnClickListener(null);
    viewChangeLanguage = null;
    viewBindWeixin.setOnClickListener(null);
    viewBindWeixin = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewDestoryAccount.setOnClickListener(null);
    viewDestoryAccount = null;
  }
}
