/*
 * Shows download items with a select marker, and checks the local download database to decide
 * whether each item can still be chosen. An item with a stored record whose state is not -99 is
 * drawn disabled with the unselected icon. The bulk and single toggles leave alone any item that
 * has a record at all. getSelectedItems gathers the flagged items for the caller.
 */
package com.xp.xyz.adapter.download;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.download.DownloadItem;
import com.xp.xyz.entity.download.FileDownloadEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/** 下载列表适配器 */
public class DownloadItemAdapter extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {

  public DownloadItemAdapter() {
    super(R.layout.item_download);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, DownloadItem downloadItem) {
    // Starts as selectable, and is cleared only when a record exists with a state other than -99.
    boolean isSelect = true;// 是否可选
    // Reset first because a recycled row may still be disabled from an earlier item.
    holder.setEnabled(R.id.text, true);
    FileDownloadEntity entity = DataBaseUtil.loadDownloadData(downloadItem.getId());
    if (entity != null) {
      Logs.i("DownloadItemAdapter fileDownloadEntity== " + entity);
      if (entity.getDownloadState() != -99) {
        holder.setEnabled(R.id.text, false);
        isSelect = false;
      }
    }
    TextView textView = holder.getView(R.id.text);
    // The selected icon shows only when the item is both selectable and flagged. For example, a
    // flagged item whose record has any state other than -99 still gets select_no.
    UiUtil.setTextViewDrawable(textView, 0,
        UiUtil.getDrawable(isSelect && downloadItem.isSelect() ? R.mipmap.select_yes : R.mipmap.select_no));
    holder.setText(R.id.text, downloadItem.getName());
  }

  /**
   * Builds a new list from the flags alone, without checking the database.
   */
  public ArrayList<DownloadItem> getSelectedItems() {
    ArrayList<DownloadItem> selectedItems = new ArrayList<>();
    for (DownloadItem item : getData()) {
      if (item.isSelect()) {
        selectedItems.add(item);
      }
    }
    return selectedItems;
  }

  /**
   * Does one database lookup per item, and changes only items with no stored record. All others
   * keep their current flag.
   */
  public void setAllSelect(boolean isSelect) {
    for (DownloadItem item : getData()) {
      FileDownloadEntity entity = DataBaseUtil.loadDownloadData(item.getId());
      if (entity == null) {
        item.setSelect(isSelect);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the flag after the attempt. For an item with a stored record, the flag stays as it was
   * and the row is not redrawn.
   */
  public boolean toggleSelect(int position) {
    DownloadItem course = getItem(position);
    FileDownloadEntity entity = DataBaseUtil.loadDownloadData(course.getId());
    if (entity == null) {
      course.setSelect(!course.isSelect());
      notifyItemChanged(position);
    }
    return course.isSelect();
  }
}
