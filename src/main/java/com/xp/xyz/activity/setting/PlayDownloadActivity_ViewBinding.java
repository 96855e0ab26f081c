/*
 * Binds PlayDownloadActivity's three text views to views under a root view. Clicks on each of them
 * go to the activity's onViewClicked(View), which tells them apart by id. unbind clears the fields
 * and the listeners and can run only once.
 */
package com.xp.xyz.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class PlayDownloadActivity_ViewBinding implements Unbinder {
    private PlayDownloadActivity target;

    /**
     * The bound views are kept here so unbind can remove their listeners after the target's fields
     * are nulled.
     */
    private View viewTvAutoPlay;
    private View viewTvDownload;
    private View viewTvTempVideo;

    @UiThread
    public PlayDownloadActivity_ViewBinding(final PlayDownloadActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a TextView, makes binding fail right away instead of
        // later inside the activity.
        view = Utils.findRequiredView(source, R.id.tv_auto_play, "field 'tvAutoPlay' and method 'onViewClicked'");
        target.tvAutoPlay = Utils.castView(view, R.id.tv_auto_play, "field 'tvAutoPlay'", TextView.class);
        viewTvAutoPlay = view;
        // All three listeners pass the clicked view p0 through, so the activity's switch on
        // view.getId() chooses the action. Debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewTvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_video, "field 'tv_temp_video' and method 'onViewClicked'");
        target.tv_temp_video = Utils.castView(view, R.id.tv_temp_video, "field 'tv_temp_video'", TextView.class);
        viewTvTempVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayDownloadActivity target = this.target;
        // A second call fails, because the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAutoPlay = null;
        target.tvDownload = null;
        target.tv_temp_video = null;

        // Removing the listeners means the views no longer hold the anonymous classes, which in
        // turn hold the activity.
        viewTvAutoPlay.setOnClickListener(null);
        viewTvAutoPlay = null;
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
        viewTvTempVideo.setOnClickListener(null);
        viewTvTempVideo = null;
    }
}
