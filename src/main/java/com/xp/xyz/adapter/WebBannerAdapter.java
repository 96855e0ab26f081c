/*
 * Supplies the home banner with one rounded image page per advert, built on the zhpan banner
 * library's adapter and holder. Each page inflates item_image, and the holder wraps that view
 * directly. onBind hands the advert to the holder, which loads its image with a corner radius of
 * 10.
 */
package com.xp.xyz.adapter;

import android.view.View;

import com.xp.core.common.tools.image.GlideUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.SlidesAdvertBean;
import com.xp.xyz.http.HttpTool;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Description: 首页轮播图Adapter
 */
public class WebBannerAdapter extends BaseBannerAdapter<SlidesAdvertBean, WebBannerAdapter.BannerViewHolder> {

    @Override
    protected void onBind(BannerViewHolder holder, SlidesAdvertBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BannerViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_image;
    }

    public static class BannerViewHolder extends BaseViewHolder<SlidesAdvertBean> {

        BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(SlidesAdvertBean data, int position, int pageSize) {
            // The context comes from HttpTool rather than from itemView, and the image view is
            // looked up again on every bind.
            GlideUtil.INSTANCE.loadImageRound(HttpTool.getContext(), data.getImage(), itemView.findViewById(R.id.image), 10);
        }
    }
}
