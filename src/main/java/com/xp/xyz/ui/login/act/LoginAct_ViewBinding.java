/*
 * Connects a LoginAct's views to its fields and sends clicks on eight views to its single
 * onViewClicked method, then undoes this in unbind. Construction looks up each view by id under a
 * root view, stores it on the target, and keeps a private reference to each clickable view so that
 * unbind can detach its listener. unbind clears the target's fields and then the listeners, and
 * may run only once.
 */
package com.xp.xyz.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it so that the bindings are cleared at most once.
   */
  private LoginAct target;

  /**
   * These are held only so that unbind can remove listeners. tvUserRuleClickView has no matching
   * field on the target.
   */
  private View btnLoginClickView;
  private View tvFindPswClickView;
  private View ivWeixinLoginClickView;
  private View ivHidePasswordClickView;
  private View tvPrefixClickView;
  private View tvIntoRegisterClickView;
  private View tvCodeLoginClickView;
  private View tvUserRuleClickView;

  public LoginAct_ViewBinding(LoginAct target) {
    // Uses the window's decor view as the root. If this runs before the content view is set, the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    // Each clickable view is found once as a plain View and then cast, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // Every listener forwards to the same onViewClicked, which has to tell views apart by the
    // clicked argument. The debouncing base ignores a click that comes before the previous click's
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "field 'tvFindPsw' and method 'onViewClicked'");
    target.tvFindPsw = Utils.castView(view, R.id.tv_find_psw, "field 'tvFindPsw'", TextView.class);
    tvFindPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'ivWeixinLogin' and method 'onViewClicked'");
    target.ivWeixinLogin = Utils.castView(view, R.id.iv_weixin_login, "field 'ivWeixinLogin'", ImageView.class);
    ivWeixinLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_password, "field 'ivHidePassword' and method 'onViewClicked'");
    target.ivHidePassword = Utils.castView(view, R.id.iv_hide_password, "field 'ivHidePassword'", ImageView.class);
    ivHidePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onViewClicked'");
    target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    tvPrefixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_register, "field 'tvIntoRegister' and method 'onViewClicked'");
    target.tvIntoRegister = Utils.castView(view, R.id.tv_into_register, "field 'tvIntoRegister'", TextView.class);
    tvIntoRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is bound only for its click and has no target field, so unbind nulls no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onViewClicked'");
    tvUserRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // A second call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in LoginAct sees null in these fields.
    target.editMobile = null;
    target.editPsw = null;
    target.btnLogin = null;
    target.tvFindPsw = null;
    target.ivWeixinLogin = null;
    target.ivHidePassword = null;
    target.tvPrefix = null;
    target.tvIntoRegister = null;
    target.tvCodeLogin = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvFindPswClickView.setOnClickListener(null);
    tvFindPswClickView = null;
    ivWeixinLoginClickView.setOnClickListener(null);
    ivWeixinLoginClickView = null;
    ivHidePasswordClickView.setOnClickListener(null);
    ivHidePasswordClickView = null;
    tvPrefixClickView.setOnClickListener(null);
    tvPrefixClickView = null;
    tvIntoRegisterClickView.setOnClickListener(null);
    tvIntoRegisterClickView = null;
    tvCodeLoginClickView.setOnClickListener(null);
    tvCodeLoginClickView = null;
    tvUserRuleClickView.setOnClickListener(null);
    tvUserRuleClickView = null;
  }
}
