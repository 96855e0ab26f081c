/*
 * Shows course chapters as groups, each with a nested RecyclerView that lists the chapter's files
 * through a CourseListAdapter. Each group bind passes the current mode, the child list and the
 * listeners into that child adapter. Child row clicks become ChapterClickListener calls that carry
 * both the group and the child position. Selection is kept in the items' select flags, with
 * selectedGroup and selectedChild holding the last chosen pair. Expanding and collapsing are
 * driven by "EXPAND" and "COLLAPSE" payloads.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.CourseDetailListData;
import com.xp.xyz.entity.course.CourseListData;
import com.xp.xyz.util.view.AnimationUtil;
import com.xp.xyz.widget.SpaceItemDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailListData, BaseViewHolder> {

    public int selectedGroup, selectedChild;
    private int mode = 0;
    private ChapterClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    public CourseDetailAdapter() {
        super(R.layout.item_course_chapter);
        // Header taps are registered as child clicks and go to the item child click listener.
        addChildClickViewIds(R.id.mChapterHeader);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseDetailListData item) {
        helper.setText(R.id.mTVChapter, item.getTitle());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        CourseListAdapter childAdapter;
        // A recycled group row already owns a child adapter, so setup runs once per RecyclerView
        // and item decorations do not pile up on each bind.
        if (recyclerView.getAdapter() == null) {
            childAdapter = new CourseListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new SpaceItemDecoration());
            recyclerView.setAdapter(childAdapter);
        } else {
            childAdapter = (CourseListAdapter) recyclerView.getAdapter();
        }
        //设置模式
        childAdapter.setMode(mode);
        childAdapter.setList(item.getListData());
        if (itemClickListener != null) {
            // The holder is captured and its adapter position is read at click time, giving the
            // group's current position rather than its position at bind.
            childAdapter.setOnItemClickListener((adapter, view, i) -> onChildItemClick(helper, adapter, view, i));
        }
        if (childClickListener != null)
            childAdapter.setOnItemChildClickListener(childClickListener);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseDetailListData item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // Only the first payload is read, and values other than EXPAND and COLLAPSE do nothing
        // here.
        if (!payloads.isEmpty()) {
            switch (payloads.get(0).toString()) {
                case "EXPAND":
                    AnimationUtil.expand(helper.getView(R.id.mRecyclerView));
                    AnimationUtil.expandRotate((ImageView) helper.getView(R.id.mImgExpand), R.mipmap.icon_arrow_up);
                    break;
                case "COLLAPSE":
                    AnimationUtil.collapse(helper.getView(R.id.mRecyclerView));
                    AnimationUtil.collapseRotate((ImageView) helper.getView(R.id.mImgExpand), R.mipmap.icon_arrow_down);
                    break;
            }
        }
    }

    private void onChildItemClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        // Reached only through the lambda, which is set only when itemClickListener was non-null
        // at bind time.
        itemClickListener.onItemClick(helper.getAdapterPosition(), position, (CourseListData) adapter.getItem(position));
    }

    //子项点击回调
    public interface ChapterClickListener {
        /**
         * groupPosition is the chapter row's adapter position, childPosition the index in that
         * chapter's list, and data the tapped child.
         */
        void onItemClick(int groupPosition, int childPosition, CourseListData data);
    }

    public void selectFileById(int fileId) {
        for (CourseDetailListData group : getData()) {
            if (group != null && group.getListData() != null)
                for (CourseListData item : group.getListData()) {
                    // Every matching child gets its flag, but when several share the id the last
                    // one scanned sets selectedGroup and selectedChild. If none match, both keep
                    // their old values; group flags are never touched here.
                    if (item.getFileId() == fileId) {
                        selectedGroup = getData().indexOf(group);
                        selectedChild = group.getListData().indexOf(item);
                    }
                    item.setSelect(item.getFileId() == fileId);
                }
        }
        notifyDataSetChanged();
    }

    public void selectPosition(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        //清除之前选择的
        List<CourseDetailListData> groupData = getData();
        // Clears every group and child flag first, so afterwards at most one group and one child
        // are selected.
        if (!getData().isEmpty()) {
            for (CourseDetailListData group : groupData) {
                group.setSelect(false);
                List<CourseListData> children = group.getListData();
                if (children != null && !children.isEmpty()) {
                    for (CourseListData child : children) {
                        child.setSelect(false);
                    }
                }
            }
        }
        //选择指定
        if (groupPosition >= 0 && groupPosition < getItemCount()) {
            CourseDetailListData group = getItem(groupPosition);
            group.setSelect(true);
            List<CourseListData> children = group.getListData();
            if (children != null && childPosition >= 0 && childPosition < children.size()) {
                children.get(childPosition).setSelect(true);
            }
        }

        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setItemClickListener(CourseDetailAdapter.ChapterClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
