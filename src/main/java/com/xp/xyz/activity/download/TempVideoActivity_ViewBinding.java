/*
 * Looks up the file list RecyclerView in the inflated view and assigns it to the activity,
 * throwing if it is missing or of another type. unbind nulls the field and throws if called a
 * second time.
 */
package com.xp.xyz.activity.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class TempVideoActivity_ViewBinding implements Unbinder {
  private TempVideoActivity target;

  @UiThread
  public TempVideoActivity_ViewBinding(TempVideoActivity target, View source) {
    this.target = target;

    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFileList = null;
  }
}
