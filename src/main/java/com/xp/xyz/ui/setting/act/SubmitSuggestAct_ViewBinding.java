/*
 * Injects the feedback screen's message editor, character counter and contact editor into
 * SubmitSuggestAct's fields. It also wires the submit button to the no-argument onViewClicked.
 * unbind nulls those fields, detaches the button listener, and throws if it is called twice.
 */
package com.xp.xyz.ui.setting.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class SubmitSuggestAct_ViewBinding implements Unbinder {
  private SubmitSuggestAct target;

  private View tvSubmitView;

  public SubmitSuggestAct_ViewBinding(SubmitSuggestAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuggestAct_ViewBinding(final SubmitSuggestAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so it fails if the view with this id is missing or is not
    // of the given class.
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", EditText.class);
    target.tvSumFont = Utils.findRequiredViewAsType(source, R.id.tvSumFont, "field 'tvSumFont'", TextView.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // With one clickable view, the handler takes no view argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is nulled before the activity's injected fields are
    // cleared through it.
    SubmitSuggestAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.tvSumFont = null;
    target.editContact = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
