/*
 * Connects a SearchCourseAct to its layout: four views are found by id and assigned to the
 * activity's fields, and the search button's clicks are routed to onViewClicked through a
 * debouncing listener. The button view is kept here only so unbind can detach that listener.
 * Unbind clears every bound field and the stored target, and a second call throws.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class SearchCourseAct_ViewBinding implements Unbinder {
    private SearchCourseAct target;
    private View tvSearch;

    public SearchCourseAct_ViewBinding(SearchCourseAct target) {
        // Searches from the activity window's decor view, so the content layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCourseAct_ViewBinding(final SearchCourseAct target, View source) {
        this.target = target;
        target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerViewCourse, "field 'recyclerViewCourse'", NoScrollRecyclerView.class);
        target.ivNoSearch = Utils.findRequiredViewAsType(source, R.id.iv_no_search, "field 'ivNoSearch'", ImageView.class);
        target.tvNoSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_search, "field 'tvNoSearch'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        this.tvSearch = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap starts one search rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchCourseAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerViewCourse = null;
        target.ivNoSearch = null;
        target.tvNoSearch = null;
        target.edtSearch = null;
        // Removing the listener drops its reference to the activity, which the anonymous listener
        // holds through the captured target.
        this.tvSearch.setOnClickListener(null);
        this.tvSearch = null;
    }
}
