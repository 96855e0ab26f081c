/*
 * Shows downloaded files grouped under titles as a two-level node list, with one provider per
 * level. The child provider is kept so that edit mode and its click listener can be set through
 * this adapter. Removal and bulk selection change the flat data list and then redraw everything.
 */
package com.xp.xyz.adapter.download;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.xp.xyz.entity.download.DownloadedChild;
import com.xp.xyz.entity.download.DownloadedChildProvider;
import com.xp.xyz.entity.download.DownloadedTitle;
import com.xp.xyz.entity.download.DownloadedTitleProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadNodeAdapter extends BaseNodeAdapter {

  /**
   * The registered child provider, used by setEditMode and setChildClickListener.
   */
  private final DownloadedChildProvider childProvider;

  public DownloadNodeAdapter() {
    addNodeProvider(new DownloadedTitleProvider());
    childProvider = new DownloadedChildProvider();
    addNodeProvider(childProvider);
  }

  /**
   * Finds the first child with a matching file id and removes it. It breaks out at once, so
   * iteration does not go on over the changed list.
   */
  public void removeChild(long fileId) {
    List<BaseNode> data = getData();
    for (BaseNode baseNode : data) {
      if (baseNode instanceof DownloadedChild) {
        DownloadedChild downloadedChild = (DownloadedChild) baseNode;
        if (downloadedChild.getEntity().getFileId() == fileId) {
          data.remove(downloadedChild);
          break;
        }
      }
    }

    // With one node left, such as a title whose last child was just removed, the list is cleared
    // rather than showing that node alone.
    if (data.size() == 1) {
      data.clear();
    }

    notifyDataSetChanged();
  }

  public void setChildClickListener(DownloadedChildProvider.OnChildItemClickListener listener) {
    if (childProvider != null) {
      childProvider.setOnChildItemClickListener(listener);
    }
  }

  /**
   * Marks every child node; title nodes have no flag and are skipped.
   */
  public void setAllSelect(boolean isSelect) {
    for (BaseNode node : getData()) {
      if (node instanceof DownloadedChild) {
        DownloadedChild child = (DownloadedChild) node;
        child.setSelect(isSelect);
      }
    }
    notifyDataSetChanged();
  }

  public void setEditMode(boolean isModify) {
    childProvider.setModify(isModify);
    notifyDataSetChanged();
  }

  /**
   * Type 1 for titles and type 2 for children selects the provider that draws each row. Other node
   * kinds get -1.
   */
  @Override
  protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
    BaseNode node = data.get(position);
    if (node instanceof DownloadedTitle) {
      return 1;
    } else if (node instanceof DownloadedChild) {
      return 2;
    }
    return -1;
  }

}
