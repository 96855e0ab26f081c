/*
 * Shows the forum's post-bar section: a row of tab labels in a flow layout, a ViewPager2 of child
 * pages with one page per post-bar type, and a list of top posts above them. initData sets up the
 * top-post list and asks the presenter for the types, and the presenter answers through
 * showPostBarTypes or showError. Page changes and the REFRESH_POSTBAR_TOP event both fill the
 * shared top-post adapter from the current child page, keeping one list per page in listCache.
 */
package com.xp.xyz.fragment.forum

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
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
import com.xp.xyz.activity.forum.PostBarDetailActivity
import com.xp.xyz.activity.forum.PublishPostBarActivity
import com.xp.xyz.adapter.forum.PostBarContentAdapter
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.PostBarList
import com.xp.xyz.entity.forum.PostBarType
import com.xp.xyz.presenter2.BannerPresenter
import com.xp.xyz.compilation.view.PostBarTypeSelectView
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.SpaceItemDecoration

class PostBarFragment : MVPBaseFragment<PostBarTypeSelectView, BannerPresenter>(),
    PostBarTypeSelectView {

    /**
     * Top posts for each child page, keyed by fragment instance. Once a page has an entry it is
     * reused, and empty lists are never stored, so a page with none is asked again next time.
     */
    private val listCache = HashMap<Fragment, List<PostBarList>>()
    /**
     * Built together in showPostBarTypes, so index i in fragments and in tabViews refers to the
     * same type and the same pager position.
     */
    private var fragments: MutableList<Fragment>? = null
    private var tabViews: MutableList<TextView>? = null
    private var postBarAdapter: PostBarContentAdapter? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_post_bar
    }

    /**
     * Fresh types are tagged with type 1 and saved to the database. An empty reply loads the
     * stored type-1 list instead, and the retry state appears only when that is empty too. Each
     * type gets a child page with its id as the "ID" argument, and a tab that moves the pager to
     * that tab's index when clicked.
     */
    override fun showPostBarTypes(data: List<PostBarType>) {
        var tempData = data
        hideStateView()
        if (tempData.isNotEmpty()) {
            tempData.forEach {
                it.type = 1
            }
            DataBaseUtil.cachePostBarType(tempData)
        } else {
            tempData = DataBaseUtil.loadAllPostBarList(1)
        }
        if (tempData.isEmpty()) {
            showRetry()
        } else {
            fragments = mutableListOf()
            tabViews = mutableListOf()
            tempData.forEach {
                val postBarFragment = PostBarChildFragment()
                val bundle = Bundle()
                bundle.putLong("ID", it.id)
                postBarFragment.arguments = bundle
                fragments!!.add(postBarFragment)
                val tempTab = TextView(context)
                val tabLayoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    UiUtil.getDimens(R.dimen.dim_28)
                )
                tempTab.layoutParams = tabLayoutParams
                tempTab.minWidth = UiUtil.getDimens(R.dimen.dim_78)
                tempTab.setTextAppearance(context, R.style.dimFontSize12)
                tempTab.setBackgroundResource(R.drawable.shape_post_bar_middle_tab)
                tempTab.gravity = Gravity.CENTER
                val padding = UiUtil.getDimens(R.dimen.dim_8)
                tempTab.setPadding(padding, 0, padding, 0)
                tempTab.isSelected = false
                tempTab.id = tempData.indexOf(it)
                tempTab.text = it.name
                tabViews!!.add(tempTab)
                val tlTab = requireView().findViewById<FlowLayout>(R.id.tlPostBarTab)
                tlTab.addView(tempTab)
                tempTab.setOnClickListener {
                    requireView().findViewById<ViewPager2>(R.id.vpPostBar)
                        .setCurrentItem(tabViews!!.indexOf(tempTab))
                }
            }
            // The pager starts on page 0, so the first tab starts selected; onPageSelected keeps
            // the selection in step after that.
            tabViews!![0].isSelected = true
            val vpPostBar = requireView().findViewById<ViewPager2>(R.id.vpPostBar)
            vpPostBar.adapter = GuideFragmentAdapter(vpPostBar.context as FragmentActivity,
                fragments)
            // Setting the limit to the page count keeps every child page loaded while the user
            // moves between tabs.
            requireView().findViewById<ViewPager2>(R.id.vpPostBar).offscreenPageLimit =
                fragments!!.size
            requireView().findViewById<ViewPager2>(R.id.vpPostBar).isUserInputEnabled = true
        }
    }

    override fun showError(errorMessage: String) {
        toastError(errorMessage)
        showRetry()
    }

    /**
     * Both the page callback and the item click dereference postBarAdapter, which initData
     * creates.
     */
    override fun initAction() {
        requireView().findViewById<ImageView>(R.id.ivPublishPostBar)
            .setOnClickListener {
                LoginCheckUtil.isLogin(baseActivity, Runnable {
                    switchToActivity(PublishPostBarActivity::class.java)
                })
            }
        requireView().findViewById<ViewPager2>(R.id.vpPostBar).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Only the tab at position stays selected. If the page already has a cached list,
                // that list is shown; otherwise the freshly extracted list is shown and, when it
                // is not empty, cached in full.
                override fun onPageSelected(position: Int) {
                    tabViews!!.forEach {
                        it.isSelected = false
                    }
                    tabViews!![position].isSelected = true
                    val fragment = fragments!![position]
                    val postBarFragment = (fragment as PostBarChildFragment)
                    val tempList = postBarFragment.extractTopPosts()
                    // Prefer the cached top posts of this tab; cache fresh ones when present
                    if (listCache[fragment] != null) {
                        postBarAdapter!!.setList(listCache[fragment])
                    } else {
                        if (tempList.isNotEmpty()) {
                            listCache[fragment] = tempList
                        }
                        postBarAdapter!!.setList(tempList)
                    }
                }
            })
        // Opens the detail screen for the tapped top post, passed as the "ENTITY" parcelable.
        postBarAdapter!!.setOnItemClickListener { _, _, position ->
            val data = postBarAdapter!!.getItem(position)
            val bundle = Bundle()
            bundle.putParcelable("ENTITY", data)
            switchToActivity(PostBarDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {
        showInnerLoading()
        postBarAdapter = PostBarContentAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvPostBarTop).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvPostBarTop)
            .addItemDecoration(SpaceItemDecoration(false))
        requireView().findViewById<RecyclerView>(R.id.rvPostBarTop).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPostBarTop).adapter = postBarAdapter
        mPresenter.loadPostBarTypes()
    }

    /**
     * Acts only on the page now on screen. Unlike onPageSelected, a newly cached list is cut to
     * its first three posts: five extracted posts store and show posts 0 to 2, while two are
     * stored as they are. Whichever path first caches a page decides what that page shows
     * afterwards.
     */
    override fun onReceiveEvent(key: String?) {
        if ("REFRESH_POSTBAR_TOP" == key) {
            fragments!!.run {
                val fragment = this[requireView().findViewById<ViewPager2>(R.id.vpPostBar)
                    .currentItem]
                var tempList =
                    (fragment as PostBarChildFragment).extractTopPosts()
                if (listCache[fragment] != null) {
                    postBarAdapter!!.setList(listCache[fragment])
                } else {
                    // Cache at most the first three top posts of the current tab
                    if (tempList.isNotEmpty()) {
                        if (tempList.size >= 3) {
                            tempList = tempList.subList(0, 3)
                        }
                        listCache[fragment] = tempList
                    }
                    postBarAdapter!!.setList(listCache[fragment])
                }
            }
        }
    }

    /**
     * Repeats the request made in initData, and the result again arrives in showPostBarTypes or
     * showError.
     */
    override fun retry() {
        mPresenter.loadPostBarTypes()
    }
}
