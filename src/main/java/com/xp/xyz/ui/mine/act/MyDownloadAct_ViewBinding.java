/*
 * Binds MyDownloadAct's recyclerView and tvMoneryState from a root view, which the one-argument
 * constructor takes from the window's decor view, and sets both back to null in unbind.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class MyDownloadAct_ViewBinding implements Unbinder {
    private MyDownloadAct target;

    public MyDownloadAct_ViewBinding(MyDownloadAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDownloadAct_ViewBinding(MyDownloadAct target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMoneryState = Utils.findRequiredViewAsType(source, R.id.tv_monery_state, "field 'tvMoneryState'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDownloadAct target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvMoneryState = null;
    }
}
