/*
 * Fills a NewsFragment's tab row, pager and top list from its inflated layout, and nulls them on
 * unbind. All three lookups are required, so a layout missing any id fails during construction
 * rather than later, when the fragment uses the field.
 */
package com.xp.xyz.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.xp.xyz.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.tlNewsTab = Utils.findRequiredViewAsType(source, R.id.tl_news_tab, "field 'tlNewsTab'", FlowLayout.class);
    target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager2.class);
    target.rvNewsTop = Utils.findRequiredViewAsType(source, R.id.rv_news_top, "field 'rvNewsTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no view references after unbind.
    target.tlNewsTab = null;
    target.vpNews = null;
    target.rvNewsTop = null;
  }
}
