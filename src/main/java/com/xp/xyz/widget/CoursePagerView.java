/*
 * A LinearLayout that inflates a titled course section with a view-all control, a ViewPager2 and
 * an indicator row. setData hides the whole view for a null or empty list. Otherwise it keeps the
 * full list and wraps at most its first four entries as one page. That page list goes to a
 * CourseAdapter that is created once and reused. A page-change callback, registered during
 * construction, recolours the indicator children, and the view-all click reports the kept full
 * list with the current title text.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager2.widget.ViewPager2;

import com.xp.xyz.R;

import com.xp.xyz.adapter.home.CourseAdapter;
import com.xp.xyz.entity.home.HomeCourseSimplify;

import java.util.ArrayList;
import java.util.List;

public class CoursePagerView extends LinearLayout {
    private TextView titleView;
    private TextView viewAllView;
    private ViewPager2 viewPager;

    private CourseAdapter adapter;
    /**
     * Full list from the last non-empty setData call; the view-all callback receives this rather
     * than the four-entry page.
     */
    private List<HomeCourseSimplify> data;
    /**
     * Only passed to the adapter inside setData, so a listener set here reaches the adapter on the
     * next setData call.
     */
    private CourseAdapter.OnItemClickListener onItemClickListener;

    private LinearLayout indicatorLayout;

    public CoursePagerView(Context context) {
        super(context);
        initView(context, null);
    }

    public CoursePagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CoursePagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Resets every indicator child up to the page count to the unchecked drawable, then marks the
     * selected one; getChildAt returns null past the child count, hence the null checks.
     */
    private void addPageChangeListener() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorLayout != null) {
                    try {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            View view = indicatorLayout.getChildAt(i);
                            if (view != null) {
                                view.setBackgroundResource(R.drawable.shape_indicator_5_uncheck_background);
                            }
                        }
                        View view = indicatorLayout.getChildAt(position);
                        if (view != null) {
                            view.setBackgroundResource(R.drawable.shape_indicator_5_background);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Views are looked up right after inflating so that setTitle below finds titleView
        // non-null.
        inflate(context, com.xp.xyz.R.layout.merge_home_course, this);
        titleView = findViewById(com.xp.xyz.R.id.title);
        viewAllView = findViewById(com.xp.xyz.R.id.view_all);
        viewPager = findViewById(com.xp.xyz.R.id.viewpager);
        indicatorLayout = findViewById(com.xp.xyz.R.id.indicator_layout);

        // With the one-argument constructor attrs is null, so only defaults apply and index 0 (the
        // first CoursePagerView attribute) yields no title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.xp.xyz.R.styleable.CoursePagerView);

        String title = typedArray.getString(0);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Recycled once the title is read; the array must not be used afterwards.
        typedArray.recycle();

        addPageChangeListener();

    }

    public void setData(List<HomeCourseSimplify> list) {
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        this.data = list;
        // Clears the previous pages before the new page list is built.
        if (this.adapter != null) {
            this.adapter.getData().clear();
            this.adapter.notifyDataSetChanged();
        }

        final List<List<HomeCourseSimplify>> data = new ArrayList<>();

        // A single page shows at most the first four courses
        if (list.size() >= 4) {
            // For example, six courses give one page holding indices 0 to 3 and three courses give
            // one page with all three; subList is a view backed by the caller's list.
            data.add(list.subList(0, 4));
        } else {
            data.add(list);
        }
        indicatorLayout.setVisibility(GONE);

        if (this.adapter == null) {
            this.adapter = new CourseAdapter();
            this.viewPager.setAdapter(this.adapter);

        } else {
            // Reread from the pager on later calls, so the same adapter instance keeps being
            // reused.
            adapter = (CourseAdapter) this.viewPager.getAdapter();
        }

        if (adapter != null) {
            adapter.setList(data);
            adapter.setOnCourseItemClickListener(onItemClickListener);
        }

        // Always at least 1, since exactly one page is added above, which keeps the value valid
        // for ViewPager2.
        viewPager.setOffscreenPageLimit(data.size());
        refreshDrawableState();
    }


    /**
     * A null listener makes the click do nothing; the title is read at click time, so later
     * setTitle calls are reflected.
     */
    private void onViewAllClicked(OnViewAllClickListener listener, View v) {
        if (listener != null) {
            String title = titleView.getText().toString();
            listener.onViewAllClick(data, title);
        }
    }

    public void setOnItemClickListener(CourseAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnViewAllClickListener(OnViewAllClickListener listener) {
        if (viewAllView != null) {
            // Each call replaces the previous click handler.
            viewAllView.setOnClickListener(v -> onViewAllClicked(listener, v));
        }
    }


    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitle(@StringRes int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public interface OnViewAllClickListener {
        void onViewAllClick(List<HomeCourseSimplify> home, String groupTitle);
    }


}
