/*
 * Binds the views of BindMobileActivity's layout to the activity's twelve fields and routes clicks
 * on eight of them to the activity's single onClick(View), which must tell them apart by the view
 * it receives. The constructor looks up, casts and stores each view in the given source view. The
 * private View fields keep the clickable ones so unbind can later detach their listeners. unbind
 * undoes the constructor's work and may be called only once.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BindMobileActivity target;

  /**
   * Each View field below holds one clickable view, so unbind can still reach it to clear its
   * listener after the activity's matching field has been nulled.
   */
  private View tvBindMobilePrefixView;

  private View ivBindMobileClearPhoneView;

  private View ivBindMobilePasswordToggleView;

  private View ivBindMobilePasswordConfirmToggleView;

  private View btBindMobileSubmitView;

  private View tvBindMobileProtocolView;

  private View tvBindMobileGetCodeView;

  private View tvJiguangProtocolView;

  /**
   * Must run on the main thread. Every lookup is required: if source lacks an id, or the view has
   * another class than the field, an IllegalStateException is thrown whose message quotes the
   * description string.
   */
  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once as a plain View, cast for the activity's
    // field, kept for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind_mobile_prefix, "field 'tvBindMobilePrefix' and method 'onClick'");
    target.tvBindMobilePrefix = Utils.castView(view, R.id.tv_bind_mobile_prefix, "field 'tvBindMobilePrefix'", TextView.class);
    tvBindMobilePrefixView = view;
    // The anonymous listener captures target and forwards to onClick. The debouncing base class
    // drops further clicks until a runnable it posts to the view has run, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Edit fields only need a typed reference, so one call does lookup and cast, and no View copy
    // is kept because there is no listener to clear.
    target.etBindMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_phone, "field 'etBindMobilePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_mobile_clear_phone, "field 'ivBindMobileClearPhone' and method 'onClick'");
    target.ivBindMobileClearPhone = Utils.castView(view, R.id.iv_bind_mobile_clear_phone, "field 'ivBindMobileClearPhone'", ImageView.class);
    ivBindMobileClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBindMobileVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_verify_code, "field 'etBindMobileVerifyCode'", EditText.class);
    target.etBindMobilePassword = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_password, "field 'etBindMobilePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_mobile_password_toggle, "field 'ivBindMobilePasswordToggle' and method 'onClick'");
    target.ivBindMobilePasswordToggle = Utils.castView(view, R.id.iv_bind_mobile_password_toggle, "field 'ivBindMobilePasswordToggle'", ImageView.class);
    ivBindMobilePasswordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBindMobilePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_password_confirm, "field 'etBindMobilePasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_mobile_password_confirm_toggle, "field 'ivBindMobilePasswordConfirmToggle' and method 'onClick'");
    target.ivBindMobilePasswordConfirmToggle = Utils.castView(view, R.id.iv_bind_mobile_password_confirm_toggle, "field 'ivBindMobilePasswordConfirmToggle'", ImageView.class);
    ivBindMobilePasswordConfirmToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit view is typed as AppCompatButton, so the layout must supply that class or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_bind_mobile_submit, "field 'btBindMobileSubmit' and method 'onClick'");
    target.btBindMobileSubmit = Utils.castView(view, R.id.bt_bind_mobile_submit, "field 'btBindMobileSubmit'", AppCompatButton.class);
    btBindMobileSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_mobile_protocol, "field 'tvBindMobileProtocol' and method 'onClick'");
    target.tvBindMobileProtocol = Utils.castView(view, R.id.tv_bind_mobile_protocol, "field 'tvBindMobileProtocol'", TextView.class);
    tvBindMobileProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_mobile_get_code, "field 'tvBindMobileGetCode' and method 'onClick'");
    target.tvBindMobileGetCode = Utils.castView(view, R.id.tv_bind_mobile_get_code, "field 'tvBindMobileGetCode'", TextView.class);
    tvBindMobileGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiguang_protocol, "field 'tvJiguangProtocol' and method 'onClick'");
    target.tvJiguangProtocol = Utils.castView(view, R.id.tv_jiguang_protocol, "field 'tvJiguangProtocol'", TextView.class);
    tvJiguangProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a second call hit
    // the null check and throw.
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout it no longer uses.
    target.tvBindMobilePrefix = null;
    target.etBindMobilePhone = null;
    target.ivBindMobileClearPhone = null;
    target.etBindMobileVerifyCode = null;
    target.etBindMobilePassword = null;
    target.ivBindMobilePasswordToggle = null;
    target.etBindMobilePasswordConfirm = null;
    target.ivBindMobilePasswordConfirmToggle = null;
    target.btBindMobileSubmit = null;
    target.tvBindMobileProtocol = null;
    target.tvBindMobileGetCode = null;
    target.tvJiguangProtocol = null;

    // Each listener captures target, so removing it breaks the view-to-activity reference the
    // constructor made. The View field is then nulled as well.
    tvBindMobilePrefixView.setOnClickListener(null);
    tvBindMobilePrefixView = null;
    ivBindMobileClearPhoneView.setOnClickListener(null);
    ivBindMobileClearPhoneView = null;
    ivBindMobilePasswordToggleView.setOnClickListener(null);
    ivBindMobilePasswordToggleView = null;
    ivBindMobilePasswordConfirmToggleView.setOnClickListener(null);
    ivBindMobilePasswordConfirmToggleView = null;
    btBindMobileSubmitView.setOnClickListener(null);
    btBindMobileSubmitView = null;
    tvBindMobileProtocolView.setOnClickListener(null);
    tvBindMobileProtocolView = null;
    tvBindMobileGetCodeView.setOnClickListener(null);
    tvBindMobileGetCodeView = null;
    tvJiguangProtocolView.setOnClickListener(null);
    tvJiguangProtocolView = null;
  }
}
