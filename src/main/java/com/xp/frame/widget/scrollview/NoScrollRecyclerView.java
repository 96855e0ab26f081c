/*
 * A RecyclerView that measures to the full height of its items. onMeasure keeps the parent's width
 * spec and replaces the height spec with a very large AT_MOST bound, so the content decides the
 * height.
 */
package com.xp.frame.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度按全部内容展开的RecyclerView
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重新定义测量规则
     * 主要是把测量规则中对高度的测量方式转变成AT_MOST，
     * 这样就保证了RecyclerView的测量不再依赖父视图，自己调整自己的高度。
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //把RecyclerView高度测量值改成最大值
        int compatHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);;
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits packed into a
        // MeasureSpec.
        super.onMeasure(widthSpec, compatHeightSpec);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context) {
        super(context);
    }
}
