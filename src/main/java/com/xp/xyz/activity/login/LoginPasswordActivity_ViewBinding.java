/*
 * Binds the password login screen's views to fields on a LoginPasswordActivity and sends clicks
 * from four views to its onClick. The two edit texts get fields only, while the prefix label, the
 * password toggle, the submit button and the back view get listeners. The view fields keep those
 * four clickable views until unbind removes their listeners.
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

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; its null state is what makes a second
   * unbind throw.
   */
  private LoginPasswordActivity target;

  /**
   * The four view fields exist only so unbind can reach each clicked view and remove its listener.
   */
  private View view2131296551;

  private View view2131297245;

  private View view2131296348;

  private View view2131296606;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the quoted field, before
    // the activity uses the view.
    target.etLoginPassMobile = Utils.findRequiredViewAsType(source, R.id.et_login_pass_mobile, "field 'etLoginPassMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_pass_prefix, "field 'tvLoginPassPrefix' and method 'onClick'");
    target.tvLoginPassPrefix = Utils.castView(view, R.id.tv_login_pass_prefix, "field 'tvLoginPassPrefix'", TextView.class);
    view2131297245 = view;
    // The debouncing listener drops a repeat click arriving before the previous one has been
    // handled, which matters for the submit button and the country picker launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoginPassPass = Utils.findRequiredViewAsType(source, R.id.et_login_pass_pass, "field 'etLoginPassPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pass_toggle, "field 'ivLoginPassToggle' and method 'onClick'");
    target.ivLoginPassToggle = Utils.castView(view, R.id.iv_login_pass_toggle, "field 'ivLoginPassToggle'", ImageView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_pass_submit, "field 'btLoginPassSubmit' and method 'onClick'");
    target.btLoginPassSubmit = Utils.castView(view, R.id.bt_login_pass_submit, "field 'btLoginPassSubmit'", AppCompatButton.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity; this binding keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_login_back, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once on the UI thread; calling again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's five view fields are nulled so it keeps no views after unbinding.
    target.etLoginPassMobile = null;
    target.tvLoginPassPrefix = null;
    target.etLoginPassPass = null;
    target.ivLoginPassToggle = null;
    target.btLoginPassSubmit = null;

    // Listeners are detached in the same order the views were bound, each before its reference is
    // dropped.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
