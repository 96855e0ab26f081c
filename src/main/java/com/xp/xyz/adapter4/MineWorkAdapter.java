/*
 * Builds a two-level expandable list on BaseNodeAdapter. One provider renders title nodes and the
 * other renders work nodes. getItemType tells the library, by the node's class, which provider
 * draws each position.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.xp.xyz.entity.mine.MineWorkChild;
import com.xp.xyz.entity.mine.MineWorkChildProvider;
import com.xp.xyz.entity.mine.MineWorkTitle;
import com.xp.xyz.entity.mine.MineWorkTitleProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的作品列表：标题节点可展开，子节点为作品
 */
public class MineWorkAdapter extends BaseNodeAdapter {

  public MineWorkAdapter() {
    // Both providers must be registered here, before data is set, or rows of their type have no
    // renderer.
    addNodeProvider(new MineWorkTitleProvider());
    addNodeProvider(new MineWorkChildProvider());
  }

  /**
   * 1 means a title and 2 means a child, matching the item types the providers declare.
   */
  @Override
  protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
    BaseNode node = data.get(position);
    if (node instanceof MineWorkTitle) {
      return 1;
    } else if (node instanceof MineWorkChild) {
      return 2;
    }
    // Any other node class gets -1, which matches neither registered provider.
    return -1;
  }
}
