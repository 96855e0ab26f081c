/*
 * Fills DownloadManagerActivity's tab layout and ViewPager2 fields from the source view. It fails
 * at once if either id is missing or has the wrong type, and unbind clears both fields.
 */
package com.xp.xyz.activity.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
    this.target = target;

    // The view at this id must be a CustomTabLayout or a subclass of it. Any other widget makes
    // the typed lookup throw an IllegalStateException that names this field.
    target.tlDownloadManagerTab = Utils.findRequiredViewAsType(source, R.id.tl_download_manager_tab, "field 'tlDownloadManagerTab'", CustomTabLayout.class);
    target.vpDownloadManagerPager = Utils.findRequiredViewAsType(source, R.id.vp_download_manager_pager, "field 'vpDownloadManagerPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlDownloadManagerTab = null;
    target.vpDownloadManagerPager = null;
  }
}
