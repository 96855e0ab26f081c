/*
 * Binds the downloaded course topic fragment's topic list, file-manager container and its
 * select-all and delete text buttons from a root view, sending taps on both buttons into the
 * fragment's onClick. unbind undoes the binding once, nulling the fragment's four fields and
 * removing the two listeners.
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

public class DownloadedCourseTopicFragment_ViewBinding implements Unbinder {
    private DownloadedCourseTopicFragment fragment;
    /**
     * Kept so unbind can detach the select-all listener after the fragment's own field has been
     * nulled.
     */
    private View selectAllView;
    private View deleteView;

    @UiThread
    public DownloadedCourseTopicFragment_ViewBinding(final DownloadedCourseTopicFragment fragment, View source) {
        this.fragment = fragment;
        // Throws IllegalStateException when the ID cannot be found under source or maps to a view
        // that is not a RecyclerView.
        fragment.rvCacheTopicList = Utils.findRequiredViewAsType(source, R.id.rv_cache_topic_list, "field 'rvCacheTopicList'", RecyclerView.class);
        fragment.llFileManager = Utils.findRequiredViewAsType(source, R.id.ll_file_manager, "field 'llFileManager'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll' and method 'onClick'");
        fragment.tvDownloadManagerSelectAll = Utils.castView(view, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll'", TextView.class);
        selectAllView = view;
        // onClick receives the clicked view, letting the fragment tell select-all from delete by
        // ID; clicks landing before the previous one has been handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_manager_delete, "field 'tvDownloadManagerDelete' and method 'onClick'");
        fragment.tvDownloadManagerDelete = Utils.castView(view, R.id.tv_download_manager_delete, "field 'tvDownloadManagerDelete'", TextView.class);
        deleteView = view;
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
        DownloadedCourseTopicFragment fragment = this.fragment;
        if (fragment != null) {
            // This null check is the only guard against double unbinding: the second call throws.
            this.fragment = null;
            fragment.rvCacheTopicList = null;
            fragment.llFileManager = null;
            fragment.tvDownloadManagerSelectAll = null;
            fragment.tvDownloadManagerDelete = null;
            // Removing the listener stops a click on a still-attached view from calling into a
            // fragment whose view fields are now null.
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
