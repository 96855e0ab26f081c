/*
 * Puts an array of fragments into a ViewPager through a FragmentPagerAdapter on the activity's
 * support fragment manager, then forwards each page selection to the listener. The tab views are
 * never touched here; their array only limits the page count.
 */
package common.frame.base.util.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Puts fragments into a ViewPager whose tabs are plain views, and reports the page turned to.
 */
public class TabPagerHelper {

    private final FragmentActivity activity;

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    public TabPagerHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One tab view per fragment; the caller handles taps on the tabs. */
    public void bind(ViewPager pager, Fragment[] fragments, View[] tabs, OnTabSelectListener listener) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the other
        // fragments stop at STARTED.
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The shorter array sets the page count, so getItem never indexes past either
                // array; for example, 4 fragments and 3 tabs give 3 pages, and the fourth fragment
                // is never shown.
                return Math.min(fragments.length, tabs.length);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onTabSelected(position);
            }
        });
        // The page listener is added after the adapter is set, so this direct call is what reports
        // the page showing at bind time.
        listener.onTabSelected(pager.getCurrentItem());
    }
}
