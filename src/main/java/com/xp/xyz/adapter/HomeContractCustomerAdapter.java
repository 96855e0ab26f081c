/*
 * Shows customer-service QR codes: each ContractCustomerBean's getQrcode() is loaded through
 * GlideUtil into the image of an item_home_one_server row. The binding matches
 * CustomerServiceAdapter, which uses the same layout.
 */
package com.xp.xyz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.ContractCustomerBean;

import java.util.List;

public class HomeContractCustomerAdapter extends BaseQuickAdapter<ContractCustomerBean, BaseViewHolder> {

    public HomeContractCustomerAdapter(List<ContractCustomerBean> data) {
        super(R.layout.item_home_one_server, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractCustomerBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtil.INSTANCE.loadImage(getContext(), item.getQrcode(), ivImg);
    }
}
