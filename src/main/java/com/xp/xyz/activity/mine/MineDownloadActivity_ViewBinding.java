/*
 * Connects MineDownloadActivity to its layout. It finds the list, the memory text and the
 * downloading button by id in the root view and stores each in its field. unbind nulls all three
 * and drops the activity reference.
 */
package com.xp.xyz.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class MineDownloadActivity_ViewBinding implements Unbinder {
    private MineDownloadActivity target;

    @UiThread
    public MineDownloadActivity_ViewBinding(MineDownloadActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvMemoryState = Utils.findRequiredViewAsType(source, R.id.tv_memory_state, "field 'tvMemoryState'", TextView.class);
        target.tvDownloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'tvDownloading'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineDownloadActivity target = this.target;
        // The first call nulls target, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvMemoryState = null;
        target.tvDownloading = null;
    }
}
