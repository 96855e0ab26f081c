/*
 * Shows a two-level list of course titles and their download entries, with one node provider per
 * level. The child provider is kept in a field so that the click listener and edit mode set on
 * this adapter reach it. Removal and bulk selection work directly on the flat data list and then
 * redraw every row.
 */
package com.xp.xyz.adapter.download;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.xp.xyz.entity.download.DownloadCourseChild;
import com.xp.xyz.entity.download.DownloadCourseChildProvider;
import com.xp.xyz.entity.download.DownloadCourseTitle;
import com.xp.xyz.entity.download.DownloadCourseTitleProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadCourseNodeAdapter extends BaseNodeAdapter {

  /**
   * Held so that setEditMode and setChildClickListener can forward to the provider after
   * construction.
   */
  private final DownloadCourseChildProvider childProvider;

  public DownloadCourseNodeAdapter() {
    addNodeProvider(new DownloadCourseTitleProvider());
    childProvider = new DownloadCourseChildProvider();
    addNodeProvider(childProvider);
  }

  /**
   * Removes the first child whose entity has the given file id. The loop breaks right after the
   * removal, so it never continues over the changed list. An id that is not found removes nothing.
   */
  public void removeChild(long fileId) {
    List<BaseNode> data = getData();
    for (BaseNode baseNode : data) {
      if (baseNode instanceof DownloadCourseChild) {
        DownloadCourseChild downloadedChild = (DownloadCourseChild) baseNode;
        if (downloadedChild.getEntity().getFileId() == fileId) {
          data.remove(downloadedChild);
          break;
        }
      }
    }

    // When a single node is left, the list is emptied instead of showing it alone. For example, a
    // title and its last child are 2 nodes; removing the child leaves 1, so everything is cleared.
    if (data.size() == 1) {
      data.clear();
    }

    notifyDataSetChanged();
  }

  public void setChildClickListener(DownloadCourseChildProvider.OnChildItemClickListener listener) {
    if (childProvider != null) {
      childProvider.setOnChildItemClickListener(listener);
    }
  }

  /**
   * Only child nodes carry a selection flag here; title nodes are passed over.
   */
  public void setAllSelect(boolean isSelect) {
    for (BaseNode node : getData()) {
      if (node instanceof DownloadCourseChild) {
        DownloadCourseChild child = (DownloadCourseChild) node;
        child.setSelect(isSelect);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Redraws every row so that each child rebinds with the new flag held by the provider.
   */
  public void setEditMode(boolean isModify) {
    childProvider.setModify(isModify);
    notifyDataSetChanged();
  }

  /**
   * Returns 1 for titles and 2 for children, which picks the provider that draws each row. Any
   * other node kind gets -1.
   */
  @Override
  protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
    BaseNode node = data.get(position);
    if (node instanceof DownloadCourseTitle) {
      return 1;
    } else if (node instanceof DownloadCourseChild) {
      return 2;
    }
    return -1;
  }
}
