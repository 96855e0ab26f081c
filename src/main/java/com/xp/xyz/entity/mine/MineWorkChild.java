/*
 * A leaf node in an expandable node tree, carrying a name, a total string and a testState flag
 * that MineWorkChildProvider uses to choose how the total is shown.
 */
package com.xp.xyz.entity.mine;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MineWorkChild extends BaseExpandNode {

    private String name;
    private String total;
    private boolean testState;


    public MineWorkChild(String name, String total, boolean testState) {
        this.name = name;
        this.total = total;
        this.testState = testState;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public boolean isTestState() {
        return testState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestState(boolean testState) {
        this.testState = testState;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns null to mark this node as having no children, so it has no child list to expand.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
