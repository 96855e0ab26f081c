/*
 * Connects a ViewPager2 of fragments to a CustomTabLayout. On first use it creates the page
 * adapter; on later calls it swaps the adapter's fragment list. It then binds tab labels by
 * position. The two methods differ only in whether titles are plain strings or string resource
 * ids.
 */
package com.xp.xyz.util.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.xp.xyz.adapter.guide.GuideFragmentAdapter;
import com.xp.xyz.widget.tablayout.CustomTabLayout;
import com.xp.xyz.widget.tablayout.TabLayoutBinder;

import java.util.List;

public class ViewPager2Helper {

    public static void initCustomTabLayout(ViewPager2 viewPager2, CustomTabLayout tabLayout, List<Fragment> fragments, List<String> titles) {
        // 设置适配器
        if (viewPager2.getAdapter() == null) {
            // The pager's context must be a FragmentActivity; anything else throws
            // ClassCastException here.
            GuideFragmentAdapter adapter = new GuideFragmentAdapter(((FragmentActivity) viewPager2.getContext()),
                    fragments);
            viewPager2.setAdapter(adapter);
            // 设置缓存页数
            viewPager2.setOffscreenPageLimit(fragments.size());
        } else {
            // Later calls reuse the existing adapter, which must be a GuideFragmentAdapter.
            GuideFragmentAdapter adapter = (GuideFragmentAdapter) viewPager2.getAdapter();
            adapter.setFragments(fragments);
        }

        // A new binder is created and attached on each call; titles needs an entry for every tab
        // position, or get throws IndexOutOfBoundsException.
        TabLayoutBinder tabLayoutMediator = new TabLayoutBinder(tabLayout,
                viewPager2,
                (tab, position) -> tab.setText(titles.get(position)));
        tabLayoutMediator.attach();
        viewPager2.setUserInputEnabled(true);
    }

    /**
     * Same as initCustomTabLayout, except each entry is a string resource id used as the tab
     * text.
     */
    public static void initCustomTabLayoutRes(ViewPager2 viewPager2, CustomTabLayout tabLayout, List<Fragment> fragments, List<Integer> titles) {
        // 设置适配器
        if (viewPager2.getAdapter() == null) {
            GuideFragmentAdapter adapter = new GuideFragmentAdapter(((FragmentActivity) viewPager2.getContext()),
                    fragments);
            viewPager2.setAdapter(adapter);
            // 设置缓存页数
            viewPager2.setOffscreenPageLimit(fragments.size());
        } else {
            GuideFragmentAdapter adapter = (GuideFragmentAdapter) viewPager2.getAdapter();
            adapter.setFragments(fragments);
        }

        TabLayoutBinder tabLayoutMediator = new TabLayoutBinder(tabLayout,
                viewPager2,
                (tab, position) -> tab.setText(titles.get(position).intValue()));
        tabLayoutMediator.attach();
        viewPager2.setUserInputEnabled(true);
    }
}
