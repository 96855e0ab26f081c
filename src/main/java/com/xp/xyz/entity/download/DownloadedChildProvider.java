/*
 * Binds rows of finished downloads. Each row shows the file name of its DownloadedChild entity and
 * a select marker visible only while modify mode is on. Clicks are forwarded to the listener when
 * one is set, and isModify exposes the current mode to callers.
 */
package com.xp.xyz.entity.download;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

public class DownloadedChildProvider extends BaseNodeProvider {
    private OnChildItemClickListener onChildItemClickListener;
    private boolean isModify = false;

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    @Override
    public int getItemViewType() {
        // Uses the same child view type 2 as the other child provider, while title rows use 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_downloaded_child;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        DownloadedChild child = (DownloadedChild) baseNode;
        FileDownloadEntity entity = child.getEntity();
        // With a null entity the name text is left as the recycled view had it, while the marker
        // below is still updated.
        if (entity != null)
            baseViewHolder.setText(R.id.item_name, entity.getFileName());
        // The marker's image follows isSelect whether or not it is visible.
        baseViewHolder.setGone(R.id.iv_modify, !isModify);
        baseViewHolder.setImageResource(R.id.iv_modify, child.isSelect() ? R.mipmap.new_ar_select : R.mipmap.new_ar_unselect);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
        // Without a listener the click does nothing.
        if (onChildItemClickListener != null)
            onChildItemClickListener.onClick(baseViewHolder, view, baseNode, i);
    }

    public interface OnChildItemClickListener {
        void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i);
    }
}
