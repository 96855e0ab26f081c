/*
 * Binds each CourseClassifyBean to an item_home_one_class_layout row, loading its icon through
 * GlideUtil and showing its name.
 */
package com.xp.xyz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.CourseClassifyBean;

import java.util.List;

public class HomeCourseClassifyAdapter extends BaseQuickAdapter<CourseClassifyBean, BaseViewHolder> {
    public HomeCourseClassifyAdapter(List<CourseClassifyBean> data) {
        super(R.layout.item_home_one_class_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassifyBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        GlideUtil.INSTANCE.loadImage(getContext(), item.getIcon(), ivImg);
        // The name is set only when non-empty; otherwise the recycled view keeps its earlier text,
        // while the icon is reloaded on every bind.
        if (!StringUtil.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }
    }
}
