/*
 * Lists SalesServiceWechat entries, each row showing a QR code image loaded from getQrcode
 * together with a name and a nickname. Implementing LoadMoreModule lets BaseQuickAdapter attach
 * paged loading at the end of the list.
 */
package com.xp.xyz.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.home.SalesServiceWechat;

import org.jetbrains.annotations.NotNull;

/**
 * 销售服务二维码
 */

public class SalesServiceWechatAdapter extends BaseQuickAdapter<SalesServiceWechat, BaseViewHolder> implements LoadMoreModule {


    public SalesServiceWechatAdapter() {
        super(R.layout.layout_recycler_item_salesservice_wechat);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SalesServiceWechat salesServiceWechat) {
        ImageView ivIcon = helper.getView(R.id.down_code_icon);
        ImageUrls.loadImage(salesServiceWechat.getQrcode()).into(ivIcon);
        // getName feeds ser_nick_name and getNickname feeds tv_wx; keep this mapping in mind,
        // since the view ids don't match the getter names.
        helper.setText(R.id.ser_nick_name,salesServiceWechat.getName());
        helper.setText(R.id.tv_wx,salesServiceWechat.getNickname());
    }

}
