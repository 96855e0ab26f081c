/*
 * Shows read-only detail rows, each with a title and a value rendered from HTML whose img tags
 * name drawable resource ids.
 */
package com.xp.xyz.adapter4;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.ArtificialTranslateDetailItem;

import org.jetbrains.annotations.NotNull;

public class ArtificialTranslateDetailAdapter extends BaseQuickAdapter<ArtificialTranslateDetailItem, BaseViewHolder> {

    public ArtificialTranslateDetailAdapter() {
        super(R.layout.item_artificial_translate_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ArtificialTranslateDetailItem item) {
        holder.setText(R.id.tv_detail_title, item.getTitle());
        holder.setText(R.id.tv_value, Html.fromHtml(item.getValue(), source -> {
            // A source that is not an integer throws NumberFormatException. The bounds start at
            // -10, so the drawable extends 10 px above its intrinsic box.
            Drawable drawable = UiUtil.getDrawable(Integer.parseInt(source));
            drawable.setBounds(0, -10, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }, null));
    }
}
