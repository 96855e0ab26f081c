/*
 * Fills WrongWordsFragment's recyclerView and refreshLayout fields from the inflated layout and
 * nulls them again on unbind. No click listeners are installed. Lookup of a missing id throws, and
 * unbind can run only once before it throws IllegalStateException.
 */
package com.xp.xyz.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class WrongWordsFragment_ViewBinding implements Unbinder {
    private WrongWordsFragment target;

    @UiThread
    public WrongWordsFragment_ViewBinding(WrongWordsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongWordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into an exception instead of a repeat.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
