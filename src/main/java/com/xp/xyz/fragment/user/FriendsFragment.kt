/*
 * Shows either the user's follow list or fans list, depending on the "TYPE" argument, and loads it
 * page by page through FriendsPresenter. The presenter answers through showFriends or showError.
 * The page field is shared state: refresh, retry and the REFRESH_FRIENDS event reset it to 1,
 * load-more raises it, and a failed load-more lowers it again. A follow or unfollow result removes
 * the clicked row and posts REFRESH_FRIENDS and FRIEND_CHANGE. initData must run before
 * initAction, because the adapter that initAction uses with !! is created only in initData.
 */
package com.xp.xyz.fragment.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.activity.user.OtherUserHomeActivity
import com.xp.xyz.adapter4.FriendsAdapter
import com.xp.xyz.entity.mine.Friends
import com.xp.xyz.presenter2.FriendsPresenter
import com.xp.xyz.compilation.view.FriendsView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_friends.*

/**
 * 朋友关注页面
 */
class FriendsFragment : MVPBaseFragment<FriendsView, FriendsPresenter>(), FriendsView {

    private var adapter: FriendsAdapter? = null

    // 0：关注列表，1：粉丝列表
    private var type = 0

    // Number of the page last requested, used by every load call in this class.
    private var page = 1

    override fun getLayoutResource(): Int {
        return R.layout.fragment_friends
    }

    override fun initData() {
        // If there are no arguments, or the key is absent, type stays 0, the follow list.
        arguments?.getInt("TYPE", 0)?.let {
            type = it
        }
         // A type other than 0 or 1 passes false here and gets no empty view from the when below.
         adapter = FriendsAdapter(type== 0)
        rvFriends.layoutManager = LinearLayoutManager(context)
        rvFriends.adapter = adapter

        when (type) {
            0 -> adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_follow_list))
            1 -> adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_fans_list))
        }

        // 设置分割线
        rvFriends.addItemDecoration(SpaceItemDecoration())

        showInnerLoading()
        mPresenter!!.loadFriends(type, page)
    }

    override fun initAction() {

        srlFriends.setOnRefreshListener {
            // Starting over at page 1 makes showFriends replace the list instead of appending to
            // it.
            page = 1
            mPresenter!!.loadFriends(type, page)
        }

        adapter!!.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request, and showError lowers it if the request fails:
            // 2 becomes 3, then goes back to 2.
            page++
            mPresenter!!.loadFriends(type, page)
        }

        adapter!!.setOnItemChildClickListener { _, _, position ->
            val item = adapter!!.getItem(position) as Friends
            if (type == 0) {
                // The follow list asks for confirmation before unfollowUser runs. The fans list
                // calls followUser straight away. The click position is passed along so the
                // result callback can remove that row.
                DefaultDialogUtil.showDialog(activity, UiUtil.getString(R.string.remove_black_list_tip, item.nickname), object : DefaultDialog.OnButtonClickListener() {
                    override fun confirm(view: View) {
                        showLoadingView()
                        // The position goes through the presenter to showUnfollowResult, which
                        // removes that row.
                        mPresenter!!.unfollowUser(position, item.uid)
                    }
                })
            } else {
                showLoadingView()
                mPresenter!!.followUser(position, item.uid)
            }
        }

        adapter!!.setOnItemClickListener { _, _, i ->
            val item = adapter!!.getItem(i)
            item?.let {
                val bundle = Bundle()
                bundle.putBoolean("IS_OTHER", true)
                bundle.putInt("ID", it.uid)
                bundle.putString("NAME", it.nickname)
                bundle.putString("AVATAR", it.headImg)
                bundle.putString("INTRODUCTION", it.signature)
                // The profile screen gets the tapped user's id, name, avatar and signature, plus
                // IS_OTHER set to true.
                switchToActivity(OtherUserHomeActivity::class.java, bundle)
            }
        }

    }

    // The presenter's page argument, not the field, decides between replacing and appending.
    override fun showFriends(page: Int, data: List<Friends>) {
        hideStateView()
        srlFriends.isRefreshing = false
        adapter?.let {
            when (type) {
                // The empty view is set again because showError may have swapped in the retry
                // view.
                0 -> adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_follow_list))
                1 -> adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_fans_list))
            }
            // An empty response, even on page 1, only ends load-more, so any rows already shown
            // stay.
            if (data.isNotEmpty()) {
                if (page == 1) {
                    adapter!!.setList(data)
                } else {
                    adapter!!.addData(data)
                }
                adapter!!.loadMoreModule.loadMoreComplete()
            } else {
                adapter!!.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        srlFriends.isRefreshing = false
        toastError(errorMessage)
        adapter?.let {
            // Only a failed load-more past page 1 rolls the page back; a failed refresh leaves it
            // at 1.
            if (page > 1 && it.loadMoreModule.isLoading) {
                page--
                it.loadMoreModule.loadMoreFail()
            }
            // This retry view shows only while the list is empty, and it reloads from page 1.
            it.setEmptyView(
                PlaceholderViews.createRetryView(baseActivity) {
                    showInnerLoading()
                    page = 1
                    mPresenter!!.loadFriends(type, page)
                }
            )
        }
    }

    override fun showFollowResult(position: Int) {
        hideLoadingView()
        adapter!!.remove(position)
        EventBusUtils.post("REFRESH_FRIENDS")
        EventBusUtils.post("FRIEND_CHANGE")
    }

    override fun showUnfollowResult(position: Int) {
        hideLoadingView()
        adapter!!.remove(position)
        EventBusUtils.post("REFRESH_FRIENDS")
        EventBusUtils.post("FRIEND_CHANGE")
    }

    // Only REFRESH_FRIENDS triggers a reload; null keys and other keys are ignored.
    override fun onReceiveEvent(key: String?) {
        key?.let {
            when (it) {
                "REFRESH_FRIENDS" -> {
                    page = 1
                    mPresenter!!.loadFriends(type, page)
                }
            }
        }
    }
}
