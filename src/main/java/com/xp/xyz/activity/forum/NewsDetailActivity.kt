/*
 * Shows one news article: its HTML body in a freshly created web view, its like and review
 * counters in two places each (bottom bar and top bar), and a paged list of reviews underneath.
 * initData reads the article id from the intent, plus an early preview when a list entity is
 * passed, builds the review adapter and asks NewsPresenter for page 1. initAction's use of
 * reviewAdapter requires initData to have created it. The presenter answers through the
 * NewsDetailView callbacks, which update the shared fields newsDetail, page and openReviewOnLoad
 * and then the views. Like, follow and review actions pass through LoginCheckUtil.isLogin before
 * they reach the presenter.
 */
package com.xp.xyz.activity.forum

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.course.ShareActivity
import com.xp.xyz.adapter.forum.NewsReviewAdapter
import com.xp.xyz.api.WebUrls
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.ReviewInputDialog
import com.xp.xyz.entity.forum.NewsDetail
import com.xp.xyz.entity.forum.NewsListItem
import com.xp.xyz.entity.forum.NewsReviewListItem
import com.xp.xyz.mvp.view.NewsDetailView
import com.xp.xyz.presenter.NewsPresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.third.HtmlUtil
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.LoadMoreFooterView
import com.xp.xyz.widget.LollipopFixedWebView
import com.xp.xyz.widget.PlaceholderViews

class NewsDetailActivity : MVPBaseActivity<NewsDetailView, NewsPresenter>(), NewsDetailView,
    View.OnClickListener {
    /**
     * Article id sent with every presenter call: the passed entity's id, else the "ID" extra, else
     * 0.
     */
    private var newsId = 0
    private var reviewAdapter: NewsReviewAdapter? = null
    /**
     * Last detail delivered to showNewsDetail; null until the first response arrives, and the like
     * click and share handlers check it before acting.
     */
    private var newsDetail: NewsDetail? = null
    private var content: String? = null
    /**
     * Set from the "REVIEW" extra, only when an entity was passed, and cleared the first time
     * showNewsDetail runs, so the review dialog opens at most once per screen.
     */
    private var openReviewOnLoad = false
    /**
     * Review page last requested: 1 for the first load and for retries, raised by load-more and
     * lowered again by showError when that load-more request fails.
     */
    private var page = 1
    override fun getLayoutResource(): Int {
        return R.layout.activity_news_detail
    }

    override fun initAction() {
        findViewById<TextView>(R.id.tvNewsDetailLike).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNewsDetailReview).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNewsDetailLikeTop).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNewsDetailReviewTop).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNewsReviewInput).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNewsReviewSend).setOnClickListener(this)
        findViewById<NestedScrollView>(R.id.svNewsContent).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The toolbar is shown once the review list has scrolled up to the top of the window
                val location = intArrayOf(0, 0)
                findViewById<RecyclerView>(R.id.rvNewsReviewList).getLocationInWindow(location)
                Logs.i("reviewListScrollY == " + location[1])
                // For example, a list top at y = 120 hides the toolbar, while y = -30 (scrolled
                // past the window top) shows it; the visibility checks keep the same value from
                // being set again on every scroll event.
                if (location[1] <= 0) {
                    if (findViewById<Toolbar>(R.id.toolbar).visibility == View.GONE) {
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    }
                } else {
                    if (findViewById<Toolbar>(R.id.toolbar).visibility == View.VISIBLE) {
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    }
                }
            }
        })
        // The page is raised before the request, so a load-more after page 1 asks for page 2;
        // showNewsDetail appends that page and showError steps back if it fails.
        reviewAdapter!!.loadMoreModule.setOnLoadMoreListener { page++; (mPresenter as NewsPresenter).loadNewsDetail(page,newsId) }
        reviewAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvFollow) {
                // The row is read inside the login callback, so the item at this position when
                // login succeeds decides between follow and unfollow.
                LoginCheckUtil.isLogin(this) {
                    val entity = reviewAdapter!!.getItem(position) as NewsReviewListItem
                    showLoadingView()
                    // isFocus 0 calls followUser, otherwise unfollowUser. showFollowResult sets
                    // isFocus to 1 and showUnfollowResult sets it to 0 for the same position.
                    if (entity.isFocus == 0) (mPresenter as NewsPresenter).followUser(
                        position,
                        entity.fromUid
                    ) else (mPresenter as NewsPresenter).unfollowUser(position, entity.fromUid)
                }
            }
        }
        titleBar.setRightClickListener {
            val bundle = Bundle()
            // This handler does nothing until showNewsDetail has stored newsDetail.
            if (newsDetail == null) return@setRightClickListener
            // The share screen gets the article id, title, cover image, a TYPE of 2 and an article
            // URL built from the same id.
            bundle.putString("ID", newsDetail!!.id.toString())
            bundle.putString("CONTENT", content)
            bundle.putString("TITLE", newsDetail!!.title)
            bundle.putString("HEAD_IMG", newsDetail!!.cover_image)
            bundle.putInt("TYPE", 2)
            bundle.putString("URL", WebUrls.getArticleDetailUrl(newsDetail!!.id.toString()))
            switchToActivity(ShareActivity::class.java, bundle)
        }
    }

    override fun initData() {
        titleBar.setTitleRes(R.string.top_news_detail)
        if (intent != null) {
            // A list entity lets the page show a title, counters and a preview at once, before the
            // network response arrives.
            val entity: NewsListItem? = intent.getParcelableExtra<NewsListItem>("ENTITY")
            if (entity != null) {
                // The short description is shown as the body until page 1 of the detail arrives
                // and loadContent swaps in the full content.
                entity.content = entity.describe
                newsId = entity.id
                setTitleStr(entity.title)
                val content = entity.content
                loadContent(content)
                findViewById<TextView>(R.id.tvNewsDetailLike).text =
                    DataFormatUtil.formatTotal(entity.praise)
                UiUtil.setTextViewDrawable(
                    findViewById(R.id.tvNewsDetailLike),
                    0,
                    if (entity.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                        R.drawable.ic_like_default
                    )
                )
                findViewById<TextView>(R.id.tvNewsDetailLikeTop).text =
                    DataFormatUtil.formatTotal(entity.praise)
                UiUtil.setTextViewDrawable(
                    findViewById(R.id.tvNewsDetailLikeTop),
                    0,
                    if (entity.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                        R.drawable.ic_like_default
                    )
                )
                findViewById<TextView>(R.id.tvNewsDetailReview).text =
                    DataFormatUtil.formatTotal(entity.comments)
                findViewById<TextView>(R.id.tvNewsDetailReviewTop).text =
                    DataFormatUtil.formatTotal(entity.comments)
                // Read only in this branch, so a launch with just an "ID" extra never opens the
                // review dialog automatically.
                openReviewOnLoad = intent.getBooleanExtra("REVIEW", false)
            }
            if (entity == null) {
                // Without an entity, the id extra (default 0) is all there is, and the screen
                // stays blank until showNewsDetail fills it.
                newsId = intent.getIntExtra("ID", 0)
            }
        }
        findViewById<RecyclerView>(R.id.rvNewsReviewList).layoutManager =
            LinearLayoutManager(this)
        // Nested scrolling is turned off so the list scrolls with the surrounding NestedScrollView
        // instead of on its own.
        findViewById<RecyclerView>(R.id.rvNewsReviewList).isNestedScrollingEnabled = false
        reviewAdapter = NewsReviewAdapter()
        findViewById<RecyclerView>(R.id.rvNewsReviewList).adapter = reviewAdapter
        // Load-more fires by itself as the user scrolls, with a preload count of 3, so the next
        // page is usually requested before the last review is reached.
        reviewAdapter!!.apply {
            loadMoreModule.apply {
                isAutoLoadMore = true
                loadMoreView = LoadMoreFooterView()
                preLoadNumber = 3
            }
            // While the list is empty, tapping the placeholder opens the review input, subject to
            // the login check.
            setEmptyView(PlaceholderViews.createActionView(
                this@NewsDetailActivity,
                R.string.txt_null,
                R.string.txt_null_content
            ) { showReviewInput() })
        }
        // The loading view stays up until showNewsDetail or showError hides it.
        showLoadingView()
        (mPresenter as NewsPresenter).loadNewsDetail(page,newsId)
    }

    /**
     * Clears the container first, so calling this for the preview and again for page 1 leaves a
     * single web view holding the latest HTML.
     */
    private fun loadContent(content: String) {
        Logs.i("initContent", content)
        findViewById<FrameLayout>(R.id.tvNewsDetailContent).removeAllViews()
        val webView = LollipopFixedWebView(this)
        HtmlUtil.setWebViewSetting(webView)
        HtmlUtil.loadHtml(content, webView)
        findViewById<FrameLayout>(R.id.tvNewsDetailContent).addView(webView)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both like controls share one handler, and a tap before the detail has loaded does
            // nothing.
            R.id.tvNewsDetailLike, R.id.tvNewsDetailLikeTop -> LoginCheckUtil.isLogin(this) {
                if (newsDetail != null) {
                    showLoadingView()
                    // isPraise 0 calls likeNews, anything else calls unlikeNews. showLikeResult sets
                    // the liked state and showUnlikeResult the unliked one, each updating both like
                    // counters.
                    if (newsDetail!!.isPraise == 0) {
                        (mPresenter as NewsPresenter).likeNews(newsId)
                    } else {
                        (mPresenter as NewsPresenter).unlikeNews(newsId)
                    }
                }
            }
            R.id.tvNewsDetailReview, R.id.tvNewsDetailReviewTop -> showReviewInput()
            R.id.tvNewsReviewInput -> showReviewInput()
            // Posts whatever the inline field holds; that field is filled from the dialog through
            // onTextChanged.
            R.id.tvNewsReviewSend -> LoginCheckUtil.isLogin(this) {
                showLoadingView()
                (mPresenter as NewsPresenter).postReview(
                    newsId,
                    findViewById<TextView>(R.id.tvNewsReviewInput).text.toString()
                )
            }
            else -> {
            }
        }
    }

    /**
     * Opens the review dialog after the login check, prefilled with the inline field's text so an
     * unsent draft carries over between openings.
     */
    private fun showReviewInput() {
        LoginCheckUtil.isLogin(this) {
            ReviewInputDialog(this).setListener(object : ReviewInputDialog.ReviewListener {
                // Mirrors each edit into the inline field and enables the send button only while
                // the text is non-empty.
                override fun onTextChanged(content: String) {
                    findViewById<TextView>(R.id.tvNewsReviewInput).text = content
                    findViewById<TextView>(R.id.tvNewsReviewSend).isEnabled =
                        !TextUtils.isEmpty(content)
                }

                // Clears the inline draft first, then posts the submitted text for this article.
                override fun onReviewSubmitted(sendText: String) {
                    findViewById<TextView>(R.id.tvNewsReviewInput).text = ""
                    showLoadingView()
                    (mPresenter as NewsPresenter).postReview(
                        newsId,
                        sendText
                    )
                }
            }).setInputText(findViewById<TextView>(R.id.tvNewsReviewInput).text).showDialog()
        }
    }

    /**
     * Updates just the changed row and posts "FRIEND_CHANGE" so other listeners can refresh their
     * follow state.
     */
    override fun showFollowResult(position: Int) {
        hideLoadingView()
        val entity = reviewAdapter!!.getItem(position) as NewsReviewListItem
        entity.isFocus = 1
        reviewAdapter!!.notifyItemChanged(position)
        EventBusUtils.post("FRIEND_CHANGE")
    }

    /**
     * Handles both the first page and later pages: page 1 replaces the reviews and redraws the
     * article, while later pages only append reviews.
     */
    override fun showNewsDetail(page: Int, newsDetail: NewsDetail) {
        hideLoadingView()
        // Puts back the empty view that opens the review input, replacing the retry view showError
        // may have set.
        reviewAdapter!!.setEmptyView(PlaceholderViews.createActionView(
            this@NewsDetailActivity,
            R.string.txt_null,
            R.string.txt_null_content
        ) { showReviewInput() })
        this.newsDetail = newsDetail
        val commentList = newsDetail.commentList
        if (commentList != null) {
            val list = commentList.list
            if (page == 1) {
                reviewAdapter!!.setList(list)
            } else {
                // On pages after the first, a null list adds nothing.
                reviewAdapter!!.addData(list.orEmpty())
            }
            // A page with reviews marks the load as complete; a null or empty page ends load-more,
            // with false passed as its flag. For example, if page 3 comes back empty, no further
            // pages are requested.
            if (!list.isNullOrEmpty()) {
                reviewAdapter!!.loadMoreModule.loadMoreComplete()
            } else {
                reviewAdapter!!.loadMoreModule.loadMoreEnd(false)
            }
        }
        // Only page 1 reloads the body, title and counters, so a load-more leaves the web view and
        // its scroll position alone.
        if (page == 1) {
            loadContent(newsDetail.content)
            setTitleStr(newsDetail.title)
            findViewById<TextView>(R.id.tvNewsDetailLike).text =
                DataFormatUtil.formatTotal(newsDetail.praise)
            UiUtil.setTextViewDrawable(
                findViewById(R.id.tvNewsDetailLike),
                0,
                if (newsDetail.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                    R.drawable.ic_like_default
                )
            )
            findViewById<TextView>(R.id.tvNewsDetailLikeTop).text =
                DataFormatUtil.formatTotal(newsDetail.praise)
            UiUtil.setTextViewDrawable(
                findViewById(R.id.tvNewsDetailLikeTop),
                0,
                if (newsDetail.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                    R.drawable.ic_like_default
                )
            )
            findViewById<TextView>(R.id.tvNewsDetailReview).text =
                DataFormatUtil.formatTotal(newsDetail.comments)
            findViewById<TextView>(R.id.tvNewsDetailReviewTop).text =
                DataFormatUtil.formatTotal(newsDetail.comments)
        }
        // Cleared before the dialog opens, so later pages never reopen it.
        if (openReviewOnLoad) {
            openReviewOnLoad = false
            showReviewInput()
        }
    }

    /**
     * Updates the local count and icon without reloading the detail, then posts "REFRESH_NEWS" so
     * other listeners can refresh.
     */
    override fun showLikeResult() {
        newsDetail!!.isPraise = 1
        newsDetail!!.praise += 1
        findViewById<TextView>(R.id.tvNewsDetailLike).text =
            DataFormatUtil.formatTotal(newsDetail!!.praise)
        UiUtil.setTextViewDrawable(
            findViewById(R.id.tvNewsDetailLike),
            0,
            if (newsDetail!!.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                R.drawable.ic_like_default
            )
        )
        findViewById<TextView>(R.id.tvNewsDetailLikeTop).text =
            DataFormatUtil.formatTotal(newsDetail!!.praise)
        UiUtil.setTextViewDrawable(
            findViewById(R.id.tvNewsDetailLikeTop),
            0,
            if (newsDetail!!.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                R.drawable.ic_like_default
            )
        )
        EventBusUtils.post("REFRESH_NEWS")
    }

    override fun showUnlikeResult() {
        newsDetail!!.isPraise = 0
        // The count never goes below zero: a count of 0 would become -1 and is raised back to 0.
        newsDetail!!.praise =
            (newsDetail!!.praise - 1).coerceAtLeast(0)
        findViewById<TextView>(R.id.tvNewsDetailLike).text =
            DataFormatUtil.formatTotal(newsDetail!!.praise)
        UiUtil.setTextViewDrawable(
            findViewById(R.id.tvNewsDetailLike),
            0,
            if (newsDetail!!.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                R.drawable.ic_like_default
            )
        )
        findViewById<TextView>(R.id.tvNewsDetailLikeTop).text =
            DataFormatUtil.formatTotal(newsDetail!!.praise)
        UiUtil.setTextViewDrawable(
            findViewById(R.id.tvNewsDetailLikeTop),
            0,
            if (newsDetail!!.isPraise == 1) UiUtil.getDrawable(R.drawable.ic_like_select) else UiUtil.getDrawable(
                R.drawable.ic_like_default
            )
        )
        EventBusUtils.post("REFRESH_NEWS")
    }

    /**
     * Mirrors showFollowResult, setting isFocus back to 0 for the same row.
     */
    override fun showUnfollowResult(position: Int) {
        hideLoadingView()
        val entity = reviewAdapter!!.getItem(position) as NewsReviewListItem
        entity.isFocus = 0
        reviewAdapter!!.notifyItemChanged(position)
        EventBusUtils.post("FRIEND_CHANGE")
    }

    /**
     * Scrolls to the review list, puts the given text at the head of it as a review by the locally
     * stored user, and clears the inline draft.
     */
    override fun showMessage(content: String) {
        findViewById<NestedScrollView>(R.id.svNewsContent).scrollTo(
            0,
            findViewById<RecyclerView>(R.id.rvNewsReviewList).top
        )
        // If no local user info is found, nothing is inserted, but the scroll and the clearing of
        // the draft still happen.
        DataBaseUtil.loadUserInfo()?.let {
            reviewAdapter!!.addData(
                0,
                NewsReviewListItem(
                    it.uid.toInt(),
                    it.nickname,
                    it.headImg,
                    content
                )
            )
        }
        findViewById<TextView>(R.id.tvNewsReviewInput).text = ""
    }

    /**
     * Shows the error; if a load-more was running, page steps back by one so the next attempt asks
     * for the same page again.
     */
    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
        if (page > 1 && reviewAdapter!!.loadMoreModule.isLoading) {
            page--
            reviewAdapter!!.loadMoreModule.loadMoreFail()
        }
        // Any error swaps the empty view for a retry view, which restarts the load from page 1.
        reviewAdapter!!.setEmptyView(PlaceholderViews.createRetryView(this@NewsDetailActivity) {
            page=1
            (mPresenter as NewsPresenter).loadNewsDetail(page,newsId)
        })
    }
}
