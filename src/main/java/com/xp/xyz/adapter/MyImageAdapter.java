/*
 * Pages a list of image URLs for a ViewPager, with one zoomable PhotoView per page that Glide
 * fills using stxq_zwf1 as both placeholder and error image. The created view also serves as the
 * page key, so isViewFromObject compares by identity and destroyItem removes that same view from
 * the container.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class MyImageAdapter extends PagerAdapter {

    public static final String TAG = MyImageAdapter.class.getSimpleName();

    /**
     * The list is kept as passed, and a null list yields zero pages.
     */
    private List<String> imageUrls;

    public MyImageAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        String url = imageUrls.get(position);
        PhotoView imageView = new PhotoView(container.getContext());
        Glide.with(container.getContext())
                .load(url).error(R.drawable.stxq_zwf1).placeholder(R.drawable.stxq_zwf1)
                .into(imageView);

        container.addView(imageView);

        return imageView;
    }


    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }



    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Returning POSITION_NONE makes the pager discard and rebuild every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }
}
