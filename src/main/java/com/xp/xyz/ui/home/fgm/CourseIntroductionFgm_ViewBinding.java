/*
 * Binds four views of the course introduction layout to the fragment's fields and sets them back
 * to null on unbind, which works only once.
 */
package com.xp.xyz.ui.home.fgm;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class CourseIntroductionFgm_ViewBinding implements Unbinder {
  private CourseIntroductionFgm target;

  /**
   * Each lookup is required, so a missing id or wrong view type fails here instead of leaving a
   * null field.
   */
  public CourseIntroductionFgm_ViewBinding(CourseIntroductionFgm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call throws
    // IllegalStateException.
    CourseIntroductionFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.webView = null;
    target.ivImg = null;
    target.tvContent = null;
  }
}
