// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: a ViewPager2 of pages that
// turns to the next page every 3 s while shown (wrapping to the first), with a dot indicator at the bottom.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    private static final long INTERVAL_MS = 3000;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 pager;
    private final Indicator indicator;
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener pageClickListener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int n = adapter == null ? 0 : adapter.getItemCount();
            // From the last page this scrolls back across every page to the first, unlike the
            // library, which by default loops endlessly and keeps turning forward.
            if (n > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % n, true);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, lp);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.current = position;
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        pager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public BaseBannerAdapter<T, VH> getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return adapter == null ? new java.util.ArrayList<T>() : adapter.getData();
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int width) {
        indicator.dotSize = width;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        ((LayoutParams) indicator.getLayoutParams()).setMargins(left, top, right, bottom);
        indicator.requestLayout();
        return this;
    }

    public void create(List<T> data) {
        if (adapter == null) throw new IllegalStateException("setAdapter must be called before create");
        pager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (adapter == null) return;
        adapter.setData(data);
        indicator.count = adapter.getItemCount();
        indicator.current = 0;
        indicator.requestLayout();
        pager.setCurrentItem(0, false);
        restart();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void restart() {
        removeCallbacks(turn);
        if (isAttachedToWindow()) postDelayed(turn, INTERVAL_MS);
    }

    /** One dot per page, the current one in the checked colour. */
    private static final class Indicator extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int count, current;
        int normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
        int dotSize;

        Indicator(Context context) {
            super(context);
            dotSize = (int) (8 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), count > 1 ? dotSize : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count <= 1) return;
            float gap = dotSize;
            float total = count * dotSize + (count - 1) * gap;
            float x = (getWidth() - total) / 2f + dotSize / 2f;
            for (int k = 0; k < count; k++) {
                paint.setColor(k == current ? checkedColor : normalColor);
                canvas.drawCircle(x, getHeight() / 2f, dotSize / 2f, paint);
                x += dotSize + gap;
            }
        }
    }
}
