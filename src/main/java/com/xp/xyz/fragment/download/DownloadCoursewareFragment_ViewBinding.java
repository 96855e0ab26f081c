/*
 * Binds the courseware download screen's views into the fragment's fields and routes taps on its
 * show and submit text views to the fragment's onClick, using ButterKnife lookups against the
 * given root view. The constructor does all the work at once: it looks up seven views, stores two
 * of them again in this object's own fields, and attaches a debouncing listener to each of those
 * two. unbind reverses that, clearing the fragment's fields and both listeners, and may run only
 * once per binding.
 */
package com.xp.xyz.fragment.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class DownloadCoursewareFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; its being null is how a second unbind call is detected.
     */
    private DownloadCoursewareFragment fragment;
    /**
     * Kept apart from the fragment's field so unbind can still detach the listener after that
     * field has been nulled.
     */
    private View showView;
    private View submitView;

    @UiThread
    public DownloadCoursewareFragment_ViewBinding(final DownloadCoursewareFragment fragment, View source) {
        this.fragment = fragment;
        // Each required lookup throws if the ID is absent under source or the view has another
        // type, so a layout missing any of these views fails here, with earlier fields already set
        // and later ones still null.
        fragment.cbDownloadCoursewareSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_download_courseware_select_all, "field 'cbDownloadCoursewareSelectAll'", AppCompatCheckBox.class);
        fragment.tvDownloadCoursewareSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_download_courseware_selected_count, "field 'tvDownloadCoursewareSelectedCount'", TextView.class);
        fragment.rvDownloadCoursewareList = Utils.findRequiredViewAsType(source, R.id.rv_download_courseware_list, "field 'rvDownloadCoursewareList'", RecyclerView.class);
        // The description string names both the field and the onClick method and only appears in
        // the exception message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_download_courseware_show, "field 'tvDownloadCoursewareShow' and method 'onClick'");
        fragment.tvDownloadCoursewareShow = Utils.castView(view, R.id.tv_download_courseware_show, "field 'tvDownloadCoursewareShow'", TextView.class);
        showView = view;
        // DebouncingOnClickListener drops further clicks, across all such listeners, until the
        // main thread has run the re-enable task posted by the last accepted click, so a quick
        // double tap reaches onClick once; the fragment must tell show from submit by v's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.viewDownloadMemoryProgress = Utils.findRequiredView(source, R.id.view_download_memory_progress, "field 'viewDownloadMemoryProgress'");
        fragment.tvDownloadCoursewareMemory = Utils.findRequiredViewAsType(source, R.id.tv_download_courseware_memory, "field 'tvDownloadCoursewareMemory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download_courseware_submit, "field 'tvDownloadCoursewareSubmit' and method 'onClick'");
        fragment.tvDownloadCoursewareSubmit = Utils.castView(view, R.id.tv_download_courseware_submit, "field 'tvDownloadCoursewareSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadCoursewareFragment fragment = this.fragment;
        if (fragment != null) {
            // Cleared first so that calling unbind again falls through to the exception below.
            this.fragment = null;
            fragment.cbDownloadCoursewareSelectAll = null;
            fragment.tvDownloadCoursewareSelectedCount = null;
            fragment.rvDownloadCoursewareList = null;
            fragment.tvDownloadCoursewareShow = null;
            fragment.viewDownloadMemoryProgress = null;
            fragment.tvDownloadCoursewareMemory = null;
            fragment.tvDownloadCoursewareSubmit = null;
            // Removing the listener drops the anonymous class and the fragment it captured, so a
            // view that outlives the fragment does not keep it in memory.
            this.showView.setOnClickListener(null);
            this.showView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
