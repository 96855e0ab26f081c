/*
 * Binds points-history rows from IntegralListBean. The item at position 0 acts as a header: it
 * shows the creation time and hides the body. Later rows show the body, where the points go to
 * either the decrease or the increase text, and the server's type label is mapped to a string
 * resource.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.IntegralListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<IntegralListBean, BaseViewHolder> {
    public MyIntegralAdapter(@NotNull List<IntegralListBean> data) {
        super(R.layout.item_my_integral, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull IntegralListBean integralListBean) {
        TextView tv_top = holder.getView(R.id.tv_top);
        LinearLayout ll_body = holder.getView(R.id.ll_body);
        TextView tv_crease = holder.getView(R.id.tv_crease);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_decrease = holder.getView(R.id.tv_decrease);

        // At position 0 the body is hidden, so that item's points and type are written but not
        // visible.
        if (holder.getAdapterPosition() == 0) {
            tv_top.setVisibility(View.VISIBLE);
            ll_body.setVisibility(View.GONE);
            if (integralListBean.getCreateTime() != null) {
                tv_top.setText(integralListBean.getCreateTime());
            }
        } else {
            tv_top.setVisibility(View.GONE);
            ll_body.setVisibility(View.VISIBLE);
        }

        // A non-empty class name routes the points to tv_decrease and hides tv_crease; an empty
        // one does the reverse. Either way, the number is written as text by appending an empty
        // string.
        if (!StringUtil.isEmpty(integralListBean.getClassName())) {
            tv_crease.setVisibility(View.GONE);
            tv_decrease.setVisibility(View.VISIBLE);
            tv_decrease.setText(integralListBean.getIntegral() + "");
        } else {
            tv_crease.setVisibility(View.VISIBLE);
            tv_decrease.setVisibility(View.GONE);
            tv_crease.setText(integralListBean.getIntegral() + "");
        }

        if (!StringUtil.isEmpty(integralListBean.getType())) {
            withServerDataShowIntegralName(tv_type, integralListBean.getType());
        }


    }

    /**
     * Compares the server label with each exact string and sets the matching string resource. Any
     * other label leaves the text view as it was.
     */
    private void withServerDataShowIntegralName(TextView textView, String type) {
        switch (type) {
            case "视频学习":
                textView.setText(R.string.my_integral_study_vidoe);
                break;
            case "音频学习":
                textView.setText(R.string.my_integral_study_audio);
                break;
            case "背单词":
                textView.setText(R.string.my_integral_recite_word);
                break;
            case "背句子":
                textView.setText(R.string.my_integral_recite_sentence);
                break;
            case "发帖":
                textView.setText(R.string.my_integral_publish_bar);
                break;
            case "评论帖子":
                textView.setText(R.string.my_integral_publish_evaluate);
                break;
            case "签到":
                textView.setText(R.string.my_integral_sign_in);
                break;
            case "购买课程":
                textView.setText(R.string.my_integral_buy_course);
                break;
        }
    }
}
