/*
 * Assigns the audio RecyclerView field of OfflineAudioSelectPopupWindows from the inflated view,
 * throwing if it is absent or not a RecyclerView, and clears it in unbind. Item clicks are handled
 * through the adapter, so no listeners are bound here. unbind throws if called a second time.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfflineAudioSelectPopupWindows_ViewBinding implements Unbinder
{

    private OfflineAudioSelectPopupWindows target;

    @UiThread
    public OfflineAudioSelectPopupWindows_ViewBinding(final OfflineAudioSelectPopupWindows target, View view) {
        this.target = target;

        target.rvOfflineAudioList = Utils.findRequiredViewAsType(view, 2131297109, "field 'rvOfflineAudioList'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineAudioSelectPopupWindows target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvOfflineAudioList = null;
    }
}
