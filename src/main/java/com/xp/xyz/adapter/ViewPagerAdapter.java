/*
 * Feeds a ViewPager with fragments and tab titles built by the caller, pairing the two lists by
 * index.
 */
package com.xp.xyz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Description: viewPager 适配器
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * tab对应title集合
     */
    private List<String> tabTitleList;
    /**
     * 每一个tab对应的fragment集合
     */
    private List<Fragment> fragmentList;

    /**
     * Both lists are kept as given, and behavior is passed straight to FragmentStatePagerAdapter.
     */
    public ViewPagerAdapter(FragmentManager fm, int behavior, List<String> tabTitleList, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.tabTitleList = tabTitleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, so fragmentList needs at least that many
        // entries or getItem throws.
        return tabTitleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index: with 3 titles, position 4 gives title 1. An empty list makes
        // it throw ArithmeticException.
        return tabTitleList.get(position % tabTitleList.size());
    }
}
