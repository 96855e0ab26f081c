/*
 * Binds a PostBarFragment's tab row, pager and top list, and attaches a debounced click handler to
 * one more view. That view is found by a raw numeric id, has no field of its own, and forwards
 * taps to the fragment's onClick. unbind nulls the three fields and then detaches that listener,
 * so both steps rely on the constructor having completed.
 */
package com.xp.xyz.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.xp.xyz.R;

public class PostBarFragment_ViewBinding implements Unbinder {
  private PostBarFragment target;

  /**
   * The only reference to the view behind the bare id, needed to remove its listener at unbind.
   */
  private View clickView;

  @UiThread
  public PostBarFragment_ViewBinding(final PostBarFragment target, View source) {
    this.target = target;

    View view;
    target.tlPostBarTab = Utils.findRequiredViewAsType(source, R.id.tl_postBar_tab, "field 'tlPostBarTab'", FlowLayout.class);
    target.vpPostBar = Utils.findRequiredViewAsType(source, R.id.vp_postBar, "field 'vpPostBar'", ViewPager2.class);
    target.rvPostBarTop = Utils.findRequiredViewAsType(source, R.id.rv_postBar_top, "field 'rvPostBarTop'", RecyclerView.class);
    // The description names only the method, so an error for a missing view reports it as the
    // onClick binding.
    view = Utils.findRequiredView(source, 2131296763, "method 'onClick'");
    clickView = view;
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
    PostBarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlPostBarTab = null;
    target.vpPostBar = null;
    target.rvPostBarTop = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
