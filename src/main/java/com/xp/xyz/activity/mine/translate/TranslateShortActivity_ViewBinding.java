/*
 * Connects TranslateShortActivity's fields to the views in its layout and sends clicks on six
 * views to the activity's single onClick: the from and to language labels, the switch icon, the
 * copy icon, the submit button and the clear control. Each clickable view is also kept in its own
 * field so that unbind can detach its listener. unbind nulls the target and all eleven bound
 * fields, then removes the six listeners, and throws IllegalStateException if called again.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.xp.xyz.R;

public class TranslateShortActivity_ViewBinding implements Unbinder {
  private TranslateShortActivity target;

  /**
   * One field per clickable view, each set together with its target field and read only by unbind.
   */
  private View viewTvTranslateShortFrom;

  private View viewIvLanguageSwitch;

  private View viewTvTranslateShortTo;

  private View viewIvCopyTranslateResult;

  private View viewBtTranslateSubmit;

  private View viewIvClearInput;

  @UiThread
  public TranslateShortActivity_ViewBinding(final TranslateShortActivity target, View source) {
    this.target = target;

    View view;
    // The language bar, input box, result area, result text and submit shadow are bound without
    // listeners.
    target.llLanguageSelect = Utils.findRequiredViewAsType(source, R.id.ll_language_select, "field 'llLanguageSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_translate_short_from, "field 'tvTranslateShortFrom' and method 'onClick'");
    target.tvTranslateShortFrom = Utils.castView(view, R.id.tv_translate_short_from, "field 'tvTranslateShortFrom'", TextView.class);
    viewTvTranslateShortFrom = view;
    // Every click listener here is debounced, so rapid repeated taps on a control are filtered
    // before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_language_switch, "field 'ivLanguageSwitch' and method 'onClick'");
    target.ivLanguageSwitch = Utils.castView(view, R.id.iv_language_switch, "field 'ivLanguageSwitch'", ImageView.class);
    viewIvLanguageSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translate_short_to, "field 'tvTranslateShortTo' and method 'onClick'");
    target.tvTranslateShortTo = Utils.castView(view, R.id.tv_translate_short_to, "field 'tvTranslateShortTo'", TextView.class);
    viewTvTranslateShortTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTranslateFrom = Utils.findRequiredViewAsType(source, R.id.et_translate_from, "field 'etTranslateFrom'", EditText.class);
    target.rlTranslateResult = Utils.findRequiredViewAsType(source, R.id.rl_translate_result, "field 'rlTranslateResult'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copy_translate_result, "field 'ivCopyTranslateResult' and method 'onClick'");
    target.ivCopyTranslateResult = Utils.castView(view, R.id.iv_copy_translate_result, "field 'ivCopyTranslateResult'", ImageView.class);
    viewIvCopyTranslateResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTranslateResult = Utils.findRequiredViewAsType(source, R.id.tv_translate_result, "field 'tvTranslateResult'", TextView.class);
    target.slSubmit = Utils.findRequiredViewAsType(source, R.id.sl_submit, "field 'slSubmit'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_translate_submit, "field 'btTranslateSubmit' and method 'onClick'");
    target.btTranslateSubmit = Utils.castView(view, R.id.bt_translate_submit, "field 'btTranslateSubmit'", AppCompatButton.class);
    viewBtTranslateSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'onClick'");
    // The clear control is cast to TextView, so the layout must declare it as a TextView or a
    // subclass, or castView fails.
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", TextView.class);
    viewIvClearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateShortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of running on fields that are
    // already cleared.
    this.target = null;

    target.llLanguageSelect = null;
    target.tvTranslateShortFrom = null;
    target.ivLanguageSwitch = null;
    target.tvTranslateShortTo = null;
    target.etTranslateFrom = null;
    target.rlTranslateResult = null;
    target.ivCopyTranslateResult = null;
    target.tvTranslateResult = null;
    target.slSubmit = null;
    target.btTranslateSubmit = null;
    target.ivClearInput = null;

    // Listeners are removed through the kept views because the target's fields were nulled just
    // above.
    viewTvTranslateShortFrom.setOnClickListener(null);
    viewTvTranslateShortFrom = null;
    viewIvLanguageSwitch.setOnClickListener(null);
    viewIvLanguageSwitch = null;
    viewTvTranslateShortTo.setOnClickListener(null);
    viewTvTranslateShortTo = null;
    viewIvCopyTranslateResult.setOnClickListener(null);
    viewIvCopyTranslateResult = null;
    viewBtTranslateSubmit.setOnClickListener(null);
    viewBtTranslateSubmit = null;
    viewIvClearInput.setOnClickListener(null);
    viewIvClearInput = null;
  }
}
