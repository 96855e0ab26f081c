/*
 * Binds the downloaded video fragment's course list, file-manager container and select-all and
 * delete buttons from a root view, with both buttons forwarding clicks to the fragment's onClick.
 * State flows one way: the constructor sets the fragment's fields and this object's two view
 * references, and a single unbind clears them all.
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

public class DownloadedVideoFragment_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind, which then throws if called again.
     */
    private DownloadedVideoFragment fragment;
    private View selectAllView;
    private View deleteView;

    @UiThread
    public DownloadedVideoFragment_ViewBinding(final DownloadedVideoFragment fragment, View source) {
        this.fragment = fragment;
        // Looked up under source; an absent ID or a view that is not a RecyclerView throws, with
        // the message naming this field.
        fragment.rvDownloadCourseList = Utils.findRequiredViewAsType(source, R.id.rv_download_course_list, "field 'rvDownloadCourseList'", RecyclerView.class);
        fragment.llFileManager = Utils.findRequiredViewAsType(source, R.id.ll_file_manager, "field 'llFileManager'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll' and method 'onClick'");
        fragment.tvDownloadManagerSelectAll = Utils.castView(view, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll'", TextView.class);
        selectAllView = view;
        // The anonymous listener holds the fragment until unbind removes it; a double tap inside
        // one debounce window reaches onClick once.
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
        DownloadedVideoFragment fragment = this.fragment;
        // Any second call skips this block and reaches the IllegalStateException.
        if (fragment != null) {
            this.fragment = null;
            fragment.rvDownloadCourseList = null;
            fragment.llFileManager = null;
            fragment.tvDownloadManagerSelectAll = null;
            fragment.tvDownloadManagerDelete = null;
            // Uses this class's own view references because the fragment's copies were already
            // nulled above.
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
