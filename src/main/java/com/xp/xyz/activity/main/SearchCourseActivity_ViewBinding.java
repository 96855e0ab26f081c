/*
 * Attaches a SearchCourseActivity to its layout. The constructor fills the result grid, the two
 * no-result views and the search input from source, and sends clicks on click_search to
 * onViewClicked. unbind nulls those four fields and removes the listener, and it may run only
 * once.
 */
package com.xp.xyz.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class SearchCourseActivity_ViewBinding implements Unbinder {

  private SearchCourseActivity target;

  /**
   * Holds the search control so unbind can detach its listener, since the activity keeps no field
   * for it.
   */
  private View view2131297362;

  @UiThread
  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recycler_view_course, "field 'recyclerViewCourse'", NoScrollRecyclerView.class);
    target.ivNoSearch = Utils.findRequiredViewAsType(source, R.id.iv_no_search, "field 'ivNoSearch'", ImageView.class);
    target.tvNoSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_search, "field 'tvNoSearch'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // click_search only needs a listener, so the view is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.click_search, "method 'onViewClicked'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourse = null;
    target.ivNoSearch = null;
    target.tvNoSearch = null;
    target.edtSearch = null;

    view2131297362.setOnClickListener(null);
    view2131297362 = null;
  }
}
