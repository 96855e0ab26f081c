/*
 * Shows two download-item lists, each under its own clickable header, inside one NestedScrollView,
 * plus a floating header that stays at the top of the scroll area. On every scroll the screen
 * position of the second header is compared with the floating header's, and the floating header
 * switches its title and arrow icon to whichever list is under it. Clicking a header toggles that
 * list through AnimationUtil and a per-list expanded flag. The floating header's click is routed
 * to the list it currently names. Both header icons are kept in step with the flags. Callers can
 * read the combined item count and the combined selected count of both adapters.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.download.DownloadItemAdapter;
import com.xp.xyz.entity.download.DownloadItem;
import com.xp.xyz.util.view.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 课件列表 View
 */

public class CoursewareListView extends LinearLayout {
    /**
     * Only the outer scroll view scrolls; its scroll events drive the floating header update.
     */
    private NestedScrollView scrollView;   // 滚动容器
    private TextView firstHeaderView;      // 第一列表 header（普通位置）
    /**
     * Shared by both lists: headerFirst decides whose title, icon and click toggle it carries.
     */
    private TextView floatingHeaderView;   // 第一列表 header（悬浮位置）
    private TextView secondHeaderView;     // 第二列表 header
    private RecyclerView firstList;        // 第一列表
    private RecyclerView secondList;       // 第二列表

    private DownloadItemAdapter firstAdapter;
    private DownloadItemAdapter secondAdapter;

    // 当前悬浮 header 是否显示第一列表标题
    private boolean headerFirst = true;
    // 第一/第二列表展开收起状态
    private boolean firstExpanded = false;
    private boolean secondExpanded = false;
    private final List<DownloadItem> firstCourses = new ArrayList<>();
    private final List<DownloadItem> secondCourses = new ArrayList<>();

    public CoursewareListView(Context context) {
        super(context);
        initViews(context, null);
    }

    public CoursewareListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CoursewareListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Every constructor ends here, so the views, adapters and listeners are ready before any
     * public method can be called.
     */
    private void initViews(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.view_courseware_list, this);

        scrollView = findViewById(R.id.scrollview);
        firstHeaderView = findViewById(R.id.courseware_first_header);
        floatingHeaderView = findViewById(R.id.floating_header);
        firstList = findViewById(R.id.courseware_first_list);

        secondHeaderView = findViewById(R.id.courseware_second_header);
        secondList = findViewById(R.id.courseware_second_list);

        secondAdapter = new DownloadItemAdapter();
        secondList.setLayoutManager(new LinearLayoutManager(context));
        secondList.addItemDecoration(new SpaceItemDecoration());
        secondList.setAdapter(secondAdapter);
        // With nested scrolling off, each list lays out inside the outer scroll view and the
        // NestedScrollView does the scrolling, which is what fires onScrollChanged.
        secondList.setNestedScrollingEnabled(false);

        firstAdapter = new DownloadItemAdapter();
        firstList.setLayoutManager(new LinearLayoutManager(context));
        firstList.addItemDecoration(new SpaceItemDecoration());
        firstList.setAdapter(firstAdapter);
        firstList.setNestedScrollingEnabled(false);

        bindListeners();
    }

    private void bindListeners() {

        firstHeaderView.setOnClickListener(v -> onFirstHeaderClick(v));

        floatingHeaderView.setOnClickListener(v -> onFloatingHeaderClick(v));

        scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener)
                        (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * 更新悬浮 header 的样式和行为
     */
    private void updateFloatingHeader() {
        // getLocationOnScreen fills x into index 0 and y into index 1, so both arrays compare top
        // edges in screen coordinates.
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];
        secondHeaderView.getLocationOnScreen(loc1);
        floatingHeaderView.getLocationOnScreen(loc2);

        // Example: floating header top at y=120 and second header at y=300 keeps the first title;
        // once scrolling brings the second header to y=120 or above, the floating header takes the
        // second title.
        if (loc1[1] <= loc2[1]) {  // 第二列表 header 到达悬浮位置
            // The headerFirst guard makes the text and icon change only when the boundary is
            // crossed, not on every scroll event.
            if (headerFirst) {
                headerFirst = false;
                floatingHeaderView.setText(R.string.courseware_item_system_device_version);
                int iconRes = secondExpanded ? R.drawable.s_move_top :
                        R.drawable.s_move_bottom;
                UiUtil.setTextViewDrawable(
                        floatingHeaderView,
                        2,
                        UiUtil.getDrawable(iconRes)
                );
            }
        } else { // 第二列表 header 离开悬浮位置
            if (!headerFirst) {
                headerFirst = true;
                floatingHeaderView.setText(R.string.courseware_item_system_official);
                // The icon is read from the flag of the list being shown again, so it matches any
                // toggles made while the other title was displayed.
                int iconRes = firstExpanded ? R.drawable.s_move_top :
                        R.drawable.s_move_bottom;
                UiUtil.setTextViewDrawable(
                        floatingHeaderView,
                        2,
                        UiUtil.getDrawable(iconRes)
                );
            }
        }
    }

    /**
     * 展开或收起第一列表
     */
    private void toggleFirstList() {
        // A false flag collapses the list and scrolls back to the top; the flag is flipped only
        // after the animation call, so the icon below reflects the new value.
        if (!firstExpanded) {
            AnimationUtil.collapse(firstList);   // 收起第一列表
            scrollView.scrollTo(0, 0);           // 滚动回顶部
        } else {
            AnimationUtil.expand(firstList);     // 展开第一列表
        }

        firstExpanded = !firstExpanded;

        // 更新普通 header 图标
        int iconRes = firstExpanded ? R.drawable.s_move_top :
                R.drawable.s_move_bottom;
        UiUtil.setTextViewDrawable(
                firstHeaderView,
                2,
                UiUtil.getDrawable(iconRes)
        );

        // 更新悬浮 header 图标
        iconRes = firstExpanded ? R.drawable.s_move_top : R.drawable.s_move_bottom;
        // The floating header's icon is set here even when it is showing the second list's title;
        // it is corrected on the next boundary crossing by updateFloatingHeader.
        UiUtil.setTextViewDrawable(
                floatingHeaderView,
                2,
                UiUtil.getDrawable(iconRes)
        );
    }

    /**
     * 展开或收起第二列表
     */
    private void toggleSecondList() {
        if (!secondExpanded) {
            AnimationUtil.collapse(secondList);   // 收起第二列表
        } else {
            AnimationUtil.expand(secondList);     // 展开第二列表
        }

        secondExpanded = !secondExpanded;

        // 更新 header 图标
        int iconRes = secondExpanded ? R.drawable.s_move_top :
                R.drawable.s_move_bottom;
        UiUtil.setTextViewDrawable(
                secondHeaderView,
                2,
                UiUtil.getDrawable(iconRes)
        );

        // 悬浮 header 显示第二列表标题时同步更新其图标
        if (!headerFirst) {
            UiUtil.setTextViewDrawable(
                    floatingHeaderView,
                    2,
                    UiUtil.getDrawable(iconRes)
            );
        }
    }

    // ------------------- 事件处理 -------------------

    private void onFirstHeaderClick(View v) {
        toggleFirstList();
    }

    /**
     * Routes the click by headerFirst, which is only updated on scroll, so a click before any
     * scrolling toggles the first list.
     */
    private void onFloatingHeaderClick(View v) {
        if (headerFirst) {
            toggleFirstList();  // 第一列表 header 在悬浮位置 → 展开/收起第一列表
        } else {
            toggleSecondList(); // 第二列表 header 在悬浮位置 → 展开/收起第二列表
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateFloatingHeader();
    }

    /**
     * Sums the two adapters' item counts; both adapters are created in initViews, so this is valid
     * right after construction.
     */
    public int getAllCount() {
        return firstAdapter.getItemCount() + secondAdapter.getItemCount();
    }

    public int getAllSelectCount() {
        return firstAdapter.getSelectedItems().size() + secondAdapter.getSelectedItems().size();
    }
}
