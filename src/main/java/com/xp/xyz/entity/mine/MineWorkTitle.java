/*
 * Holds one expandable group header for a list of works: a title, an integer listening progress
 * and the child nodes listed beneath it. The expand flag itself lives in BaseExpandNode, and
 * MineWorkTitleProvider reads it to pick the arrow icon.
 */
package com.xp.xyz.entity.mine;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 我的作品标题
 */

public class MineWorkTitle extends BaseExpandNode {

    private String title;  // 标题
    private int progress;  // 收听进度
    /**
     * Stored and returned as the same reference given to the constructor or setter, so later
     * changes to that list show up under this header. Null means the header has no children.
     */
    private List<BaseNode> childNode;

    public MineWorkTitle(String title,int progress,List<BaseNode> childList) {
        this.title = title;
        this.progress = progress;
        this.childNode = childList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
