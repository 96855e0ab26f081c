/*
 * First-level, expandable group of a learning route. It holds a title, a purchase flag and the
 * child nodes it returns to the node adapter. childNode is stored and returned by reference, so
 * when it is null or empty the group has nothing to expand.
 */
package com.xp.xyz.entity.learn;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Tips：学习路线一级
 */
public class LearnRouteTitle extends BaseExpandNode {
    private String title;
    private int hasBuy;// 是否购买 1 买 0未买
    /**
     * childNode is set by the three-argument constructor or setChildNode, and the no-argument
     * constructor leaves it null.
     */
    private List<BaseNode> childNode;

    public LearnRouteTitle() {
    }

    public LearnRouteTitle(String title, int hasBuy, List<BaseNode> childNode) {
        this.title = title;
        this.hasBuy = hasBuy;
        this.childNode = childNode;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getTitle() {
        return title;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
