/*
 * attach wires three links: a page callback that selects the matching tab, a tab listener that
 * moves the pager to the selected tab, and an adapter observer that rebuilds all the tabs on any
 * item change. Each side first checks whether the other already shows the target, which keeps the
 * two callbacks from triggering each other in a loop. populateTabs clears the layout, has the
 * strategy set up one tab per adapter item and selects the tab for the pager's current page.
 */
package com.xp.xyz.widget.tablayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a CustomTabLayout and a ViewPager2 in step: one tab per page, configured by the strategy;
 * swiping selects the tab and tapping a tab shows its page. The tabs are rebuilt when the pager's
 * adapter changes its items.
 */
public class TabLayoutBinder {

    public interface TabConfigurationStrategy {
        void configureTab(@NonNull CustomTabLayout.TabItem tab, int position);
    }

    private final CustomTabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;

    public TabLayoutBinder(@NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager,
                           @NonNull TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /**
     * The pager must have its adapter set before this is called.
     */
    public void attach() {
        // The observer is registered on this adapter only, while populateTabs reads the pager's
        // adapter anew each time.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                CustomTabLayout.TabItem tab = tabLayout.getTabAt(position);
                // Skipping a tab that is already selected avoids a reselect callback and a call
                // back into the pager.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.TabItem tab) {
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    // Smooth scroll to the tab's page; onPageSelected then finds the tab already
                    // selected and does nothing.
                    viewPager.setCurrentItem(tab.getPosition(), true);
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.TabItem tab) {
            }

            @Override
            public void onTabReselected(CustomTabLayout.TabItem tab) {
            }
        });
        // Every kind of change, even a single item range, rebuilds all the tabs, so tab positions
        // keep matching adapter positions.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                populateTabs();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                populateTabs();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                populateTabs();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                populateTabs();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                populateTabs();
            }
        });
        populateTabs();
    }

    private void populateTabs() {
        // Clearing drops the selection without an unselected call.
        tabLayout.removeAllTabs();
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Keeps the selection inside the new item count: with the pager on item 5 and 3 items, tab
        // 2 is selected; with 0 items no tab is added.
        int current = Math.min(viewPager.getCurrentItem(), count - 1);
        for (int i = 0; i < count; i++) {
            CustomTabLayout.TabItem tab = tabLayout.newTab();
            strategy.configureTab(tab, i);
            // Selecting inside addTab notifies listeners, this binder's own included, which moves
            // the pager only when its current item differs from the clamped index.
            tabLayout.addTab(tab, i == current);
        }
    }
}
