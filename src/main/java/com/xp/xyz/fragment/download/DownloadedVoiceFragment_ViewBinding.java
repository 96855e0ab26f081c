/*
 * Gives the downloaded voice fragment its list, file-manager container and select-all and delete
 * buttons by looking them up under a root view, and routes both buttons' taps to its onClick.
 * unbind must be called at most once: it nulls the four fragment fields, removes both listeners
 * and drops its own references, throwing if nothing is left to clear.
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

public class DownloadedVoiceFragment_ViewBinding implements Unbinder {
    /**
     * Tracks the bound fragment; null means unbind has already run.
     */
    private DownloadedVoiceFragment fragment;
    private View selectAllView;
    private View deleteView;

    @UiThread
    public DownloadedVoiceFragment_ViewBinding(final DownloadedVoiceFragment fragment, View source) {
        this.fragment = fragment;
        // All four lookups are required; the first one missing throws and leaves the fragment
        // partly bound.
        fragment.rvDownloadedVoice = Utils.findRequiredViewAsType(source, R.id.rv_downloaded_voice, "field 'rvDownloadedVoice'", RecyclerView.class);
        fragment.llFileManager = Utils.findRequiredViewAsType(source, R.id.ll_file_manager, "field 'llFileManager'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll' and method 'onClick'");
        fragment.tvDownloadManagerSelectAll = Utils.castView(view, R.id.tv_download_manager_select_all, "field 'tvDownloadManagerSelectAll'", TextView.class);
        selectAllView = view;
        // Delegates to the fragment's onClick, which must distinguish the two buttons by ID; the
        // debounce drops a tap that lands before the previous one is handled.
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
        DownloadedVoiceFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            // Clearing these means later code in the fragment finds null rather than views from
            // this binding.
            fragment.rvDownloadedVoice = null;
            fragment.llFileManager = null;
            fragment.tvDownloadManagerSelectAll = null;
            fragment.tvDownloadManagerDelete = null;
            // Listener removal also releases the fragment captured by the anonymous class.
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
