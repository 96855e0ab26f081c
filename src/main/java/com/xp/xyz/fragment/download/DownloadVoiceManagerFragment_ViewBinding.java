/*
 * Attaches the voice download manager fragment to its layout: a course list, two containers and
 * four text buttons, start, stop, select-all and delete, all forwarding taps to one onClick on the
 * fragment. Each button is stored both in a fragment field and in a field here; the fragment uses
 * its copy, while this object's copy exists so unbind can strip the listener. unbind may run at
 * most once: it nulls the fragment's seven fields, detaches four listeners and throws on a repeat.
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

public class DownloadVoiceManagerFragment_ViewBinding implements Unbinder {
    private DownloadVoiceManagerFragment fragment;
    /**
     * One of four views whose listener unbind removes; each is non-null from construction until
     * unbind.
     */
    private View startView;
    private View stopView;
    private View selectAllView;
    private View deleteView;

    @UiThread
    public DownloadVoiceManagerFragment_ViewBinding(final DownloadVoiceManagerFragment fragment, View source) {
        this.fragment = fragment;
        // A missing or mistyped view throws here and stops the constructor, leaving the remaining
        // fields null.
        fragment.rvDownloadCourseList = Utils.findRequiredViewAsType(source, R.id.rv_download_course_list, "field 'rvDownloadCourseList'", RecyclerView.class);
        fragment.llDownloadManager = Utils.findRequiredViewAsType(source, R.id.ll_download_manager, "field 'llDownloadManager'", LinearLayout.class);
        // The message string also names the onClick method, since this view is needed for both the
        // field and the click binding.
        View view = Utils.findRequiredView(source, R.id.tv_download_manager_start, "field 'tvDownloadManagerStart' and method 'onClick'");
        fragment.tvDownloadManagerStart = Utils.castView(view, R.id.tv_download_manager_start, "field 'tvDownloadManagerStart'", TextView.class);
        startView = view;
        // All four buttons share the fragment's onClick, so it must branch on v's ID; the
        // debouncing base class discards a tap arriving before the previous one has been handled,
        // across all four buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_manager_stop, "field 'tvDownloadManagerStop' and method 'onClick'");
        fragment.tvDownloadManagerStop = Utils.castView(view, R.id.tv_download_manager_stop, "field 'tvDownloadManagerStop'", TextView.class);
        stopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        // Plain field binding with no click handler, unlike the buttons bound on either side of
        // it.
        fragment.llFileManager = Utils.findRequiredViewAsType(source, R.id.ll_file_manager, "field 'llFileManager'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll' and method 'onClick'");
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
        DownloadVoiceManagerFragment fragment = this.fragment;
        if (fragment != null) {
            // Set to null before anything else, so a second call sees null and throws below.
            this.fragment = null;
            fragment.rvDownloadCourseList = null;
            fragment.llDownloadManager = null;
            fragment.tvDownloadManagerStart = null;
            fragment.tvDownloadManagerStop = null;
            fragment.llFileManager = null;
            fragment.tvDownloadManagerSelectAll = null;
            fragment.tvDownloadManagerDelete = null;
            // Detaching each listener releases the fragment captured by its anonymous class.
            this.startView.setOnClickListener(null);
            this.startView = null;
            this.stopView.setOnClickListener(null);
            this.stopView = null;
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
