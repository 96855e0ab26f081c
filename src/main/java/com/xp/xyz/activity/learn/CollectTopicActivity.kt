/*
 * Shows the user's collected questions as a pull-to-refresh list of groups, and each group can be
 * expanded or collapsed. initData builds the adapter and asks the presenter for page 1, and the
 * presenter answers through showCollectTopics or showError, which both stop the loading and
 * refresh indicators. showCollectTopics drops empty questions and groups, then replaces or appends
 * rows by page and caches what it shows. The page field is shared by the first load,
 * pull-to-refresh and retry, and every assignment to it sets it back to 1.
 */
package com.xp.xyz.activity.learn

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.entity.BaseEntity
import com.xp.xyz.R
import com.xp.xyz.adapter2.ServiceCollectTopicAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.CollectTopic
import com.xp.xyz.entity.learn.ServiceCollectTopic
import com.xp.xyz.mvp.view.CollectTopicListView
import com.xp.xyz.presenter.CollectTopicPresenter
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.widget.EmptyViewHelper

/**
 * 已收藏的题目聚合页
 */
class CollectTopicActivity : MVPBaseActivity<CollectTopicListView, CollectTopicPresenter>(),
    CollectTopicListView {

    /**
     * Page sent to the presenter; no code shown here moves it past 1.
     */
    private var page: Int = 1
    /**
     * Null until initData runs, and the listeners below use !!, so initData must come before
     * initAction.
     */
    private var adapter: ServiceCollectTopicAdapter? = null

    override fun initAction() {
        adapter!!.setItemClickListener { itemAdapter, _, position ->
            val childEntity: BaseEntity? = itemAdapter.getItem(position) as CollectTopic?
            if (childEntity != null) {
                val bundle = Bundle()
                bundle.putInt("POSITION", position)
                // The row's toString text is handed to GsonUtil.gsonToBean to build the
                // ChapterRefinementChild that AnswerActivity receives.
                bundle.putParcelable("ENTITY", GsonUtil.gsonToBean(childEntity.toString(), ChapterRefinementChild::class.java))
                bundle.putBoolean("IS_OTHER", true)
                bundle.putString("TITLE", UiUtil.getString(R.string.promote_chapter_collect))
                bundle.putInt("TOPIC_TYPE", 3)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
        }
        adapter!!.setOnItemChildClickListener { _, view, position ->
            val item = adapter!!.getItem(position) as ServiceCollectTopic
            when (view.id) {
                R.id.index_item_service_collect_topic_check -> {
                    // The payload names the change about to happen: an expanded group gets
                    // "COLLAPSE" and a collapsed one gets "EXPAND". The flag is flipped
                    // afterwards, so the payload is chosen from the old state.
                    if (!item.isCollapse()) {
                        adapter!!.notifyItemChanged(position, "COLLAPSE")
                    } else {
                        adapter!!.notifyItemChanged(position, "EXPAND")
                    }
                    item.setCollapse(!item.isCollapse())
                }
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.srlCollectTopicList)!!.setOnRefreshListener {
            // A refresh always restarts from page 1, so the result replaces the list instead of
            // appending to it.
            page = 1
            mPresenter!!.loadCollectTopics(page)
        }
    }

    override fun initData() {
        setTitleStr(R.string.collect_topic_list)
        adapter = ServiceCollectTopicAdapter()
        findViewById<RecyclerView>(R.id.rvCollectTopicList)!!.apply { layoutManager = LinearLayoutManager(this@CollectTopicActivity) }
        findViewById<RecyclerView>(R.id.rvCollectTopicList)!!.apply { adapter = this@CollectTopicActivity.adapter }
        adapter!!.setEmptyView(
            EmptyViewHelper.createMessageView(
                this, R.string.empty_collect_topic
            )
        )
        showLoadingView()
        mPresenter!!.loadCollectTopics(page)
    }

    override fun showCollectTopics(page: Int, data: MutableList<ServiceCollectTopic>) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlCollectTopicList)!!.isRefreshing = false
        // Restores the message view, because an earlier showError may have swapped in the retry
        // view.
        adapter!!.setEmptyView(EmptyViewHelper.createMessageView(this, R.string.empty_collect_topic))
        if (data.isNotEmpty()) {
            // Iterator.remove lets entries be dropped during the loop. For example, a group whose
            // question counts are [0, 2] keeps one question, and a group with [0] loses it and is
            // then removed as empty.
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                val questions = entity.questions
                questions?.let {
                    if (it.isNotEmpty()) {
                        val childIterator = it.iterator()
                        while (childIterator.hasNext()) {
                            val child = childIterator.next()
                            if (child.count == 0) {
                                childIterator.remove()
                            }
                        }
                    }
                }
                if (questions == null || questions.isEmpty()) {
                    iterator.remove()
                }
            }
            // If filtering leaves nothing, the adapter is not touched, so rows from an earlier
            // load stay on screen even on page 1.
            if (data.isNotEmpty()) {
                if (page == 1) {
                    adapter!!.setList(data)
                } else {
                    adapter!!.addData(data)
                }
                // Only the filtered groups of this page are cached.
                DataBaseUtil.cacheServiceCollectTopic(data)
            }
        }
    }

    override fun showError(errorMessage: String) {
        findViewById<SwipeRefreshLayout>(R.id.srlCollectTopicList)!!.isRefreshing = false
        hideLoadingView()
        toastError(errorMessage)
        // The retry view resets to page 1 and reloads, but it does not show the loading view.
        adapter!!.setEmptyView(
            EmptyViewHelper.createRetryView(
                this,
                Runnable {
                    this@CollectTopicActivity.page = 1
                    mPresenter!!.loadCollectTopics(this@CollectTopicActivity.page)
                }
            )
        )
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_refresh_list
    }
}
