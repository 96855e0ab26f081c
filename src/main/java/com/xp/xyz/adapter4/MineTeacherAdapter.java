/*
 * Lists teachers with an avatar loaded from the item's image URL through ImageUrls, plus the
 * teacher's name and class name. Paged loading comes through LoadMoreModule, and each row binds
 * only these three fields.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.MineTeacher;

import org.jetbrains.annotations.NotNull;

public class MineTeacherAdapter extends BaseQuickAdapter<MineTeacher, BaseViewHolder> implements LoadMoreModule {

    public MineTeacherAdapter() {
        super(R.layout.item_mine_teacher_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MineTeacher item) {
        ImageUrls.loadImage(item.getImage()).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_grade, item.getClass_name());
    }
}
