/*
 * Shows one forum post with its author, text, media, like and review counts, and a paged list of
 * reviews, and lets the user follow, like, share and reply. initData fills the header at once from
 * the list entry passed in the intent, then asks the presenter for page 1. The presenter's
 * callbacks (showPostBarDetail, the show*Result methods and showError) overwrite the header and
 * replace or append reviews. The postDetail field holds the last loaded detail and drives the like
 * and follow toggles, so most clicks do nothing until it is set. The page field is shared by the
 * load-more listener, showError and onFinish, and every view lookup goes through findViewCached.
 */
package com.xp.xyz.activity.forum

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.R
import com.xp.xyz.activity.course.ShareActivity
import com.xp.xyz.activity.user.OtherUserHomeActivity
import com.xp.xyz.adapter.forum.PostBarMediaAdapter
import com.xp.xyz.adapter.forum.PostBarReviewAdapter
import com.xp.xyz.api.WebUrls
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.ReviewInputDialog
import com.xp.xyz.entity.forum.PostBarDetail
import com.xp.xyz.entity.forum.PostBarList
import com.xp.xyz.entity.forum.PostBarMedia
import com.xp.xyz.entity.forum.ReviewData
import com.xp.xyz.entity.forum.ReviewDataLevelTwo
import com.xp.xyz.entity.forum.ReviewList
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.presenter.PostBarPresenter
import com.xp.xyz.mvp.view.PostBarDetailView
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.LoadMoreFooterView
import com.xp.xyz.widget.SpaceItemDecoration

import java.util.HashMap

/**
 * Acts as its own presenter view: the presenter reports results through the PostBarDetailView
 * overrides below, and header clicks come through onClick.
 */
class PostBarDetailActivity : MVPBaseActivity<PostBarDetailView, PostBarPresenter>(), PostBarDetailView,
    View.OnClickListener {

    /**
     * Assigned in initData. initAction registers listeners on it, so because the field is
     * lateinit, initAction throws if it runs before initData.
     */
    private lateinit var reviewAdapter: PostBarReviewAdapter
    /**
     * Id of the shown post, taken from the intent entry and sent with every detail load and review
     * publish; it stays 0 when there is no intent.
     */
    private var tieId: Int = 0

    /**
     * Created on first use by findViewCached and maps a view id to the view found for it; null
     * results are stored too.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Copied from the intent's REVIEW flag and used up by the first showPostBarDetail, so the
     * review dialog opens only after the post has loaded.
     */
    private var shouldOpenReview = false
    /**
     * Set by each showPostBarDetail call; the share button and onClick check isInitialized before
     * reading it.
     */
    private lateinit var postDetail: PostBarDetail

    /**
     * One-based page of reviews last requested. Load-more raises it before the request and
     * showError lowers it again when that request fails.
     */
    private var page = 1

    /**
     * Layout resource id the base activity inflates for this screen.
     */
    override fun getLayoutResource(): Int {
        return 2131558505
    }

    /**
     * Registers every listener. It relies on reviewAdapter already existing and on findViewCached
     * finding views in the inflated layout.
     */
    override fun initAction() {
        val appBarLayout: AppBarLayout = findViewCached(R.id.appBar) as AppBarLayout
        // IDLE is treated like EXPANDED, so the toolbar shows only when the app bar is fully
        // collapsed.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State
            ) {
                //头部展开时隐藏标题栏，折叠后显示标题栏
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED, AppBarStateChangeListener.State.IDLE -> (findViewCached(R.id.toolbar) as Toolbar).setVisibility(
                        View.GONE)
                    AppBarStateChangeListener.State.COLLAPSED -> (findViewCached(R.id.toolbar) as Toolbar).setVisibility(View.VISIBLE)
                    else -> {
                    }
                }
            }
        })
        // The page is raised before the request, so the first load-more asks for page 2.
        // showPostBarDetail then takes its append branch because page is not 1.
        reviewAdapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            page += 1
            mPresenter!!.loadPostBarDetail(page, tieId)
        })
        // Dispatches on the id of the tapped child view. The row position goes to the presenter so
        // that the result callbacks can update that same row.
        reviewAdapter.setOnItemChildClickListener { _, view, position ->
            val review: ReviewData = reviewAdapter.getItem(position)
            //点击评论相关逻辑处理
            when (view.id) {

                // isFocus 0 means the reviewer is not followed yet. The position passed is at
                // least 0, which tells showFollowResult and showUnfollowResult to update this row
                // rather than the post author's button.
                2131361939 -> {
                    //点击关注按钮
                    showLoadingView()
                    if (review.isFocus == 0) {
                        //此时为未关注用户状态，关注当前用户
                        mPresenter!!.followUser(position, review.fromUid)
                    } else {
                        //此时为关注用户状态，取消关注
                        mPresenter!!.unfollowUser(position, review.fromUid)
                    }
                }

                // The reviewer's uid and the comment id become the reply target that is later
                // passed to publishPost.
                2131363738 -> {
                    //点击回复
                    checkLoginThenReview(review.fromUid, review.commentId)
                }

                // IS_OTHER is false only when a user is logged in and their uid equals the
                // reviewer's uid, widened to Long for the comparison; with no stored user it is
                // always true.
                2131362331, 2131363740 -> {
                    //进入评论用户的个人主页
                    val user: UserInfo? = DataBaseUtil.loadUserInfo()
                    val bundle = Bundle()
                    if (user != null) {
                        bundle.putBoolean("IS_OTHER", user.uid != review.fromUid.toLong())
                    } else {
                        bundle.putBoolean("IS_OTHER", true)
                    }
                    bundle.putInt("ID", review.fromUid)
                    bundle.putString("NAME", review.fromNickname)
                    bundle.putString("AVATAR", review.fromHeadImg)
                    bundle.putString("MOBILE", review.fromPhone)
                    switchToActivity(OtherUserHomeActivity::class.java, bundle)
                }

                // Passes the row position, which is 0 or more. showLikeResult acts only for -1, so
                // no row on screen changes after this call besides the loading view being hidden.
                2131363736 -> {
                    showLoadingView()
                    mPresenter!!.likePost(position, review.fromUid)
                }
            }
        }
        // Opens the profile of a user named inside a reply, using the same IS_OTHER rule; only the
        // id and nickname are passed, with no avatar or mobile.
        reviewAdapter.setReplyListener { userId, nickname ->
            val user: UserInfo? = DataBaseUtil.loadUserInfo()
            val bundle = Bundle()
            if (user != null) {
                bundle.putBoolean("IS_OTHER", user.uid != userId.toLong())
            } else {
                bundle.putBoolean("IS_OTHER", true)
            }
            bundle.putInt("ID", userId)
            bundle.putString("NAME", nickname)
            switchToActivity(OtherUserHomeActivity::class.java, bundle)
        }
        // Tapping a second-level reply starts a reply aimed at that reply's author and comment id.
        reviewAdapter.setItemClickListener { adapter, _, position ->
            val review = adapter.getItem(position) as ReviewDataLevelTwo
            checkLoginThenReview(review.from_uid, review.comment_id)
        }
        // Does nothing until a detail has loaded. Otherwise it shares the post as TYPE 2, with a
        // URL built by WebUrls from the post id.
        titleBar.setRightClickListener {
            if (!::postDetail.isInitialized) return@setRightClickListener
            //点击分享
            val bundle: Bundle = Bundle()
            bundle.putString("ID", postDetail.tieId.toString())
            bundle.putString("CONTENT", postDetail.content)
            bundle.putString("TITLE", postDetail.nickname)
            bundle.putString("HEAD_IMG", postDetail.headImg)
            bundle.putInt("TYPE", 2)
            bundle.putString("URL", WebUrls.getCommunityDetailUrl(postDetail.tieId.toString()))
            switchToActivity(ShareActivity::class.java, bundle)
        }

        (findViewCached(R.id.llReviewPostBar) as LinearLayout).setOnClickListener(this)
        (findViewCached(R.id.tvPostBarReviewSend) as TextView).setOnClickListener(this)
        (findViewCached(R.id.tvPostBarDetailLike) as TextView).setOnClickListener(this)
        (findViewCached(R.id.tvPostBarDetailLikeTop) as TextView).setOnClickListener(this)
        (findViewCached(R.id.tvPostBarDetailReview) as TextView).setOnClickListener(this)
        (findViewCached(R.id.tvPostBarDetailReviewTop) as TextView).setOnClickListener(this)
        (findViewCached(R.id.ivPostBarDetailUserHead) as CircleImageView).setOnClickListener(this)
        (findViewCached(R.id.tvPostBarDetailUserName) as TextView).setOnClickListener(this)
        (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setOnClickListener(this)

    }

    /**
     * Builds the review list first, so that initAction can attach listeners to reviewAdapter, then
     * reads the intent and fills the header from the passed list entry while the full detail
     * loads.
     */
    override fun initData() {
        setTitleStr(2131886911)
        titleBar.setRightText(2131887048)
        val recycler: RecyclerView = this.findViewCached(R.id.rvPostBarReviewList) as RecyclerView
        recycler.layoutManager = LinearLayoutManager(this)
        reviewAdapter = PostBarReviewAdapter()
        (findViewCached(R.id.rvPostBarReviewList) as RecyclerView).adapter = reviewAdapter
        (findViewCached(R.id.rvPostBarReviewList) as RecyclerView).addItemDecoration(SpaceItemDecoration())
        // Footer view the load-more module shows below the last review.
        reviewAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()


        val intent: Intent? = intent
        // Without an intent nothing is requested and tieId stays 0.
        if (intent != null) {
            // The list entry must be present: item!! below throws a NullPointerException if the
            // ENTITY extra is missing.
            val item: PostBarList? = intent.getParcelableExtra("ENTITY")
            val isReview: Boolean = intent.getBooleanExtra("REVIEW", false)
            showLoadingView()
            // tieId is set before the request so that later pages, refreshes and publishes use the
            // same post.
            tieId = item!!.tieId
            mPresenter!!.loadPostBarDetail(page, tieId)
            ImageUrls.loadImage(item.headImg)
                .placeholder(2131689512)
                .into(findViewCached(R.id.ivPostBarDetailUserHead) as CircleImageView?)

            // Prefers the nickname and falls back to the formatted phone number; if both are
            // empty, the name view keeps its layout text.
            val nickName: String? = item.nickname
            val phone: String? = item.phone
            if (!TextUtils.isEmpty(nickName)) {
                (findViewCached(R.id.tvPostBarDetailUserName) as TextView).text = nickName
            } else if (!TextUtils.isEmpty(phone)) {
                (findViewCached(R.id.tvPostBarDetailUserName) as TextView).text = DataFormatUtil.formatMobile(phone)
            }
            (findViewCached(R.id.tvPostBarDetailPostDate) as TextView).text = item.createTime
            //根据关注状态设置按钮样式
            val isFollow: Int = item.isFocus
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setBackgroundResource(if (isFollow == 1) 2131231314 else 2131231313)
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setTextColor(UiUtil.getColor(if (isFollow == 1) 2131099679 else 2131099712))
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setText(if (isFollow == 1) 2131886913 else 2131886912)
            val userInfo: UserInfo? = DataBaseUtil.loadUserInfo()
            // Hides the follow button on the user's own post. INVISIBLE keeps its space, so the
            // header layout does not shift.
            if (userInfo != null && userInfo.uid == item.uid.toLong()) {
                (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).visibility = View.INVISIBLE
            }
            (findViewCached(R.id.tvPostBarDetailContent) as TextView).text = item.content
            //根据点赞状态设置图标
            val isLike: Int = item.isPraise
            // Only isPraise == 1 picks the liked icon; any other value shows the unliked one.
            val like: Drawable? = if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                2131689515)
            (findViewCached(R.id.tvPostBarDetailLike) as TextView).setText(item.praise)
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLike) as TextView?, 0, like)
            (findViewCached(R.id.tvPostBarDetailReview) as TextView).text = item.comments.toString()
            (findViewCached(R.id.tvPostBarDetailLikeTop) as TextView).setText(item.praise)
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLikeTop) as TextView?,
                0,
                if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                    2131689515))
            (findViewCached(R.id.tvPostBarDetailReviewTop) as TextView).text = item.comments.toString()
            // Only stored here; showPostBarDetail opens the dialog once the detail arrives.
            shouldOpenReview = isReview
        }
    }

    /**
     * Handles both first-page and later-page results. For example, page 1 with 10 reviews refills
     * the header, calls setList and marks the load complete, while page 3 with an empty list calls
     * loadMoreEnd(false) so that no further pages are requested.
     */
    override fun showPostBarDetail(page: Int, postDetail: PostBarDetail) {
        hideLoadingView()
        //展示已加载到的帖子数据
        this.postDetail = postDetail
        // May be null, in which case both branches end loading without touching the list.
        val reviews: ReviewList? = postDetail.commentList

        // Page 1 also covers the reload started by onFinish, so the header is rewritten and the
        // list replaced rather than appended.
        if (page == 1) {
            //加载第一页数据
            ImageUrls.loadImage(postDetail.headImg)
                .placeholder(2131689512)
                .into(findViewCached(R.id.ivPostBarDetailUserHead) as CircleImageView?)
            // The nickname is written only when it is non-empty, so the phone fallback set in
            // initData survives a detail that has no nickname.
            val nickName: String? = postDetail.nickname
            if (!TextUtils.isEmpty(nickName)) {
                (findViewCached(R.id.tvPostBarDetailUserName) as TextView).text = nickName
            }
            (findViewCached(R.id.tvPostBarDetailPostDate) as TextView).text = postDetail.createTime
            //根据关注状态设置按钮样式
            val isFollow: Int = postDetail.isFocus
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setBackgroundResource(if (isFollow == 1) 2131231314 else 2131231313)
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setTextColor(UiUtil.getColor(if (isFollow == 1) 2131099679 else 2131099712))
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setText(if (isFollow == 1) 2131886913 else 2131886912)
            val user: UserInfo? = DataBaseUtil.loadUserInfo()
            // Same own-post check as in initData, applied again with the author uid from the
            // loaded detail.
            if (user != null && user.uid == postDetail.uid.toLong()) {
                (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).visibility = View.INVISIBLE
            }
            (findViewCached(R.id.tvPostBarDetailContent) as TextView).text = postDetail.content
            //根据点赞状态设置图标
            val isLike: Int = postDetail.isPraise
            val like: Drawable? = if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                2131689515)
            (findViewCached(R.id.tvPostBarDetailLike) as TextView).text = postDetail.praise.toString()
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLike) as TextView?, 0, like)
            (findViewCached(R.id.tvPostBarDetailLikeTop) as TextView).text = postDetail.praise.toString()
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLikeTop) as TextView?,
                0,
                if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                    2131689515))
            (findViewCached(R.id.tvPostBarDetailReview) as TextView).text = postDetail.comments.toString()
            (findViewCached(R.id.tvPostBarDetailReviewTop) as TextView).text = postDetail.comments.toString()
            // Rebuilds the media area from the detail's files on each first-page load.
            showMedia(postDetail.files)
            if (reviews != null) {
                // The title shows reviews.count from the response, which can differ from the size
                // of this page's list.
                val dataList: Collection<ReviewData>? = reviews.list
                (findViewCached(R.id.tvPostBarDetailReviewTitle) as TextView).text =
                    UiUtil.getString(2131886910, reviews.count)
                (findViewCached(R.id.tvPostBarDetailReviewTitleTop) as TextView).text =
                    UiUtil.getString(2131886910, reviews.count)
                if (!dataList.isNullOrEmpty()) {
                    // setList replaces whatever rows are already shown, which keeps a refresh from
                    // duplicating reviews.
                    reviewAdapter.setList(dataList)
                    reviewAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    reviewAdapter.loadMoreModule.loadMoreEnd(false)
                }
            } else {
                reviewAdapter.loadMoreModule.loadMoreEnd(false)
            }
        } else {
            //加载更多数据
            if (reviews != null) {
                val dataList: Collection<ReviewData>? = reviews.list
                if (!dataList.isNullOrEmpty()) {
                    // Appends to the existing rows; the page number decides between this branch
                    // and setList.
                    reviewAdapter.addData(dataList)
                    reviewAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    reviewAdapter.loadMoreModule.loadMoreEnd(false)
                }
            } else {
                reviewAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        // The flag is cleared before the dialog opens, so later pages or refreshes do not reopen
        // it. The 0, 0 target matches the one the post's own review buttons use.
        if (shouldOpenReview) {
            shouldOpenReview = false
            checkLoginThenReview(0, 0)
        }
    }

    /**
     * pos -1 stands for the post author and any other value is a review row. Only the local
     * isFocus changes; nothing is reloaded.
     */
    override fun showFollowResult(pos: Int) {
        hideLoadingView()
        if (pos != -1) {
            //此时为关注评论用户
            val review: ReviewData = reviewAdapter.getItem(pos)
            review.isFocus = 1
            reviewAdapter.notifyItemChanged(pos)
        } else {
            //此时为关注帖子作者
            postDetail.isFocus = 1
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setBackgroundResource(2131231314)
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setTextColor(UiUtil.getColor(2131099679))
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setText(2131886913)
        }
    }

    /**
     * Only the post itself (pos -1) is handled. The count is lowered locally, for example from 5
     * to 4, and since isPraise is now 0 both views show the unliked icon.
     */
    override fun showUnlikeResult(pos: Int) {
        hideLoadingView()
        if (pos == -1) {
            //此时为取消点赞帖子
            postDetail.praise = postDetail.praise - 1
            postDetail.isPraise = 0
            val isLike: Int = postDetail.isPraise
            (findViewCached(R.id.tvPostBarDetailLike) as TextView).text = postDetail.praise.toString()
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLike) as TextView?,
                0,
                if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                    2131689515))
            (findViewCached(R.id.tvPostBarDetailLikeTop) as TextView).text = postDetail.praise.toString()
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLikeTop) as TextView?,
                0,
                if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                    2131689515))
        }
    }

    /**
     * Mirror of showUnlikeResult: for the post the count rises locally, for example from 4 to 5,
     * and isPraise 1 selects the liked icon in both views.
     */
    override fun showLikeResult(pos: Int) {
        hideLoadingView()
        if (pos == -1) {
            //此时为点赞帖子
            postDetail.praise = postDetail.praise + 1
            postDetail.isPraise = 1
            val isLike: Int = postDetail.isPraise
            (findViewCached(R.id.tvPostBarDetailLike) as TextView).text = postDetail.praise.toString()
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLike) as TextView?,
                0,
                if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                    2131689515))
            (findViewCached(R.id.tvPostBarDetailLikeTop) as TextView).text = postDetail.praise.toString()
            UiUtil.setTextViewDrawable(findViewCached(R.id.tvPostBarDetailLikeTop) as TextView?,
                0,
                if (isLike == 1) UiUtil.getDrawable(2131689545) else UiUtil.getDrawable(
                    2131689515))
        }
    }

    /**
     * Same -1 convention as showFollowResult, restoring the not-followed style and text.
     */
    override fun showUnfollowResult(pos: Int) {
        hideLoadingView()
        if (pos != -1) {
            //此时为取消关注评论用户
            val review: ReviewData = reviewAdapter.getItem(pos)
            review.isFocus = 0
            reviewAdapter.notifyItemChanged(pos)
        } else {
            //此时为取消关注帖子作者
            postDetail.isFocus = 0
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setBackgroundResource(2131231313)
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setTextColor(UiUtil.getColor(2131099712))
            (findViewCached(R.id.btPostBarDetailFollow) as AppCompatButton).setText(2131886912)
        }
    }

    /**
     * Undoes the page raise only when a load-more was in flight. For example, a failed load of
     * page 3 sets page back to 2, so the next load-more asks for page 3 again.
     */
    override fun showError(error: String) {
        hideLoadingView()
        if (reviewAdapter.loadMoreModule.isLoading) {
            page -= 1
            reviewAdapter.loadMoreModule.loadMoreFail()
        }
        toastError(error)
    }

    /**
     * Resets to page 1 and reloads, so showPostBarDetail replaces the header and the review list.
     */
    override fun onFinish() {
        this.page = 1
        this.mPresenter!!.loadPostBarDetail(page, tieId)
    }

    override fun onClick(v: View) {
        // Until a detail load succeeds there is no postDetail; only the review taps, which use
        // tieId, can act then.
        if (!::postDetail.isInitialized && v.id != R.id.tvPostBarDetailReview && v.id != R.id.tvPostBarDetailReviewTop
            && v.id != R.id.llReviewPostBar && v.id != R.id.tvPostBarReviewSend) return
        // Every branch except the review and send taps reads postDetail, which the guard above has
        // ensured is initialized.
        when (v.id) {
            // Opens the post author's profile, with IS_OTHER worked out the same way as for
            // reviewers.
            R.id.ivPostBarDetailUserHead, R.id.tvPostBarDetailUserName -> {
                val user: UserInfo? = DataBaseUtil.loadUserInfo()
                val bundle: Bundle = Bundle()
                if (user != null) {
                    bundle.putBoolean("IS_OTHER", user.uid != postDetail.uid.toLong())
                } else {
                    bundle.putBoolean("IS_OTHER", true)
                }
                bundle.putInt("ID", postDetail.uid)
                bundle.putString("NAME", postDetail.nickname)
                bundle.putString("AVATAR", postDetail.headImg)
                switchToActivity(OtherUserHomeActivity::class.java, bundle)
            }

            // Opens the dialog for a top-level review on the post, using 0 for both the reply user
            // and the comment.
            R.id.tvPostBarDetailReview, R.id.tvPostBarDetailReviewTop, R.id.llReviewPostBar -> {
                //点击评论
                checkLoginThenReview(0, 0)
            }

            // The like state is taken from postDetail, and -1 marks the post rather than a review
            // row, so the result callbacks update the header counters.
            R.id.tvPostBarDetailLike, R.id.tvPostBarDetailLikeTop -> {
                //点击点赞/取消点赞
                showLoadingView()
                if (postDetail.isPraise == 0) {
                    //此时为未点赞状态，需要点赞
                    mPresenter!!.likePost(-1, postDetail.tieId)
                } else {
                    //此时为点赞状态，需要取消点赞
                    mPresenter!!.unlikePost(-1, postDetail.tieId)
                }
            }

            // isFocus 1 means already followed; -1 tells the result callbacks to restyle the
            // header follow button.
            R.id.btPostBarDetailFollow -> {
                //点击关注按钮
                showLoadingView()
                if (postDetail.isFocus == 1) {
                    //此时为已关注状态，需要取消关注
                    mPresenter!!.unfollowUser(-1, postDetail.uid)
                } else {
                    //此时为未关注状态，需要关注用户
                    mPresenter!!.followUser(-1, postDetail.uid)
                }
            }

            // Publishes the inline input text as a top-level review (0, 0) through the same login
            // check that the dialog path uses.
            R.id.tvPostBarReviewSend -> {
                LoginCheckUtil.isLogin(this, Runnable {
                    showLoadingView()
                    val reviewStr: String =
                        (findViewCached(R.id.tvPostBarReviewInput) as TextView).text.toString()
                    mPresenter!!.publishPost(tieId, reviewStr, 0, 0)
                })
            }
        }
    }


    /**
     * Only the first item's type decides the view: type 2 shows a single preview built from the
     * first file, and anything else lists every item. A null or empty list leaves the media area
     * unchanged.
     */
    private fun showMedia(postBarMedia: List<PostBarMedia>?) {
        if (postBarMedia != null && postBarMedia.isNotEmpty()) {
            val mediaView: View
            if (postBarMedia[0].type == 2) {
                //视频类型，点击进入全屏查看
                mediaView = UiUtil.inflate(this, 2131558772)
                ImageUrls.loadImage(postBarMedia[0].file)
                    .into(mediaView.findViewById<ImageView>(2131362330))
                mediaView.setOnClickListener {
                    val bundle = Bundle()
                    // The full-screen screen gets a list entry copied from the current detail and
                    // always starts at position 0.
                    bundle.putParcelable("ENTITY", PostBarList.copyDetail(postDetail))
                    bundle.putInt("POSITION", 0)
                    switchToActivity(PostBarFullScreenActivity::class.java, bundle)
                }
            } else {
                //图片列表，点击进入全屏查看对应图片
                val adapter: PostBarMediaAdapter = PostBarMediaAdapter()
                // Image list layout: each image becomes a row in a vertical list, spaced by a
                // dimension resource with a transparent divider.
                mediaView = UiUtil.inflate(this, 2131558773)
                val recycler: RecyclerView = mediaView.findViewById(R.id.rvPostBarPictureList)
                recycler.layoutManager = LinearLayoutManager(this)
                recycler.addItemDecoration(
                    SpaceItemDecoration(UiUtil.getDimens(2131165553),
                        android.R.color.transparent))
                adapter.setList(postBarMedia)
                recycler.adapter = adapter
                // pos indexes the same postBarMedia list given to the adapter, so the full-screen
                // screen opens on the tapped image.
                adapter.setOnItemClickListener { _, _, pos ->
                    val bundle = Bundle()
                    bundle.putParcelable("ENTITY", PostBarList.copyDetail(postDetail))
                    bundle.putInt("POSITION", pos)
                    switchToActivity(PostBarFullScreenActivity::class.java, bundle)
                }
            }
            val flMedia: FrameLayout = findViewCached(R.id.flPostBarDetailMedia) as FrameLayout
            // Old content is removed first, so repeated page-1 loads do not stack media views.
            flMedia.removeAllViews()
            flMedia.addView(mediaView)
        }
    }


    /**
     * Wraps the dialog in a runnable and hands it to LoginCheckUtil.isLogin. fromUid and commentId
     * are both 0 for a review on the post itself.
     */
    private fun checkLoginThenReview(fromUid: Int, commentId: Int) {
        val runnable = ReviewInputRunnable(this, fromUid, commentId)
        LoginCheckUtil.isLogin(this, runnable)
    }


    //缓存已查找过的视图
    fun findViewCached(resourceId: Int): View? {
        // A miss is indistinguishable from a stored null, so an id absent from the layout is
        // looked up with findViewById on every call.
        if (viewCache == null) viewCache = HashMap()
        var value: View? = viewCache!![resourceId]
        if (value == null) {
            value = findViewById(resourceId)
            viewCache!![resourceId] = value
        }
        return value
    }


    /**
     * Carries the reply target from checkLoginThenReview. It holds the activity explicitly
     * because, as a plain nested class, it has no implicit reference to it.
     */
    private class ReviewInputRunnable(private val activity: PostBarDetailActivity,
                                      private val fromUid: Int,
                                      private val commendId: Int) : Runnable {

        /**
         * The dialog starts with the inline input's current text, so a draft typed in either place
         * carries over to the other.
         */
        override fun run() {
            val listener = ReviewInputCallback(this)
            ReviewInputDialog(activity).setListener(listener)
                .setInputText((activity.findViewCached(R.id.tvPostBarReviewInput) as TextView).text)
                .showDialog()
        }


        /**
         * Keeps the runnable so that it can reach the activity and the stored reply target once
         * the dialog reports back.
         */
        private class ReviewInputCallback(private val runnable: ReviewInputRunnable) :
            ReviewInputDialog.ReviewListener {
            /**
             * Clears the inline draft before publishing, so the next dialog opens empty.
             */
            override fun onReviewSubmitted(reviewInput: String) {
                (runnable.activity.findViewCached(R.id.tvPostBarReviewInput) as TextView).text = ""
                runnable.activity.showLoadingView()
                runnable.activity.mPresenter!!.publishPost(runnable.activity.tieId,
                    reviewInput,
                    runnable.fromUid,
                    runnable.commendId)
            }

            /**
             * Mirrors the dialog text into the inline field and enables the send button only while
             * that text is non-empty.
             */
            override fun onTextChanged(text: String) {
                (runnable.activity.findViewCached(R.id.tvPostBarReviewInput) as TextView).text = text
                (runnable.activity.findViewCached(R.id.tvPostBarReviewSend) as TextView).isEnabled =
                    !TextUtils.isEmpty(text)
            }

        }
    }

}
