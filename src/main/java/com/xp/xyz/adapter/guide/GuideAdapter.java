/*
 * Binds each guide entry to an item_guide_list row: an image resource, plus text and hint values
 * that are resolved through UiUtil.getString and then passed through Html.fromHtml. Any markup
 * inside those strings therefore shows as styled text rather than raw tags.
 */
package com.xp.xyz.adapter.guide;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.common.GuildData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GuideAdapter extends BaseQuickAdapter<GuildData, BaseViewHolder> {
    public GuideAdapter(@NotNull List<GuildData> data) {
        super(R.layout.item_guide_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GuildData item) {
        holder.setImageResource(R.id.iv_image, item.getImage());
        holder.setText(R.id.tv_text, Html.fromHtml(UiUtil.getString(item.getText())));
        holder.setText(R.id.tv_hint, Html.fromHtml(UiUtil.getString(item.getHint())));
    }
}
