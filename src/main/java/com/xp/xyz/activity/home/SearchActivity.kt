/*
 * Runs a search screen: a header inflated in initData holds the stored search history as chips
 * above a two-column grid of hot courses, and a result pager with course and collection tabs is
 * shown once a search returns. A typed search (Enter or Search key, on release) and a tap on a
 * history chip take the same path. Each stores the term with the current time, rebuilds the chips,
 * shows loading, hides the keyboard and calls mPresenter.search. The presenter answers through
 * showSearchResult or showMessage for searches, and through showCourses or showWarning for hot
 * courses. initData must run before initAction, because initAction uses clearHistoryButton, which
 * only initData assigns; calling initAction first makes the lateinit access throw.
 */
package com.xp.xyz.activity.home

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.adapter.home.HomeCourseAdapter
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.mvp.view.SearchView
import com.xp.xyz.presenter.SearchPresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.search.SearchHistory
import com.xp.xyz.entity.search.SearchResult
import com.xp.xyz.fragment.home.SearchCompilationFragment
import com.xp.xyz.fragment.home.SearchResultClassFragment
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.view.AnimationUtil
import com.xp.xyz.util.view.ChipGroupHelper
import com.xp.xyz.util.view.KeyboardUtil
import com.xp.xyz.util.view.ViewPager2Helper
import com.xp.xyz.widget.tablayout.CustomTabLayout

/**
 * 搜索页面
 */
class SearchActivity : MVPBaseActivity<SearchView, SearchPresenter>(), SearchView {

    /**热搜记录适配器*/
    private val hotAdapter: HomeCourseAdapter = HomeCourseAdapter()

    /**搜索记录容器*/
    private lateinit var historyLayout: LinearLayout

    /**清除所有搜索记录*/
    private lateinit var clearHistoryButton: ImageView

    /**历史记录的ChipGroup*/
    private lateinit var historyChipGroup: ChipGroup

    /**搜索课程页面*/
    private lateinit var classResultFragment: SearchResultClassFragment

    /**搜索汇编页面*/
    private lateinit var compilationResultFragment: SearchCompilationFragment

    override fun getLayoutResource() = R.layout.activity_search

    override fun isLoadTitleBar() = false

    override fun initAction() {
        // 清空输入框
        findViewById<ImageView>(R.id.ivSearchClearInput).setOnClickListener {
            findViewById<EditText>(R.id.etSearchInput).setText("")
        }
        // 取消搜索
        findViewById<TextView>(R.id.tvSearchCancel).setOnClickListener {
            KeyboardUtil.hideKeyboard(findViewById(R.id.etSearchInput))
            onBackPressed()
        }
        // 清除历史记录
        clearHistoryButton.setOnClickListener {
            // Only the confirm button acts. Clearing the store and then reloading rebuilds the
            // chips from what is left, which hides the history section when nothing remains.
            DefaultDialogUtil.showDialog(activity, getString(R.string.delete_all_search_history),
                object : DefaultDialog.OnButtonClickListener() {
                    override fun confirm(view: View) {
                        DataBaseUtil.clearAllSearchHistory()
                        loadSearchHistory()
                    }
                })
        }
        // 搜索事件
        findViewById<EditText>(R.id.etSearchInput).setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_SEARCH) {
                // Other keys return false so ordinary typing is not consumed by this listener.
                return@setOnKeyListener false
            }
            // Enter and Search are consumed on both key down and key up, but only ACTION_UP
            // searches, so one press runs one search rather than two.
            if (keyEvent.action != KeyEvent.ACTION_UP) {
                return@setOnKeyListener true
            }
            val searchText = findViewById<EditText>(R.id.etSearchInput).text
            // Empty input still consumes the key but does nothing else.
            if (!TextUtils.isEmpty(searchText)) {
                val search = searchText.toString()
                // 进行搜索
                DataBaseUtil.cacheSearchHistory(
                    SearchHistory(search, System.currentTimeMillis())
                )
                // The chips are rebuilt right after caching, so the new term appears in the
                // history before any result arrives.
                loadSearchHistory()

                // 显示加载
                showLoadingView()
                KeyboardUtil.hideKeyboard(findViewById(R.id.etSearchInput))
                // The answer comes back through showSearchResult, or through showMessage on
                // failure, and both hide the loading view.
                mPresenter.search(search)
            }
            true
        }
        // 输入搜索事件
        findViewById<EditText>(R.id.etSearchInput).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Emptying the input switches back to the history view: the history section is
                // shown and the result panel is animated out.
                if (TextUtils.isEmpty(s)) {
                    // 显示历史记录
                    findViewById<LinearLayout>(R.id.llSearchHistory).visibility = View.VISIBLE
                    AnimationUtil.hideView(
                        100,
                        20,
                        findViewById<LinearLayout>(R.id.llSearchResult)
                    )

                    // 隐藏清空按钮
                    findViewById<ImageView>(R.id.ivSearchClearInput).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.ivSearchClearInput).visibility = View.VISIBLE
                }
            }
        })
        // 跳转课程详情页
        hotAdapter.setOnItemClickListener { _, _, position ->
            val course = hotAdapter.getItem(position)
            val bundle = Bundle()
            // The course id is sent as a string under the key ID, with its description and cover
            // image, to CourseDetailActivity.
            bundle.putString("ID", course.id.toString())
            bundle.putString("DESCRIPTION", course.description)
            bundle.putString("COVER", course.image)
            switchToActivity(CourseDetailActivity::class.java, bundle)
        }
        // 下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srlSearchHot).setOnRefreshListener {
            // The refresh spinner is stopped in showCourses or showWarning, whichever the
            // presenter calls.
            mPresenter.loadHotCourses()
        }
    }


    override fun initData() {
        // 添加热搜记录
        findViewById<RecyclerView>(R.id.rvSearchHot).apply {
            layoutManager = GridLayoutManager(this@SearchActivity, 2)
            adapter = hotAdapter
            isNestedScrollingEnabled = false
        }
        // 加载组件控件
        val header: View = UiUtil.inflate(this, R.layout.header_search)
        historyLayout = header.findViewById(R.id.llSearchHistory)
        clearHistoryButton = header.findViewById(R.id.ivSearchHistoryClear)
        historyChipGroup = header.findViewById(R.id.cgSearchHistory)
        // The header becomes the first row of the hot-course adapter, so the history chips and hot
        // courses scroll as one list. The three fields above must be set before loadSearchHistory
        // runs.
        hotAdapter.setHeaderView(header)
        // 加载搜索记录
        loadSearchHistory()

        // 加载搜索页面
        initResultFragments()
        // 加载网络数据
        mPresenter.loadHotCourses()

        UiUtil.postDelayed(
            { KeyboardUtil.showKeyboard(findViewById<EditText>(R.id.etSearchInput)) },
            1000
        )
    }

    /**
     * 加载已搜索记录
     */
    private fun loadSearchHistory() {
        // The group is emptied first, so each reload rebuilds it from the stored list instead of
        // adding duplicate chips.
        historyChipGroup.removeAllViews()
        val historyList = DataBaseUtil.loadAllSearchHistory()
        // A null or empty list hides both the history section and the chip group.
        if (historyList.isNullOrEmpty()) {
            historyLayout.visibility = View.GONE
            historyChipGroup.visibility = View.GONE
        } else {
            historyLayout.visibility = View.VISIBLE
            historyChipGroup.visibility = View.VISIBLE

            val length = historyList.size
            for (i in 0 until length) {
                val tag = historyList[i]
                // Each chip gets its index and the entry's key as its label. The click handler
                // reads the search term back from the chip's own text.
                historyChipGroup.addView(
                    ChipGroupHelper.getBigBrownTag(
                        this, i, tag.key,
                        View.OnClickListener {
                            // If the clicked view is not a Chip, nothing happens.
                            if (it is Chip) {
                                val text = it.text

                                // 设置输入框内容
                                findViewById<EditText>(R.id.etSearchInput).setText(text)
                                KeyboardUtil.showKeyboard(findViewById(R.id.etSearchInput))
                                // Places the cursor after the filled-in term.
                                findViewById<EditText>(R.id.etSearchInput).setSelection(text.length)

                                // 重新存储搜索记录
                                DataBaseUtil.cacheSearchHistory(
                                    SearchHistory(
                                        text.toString(),
                                        System.currentTimeMillis()
                                    )
                                )

                                // 加载搜索内容
                                showLoadingView()
                                // This rebuild removes the tapped chip itself from the group. Its
                                // text was already read into text, so the search below still uses
                                // it.
                                loadSearchHistory()
                                KeyboardUtil.hideKeyboard(findViewById(R.id.etSearchInput))
                                mPresenter.search(text.toString())
                            }
                        })
                )
            }
        }
    }

    /**
     * 加载搜索页面
     */
    private fun initResultFragments() {
        classResultFragment = SearchResultClassFragment()
        compilationResultFragment = SearchCompilationFragment()
        // The tab order follows the two lists: the course fragment under R.string.course first,
        // the compilation fragment under R.string.collection second. Both fields are assigned here
        // because showSearchResult writes to them.
        ViewPager2Helper.initCustomTabLayoutRes(
            findViewById<ViewPager2>(R.id.vpResultPager),
            findViewById<CustomTabLayout>(R.id.tlSearchResult),
            listOf<BaseFragment>(classResultFragment, compilationResultFragment),
            listOf(R.string.course, R.string.collection)
        )
    }

    /**
     * A failed search only hides the loading view and the searching label. The error text is not
     * shown, and the result panel stays as it was.
     */
    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        // 隐藏正在搜索字样
        findViewById<TextView>(R.id.tvSearching).visibility = View.GONE
    }

    /**
     * data.classX fills the course tab and data.collection fills the collection tab.
     */
    override fun showSearchResult(data: SearchResult) {
        hideLoadingView()

        // 隐藏正在搜索字样
        findViewById<TextView>(R.id.tvSearching).visibility = View.GONE

        // 加载搜索结果
        AnimationUtil.showView(100, 20, findViewById<LinearLayout>(R.id.llSearchResult))

        // 刷新搜索的课程
        classResultFragment.setSearchResults(data.classX)

        // 刷新搜索的汇编
        compilationResultFragment.setSearchResults(data.collection)
    }

    override fun showCourses(data: List<HomeCourseSimplify>) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlSearchHot).isRefreshing = false
        hotAdapter.setList(data)
    }

    /**
     * A failed hot-course load also stops the pull-to-refresh spinner and shows the message as an
     * error toast.
     */
    override fun showWarning(errorMessage: String) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlSearchHot).isRefreshing = false
        toastError(errorMessage)
    }
}
