/*
 * Shows a news screen with a row of category tabs, a pager of child news pages and a list of top
 * headlines for the selected page. initData sets up the headline list and asks the presenter for
 * tab types, and showPostBarTypes builds one child page and one tab per type. It caches fresh
 * types and falls back to stored ones when the result is empty. Page changes and a refresh event
 * copy top news from the current child page into the headline list, remembering non-empty lists
 * per page. initAction dereferences adapter, so it relies on initData having run first.
 */
package com.xp.xyz.fragment.forum

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.nex3z.flowlayout.FlowLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.activity.forum.NewsDetailActivity
import com.xp.xyz.adapter.forum.NewsTitleAdapter
import com.xp.xyz.compilation.view.PostBarTypeView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.NewsListItem
import com.xp.xyz.entity.forum.PostBarType
import com.xp.xyz.presenter2.TabPresenter
import com.xp.xyz.widget.SpaceItemDecoration

class NewsFragment : MVPBaseFragment<PostBarTypeView, TabPresenter?>(), PostBarTypeView {
    private var tabs: MutableList<TextView> = mutableListOf()
    /**
     * Keyed by child fragment instance, so each page keeps its own remembered headline list; only
     * non-empty lists are stored.
     */
    private val pageItemCache: MutableMap<Fragment, List<NewsListItem>> = HashMap<Fragment, List<NewsListItem>>()
    private var adapter: NewsTitleAdapter? = null
    /**
     * Parallel to tabs: index i in both is the same pager position.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun showError(errorMessage: String) {
        toastError(errorMessage)
        super.showRetry()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int {
        return 2131558626
    }

    /**
     * Shows an inner loading state until the tabs arrive; nested scrolling is turned off on the
     * headline list.
     */
    override fun initData() {
        super.showInnerLoading()
        adapter = NewsTitleAdapter()
        val rvNewsTop: RecyclerView = requireView().findViewById(R.id.rvNewsTop) as RecyclerView
        rvNewsTop.layoutManager = LinearLayoutManager(context)
        rvNewsTop.addItemDecoration(SpaceItemDecoration(false))
        rvNewsTop.isNestedScrollingEnabled = false
        rvNewsTop.adapter = adapter
        // Tabs and pages are only built once the loaded types reach showPostBarTypes.
        mPresenter!!.loadTabs()
    }

    override fun initAction() {
        val viewpager_News: ViewPager2 = requireView().findViewById(R.id.vpNews) as ViewPager2
        viewpager_News.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // position indexes both tabs and fragments, so it assumes those lists stay the same
            // length.
            override fun onPageSelected(position: Int) {
                for (textView in tabs) {
                    textView.isSelected = false
                }
                tabs[position].isSelected = true
                for (textView in tabs) {
                    textView.isSelected = false
                }
                tabs[position].isSelected = true
                val fragment: NewsChildFragment = fragments[position] as NewsChildFragment
                val listItems: List<NewsListItem> = fragment.extractTopNews()
                // Reuse the top news cached for this page when available
                if (pageItemCache[fragment] != null) {
                    adapter!!.setList(pageItemCache[fragment])
                } else {
                    if (!listItems.isEmpty()) {
                        pageItemCache[fragment] = (listItems)
                    }
                    adapter!!.setList(listItems)
                }
            }
        })
        // The tapped headline is passed to the detail screen under the "ENTITY" key.
        adapter!!.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putParcelable("ENTITY", adapter!!.getItem(position))
            switchToActivity(NewsDetailActivity::class.java, bundle)
        }
    }

    /**
     * Fresh non-empty data is stamped with type 2 and stored; otherwise stored types of kind 2 are
     * loaded instead.
     */
    override fun showPostBarTypes(data: List<PostBarType>) {
        super.hideStateView()
        val postBarTypes: List<PostBarType?>
        if (data.isNotEmpty()) {
            for (postBarType in data) {
                postBarType.setType(2)
            }
            DataBaseUtil.cachePostBarType(data)
            postBarTypes = data
        } else {
            // Fall back to the locally cached tab types
            postBarTypes = DataBaseUtil.loadAllPostBarList(2)
            super.showRetry()
        }
        // With no types from either source, only the retry state is shown and no pages are built.
        if (postBarTypes.isEmpty()) {
            super.showRetry()
        } else {
            super.hideStateView()
            // The lists are replaced by new ones rather than cleared.
            fragments = ArrayList()
            tabs = ArrayList()

            for (type in postBarTypes) {
                val fragment = NewsChildFragment()
                val bundle = Bundle()
                // The type id is narrowed to Int and handed to the child page as its "ID"
                // argument.
                bundle.putInt("ID", type!!.id.toInt())
                fragment.arguments = bundle
                fragments.add(fragment)
                val textView: TextView = TextView(
                    this.context
                )
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    UiUtil.getDimens(2131165886)
                )
                textView.minWidth = UiUtil.getDimens(2131166285)
                textView.setTextAppearance(context, 2131952421)
                textView.setBackgroundResource(2131231299)
                textView.gravity = Gravity.CENTER
                val paddingH: Int = UiUtil.getDimens(2131165575)
                textView.setPadding(paddingH, 0, paddingH, 0)
                textView.isSelected = false
                // The view id is the tab's index in postBarTypes.
                textView.id = postBarTypes.indexOf(type)
                textView.text = type.name
                tabs.add((textView))
                val tab: FlowLayout = requireView().findViewById(R.id.tlNewsTab) as FlowLayout
                tab.addView((textView))
                textView.setOnClickListener(View.OnClickListener {
                    val viewpager: ViewPager2 = requireView().findViewById(R.id.vpNews) as ViewPager2
                    // The tab's index is looked up at click time, so it follows the current tabs
                    // list.
                    viewpager.setCurrentItem(tabs.indexOf(textView))
                })
            }
            // postBarTypes is non-empty here, so index 0 always exists.
            tabs[0].isSelected = true
            val viewpager: ViewPager2 = requireView().findViewById(R.id.vpNews) as ViewPager2
            val adapter = GuideFragmentAdapter(
                viewpager.context as FragmentActivity,
                fragments
            )
            viewpager.adapter = adapter
            // A limit equal to the page count keeps every child page created.
            viewpager.setOffscreenPageLimit((fragments.size))
            viewpager.setUserInputEnabled(true)
        }
    }

    /**
     * Unlike page selection, a refresh only falls back to the cache when the fresh list is empty:
     * 0 new items with 3 cached shows the 3, while 5 new items replace the cache and are shown.
     */
    override fun onReceiveEvent(eventType: String?) {
        if ("REFRESH_NEWS_TOP" == eventType) {
            val viewpager: ViewPager2 = requireView().findViewById(R.id.vpNews) as ViewPager2
            val fragment = fragments[viewpager.getCurrentItem()] as NewsChildFragment
            val listItems: List<NewsListItem> = fragment.extractTopNews()
            if (listItems.isEmpty() && pageItemCache[fragment] != null) {
                adapter!!.setList(pageItemCache[fragment])
            } else {
                if (!listItems.isEmpty()) {
                    pageItemCache[fragment] = (listItems)
                }
                adapter!!.setList(listItems)
            }
        }
    }
}
