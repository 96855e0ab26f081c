/*
 * Binds each FreeVideoBean to an item_free_video row, the same layout FreeStudyVideoAdapter uses,
 * loading getVideoImg() through GlideUtil and showing the file name.
 */
package com.xp.xyz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.FreeVideoBean;

import java.util.List;

public class HomeFreeVideoAdapter extends BaseQuickAdapter<FreeVideoBean, BaseViewHolder> {
    public HomeFreeVideoAdapter(List<FreeVideoBean> data) {
        super(R.layout.item_free_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeVideoBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        GlideUtil.INSTANCE.loadImage(getContext(), item.getVideoImg(), ivImg);
        // An empty name leaves the text view as it was, so a recycled row keeps its earlier name.
        if (!StringUtil.isEmpty(item.getFileName())) {
            tvName.setText(item.getFileName());
        }
    }
}
