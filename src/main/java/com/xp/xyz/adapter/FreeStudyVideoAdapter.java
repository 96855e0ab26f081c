/*
 * Binds each FreeVideoBean to an item_free_video row, loading getVideoImg() into the image through
 * GlideUtil and showing the file name.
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

public class FreeStudyVideoAdapter extends BaseQuickAdapter<FreeVideoBean, BaseViewHolder> {

    public FreeStudyVideoAdapter(List<FreeVideoBean> list) {
        super(R.layout.item_free_video, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeVideoBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        GlideUtil.INSTANCE.loadImage(getContext(), item.getVideoImg(), ivImg);
        // An empty name leaves the text view as it was, so a recycled row keeps its earlier name
        // while the image is reloaded on every bind.
        if (!StringUtil.isEmpty(item.getFileName())) {
            tvName.setText(item.getFileName());
        }
    }
}
