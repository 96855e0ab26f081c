/*
 * Attaches the download-manager tab layout and ViewPager2 of a MineOfflineActivity, taken by id
 * from the root view, and detaches them on unbind so the activity no longer holds those views.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class MineOfflineActivity_ViewBinding implements Unbinder {
  private MineOfflineActivity target;

  @UiThread
  public MineOfflineActivity_ViewBinding(MineOfflineActivity target, View source) {
    this.target = target;

    target.tlDownloadManagerTab = Utils.findRequiredViewAsType(source, R.id.tl_download_manager_tab, "field 'tlDownloadManagerTab'", CustomTabLayout.class);
    // Only the id drives the lookup; the quoted string serves just to name the field in the
    // exception thrown when the view is missing or is not a ViewPager2.
    target.vpDownloadManagerPager = Utils.findRequiredViewAsType(source, R.id.vp_download_manager_pager, "field 'vpDownloadManagerPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOfflineActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlDownloadManagerTab = null;
    target.vpDownloadManagerPager = null;
  }
}
