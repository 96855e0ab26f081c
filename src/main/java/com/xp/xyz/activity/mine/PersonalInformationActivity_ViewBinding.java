/*
 * Connects PersonalInformationActivity to its inflated layout with ButterKnife. The constructor
 * looks up each required view under source, casts it to its field type, and stores it in the
 * activity's field. Each of the four clickable views (change head, sex, address, submit) gets a
 * debouncing listener that forwards to onViewClicked. Those four views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field and must run at most once.
 */
package com.xp.xyz.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.frame.widget.imageview.CircleImageView;
import com.xp.xyz.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which doubles as the already-unbound
   * flag.
   */
  private PersonalInformationActivity target;

  /**
   * Holds the change-head view only so unbind can clear its listener.
   */
  private View view2131297275;

  private View view2131297369;

  private View view2131297364;

  private View view2131296370;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail in the constructor, and the description string names the
    // field and method so the error points at them.
    view = Utils.findRequiredView(source, R.id.tv_change_head, "field 'tvChangeHead' and method 'onViewClicked'");
    target.tvChangeHead = Utils.castView(view, R.id.tv_change_head, "field 'tvChangeHead'", TextView.class);
    view2131297275 = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // processed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only need a typed lookup and are not kept for unbind.
    target.edtNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_sex, "field 'tvSelectSex' and method 'onViewClicked'");
    target.tvSelectSex = Utils.castView(view, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view2131297364 = view;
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
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind hits this guard because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvChangeHead = null;
    target.edtNick = null;
    target.tvSelectSex = null;
    target.tvSelectAddress = null;
    target.edtSign = null;
    target.tvTextNum = null;
    target.btnSubmit = null;
    target.ivHead = null;

    // Removing the listeners drops their reference back to the activity through target.
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
