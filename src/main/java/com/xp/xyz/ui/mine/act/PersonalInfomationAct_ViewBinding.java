/*
 * Connects PersonalInfomationAct's view fields to views found by id under a root view and routes
 * clicks on the change-head, sex, address and submit views to its onViewClicked through a
 * debouncing listener. The one-argument constructor uses the activity window's decor view as that
 * root. unbind clears the activity's fields and the four click listeners and may run only once,
 * since a second call throws IllegalStateException.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;

public class PersonalInfomationAct_ViewBinding implements Unbinder {
  private PersonalInfomationAct target;

  /**
   * Kept so unbind can detach the click listener from this view; the next three fields do the same
   * for the sex, address and submit views.
   */
  private View view7f0903c4;

  private View view7f090432;

  private View view7f09042d;

  private View view7f090078;

  public PersonalInfomationAct_ViewBinding(PersonalInfomationAct target) {
    // Binds against the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfomationAct_ViewBinding(final PersonalInfomationAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView checks the view's type before
    // assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_change_head, "field 'tvChangeHead' and method 'onViewClicked'");
    target.tvChangeHead = Utils.castView(view, R.id.tv_change_head, "field 'tvChangeHead'", TextView.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are bound by id and type only, with no listener.
    target.edtNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_sex, "field 'tvSelectSex' and method 'onViewClicked'");
    target.tvSelectSex = Utils.castView(view, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSign = Utils.findRequiredViewAsType(source, R.id.edt_sign, "field 'edtSign'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PersonalInfomationAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeHead = null;
    target.edtNick = null;
    target.tvSelectSex = null;
    target.tvSelectAddress = null;
    target.edtSign = null;
    target.tvTextNum = null;
    target.btnSubmit = null;
    target.ivHead = null;

    // Removes each listener so the views no longer call back into the activity.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
