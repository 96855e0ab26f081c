/*
 * Binds slide data to banner pages. Each page loads the slide's image into the item_banner layout
 * through the shared image loader.
 */
package com.xp.xyz.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.home.SlideData;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends BaseBannerAdapter<SlideData, BannerAdapter.BannerViewHolder> {

  /**
   * Every view type gets the same holder class, since getLayoutId returns a single layout.
   */
  @Override
  public BannerViewHolder createViewHolder(View view, int viewType) {
    return new BannerViewHolder(view);
  }

  @Override
  protected void onBind(BannerViewHolder holder, SlideData data, int position, int pageSize) {
    holder.bindData(data, position, pageSize);
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_banner;
  }

  public static class BannerViewHolder extends BaseViewHolder<SlideData> {

    BannerViewHolder(@NotNull View itemView) {
      super(itemView);
    }

    /**
     * Only the image is used; the position and page size are ignored. The image view is looked up
     * on each bind.
     */
    @Override
    public void bindData(SlideData data, int position, int pageSize) {
      ImageView imageView = itemView.findViewById(R.id.image);
      ImageUrls.loadImage(data.getImage()).into(imageView);
    }
  }
}
