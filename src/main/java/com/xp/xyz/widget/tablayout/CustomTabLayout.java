/*
 * Keeps the tabs in a horizontal LinearLayout inside the scroll view and holds the chosen one in
 * selectedTab. selectTab sets each tab view's selected state, scrolls the chosen tab towards the
 * centre, redraws, and then notifies the listeners. Text colour follows each view's selected state
 * through a ColorStateList. dispatchDraw paints the indicator under the selected tab's view after
 * the children are drawn.
 */
package com.xp.xyz.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.xp.xyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs that share the width equally (and scroll when they do not fit), with a line
 * under the selected tab. Exactly one tab is selected once tabs exist; listeners hear every
 * selection, unselection and reselection.
 */
public class CustomTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabItem tab);

        void onTabUnselected(TabItem tab);

        void onTabReselected(TabItem tab);
    }

    /**
     * One tab: its text view and its place in the row.
     */
    public class TabItem {
        private final TextView view;
        /**
         * Index in tabs, -1 until the tab is added, then set from the list size at that moment.
         */
        private int position = -1;

        private TabItem() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_text_size));
            view.setTextColor(textColors);
            // Tapping the text goes through selectTab, so taps and selections made in code notify
            // listeners in the same way.
            view.setOnClickListener(v -> select());
        }

        public TabItem setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public TabItem setText(@StringRes int resId) {
            view.setText(resId);
            return this;
        }

        public CharSequence getText() {
            return view.getText();
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selectedTab == this;
        }

        public void select() {
            selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<TabItem> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ColorStateList textColors;
    private TabItem selectedTab;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the strip to the scroll view's width when the tabs are narrower, so the
        // weights can share out the spare room.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.dp_3);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.tabIndicator));
        // The first matching state wins: state_selected gives the selected colour, and the empty
        // set matches every other state.
        textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.tab_selected_text),
                        ContextCompat.getColor(context, R.color.colorTextContent)});
    }

    public TabItem newTab() {
        return new TabItem();
    }

    /**
     * Adds the tab at the end; the first tab added this way is selected.
     */
    public void addTab(@NonNull TabItem tab) {
        // setSelected is true only while the list is empty, so tabs added later this way stay
        // unselected.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(@NonNull TabItem tab, boolean setSelected) {
        // Positions run 0..n-1 in the order tabs are added; removeAllTabs clears the list, so
        // rebuilt tabs start again at 0.
        tab.position = tabs.size();
        tabs.add(tab);
        // Width WRAP_CONTENT with weight 1 shares only the spare width equally, on top of each
        // text's own width.
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        int padding = getResources().getDimensionPixelSize(R.dimen.news_tab_padding_h);
        tab.view.setPadding(padding, 0, padding, 0);
        if (setSelected) {
            selectTab(tab);
        }
    }

    @Nullable
    public TabItem getTabAt(int index) {
        // An out-of-range index gives null instead of throwing.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        // -1 when no tab is selected, for example after removeAllTabs.
        return selectedTab == null ? -1 : selectedTab.position;
    }

    /**
     * No listener hears an unselection here; the next selectTab finds no previous tab.
     */
    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
        invalidate();
    }

    /**
     * Selects the tab: the previous one hears onTabUnselected, the new one onTabSelected, or
     * onTabReselected when it was already selected.
     */
    public void selectTab(@Nullable TabItem tab) {
        TabItem previous = selectedTab;
        // The same tab again, or null when nothing is selected, only reports a reselection and
        // leaves state, scroll and drawing untouched.
        if (previous == tab) {
            if (tab != null) {
                // Listeners are called over a copy, so a callback may add or remove listeners
                // without a ConcurrentModificationException.
                for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        // The field changes before listeners run, so isSelected and getSelectedTabPosition already
        // report the new tab inside the callbacks.
        selectedTab = tab;
        for (TabItem item : tabs) {
            item.view.setSelected(item == tab);
        }
        if (tab != null) {
            // The scroll target puts the tab's centre at the view's centre: a tab at left 500 and
            // width 200 in a 600-wide view scrolls to 300.
            smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
        }
        invalidate();
        // For each listener, the unselected call comes before the selected call.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            if (tab != null) {
                listener.onTabSelected(tab);
            }
        }
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        // A listener that is already registered is not added twice, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Also stored so that tabs created later take the new colours in their constructor.
     */
    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (TabItem item : tabs) {
            item.view.setTextColor(colors);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the indicator is drawn on top of them.
        super.dispatchDraw(canvas);
        if (selectedTab != null) {
            View view = selectedTab.view;
            // A tab view's left is relative to the strip, so the strip's own left is added; the
            // line sits at the bottom of the view.
            int left = strip.getLeft() + view.getLeft();
            int right = strip.getLeft() + view.getRight();
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
