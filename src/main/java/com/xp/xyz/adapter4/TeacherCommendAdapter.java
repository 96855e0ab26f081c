/*
 * Lists teacher comments; each row shows the content and the creation time text exactly as the
 * item holds them, with no date parsing or reformatting here.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.TeacherCommend;

import org.jetbrains.annotations.NotNull;

public class TeacherCommendAdapter extends BaseQuickAdapter<TeacherCommend, BaseViewHolder> {

    public TeacherCommendAdapter() {
        super(R.layout.item_teacher_commend_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TeacherCommend item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreate_time());
    }
}
