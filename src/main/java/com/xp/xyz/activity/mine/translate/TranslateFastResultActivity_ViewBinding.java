/*
 * Connects TranslateFastResultActivity's fields to the views in its layout and routes clicks on
 * the copy text and the submit button to the activity's onClick. The constructor looks up each
 * view by id and fails if one is missing or of the wrong type. It keeps the two clickable views in
 * their own fields so that unbind can remove their listeners. unbind clears the target and every
 * bound field, and a second call throws IllegalStateException.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.xp.xyz.R;

public class TranslateFastResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, and that null is how a repeat unbind is
   * detected.
   */
  private TranslateFastResultActivity target;

  /**
   * Kept apart from the target's field so its listener can still be removed after that field is
   * nulled.
   */
  private View viewTvTranslateFastCopy;

  private View viewBtArtificialTranslateSubmit;

  @UiThread
  public TranslateFastResultActivity_ViewBinding(final TranslateFastResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTranslateFastFromTo = Utils.findRequiredViewAsType(source, R.id.tv_translate_fast_from_to, "field 'tvTranslateFastFromTo'", TextView.class);
    target.tvTranslateFastContent = Utils.findRequiredViewAsType(source, R.id.tv_translate_fast_content, "field 'tvTranslateFastContent'", TextView.class);
    // Looked up with findRequiredView, then cast, because this view serves both a field and the
    // onClick method; the message names both.
    view = Utils.findRequiredView(source, R.id.tv_translate_fast_copy, "field 'tvTranslateFastCopy' and method 'onClick'");
    target.tvTranslateFastCopy = Utils.castView(view, R.id.tv_translate_fast_copy, "field 'tvTranslateFastCopy'", TextView.class);
    viewTvTranslateFastCopy = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTranslateFastResult = Utils.findRequiredViewAsType(source, R.id.tv_translate_fast_result, "field 'tvTranslateFastResult'", TextView.class);
    target.tvTranslateCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_translate_comment_title, "field 'tvTranslateCommentTitle'", TextView.class);
    target.rbTranslateFastComment = Utils.findRequiredViewAsType(source, R.id.rb_translate_fast_comment, "field 'rbTranslateFastComment'", RatingBar.class);
    target.etTranslateComment = Utils.findRequiredViewAsType(source, R.id.et_translate_comment, "field 'etTranslateComment'", EditText.class);
    target.slSubmit = Utils.findRequiredViewAsType(source, R.id.sl_submit, "field 'slSubmit'", ShadowLayout.class);
    target.slResult = Utils.findRequiredViewAsType(source, R.id.sl_result, "field 'slResult'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_artificial_translate_submit, "field 'btArtificialTranslateSubmit' and method 'onClick'");
    target.btArtificialTranslateSubmit = Utils.castView(view, R.id.bt_artificial_translate_submit, "field 'btArtificialTranslateSubmit'", AppCompatButton.class);
    viewBtArtificialTranslateSubmit = view;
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
    TranslateFastResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTranslateFastFromTo = null;
    target.tvTranslateFastContent = null;
    target.tvTranslateFastCopy = null;
    target.tvTranslateFastResult = null;
    target.tvTranslateCommentTitle = null;
    target.rbTranslateFastComment = null;
    target.etTranslateComment = null;
    target.slSubmit = null;
    target.slResult = null;
    target.btArtificialTranslateSubmit = null;

    // Listeners are removed through the kept views, since the target's fields were nulled just
    // above.
    viewTvTranslateFastCopy.setOnClickListener(null);
    viewTvTranslateFastCopy = null;
    viewBtArtificialTranslateSubmit.setOnClickListener(null);
    viewBtArtificialTranslateSubmit = null;
  }
}
