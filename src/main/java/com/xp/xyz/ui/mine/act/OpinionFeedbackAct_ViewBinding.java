/*
 * Binds OpinionFeedbackAct's two EditTexts, count TextView and submit Button, and routes debounced
 * clicks on the button to onViewClicked(). unbind nulls the four fields and removes the listener
 * through the saved btnSubmitView, and it throws if called twice.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OpinionFeedbackAct_ViewBinding implements Unbinder {
  private OpinionFeedbackAct target;

  /**
   * Kept so unbind can detach the listener even after target.btnSubmit has been nulled.
   */
  private View btnSubmitView;

  @UiThread
  public OpinionFeedbackAct_ViewBinding(OpinionFeedbackAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedbackAct_ViewBinding(final OpinionFeedbackAct target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvWriteNum = Utils.findRequiredViewAsType(source, R.id.tv_write_num, "field 'tvWriteNum'", TextView.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedbackAct target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvWriteNum = null;
    target.edtContact = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
