/*
 * Binds check-in records from IntegralListBean into item_my_punch rows, where the first row also
 * shows a top view and each row shows its time and points.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.IntegralListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyPunchAdapter extends BaseQuickAdapter<IntegralListBean, BaseViewHolder> {
    public MyPunchAdapter(@NotNull List<IntegralListBean> data) {
        super(R.layout.item_my_punch, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull IntegralListBean integralListBean) {
        View view_top = holder.getView(R.id.tv_top_view);
        TextView tv_punch_time = holder.getView(R.id.tv_punch_time);
        TextView tv_punch_integral = holder.getView(R.id.tv_punch_integral);

        // Only position 0 makes the top view visible. Other positions hide it.
        if (holder.getAdapterPosition()==0){
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }
        // Time and points are written together, and only when the creation time is non-empty;
        // otherwise both views keep whatever text they had.
        if (!StringUtil.isEmpty(integralListBean.getCreateTime())){
            tv_punch_time.setText(integralListBean.getCreateTime());
            // Appending an empty string turns the points into text, so 5 shows as "5".
            tv_punch_integral.setText(integralListBean.getIntegral()+"");
        }
    }
}
