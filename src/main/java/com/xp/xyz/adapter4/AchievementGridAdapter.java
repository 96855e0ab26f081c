/*
 * Renders achievement cells two to a screen width. Each cell has an icon and a line formatted from
 * the achievement's name resource and its level. Paged loading comes through LoadMoreModule.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.AchievementGrid;

import org.jetbrains.annotations.NotNull;

public class AchievementGridAdapter extends BaseQuickAdapter<AchievementGrid, BaseViewHolder> implements LoadMoreModule {

    public AchievementGridAdapter() {
        super(R.layout.item_achievement_grid);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AchievementGrid item) {
        // Integer division of the screen width: both 1080 px and 1081 px give 540. It is set on
        // every bind, before layout.
        holder.itemView.getLayoutParams().width = UiUtil.getScreenWidth() / 2;
        holder.setText(R.id.tv_achievement_text, UiUtil.getString(R.string.achievement_content, UiUtil.getString(item.getAchievementName()), item.getLevel()));
        holder.setImageResource(R.id.iv_achievement_icon, item.getAchievementIcon());
    }
}
