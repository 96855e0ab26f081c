/*
 * A header node for the library's node adapter. When the node is expanded, its children come from
 * getChildNode.
 */
package com.xp.xyz.entity.download;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Group header of the downloaded files: the course title over its downloaded children.
 */
public class DownloadedTitle extends BaseExpandNode {

    private String title;
    /**
     * This holds the caller's list itself, so changes to that list show on the next expand. It is
     * null until setChildNode is called.
     */
    private List<BaseNode> childNode;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
