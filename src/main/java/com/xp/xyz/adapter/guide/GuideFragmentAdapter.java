/*
 * Feeds a ViewPager2 from a list of prebuilt fragments. setFragments and clearFragments change
 * that list and then notify, so the pager reloads its pages. A null list counts as zero pages.
 */
package com.xp.xyz.adapter.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GuideFragmentAdapter extends FragmentStateAdapter {
    /**
     * Kept as the reference that was passed in, not a copy, so clearFragments also empties the
     * caller's list.
     */
    private List<Fragment> fragments;

    public GuideFragmentAdapter(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public GuideFragmentAdapter(@NotNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public void clearFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Only reached for positions below getItemCount. That count is 0 while the list is null,
        // so this get never runs on a null list.
        return fragments.get(position);
    }

    public Fragment getFragment(int position) {
        // 判断这个position在集合的范围之内
        if (fragments != null && position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // Returns null instead of throwing for a null list or an out-of-range position, e.g.
        // position 3 of a three-item list.
        return null;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
