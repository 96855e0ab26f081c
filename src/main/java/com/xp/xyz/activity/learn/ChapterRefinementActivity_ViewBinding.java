/*
 * Binds the tab layout, the ViewPager2 and an empty-state view of a ChapterRefinementActivity from
 * the given root, and nulls them in unbind. No click listeners are set.
 */
package com.xp.xyz.activity.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class ChapterRefinementActivity_ViewBinding implements Unbinder {
  private ChapterRefinementActivity target;

  @UiThread
  public ChapterRefinementActivity_ViewBinding(ChapterRefinementActivity target, View source) {
    this.target = target;

    target.tlChapterRefinementTab = Utils.findRequiredViewAsType(source, R.id.tl_chapter_refinement_tab, "field 'tlChapterRefinementTab'", CustomTabLayout.class);
    target.vpChapterRefinement = Utils.findRequiredViewAsType(source, R.id.vp_chapter_refinement, "field 'vpChapterRefinement'", ViewPager2.class);
    // findRequiredView does no cast, so emptyView may be any View subclass in the layout; only its
    // presence is checked.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterRefinementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here because target is already null.
    this.target = null;

    target.tlChapterRefinementTab = null;
    target.vpChapterRefinement = null;
    target.emptyView = null;
  }
}
