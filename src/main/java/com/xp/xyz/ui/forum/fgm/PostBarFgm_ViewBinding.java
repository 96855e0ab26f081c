/*
 * Fills PostBarFgm's two required view fields from the inflated layout and sets them back to null
 * when unbound.
 */
package com.xp.xyz.ui.forum.fgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class PostBarFgm_ViewBinding implements Unbinder {
    private PostBarFgm target;

    public PostBarFgm_ViewBinding(PostBarFgm target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted
        // field name is used in that failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PostBarFgm target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
