/*
 * Second-level row of a learning-route list, kept as a leaf node under a LearnRouteTitle.
 * getChildNode returns null, so the node adapter finds nothing to expand beneath it.
 * LearnRouteChildProvider reads these fields to draw the row.
 */
package com.xp.xyz.entity.learn;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Tips：学习路线二级
 */
public class LearnRouteChild extends BaseExpandNode {
    private String title;
    /**
     * state values 1 to 3 choose a status icon in LearnRouteChildProvider, and learnState equal to
     * 1 shows the current-course marker.
     */
    private int state;
    private int learnState;
    /**
     * courseDuration is the single format argument given to the text_course_duration string.
     */
    private int courseDuration;
    /**
     * The four-argument constructor leaves hasBuy at 0, and LearnRouteChildProvider disables any
     * row with hasBuy 0. Children built that way therefore show disabled until setHasBuy gives a
     * non-zero value.
     */
    private int hasBuy;

    public LearnRouteChild() {
    }

    public LearnRouteChild(String title, int state, int learnState, int courseDuration) {
        this.title = title;
        this.state = state;
        this.learnState = learnState;
        this.courseDuration = courseDuration;
    }

    public LearnRouteChild(String title, int state, int learnState, int courseDuration, int hasBuy) {
        this.title = title;
        this.state = state;
        this.learnState = learnState;
        this.courseDuration = courseDuration;
        this.hasBuy = hasBuy;
    }

    public int getCourseDuration() {
        return courseDuration;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public int getLearnState() {
        return learnState;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseDuration(int courseDuration) {
        this.courseDuration = courseDuration;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setLearnState(int learnState) {
        this.learnState = learnState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
