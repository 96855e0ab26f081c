/*
 * Shows one bar's posts as a paged, pull-to-refresh list and acts as the view for
 * PostBarListPresenter. Taps on rows and their child views either open another activity or send a
 * follow or like request to the presenter. The presenter answers through the show* callbacks,
 * which carry the adapter position, change that item in place and redraw only its row. The page
 * field is shared by load-more, refresh and the error path: load-more raises it before the
 * request, refresh resets it to 1, and a failed load-more lowers it again.
 */
package com.xp.xyz.fragment.forum

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.xp.lib.baseutil.CloneUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.forum.PostBarDetailActivity
import com.xp.xyz.activity.forum.PostBarFullScreenActivity
import com.xp.xyz.activity.forum.PublishPostBarActivity
import com.xp.xyz.activity.user.OtherUserHomeActivity
import com.xp.xyz.adapter.forum.PostBarListAdapter
import com.xp.xyz.compilation.view.PostBarActionView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.PostBarList
import com.xp.xyz.entity.forum.PostBarResult
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.presenter2.PostBarListPresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.LoadMoreFooterView
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import java.io.IOException

/**
 * barId comes from the "ID" argument in initData. It stays 0 when the fragment has no arguments,
 * and in that case no first load is started.
 */
class PostBarChildFragment : MVPBaseFragment<PostBarActionView?, PostBarListPresenter?>(), PostBarActionView {
    /**
     * 吧 id
     */
    private var barId: Long = 0
    private val adapter: PostBarListAdapter = PostBarListAdapter()
    /**
     * Holds the last page requested, not the last page received. A value of 1 means the next
     * result replaces the list instead of appending to it.
     */
    private var page: Int = 1
    override fun initAction() {
        // A tap on a row opens the detail screen with no "REVIEW" flag. Compare the comment button
        // below, which opens the same screen with that flag set.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val entity = this@PostBarChildFragment.adapter.getItem(i)
                val bundle: Bundle = Bundle()
                bundle.putParcelable("ENTITY", entity)
                switchToActivity(PostBarDetailActivity::class.java, bundle)
            }
        })
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request. If the request fails, showError lowers it
                // again, so the next load-more asks for the same page.
                page++
                mPresenter!!.loadPostBarInfo(page, barId)
            }
        })
        // getView()!! requires the fragment's view to exist by the time this setup runs.
        val refreshLayout: SwipeRefreshLayout = getView()!!.findViewById<SwipeRefreshLayout>(R.id.srlPostBarList)
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                mPresenter!!.loadPostBarInfo(page, barId)
            }
        })
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity = this@PostBarChildFragment.adapter.getItem(position)
                val id: Int = view.id
                if (id == R.id.tvPostFollow) {
                    showLoadingView()
                    // The follow toggle goes straight to the presenter. The like toggle below is
                    // first passed through LoginCheckUtil.isLogin.
                    if (entity.getIsFocus() == 0) {
                        mPresenter!!.followUser(position, entity.getUid())
                    } else {
                        mPresenter!!.unfollowUser(position, entity.getUid())
                    }
                } else if (id == R.id.tvPostLike) {
                    LoginCheckUtil.isLogin(getBaseActivity(), object : Runnable {
                        override fun run() {
                            showLoadingView()
                            // isPraise 0 means not yet praised. showCollectResult and
                            // showFollowResult flip it and adjust the count shown.
                            if (entity.getIsPraise() == 0) {
                                mPresenter!!.likePost(position, entity.getTieId())
                            } else {
                                mPresenter!!.unlikePost(position, entity.getTieId())
                            }
                        }
                    })
                } else if (id == R.id.imgPostPortrait || id == R.id.tvPostNickname) {
                    // IS_OTHER is true when no user is stored or when the stored uid differs from
                    // the post's uid. For example, stored uid 42 and post uid 42 give false, so
                    // the profile opens as the user's own.
                    val isOther: Boolean
                    val userInfo: UserInfo? = DataBaseUtil.loadUserInfo()
                    val bundle: Bundle = Bundle()
                    if (userInfo != null) {
                        isOther = userInfo.getUid() != entity.getUid().toLong()
                        bundle.putBoolean("IS_OTHER", isOther)
                    } else {
                        bundle.putBoolean("IS_OTHER", true)
                    }
                    bundle.putString("NAME", entity.getNickname())
                    bundle.putString("AVATAR", entity.getHeadImg())
                    bundle.putString("MOBILE", entity.getPhone())
                    bundle.putInt("ID", entity.getUid())
                    switchToActivity(OtherUserHomeActivity::class.java, bundle)
                } else if (id == R.id.tvPostComment) {
                    val bundle: Bundle = Bundle()
                    bundle.putParcelable("ENTITY", entity)
                    bundle.putBoolean("REVIEW", true)
                    switchToActivity(PostBarDetailActivity::class.java, bundle)
                }
            }
        })
        adapter.setOnChildClickListener(object : PostBarListAdapter.OnChildClickListener {
            override fun onChildClick(position: Int, viewId: Int) {
                val entity = adapter.getItem(position)
                val id: Int = viewId
                // Only the media slots and the video poster open full screen. viewIdToPosition
                // chooses the index that viewer starts at.
                if (id == R.id.imgMedia || id == R.id.imgMedia2 || id == R.id.imgMedia1 || id == R.id.imgPoster) {
                    val bundle: Bundle = Bundle()
                    bundle.putParcelable("ENTITY", entity)
                    bundle.putInt("POSITION", viewIdToPosition(viewId))
                    switchToActivity(PostBarFullScreenActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * Maps a tapped media view (the adapter's image slots and video poster) to the start index
     * passed as "POSITION": the third slot gives 2, the second 1, any other id 0.
     */
    private fun viewIdToPosition(viewId: Int): Int {
        when (viewId) {
            R.id.imgMedia2 -> return 2
            R.id.imgMedia1 -> return 1
            else -> return 0
        }
    }

    override fun initData() {
        val recyclerView: RecyclerView = getView()!!.findViewById<RecyclerView>(R.id.rvPostBarList)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.adapter = adapter
        adapter.setEmptyView(
            PlaceholderViews.createButtonView(
                getBaseActivity(),
                R.string.tip_holder_empty_post_bar,
                Runnable({ switchToActivity(PublishPostBarActivity::class.java) }))
        )
        // With auto-load on and a preload number of 3, the next page is requested when the list
        // scrolls to within three items of its end.
        adapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.preLoadNumber = 3
        val bundle: Bundle? = getArguments()
        if (bundle != null) {
            barId = bundle.getLong("ID")
            // The in-place loading state shown here is cleared by hideStateView in either
            // showPostBarResult or showError.
            showInnerLoading()
            mPresenter!!.loadPostBarInfo(page, barId)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_post_bar_child
    }

    /**
     * Page 1 replaces the adapter data, and any other page is appended. An empty or null list ends
     * load-more so no further pages are requested. A non-empty list only completes the current
     * load. "REFRESH_POSTBAR_TOP" is posted after every result.
     */
    override fun showPostBarResult(page: Int, postBarResult: PostBarResult) {
        val refreshLayout: SwipeRefreshLayout = getView()!!.findViewById<SwipeRefreshLayout>(R.id.srlPostBarList)
        refreshLayout.setRefreshing(false)
        // The empty view is set again here because showError replaces it with a retry view. A
        // successful load puts back the "publish a post" placeholder.
        adapter.setEmptyView(
            PlaceholderViews.createButtonView(
                getBaseActivity(),
                R.string.tip_holder_empty_post_bar,
                Runnable({ switchToActivity(PublishPostBarActivity::class.java) }))
        )
        hideStateView()
        if (postBarResult.getList() != null) {
            if (page == 1) {
                adapter.setList(postBarResult.getList())
            } else {
                adapter.addData(postBarResult.getList())
            }
            if (postBarResult.getList().isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
        EventBusUtils.post("REFRESH_POSTBAR_TOP")
    }

    /**
     * On success this marks the row's author as followed and posts "FRIEND_CHANGE". The row is
     * changed in place, so no reload is needed.
     */
    override fun showLikeResult(position: Int) {
        hideLoadingView()
        val entity: PostBarList = adapter.getItem(position)
        entity.setIsFocus(1)
        adapter.notifyItemChanged(position)
        EventBusUtils.post("FRIEND_CHANGE")
    }

    /**
     * Clears the praised flag and lowers the count by one. For example, "1" becomes "0", and "0"
     * also stays "0". getPraise()!!.toInt() expects a non-null numeric string.
     */
    override fun showFollowResult(position: Int) {
        hideLoadingView()
        val entity: PostBarList = adapter.getItem(position)
        entity.setIsPraise(0)
        val count: Int = entity.getPraise()!!.toInt() - 1
        // the praise count never goes below zero
        entity.setPraise((if (count >= 0) count else 0).toString())
        adapter.notifyItemChanged(position)
    }

    /**
     * Sets the praised flag and raises the count by one, so "4" becomes "5". This is the reverse
     * of showFollowResult.
     */
    override fun showCollectResult(position: Int) {
        hideLoadingView()
        val entity: PostBarList = adapter.getItem(position)
        entity.setIsPraise(1)
        val count: Int = entity.getPraise()!!.toInt() + 1
        entity.setPraise(count.toString())
        adapter.notifyItemChanged(position)
    }

    /**
     * Reverses showLikeResult: it marks the author as not followed and posts "FRIEND_CHANGE".
     */
    override fun showShareResult(position: Int) {
        hideLoadingView()
        val entity: PostBarList = adapter.getItem(position)
        entity.setIsFocus(0)
        adapter.notifyItemChanged(position)
        EventBusUtils.post("FRIEND_CHANGE")
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        hideLoadingView()
        val layout: SwipeRefreshLayout = getView()!!.findViewById<SwipeRefreshLayout>(R.id.srlPostBarList)
        layout.setRefreshing(false)
        toastError(errorMessage)
        // isLoading is true only while a load-more is in progress. In that case the page raised in
        // onLoadMore is taken back, so a failure after page 3 leaves page at 2. A failed refresh
        // or first load does not change page.
        if (adapter.loadMoreModule.isLoading) {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
        adapter.setEmptyView(
            PlaceholderViews.createRetryView(
                getBaseActivity(),
                Runnable({
                    // The retry placeholder restarts from page 1 and shows the in-place loading
                    // state again.
                    showInnerLoading()
                    page = 1
                    mPresenter!!.loadPostBarInfo(page, barId)
                })))
    }

    override fun retry() {
        Logs.i("retry")
        // Requests page 1 for the current bar, passing the number directly instead of using the
        // page field.
        mPresenter!!.loadPostBarInfo(1, barId)
    }

    override fun onReceiveEvent(key: String?) {
        // A change of login state reloads the list from the first page. Other event keys are
        // ignored.
        if ("LOGOUT" == key || "LOGIN" == key) {
            page = 1
            mPresenter!!.loadPostBarInfo(page, barId)
        }
    }

    /**
     * Removes every post with isTop == 1 from the adapter's own data, using the iterator, and
     * returns clones of them. For example, [A(top), B, C(top)] returns copies of A and C and
     * leaves [B] in the list. A post whose clone fails stays in the list and is left out of the
     * result.
     */
    fun extractTopPosts(): List<PostBarList> {
        val data = adapter.data
        val topPosts = mutableListOf<PostBarList>()
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.getIsTop() == 1) {
                try {
                    val affected = CloneUtil.clone(next) as PostBarList
                    topPosts.add(affected)
                    iterator.remove()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.getIsTop() == 1) {
                try {
                    val affected = CloneUtil.clone(next) as PostBarList
                    topPosts.add(affected)
                    iterator.remove()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // The whole list is redrawn because the rows removed may be spread anywhere in the data.
        adapter.notifyDataSetChanged()
        return topPosts
    }
}
