/*
 * Binds followed-user rows: Glide loads the avatar, and the nickname and signature are written
 * only when non-empty. Taps on the cancel-follow text are registered as child clicks for the
 * host's listener.
 */
package com.xp.xyz.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.MyFocusBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyInterestAdapter extends BaseQuickAdapter<MyFocusBean.ListBean, BaseViewHolder> {
    public MyInterestAdapter(List<MyFocusBean.ListBean> data) {
        super(R.layout.item_my_interest, data);

        addChildClickViewIds(R.id.tv_cancel_interest);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull MyFocusBean.ListBean listBean) {

        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_nick = holder.getView(R.id.tv_nick);
        TextView tv_signature = holder.getView(R.id.tv_signature);

        // The avatar is loaded for any URL, with none of the empty checks the text fields get.
        GlideUtil.INSTANCE.loadImage(getContext(),listBean.getHeadImg(),iv_head);
        if (!StringUtil.isEmpty(listBean.getNickname())){
            tv_nick.setText(listBean.getNickname());
        }
        if (!StringUtil.isEmpty(listBean.getSignature())){
            tv_signature.setText(listBean.getSignature());
        }

    }
}
