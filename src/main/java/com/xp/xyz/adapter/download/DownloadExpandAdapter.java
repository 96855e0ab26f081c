/*
 * Lists chapters, each with its own nested RecyclerView of download items driven by a
 * DownloadItemAdapter. The nested adapter is created once per row view and reused on later binds,
 * where only its list is replaced. A click on a nested item goes up through OnChildClickListener
 * with the outer row position, the inner position and the item. Partial rebinds that carry an
 * "EXPAND" or "COLLAPSE" payload animate the nested list and the arrow icon.
 */
package com.xp.xyz.adapter.download;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.download.DownloadItem;
import com.xp.xyz.entity.download.DownloadItemExpand;
import com.xp.xyz.util.view.AnimationUtil;
import com.xp.xyz.widget.SpaceItemDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadExpandAdapter extends BaseQuickAdapter<DownloadItemExpand, BaseViewHolder> {

  /**
   * Null until setListener is called. While it is null, nested items get no click handler when a
   * row binds.
   */
  private OnChildClickListener listener;

  /**
   * Gets the chapter row position, the position inside that chapter's list, and the clicked item.
   */
  public interface OnChildClickListener {
    void onChildClick(int superPosition, int childPosition, DownloadItem item);
  }

  public DownloadExpandAdapter() {
    super(R.layout.item_download_expand);
    // Registers the expand area for child-click events, so the screen's child-click listener fires
    // when it is tapped.
    addChildClickViewIds(R.id.expandLayout);
  }

  /**
   * Takes the item from the nested adapter that fired. The outer position is read at click time,
   * so it reflects where the row is now.
   */
  private void onChildClick(BaseViewHolder holder, BaseQuickAdapter<?, ?> adapt, View view, int position) {
    DownloadItem course = (DownloadItem) adapt.getItem(position);
    listener.onChildClick(holder.getAdapterPosition(), position, course);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, DownloadItemExpand item) {
    holder.setText(R.id.expandChapter, item.getTitle());

    RecyclerView recyclerView = holder.getView(R.id.childRecyclerView);

    DownloadItemAdapter adapter;
    // A recycled row view keeps its nested adapter, so the decoration and layout manager are added
    // only on first use. Adding the decoration on every bind would stack the spacing.
    if (recyclerView.getAdapter() == null) {
      adapter = new DownloadItemAdapter();
      recyclerView.setAdapter(adapter);
      recyclerView.addItemDecoration(new SpaceItemDecoration());
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // Stops the inner list from scrolling on its own inside the outer list.
      recyclerView.setNestedScrollingEnabled(false);
    } else {
      adapter = (DownloadItemAdapter) recyclerView.getAdapter();
    }

    adapter.setList(item.getList());
    // A listener set after a row was bound reaches that row only on its next bind.
    if (listener != null) {
      adapter.setOnItemClickListener((adapt, view, position) -> onChildClick(holder, adapt, view, position));
    }
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, DownloadItemExpand item, @NotNull List<?> payloads) {
    super.convert(holder, item, payloads);
    // Only the first payload is read. Any other string matches no case and changes nothing.
    if (!payloads.isEmpty()) {
      switch (payloads.get(0).toString()) {
        case "EXPAND":
          AnimationUtil.expand(holder.getView(R.id.childRecyclerView));
          AnimationUtil.expandRotate((ImageView) holder.getView(R.id.expandImageView), R.mipmap.rotate_expand);
          break;
        case "COLLAPSE":
          AnimationUtil.collapse(holder.getView(R.id.childRecyclerView));
          AnimationUtil.collapseRotate((ImageView) holder.getView(R.id.expandImageView), R.mipmap.rotate_collapse);
          break;
      }
    }
  }

  /**
   * Adds up the item counts of every chapter; for example, chapters with 3 and 5 items give 8.
   */
  public int getTotalChildCount() {
    int count = 0;
    for (DownloadItemExpand item : getData()) {
      count += item.getList().size();
    }
    return count;
  }

  /**
   * Chapters with a null list are skipped. Nested adapters pick up the new flags when the outer
   * redraw calls setList with the same item objects again.
   */
  public void setAllChildSelect(boolean isSelect) {
    for (DownloadItemExpand item : getData()) {
      List<DownloadItem> childList = item.getList();
      if (childList != null) {
        for (DownloadItem child : childList) {
          child.setSelect(isSelect);
        }
      }
    }
    notifyDataSetChanged();
  }

  public void setListener(OnChildClickListener listener) {
    this.listener = listener;
  }
}
