/*
 * Wraps one FileDownloadEntity as a leaf row in a node-based list adapter, with a selection flag
 * that starts false. getChildNode returns null, so the row has no children to expand. toString
 * renders the whole node as JSON through GsonUtil.
 */
package com.xp.xyz.entity.download;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.xp.xyz.util.third.GsonUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DownloadCourseChild extends BaseExpandNode {
    private FileDownloadEntity entity;
    private boolean isSelect;

    public DownloadCourseChild(FileDownloadEntity entity) {
        this.entity = entity;
        isSelect = false;
    }

    public FileDownloadEntity getEntity() {
        return entity;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEntity(FileDownloadEntity entity) {
        this.entity = entity;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public @NotNull
    String toString() {
        return GsonUtil.toJson(this);
    }

    @Override
    public @Nullable
    List<BaseNode> getChildNode() {
        // Returning null means the adapter finds no child nodes to flatten under this row.
        return null;
    }
}
