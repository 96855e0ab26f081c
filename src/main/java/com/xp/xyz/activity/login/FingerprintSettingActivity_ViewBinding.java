/*
 * Binds FingerprintSettingActivity's two hint texts, fingerprint image and skip text to its
 * fields, and sends clicks on the image and on the skip text to the activity's onClick(View). The
 * two private View fields keep those clickable views so unbind can remove their listeners. unbind
 * may run only once.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class FingerprintSettingActivity_ViewBinding implements Unbinder {
  private FingerprintSettingActivity target;

  private View ivFingerprintSettingImageView;

  private View tvFingerprintSettingSkipView;

  /**
   * Must run on the main thread. A missing id or a wrong view class throws IllegalStateException
   * naming the quoted field.
   */
  @UiThread
  public FingerprintSettingActivity_ViewBinding(final FingerprintSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvFingerprintSettingHint = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_setting_hint, "field 'tvFingerprintSettingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fingerprint_setting_image, "field 'ivFingerprintSettingImage' and method 'onClick'");
    target.ivFingerprintSettingImage = Utils.castView(view, R.id.iv_fingerprint_setting_image, "field 'ivFingerprintSettingImage'", ImageView.class);
    ivFingerprintSettingImageView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it. Repeat clicks are dropped until the debouncer's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFingerprintSettingImageHint = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_setting_image_hint, "field 'tvFingerprintSettingImageHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fingerprint_setting_skip, "field 'tvFingerprintSettingSkip' and method 'onClick'");
    target.tvFingerprintSettingSkip = Utils.castView(view, R.id.tv_fingerprint_setting_skip, "field 'tvFingerprintSettingSkip'", TextView.class);
    tvFingerprintSettingSkipView = view;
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
    FingerprintSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding spent, so a second unbind throws at the check above.
    this.target = null;

    target.tvFingerprintSettingHint = null;
    target.ivFingerprintSettingImage = null;
    target.tvFingerprintSettingImageHint = null;
    target.tvFingerprintSettingSkip = null;

    // Only the two clickable views carry listeners, so only they need clearing here.
    ivFingerprintSettingImageView.setOnClickListener(null);
    ivFingerprintSettingImageView = null;
    tvFingerprintSettingSkipView.setOnClickListener(null);
    tvFingerprintSettingSkipView = null;
  }
}
