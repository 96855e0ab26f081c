/*
 * Binds a ChapterRefinementChildFragment's swipe-refresh container and list into its fields, and
 * clears both on unbind. Construction throws unless both ids exist under source with the expected
 * types. unbind must follow the constructor exactly once, because a null target makes it throw.
 */
package com.xp.xyz.fragment.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ChapterRefinementChildFragment_ViewBinding implements Unbinder {
  private ChapterRefinementChildFragment target;

  @UiThread
  public ChapterRefinementChildFragment_ViewBinding(ChapterRefinementChildFragment target,
      View source) {
    this.target = target;

    target.srlChapterRefinementChild = Utils.findRequiredViewAsType(source, R.id.srl_chapter_refinement_child, "field 'srlChapterRefinementChild'", SwipeRefreshLayout.class);
    target.rvChapterRefinementChild = Utils.findRequiredViewAsType(source, R.id.rv_chapter_refinement_child, "field 'rvChapterRefinementChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterRefinementChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding these views after unbind.
    target.srlChapterRefinementChild = null;
    target.rvChapterRefinementChild = null;
  }
}
