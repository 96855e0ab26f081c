/*
 * Binds the views of OfflineAudioDetailAct with ButterKnife. The constructor finds each required
 * view by id in the source view tree and assigns it to the activity's package-visible fields. The
 * play view also gets a debouncing click listener that calls onViewClicked. unbind clears those
 * fields and the listener.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OfflineAudioDetailAct_ViewBinding implements Unbinder {
    private OfflineAudioDetailAct target;

    /**
     * This keeps the play view so that unbind can remove its click listener.
     */
    private View view7f090141;

    public OfflineAudioDetailAct_ViewBinding(OfflineAudioDetailAct target) {
        // Without an explicit source, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The Utils.findRequired calls fail with an exception naming the field when a view with that
     * id is absent from source.
     */
    public OfflineAudioDetailAct_ViewBinding(final OfflineAudioDetailAct target, View source) {
        this.target = target;

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    }

    @Override
    public void unbind() {
        OfflineAudioDetailAct target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.seekBar = null;
        target.tvCurrentTime = null;
        target.ivPlay = null;
        target.tvAllTime = null;
        target.tvFileName = null;
        target.tvFileSize = null;

        view7f090141.setOnClickListener(null);
        view7f090141 = null;
    }
}
