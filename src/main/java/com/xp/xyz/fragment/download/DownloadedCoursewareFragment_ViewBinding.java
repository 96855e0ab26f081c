/*
 * Ties the downloaded courseware fragment to its layout, filling its list, container and two
 * button fields from the given root view and forwarding select-all and delete taps to its onClick.
 * The two buttons are also referenced here so that unbind, which may run once, can remove their
 * listeners after clearing the fragment's fields.
 */
package com.xp.xyz.fragment.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class DownloadedCoursewareFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as its already-cleared marker.
     */
    private DownloadedCoursewareFragment fragment;
    private View selectAllView;
    private View deleteView;

    @UiThread
    public DownloadedCoursewareFragment_ViewBinding(final DownloadedCoursewareFragment fragment, View source) {
        this.fragment = fragment;
        // Required binding: a missing rv_downloaded_courseware view throws and aborts the rest of
        // this constructor.
        fragment.rvDownloadedCourseware = Utils.findRequiredViewAsType(source, R.id.rv_downloaded_courseware, "field 'rvDownloadedCourseware'", RecyclerView.class);
        fragment.llFileManager = Utils.findRequiredViewAsType(source, R.id.ll_file_manager, "field 'llFileManager'", LinearLayout.class);
        // Looked up as a plain View first so the same instance can be cast for the field and kept
        // in selectAllView.
        View view = Utils.findRequiredView(source, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll' and method 'onClick'");
        fragment.tvDownloadManagerSelectAll = Utils.castView(view, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll'", TextView.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_manager_delete, "field 'tvDownloadManagerDelete' and method 'onClick'");
        fragment.tvDownloadManagerDelete = Utils.castView(view, R.id.tv_download_manager_delete, "field 'tvDownloadManagerDelete'", TextView.class);
        deleteView = view;
        // Same handler as select-all; the debouncing base class lets only one of two rapid taps
        // through.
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
        DownloadedCoursewareFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.rvDownloadedCourseware = null;
            fragment.llFileManager = null;
            fragment.tvDownloadManagerSelectAll = null;
            fragment.tvDownloadManagerDelete = null;
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            // The delete view's listener is removed last, after which this object holds no views
            // and no fragment.
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
