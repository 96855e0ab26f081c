/*
 * Binds RegisterAct's views to its fields, sends clicks on five of them to its one onViewClicked
 * method, and reverses this in unbind. It follows the same steps as the login binding: required
 * lookups that throw on a missing or mistyped view, a kept reference for each clickable view, and
 * a once-only unbind that clears fields before listeners.
 */
package com.xp.xyz.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class RegisterAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there, so a second unbind throws.
   */
  private RegisterAct target;

  /**
   * Kept only for listener removal. tvIntoLoginClickView has no matching field on the target.
   */
  private View btnGetCodeClickView;
  private View tvProtocolClickView;
  private View btnSubmitClickView;
  private View tvPrefixClickView;
  private View tvIntoLoginClickView;

  public RegisterAct_ViewBinding(RegisterAct target) {
    // Searches the whole window under the decor view, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // These five views get no listener. Each lookup throws if the id is absent or the view's class
    // does not match.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    // A single lookup as View, followed by a cast, serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeClickView = view;
    // All five listeners call the same onViewClicked. The debouncing base drops a click that
    // arrives before the previous click's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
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
    // Bound only for its click, so there is no field to null in unbind.
    view = Utils.findRequiredView(source, R.id.tv_into_login, "method 'onViewClicked'");
    tvIntoLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAct target = this.target;
    // Throws on a repeated unbind instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields read null from here on.
    target.editMobile = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.cbProtocol = null;
    target.btnGetCode = null;
    target.tvProtocol = null;
    target.btnSubmit = null;
    target.tvPrefix = null;

    // The listeners capture target, so detaching them lets the views drop their reference to the
    // activity.
    btnGetCodeClickView.setOnClickListener(null);
    btnGetCodeClickView = null;
    tvProtocolClickView.setOnClickListener(null);
    tvProtocolClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tvPrefixClickView.setOnClickListener(null);
    tvPrefixClickView = null;
    tvIntoLoginClickView.setOnClickListener(null);
    tvIntoLoginClickView = null;
  }
}
