/*
 * Callbacks for swiping an item away by position and for moving one between positions.
 */
package com.xp.xyz.adapter.forum;

/**
 * 项目拖拽、滑动操作监听器
 */
public interface ItemDragSwipeListener {

    void onItemSwiped(int pos);

    boolean onItemMoved(int fromPos, int toPos);
}
