/*
 * Shows a paged list of forum posts for one user, backed by PostBarPresenter, which reports back
 * through the PostBarView callbacks in this class. initData picks the user id, builds the adapter
 * with its auto load-more footer and requests page 1; initAction then wires item, image, like,
 * delete and comment clicks to presenter calls or detail screens. The page field is shared by the
 * load-more listener, the error callback and the refresh event. The presenter hands back the page
 * and adapter position each request was made with.
 */
package com.xp.xyz.fragment.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.adapter4.PostBarListAdapter
import com.xp.xyz.activity.forum.PostBarDetailActivity
import com.xp.xyz.activity.forum.PostBarFullScreenActivity
import com.xp.xyz.compilation.view.PostBarView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.PostBarList
import com.xp.xyz.entity.forum.PostBarResult
import com.xp.xyz.presenter2.PostBarPresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.LoadMoreFooterView
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_other_user_post_bar.*

class OtherUserForumFragment : MVPBaseFragment<PostBarView?, PostBarPresenter?>(), PostBarView {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_other_user_post_bar
    }

    // Stays 0 when no arguments are given, or when the stored user info is missing for the
    // logged-in user's own list.
    private var userId = 0
    private var isOther = false
    // Page last requested; it is raised before each load-more request and lowered again by
    // showError if that request fails.
    private var page = 1
    private var adapter: PostBarListAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        toastError(errorMessage)
        // Only a failing load-more is rolled back. For example, a failed request for page 3 sets
        // page back to 2, so the next scroll asks for page 3 again; a failing first-page load
        // leaves page at 1.
        val loadMoreModule = adapter?.loadMoreModule
        if (loadMoreModule != null && loadMoreModule.isLoading) {
            if (page > 1) {
                page--
            }
            loadMoreModule.loadMoreFail()
        }
        // Posted on failure as well as in showPostBarResult, so a listener for this tag sees the
        // refresh end either way.
        EventBusUtils.post("OTHER_USER_REFRESH_SUCCESS")
    }

    // Clears the item's praise flag and lowers its count by one, never below 0. The count is
    // stored as a string, so a non-numeric value makes toInt throw.
    override fun showLikeResult(position: Int) {
        hideLoadingView()
        val postBarList = adapter!!.getItem(position) as PostBarList
        postBarList.isPraise = 0
        var praise = postBarList.praise.toInt()
        praise--
        if (praise < 0) {
            praise = 0
        }
        postBarList.praise = praise.toString()
        adapter!!.notifyItemChanged(position)
    }

    // Sets the praise flag and raises the count by one, with no upper bound, then redraws only
    // that row.
    override fun showCollectResult(position: Int) {
        hideLoadingView()
        val postBarList = adapter!!.getItem(position) as PostBarList
        postBarList.isPraise = 1
        var praise = postBarList.praise.toInt()
        praise++
        postBarList.praise = praise.toString()
        adapter!!.notifyItemChanged(position)
    }

    // Dereferences adapter throughout, so it needs initData to have created the adapter first.
    override fun initAction() {
        adapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val item = this@OtherUserForumFragment.adapter!!.getItem(i) as PostBarList
            val bundle = Bundle()
            bundle.putParcelable("ENTITY", item)
            switchToActivity(PostBarDetailActivity::class.java, bundle)
        }
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request so that showPostBarResult receives a page above 1 and
            // appends rather than replaces.
            page++
            mPresenter!!.loadPostBarDetail(page, userId)
        }
        adapter!!.setClickListener { postion: Int, viewId: Int ->
            val item = this@OtherUserForumFragment.adapter!!.getItem(postion) as PostBarList
            when (viewId) {
                R.id.iv_image_main_1, R.id.iv_image_main_3, R.id.iv_image_main_2, R.id.iv_video_cover -> {
                    val bundle = Bundle()
                    bundle.putParcelable("ENTITY", item)
                    // Passed as the "POSITION" extra; ids other than the second and third image
                    // slots yield 0.
                    bundle.putInt("POSITION", mapViewIdToPosition(viewId))
                    switchToActivity(PostBarFullScreenActivity::class.java, bundle)
                }
            }
        }
        adapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val item = adapter!!.getItem(position) as PostBarList
            when (view.id) {
                R.id.tv_praise_count -> {
                    // The praise flag picks the request: 0 sends a like and any other value an
                    // unlike. The position is passed along so the result callback updates the same
                    // row.
                    LoginCheckUtil.isLogin(baseActivity) {
                        showLoadingView()
                        if (item.isPraise == 0) {
                            //未点赞，去点赞
                            mPresenter!!.likePost(position, item.tieId)
                        } else {
                            //去取消点赞
                            mPresenter!!.unlikePost(position, item.tieId)
                        }
                    }
                }
                R.id.tv_delete -> {
                    //删除
                    DefaultDialogUtil.showDialog(
                        activity,
                        R.string.delete_post_bar,
                        object : DefaultDialog.OnButtonClickListener() {
                            override fun confirm(confirmView: View) {
                                showLoadingView()
                                // Deletion is requested only after the dialog is confirmed;
                                // showDeleteResult later removes the row at the position captured
                                // here.
                                mPresenter!!.deletePost(position, item.tieId.toLong())
                            }
                        })
                }
                R.id.tv_message_count -> {
                    //评论
                    val bundle = Bundle()
                    bundle.putParcelable("ENTITY", item)
                    // Opens the same screen as an item click, with the REVIEW flag added.
                    bundle.putBoolean("REVIEW", true)
                    switchToActivity(PostBarDetailActivity::class.java, bundle)
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // Without IS_OTHER the fragment lists the logged-in user's posts, reading the id from
            // the local database; otherwise the ID argument is used.
            isOther = bundle.getBoolean("IS_OTHER", false)
            if (!isOther) {
                val selectParam = DataBaseUtil.loadUserInfo()
                if (selectParam != null) {
                    userId = selectParam.uid.toInt()
                }
            } else {
                userId = bundle.getInt("ID")
            }
        }
        rvOtherUserPostBar.layoutManager = LinearLayoutManager(context)
        adapter = PostBarListAdapter(isOther)
        rvOtherUserPostBar.addItemDecoration(SpaceItemDecoration())
        rvOtherUserPostBar.adapter = adapter
        val emptyView = PlaceholderViews.createPlainView(baseActivity)
        adapter!!.setEmptyView(emptyView)
        val loadMoreModule = adapter!!.loadMoreModule
        loadMoreModule.loadMoreView = LoadMoreFooterView()
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.isAutoLoadMore = true
        // Auto load-more fires once the list is scrolled to within 3 items of its end.
        loadMoreModule.preLoadNumber = 3
        showInnerLoading()
        mPresenter!!.loadPostBarDetail(page, userId)
    }

    override fun showPostBarResult(page: Int, result: PostBarResult) {
        EventBusUtils.post("OTHER_USER_REFRESH_SUCCESS")
        hideStateView()
        // Page 1 replaces the list (initial load or refresh) and later pages append. An empty or
        // null list ends load-more: for example, page 4 returning no posts shows the end footer
        // and stops further page requests.
        if (result.list != null) {
            if (page == 1) {
                adapter!!.setList(result.list)
            } else {
                adapter!!.addData(result.list)
            }
            if (result.list.isEmpty()) {
                adapter!!.loadMoreModule.loadMoreEnd()
            } else {
                adapter!!.loadMoreModule.loadMoreComplete()
            }
        } else {
            adapter!!.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onReceiveEvent(tag: String?) {
        if ("OTHER_USER_REFRESH" == tag) {
            // Resetting to 1 makes the result replace the current list instead of appending to it.
            page = 1
            mPresenter!!.loadPostBarDetail(page, userId)
        }
    }

    override fun showDeleteResult(position: Int) {
        hideLoadingView()
        adapter!!.remove(position)
    }

    // Converts a tapped image view into its index for the full-screen viewer: the third slot gives
    // 2 and the second slot gives 1.
    private fun mapViewIdToPosition(viewId: Int): Int {
        return when (viewId) {
            R.id.iv_image_main_3 -> 2
            R.id.iv_image_main_2 -> 1
            else -> 0
        }
    }
}
