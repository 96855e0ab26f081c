/*
 * Binds share targets into item_share cells, each showing the target's logo and name.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.ShareItem;

import org.jetbrains.annotations.NotNull;

public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {


    public ShareAdapter() {
        super(R.layout.item_share);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShareItem item) {

        int width = UiUtil.getScreenWidth() / 4;
        // Changes the existing layout params in place so that each cell is a quarter of the screen
        // wide, e.g. 1080 pixels gives 270.
        helper.itemView.getLayoutParams().width = width;
        helper.setImageResource(R.id.mImgLogo, item.getLogoResource());
        helper.setText(R.id.mTVShareName, item.getNameString());
    }
}
