/*
 * Binds the video player and the zoomable picture of a MediaFragment layout into the fragment's
 * fields, and sends taps on the picture to the fragment's onClick through a debouncing listener.
 * Both lookups throw on a missing id, so the layout must already be inflated under source. unbind
 * reverses this work and may run only once.
 */
package com.xp.xyz.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import uk.co.senab.photoview.PhotoView;
import com.xp.xyz.R;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  /**
   * Held so unbind can detach the listener from the same picture view.
   */
  private View forumPictureView;

  @UiThread
  public MediaFragment_ViewBinding(final MediaFragment target, View source) {
    this.target = target;

    View view;
    target.pvPostBarVideo = Utils.findRequiredViewAsType(source, R.id.pv_postBar_video, "field 'pvPostBarVideo'", JzvdStd.class);
    // One lookup serves both the field and the click handler, and the view is cast separately
    // below.
    view = Utils.findRequiredView(source, R.id.pv_forum_picture, "field 'pvForumPicture' and method 'onClick'");
    target.pvForumPicture = Utils.castView(view, R.id.pv_forum_picture, "field 'pvForumPicture'", PhotoView.class);
    forumPictureView = view;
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
    MediaFragment target = this.target;
    // A second unbind fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPostBarVideo = null;
    target.pvForumPicture = null;

    forumPictureView.setOnClickListener(null);
    forumPictureView = null;
  }
}
