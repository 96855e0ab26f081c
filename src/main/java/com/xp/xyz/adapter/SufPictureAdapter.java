/*
 * Displays picture entries in item_post_bar_picture rows, loading each entry's file reference into
 * the row's circular image view through GlideUtil. Nothing else is bound, and no clicks are
 * registered.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.SufFileBean;

import java.util.List;

/**
 * 图片Adapter
 */
public class SufPictureAdapter extends BaseQuickAdapter<SufFileBean, BaseViewHolder> {

    public SufPictureAdapter(List<SufFileBean> data) {
        super(R.layout.item_post_bar_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.xp.xyz.bean.SufFileBean item) {

        CircleImageView ivImg = helper.getView(R.id.iv_img);

        // No empty check is made; every bind requests the item's file.
        GlideUtil.INSTANCE.loadImage(getContext(), item.getFile(), ivImg);
    }

}
