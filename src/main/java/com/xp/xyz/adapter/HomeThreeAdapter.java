/*
 * Binds each MyCourseBean to an item_home_three_page row with a round icon, a title, a buy time
 * and a price; each text is set only when its source is non-empty, so recycled rows can keep
 * earlier text.
 */
package com.xp.xyz.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.AndroidUtils;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.MyCourseBean;

import java.util.List;

public class HomeThreeAdapter extends BaseQuickAdapter<MyCourseBean, BaseViewHolder> {

    public HomeThreeAdapter(List<MyCourseBean> list) {
        super(R.layout.item_home_three_page, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean item) {
        CircleImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPrice = helper.getView(R.id.tv_price);
        GlideUtil.INSTANCE.loadImage(getContext(), item.getIcon(), ivImg);
        if (!StringUtil.isEmpty(item.getName())) {
            // getType() is appended to the name with no separator.
            tvTitle.setText(item.getName() + item.getType());
        }
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            // The buy-time label string is prefixed to the date DateUtil extracts from the stored
            // date-and-time value.
            tvTime.setText(AndroidUtils.INSTANCE.getString(R.string.my_course_page_item_buy_time)
                    + DateUtil.getDateFromDateAndTime(item.getCreateTime()));
        }
        // The money string is shown as given, with no formatting.
        if (!StringUtil.isEmpty(item.getMoney())) {
            tvPrice.setText(item.getMoney());
        }
    }
}
