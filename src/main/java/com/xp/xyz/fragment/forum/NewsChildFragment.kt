/*
 * Shows one paged news list, chosen by the "ID" argument, in a RecyclerView fed by NewsPresenter.
 * initData builds the adapter and requests page 1. Swipe-refresh and the "REFRESH_NEWS" event
 * reset to page 1, and load-more moves to the next page. The presenter answers through showNews,
 * showLikeResult, showUnlikeResult or showError, which change the adapter's items in place.
 * initAction uses adapter!!, so it must run after initData.
 */
package com.xp.xyz.fragment.forum

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseutil.CloneUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.forum.NewsDetailActivity
import com.xp.xyz.adapter.forum.NewsListAdapter
import com.xp.xyz.entity.forum.NewsList
import com.xp.xyz.entity.forum.NewsListItem
import com.xp.xyz.presenter2.NewsPresenter
import com.xp.xyz.compilation.view.NewsView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper
import com.xp.xyz.widget.LoadMoreFooterView
import com.xp.xyz.widget.SpaceItemDecoration
import java.io.IOException
import kotlin.math.max

class NewsChildFragment : MVPBaseFragment<NewsView, NewsPresenter>(), NewsView {

    /**
     * The page last requested, where 1 is the first. Load-more raises it before the request, and
     * showError lowers it again when that request fails.
     */
    private var page: Int = 1

    /**
     * Sent with every list request. It stays 0 when the argument is absent.
     */
    private var newsId: Int = 0

    private var adapter: NewsListAdapter? = null

    /**
     * Moves every item with is_top == 1 out of the adapter's own list, removing through the
     * iterator so the walk stays valid, and returns CloneUtil copies of those items. For [A(top),
     * B, C(top)] it returns copies of A and C, and the adapter keeps [B]. An item whose clone
     * throws stays in the list and is left out of the result. Before initData runs, the result is
     * empty.
     */
    fun extractTopNews(): List<NewsListItem> {
        if (adapter == null) {
            return ArrayList()
        }
        val topNews: MutableList<NewsListItem> = arrayListOf()
        val data: MutableList<NewsListItem> = adapter!!.data
        val interator = data.iterator()
        while (interator.hasNext()) {
            val next = interator.next()
            if (next.is_top == 1) {
                try {
                    topNews.add(CloneUtil.clone(next) as NewsListItem)
                    interator.remove()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // One full refresh after all removals, since each removal shifts the later positions.
        adapter?.notifyDataSetChanged()
        return topNews
    }

    override fun initData() {
        adapter = NewsListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvNewsList).run {
            layoutManager = LinearLayoutManager(this@NewsChildFragment.context)
            addItemDecoration(SpaceItemDecoration())
            adapter = this@NewsChildFragment.adapter
        }
        adapter!!.apply {
            setEmptyView(
                EmptyViewHelper.getEmptyView(baseActivity, R.string.empty_news_list)
            )
            loadMoreModule.run {
                isEnableLoadMore = true
                isAutoLoadMore = true
                // The next page is requested once scrolling comes within 3 items of the list's
                // end.
                preLoadNumber = 3
                loadMoreView = LoadMoreFooterView()
            }
        }
        // With no arguments there is no first load and no loading view.
        arguments?.apply {
            // 显示内部加载视图
            showInnerLoading()
            newsId = getInt("ID", 0)
            mPresenter!!.loadNewsData(page, newsId)
        }
    }

    override fun initAction() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlNewsList)
            .run {
                setOnRefreshListener {
                    // Page 1 makes showNews replace the list with setList instead of appending to
                    // it.
                    page = 1
                    mPresenter!!.loadNewsData(page, newsId)
                }
            }
        adapter!!.run {
            loadMoreModule.setOnLoadMoreListener {
                // page is advanced before the request; showError steps it back on failure, so a
                // retry asks for this same page.
                page++
                mPresenter!!.loadNewsData(page, newsId)
            }
            setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", getItem(position))
                switchToActivity(NewsDetailActivity::class.java, bundle)
            }
            setOnItemChildClickListener { _, v, position ->
                val entity: NewsListItem = getItem(position) as NewsListItem
                when (v.id) {
                    R.id.tvTxtLike -> {
                        showLoadingView()
                        // A successful call lands in showLikeResult (isPraise set to 1, praise
                        // +1). The other call lands in showUnlikeResult (isPraise set to 0, praise
                        // -1).
                        if (entity.isPraise == 0) {
                            mPresenter!!.likeNews(position, entity.id)
                        } else {
                            mPresenter!!.unlikeNews(position, entity.id)
                        }
                    }
                    R.id.tvTxtComment -> {
                        val bundle = Bundle()
                        bundle.putParcelable("ENTITY", entity)
                        // Opens the same screen as an item tap, with "REVIEW" set to true in the
                        // extras.
                        bundle.putBoolean("REVIEW", true)
                        switchToActivity(NewsDetailActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    override fun onReceiveEvent(key: String?) {
        // A page whose adapter initData has not made yet loads its list itself when first shown.
        if ("REFRESH_NEWS" == key && adapter != null) {
            page = 1
            mPresenter!!.loadNewsData(page, newsId)
        }
    }

    /**
     * The page passed in, not the field, decides whether to replace (page 1) or append. For
     * example, page 2 with 10 items appends them after the existing rows and marks load-more
     * complete. A null or empty list on either path calls loadMoreEnd(false) and leaves the
     * current rows as they are.
     */
    override fun showNews(page: Int, newsList: NewsList) {
        hideStateView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlNewsList).isRefreshing = false
        adapter!!.apply {
            setEmptyView(EmptyViewHelper.getEmptyView(baseActivity, R.string.empty_news_list))
        }
        val list: ArrayList<NewsListItem>? = newsList.list
        adapter!!.run {
            if (page == 1) {
                if (list == null || list.isEmpty()) {
                    loadMoreModule.loadMoreEnd(false)
                } else {
                    setList(list)
                    loadMoreModule.loadMoreComplete()
                }
            } else {
                if (list == null || list.isEmpty()) {
                    loadMoreModule.loadMoreEnd(false)
                } else {
                    addData(list)
                    loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Posted after every successful load, whether first page or later.
        EventBusUtils.post("REFRESH_NEWS_TOP")
    }

    override fun showLikeResult(position: Int) {
        hideLoadingView()
        // position is the index passed to likeNews, so the item must still sit at that index when
        // the reply arrives.
        val entity: NewsListItem = adapter!!.getItem(position) as NewsListItem
        entity.isPraise = 1
        entity.praise += 1
        adapter!!.notifyItemChanged(position)
    }

    override fun showUnlikeResult(position: Int) {
        hideLoadingView()
        val entity: NewsListItem = adapter!!.getItem(position) as NewsListItem
        entity.isPraise = 0
        entity.praise -= 1
        // Keeps the count from going negative: a praise of 0 becomes -1 and then max(0, -1) = 0.
        entity.praise = max(0, entity.praise)
        adapter!!.notifyItemChanged(position)
    }

    /**
     * Handles failures from any request, so it also clears the loading view that the like buttons
     * show. Only a failed load-more steps page back. If page 3 fails, page returns to 2 and the
     * next load-more asks for 3 again. Page 1 is never lowered.
     */
    override fun showError(errorMessage: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlNewsList).isRefreshing = false
        toastError(errorMessage)
        hideLoadingView()
        hideStateView()
        adapter?.run {
            if (loadMoreModule.isLoading) {
                if (page > 1) {
                    page--
                }
                loadMoreModule.loadMoreFail()
            }
            // After any failure, the empty view becomes a network-error view. Its retry reloads
            // the current page, and it shows when the list has no items.
            setEmptyView(EmptyViewHelper.getNetworkErrorView(baseActivity) {
                showInnerLoading()
                mPresenter?.loadNewsData(page, newsId)
            })
        }
    }

    override fun getLayoutResource(): Int {
        return 2131558627
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
