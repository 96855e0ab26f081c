/*
 * Wires the voice download fragment: nine views are looked up under the given root and assigned to
 * the fragment, and the submit and show text views also forward taps to the fragment's onClick
 * through debouncing listeners. The two clickable views are held here as well so that unbind can
 * detach their listeners; unbind then nulls all nine fragment fields and refuses to run twice.
 */
package com.xp.xyz.fragment.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class DownloadVoiceFragment_ViewBinding implements Unbinder {
    private DownloadVoiceFragment fragment;
    /**
     * Submit view, kept until unbind removes its listener.
     */
    private View submitView;
    private View showView;

    @UiThread
    public DownloadVoiceFragment_ViewBinding(final DownloadVoiceFragment fragment, View source) {
        this.fragment = fragment;
        // Lookups run in order, so if one ID is missing the exception stops the constructor and
        // later fields, including the memory-size views further down, stay unset.
        fragment.cbDownloadVoiceSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_download_voice_select_all, "field 'cbDownloadVoiceSelectAll'", AppCompatCheckBox.class);
        fragment.tvDownloadVoiceSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_download_voice_selected_count, "field 'tvDownloadVoiceSelectedCount'", TextView.class);
        fragment.rvDownloadVoiceList = Utils.findRequiredViewAsType(source, R.id.rv_download_voice_list, "field 'rvDownloadVoiceList'", RecyclerView.class);
        fragment.llDownloadVoiceManager = Utils.findRequiredViewAsType(source, R.id.ll_download_voice_manager, "field 'llDownloadVoiceManager'", LinearLayout.class);
        // findRequiredView followed by castView lets the same view serve both as the fragment's
        // typed field and as the listener target kept in submitView.
        View view = Utils.findRequiredView(source, R.id.tv_download_voice_submit, "field 'tvDownloadVoiceSubmit' and method 'onClick'");
        fragment.tvDownloadVoiceSubmit = Utils.castView(view, R.id.tv_download_voice_submit, "field 'tvDownloadVoiceSubmit'", TextView.class);
        submitView = view;
        // The listener captures the fragment parameter, hence its final modifier; it reaches
        // onClick only for clicks the debouncing base class lets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_voice_show, "field 'tvDownloadVoiceShow' and method 'onClick'");
        fragment.tvDownloadVoiceShow = Utils.castView(view, R.id.tv_download_voice_show, "field 'tvDownloadVoiceShow'", TextView.class);
        showView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        // These three memory views are bound after the click handlers, but nothing here depends on
        // that order.
        fragment.rlDownloadVoiceMemorySize = Utils.findRequiredViewAsType(source, R.id.rl_download_voice_memory_size, "field 'rlDownloadVoiceMemorySize'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any widget type under this ID is accepted.
        fragment.viewDownloadMemoryProgress = Utils.findRequiredView(source, R.id.view_download_memory_progress, "field 'viewDownloadMemoryProgress'");
        fragment.tvDownloadVoiceMemory = Utils.findRequiredViewAsType(source, R.id.tv_download_voice_memory, "field 'tvDownloadVoiceMemory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadVoiceFragment fragment = this.fragment;
        if (fragment != null) {
            // Nulling this field first turns any later unbind call into the IllegalStateException
            // at the end.
            this.fragment = null;
            fragment.cbDownloadVoiceSelectAll = null;
            fragment.tvDownloadVoiceSelectedCount = null;
            fragment.rvDownloadVoiceList = null;
            fragment.llDownloadVoiceManager = null;
            fragment.tvDownloadVoiceSubmit = null;
            fragment.tvDownloadVoiceShow = null;
            fragment.rlDownloadVoiceMemorySize = null;
            fragment.viewDownloadMemoryProgress = null;
            fragment.tvDownloadVoiceMemory = null;
            // Listeners are removed after the fragment fields, using this object's own references,
            // which are then dropped too.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.showView.setOnClickListener(null);
            this.showView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
