/*
 * Binds each AchievementList entry into a row with a level title, an icon, an HTML-styled progress
 * text and a ProgressBar filled to progress out of total.
 */
package com.xp.xyz.adapter2;

import android.text.Html;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.AchievementList;

import org.jetbrains.annotations.NotNull;

public class AchievementAdapter extends BaseQuickAdapter<AchievementList, BaseViewHolder> {

    public AchievementAdapter() {
        super(R.layout.layout_recyclerview_achievement);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AchievementList item) {
        // getAchievementName is a string resource id; it is resolved first and then combined with
        // the level in the achievement_level format.
        helper.setText(R.id.text_achievement_title, UiUtil.getString(R.string.achievement_level, UiUtil.getString(item.getAchievementName()), item.getLevel()));
        helper.setImageResource(R.id.img_achievement_icon, item.getAchievementIcon());
        // The formatted achievement_progress string is parsed as HTML, so markup in that resource
        // can style the numbers.
        helper.setText(R.id.text_progress, Html.fromHtml(UiUtil.getString(R.string.achievement_progress, item.getProgress(), item.getTotal())));
        ProgressBar pb = helper.getView(R.id.progress_achievement);
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. For example, a recycled bar with max 5 would show 5 instead of 7 for 7 of 10 if the
        // order were reversed.
        pb.setMax(item.getTotal());
        pb.setProgress(item.getProgress());
    }

}
