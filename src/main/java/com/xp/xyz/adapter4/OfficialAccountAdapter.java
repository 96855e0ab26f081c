/*
 * Shows a list of images, one per item, loading each item's image value into the row's ImageView
 * through ImageUrls; nothing else in the row is set from the data.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.OfficialAccountData;

import org.jetbrains.annotations.NotNull;

public class OfficialAccountAdapter extends BaseQuickAdapter<OfficialAccountData, BaseViewHolder> {


    public OfficialAccountAdapter() {
        super(R.layout.item_official_account1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OfficialAccountData officialAccountData) {
        ImageUrls.loadImage(officialAccountData.getImage()).into((ImageView) baseViewHolder.getView(R.id.iv_pic));
    }
}
