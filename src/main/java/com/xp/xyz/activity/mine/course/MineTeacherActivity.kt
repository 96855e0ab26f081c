/*
 * A teacher detail screen that draws every header field, an avatar, name, class line and apply
 * button, twice: once in the expanded header and once in the "Top" copy shown in the collapsed
 * toolbar. initData reads the teacher passed in the intent, fills the header from it, sets up the
 * recommend list and asks the presenter for the full detail. Results arrive through the
 * TeacherDetailView callbacks, which rewrite both copies. The teacher field holds the ids for
 * every reload: pull-to-refresh, retry, and the refresh event. All view lookups go through
 * findViewCached.
 */
package com.xp.xyz.activity.mine.course

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.R
import com.xp.xyz.adapter4.TeacherCommendAdapter
import com.xp.xyz.mvp.view.TeacherDetailView
import com.xp.xyz.presenter.MineTeacherPresenter2
import com.xp.xyz.entity.mine.MineTeacher
import com.xp.xyz.entity.mine.MineTeacherDetail
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration

/**
 * Acts as its own presenter view and as the one click listener for both back icons and both apply
 * buttons.
 */
class MineTeacherActivity : MVPBaseActivity<TeacherDetailView, MineTeacherPresenter2>(), TeacherDetailView,
    View.OnClickListener {

    override fun getLayoutResource(): Int {
        return R.layout.activity_mine_teacher
    }

    /**
     * These return false, and the status bar font is set through immersionBar in initAction's app
     * bar listener instead.
     */
    override fun isSetStateBar(): Boolean {
        return false
    }

    override fun isSetStateBarDarkFont(): Boolean {
        return false
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }

    /**
     * Filled only in initData from the "ENTITY" extra; every later load and save reads it with !!,
     * so it must be non-null once initData has run.
     */
    private var teacher: MineTeacher? = null

    /**
     * Created in initData; the presenter callbacks use it with !!, so they rely on initData having
     * run first.
     */
    private var adapter: TeacherCommendAdapter? = null

    /**
     * Handles a failed load: stops both the loading view and the pull spinner, then turns the
     * list's empty view into a retry action.
     */
    override fun showError(errorMessage: String) {
        hideLoadingView()
        val srlTeacherDetail = findViewCached(R.id.srlTeacherDetail) as SwipeRefreshLayout
        srlTeacherDetail.isRefreshing = false

        toastError(errorMessage)
        // The retry shows the loading view again and reloads with the same teach_id and
        // class_time_id, so it ends back here or in showTeacherDetail.
        adapter!!.setEmptyView(PlaceholderViews.createRetryView(this, Runnable {
            showLoadingView()
            mPresenter!!.loadTeacherDetail(teacher!!.teach_id, teacher!!.class_time_id)
        }))
    }

    /**
     * Puts both apply buttons into the same disabled "departure" state that status 1 gives in
     * showTeacherDetail.
     */
    override fun showSaveTeacherResult() {
        hideLoadingView()
        (findViewCached(R.id.btApplyTranClass) as AppCompatButton).setText(R.string.departure)
        (findViewCached(R.id.btApplyTranClass) as AppCompatButton).isEnabled = false

        (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).setText(R.string.departure)
        (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).isEnabled = false
    }

    /**
     * Ends the loading and refresh indicators, then overwrites the header values set in initData
     * with the server's detail.
     */
    override fun showTeacherDetail(detail: MineTeacherDetail) {
        hideLoadingView()

        val srlTeacherDetail = findViewCached(R.id.srlTeacherDetail) as SwipeRefreshLayout
        srlTeacherDetail.isRefreshing = false

        val teach = detail.teach

        // Set again on every success because showError may have replaced the empty view with the
        // retry view.
        adapter!!.setEmptyView(PlaceholderViews.createActionView(this,
            R.string.blank_recommend_course, R.string.addCourse, Runnable {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", teacher)
                switchToActivity(CommendTeacherActivity::class.java, bundle)
            }))

        // When teach is null the header keeps whatever initData or an earlier response put there,
        // while the list below is still handled.
        if (teach != null) {
            // Both header copies get the same image, since only one is visible at a time depending
            // on the app bar state.
            ImageUrls.loadImage(teach.image).into(findViewCached(R.id.ivTeacherHead) as CircleImageView?)
            ImageUrls.loadImage(teach.image).into(findViewCached(R.id.ivTeacherHeadTop) as CircleImageView?)

            (findViewCached(R.id.tvTeacherName) as TextView).text = teach.nameX
            (findViewCached(R.id.tvTeacherNameTop) as TextView).text = teach.nameX

            (findViewCached(R.id.tvTeacherIntroduction) as TextView).text = Html.fromHtml(teach.content)

            (findViewCached(R.id.tvCourseNumber) as TextView).text = UiUtil.getString(R.string.teacherDetailedClass,
                detail.period, teacher!!.class_name)
            (findViewCached(R.id.tvCourseNumberTop) as TextView).text = UiUtil.getString(R.string.teacherDetailedClass,
                detail.period, teacher!!.class_name)

            // Only -1 leaves the buttons enabled, as "request class"; 1, 2 and 3 disable them with
            // their own label. Any other status changes neither button, so they keep their last
            // text and enabled state.
            when (detail.status) {
                -1 -> {
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).setText(R.string.requestClass)
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).isEnabled = true

                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).setText(R.string.requestClass)
                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).isEnabled = true
                }
                1 -> {
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).setText(R.string.departure)
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).isEnabled = false

                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).setText(R.string.departure)
                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).isEnabled = false
                }
                2 -> {
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).setText(R.string.waitRequestClass)
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).isEnabled = false

                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).setText(R.string.waitRequestClass)
                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).isEnabled = false
                }
                3 -> {
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).setText(R.string.disableRequestClass)
                    (findViewCached(R.id.btApplyTranClass) as AppCompatButton).isEnabled = false

                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).setText(R.string.disableRequestClass)
                    (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).isEnabled = false
                }
            }

        }
        // A null or empty list is skipped rather than set. After a refresh that returns no items,
        // the previous items therefore stay on screen and the empty view does not appear.
        val list = detail.list
        if (list != null && !list.isEmpty()) {
            adapter!!.setList(list)
        }

    }

    /**
     * Ties the toolbar, status bar font and pull-to-refresh to how far the app bar is collapsed,
     * then wires refresh and click handlers.
     */
    override fun initAction() {
        (findViewCached(R.id.appBar) as AppBarLayout).addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // EXPANDED and IDLE act the same. Only a fully COLLAPSED bar shows the toolbar,
                // switches to dark status bar text and disables pull-to-refresh, so a pull inside
                // the scrolled list cannot start a reload.
                when (state) {
                    State.EXPANDED // 展开状态
                    -> {
                        (findViewCached(R.id.toolbar) as Toolbar).visibility = View.GONE
                        this@MineTeacherActivity.immersionBar.statusBarDarkFont(false, 0.1f).init()

                        val srlTeacherDetail = findViewCached(R.id.srlTeacherDetail) as SwipeRefreshLayout
                        srlTeacherDetail.isEnabled = true
                    }
                    State.COLLAPSED // 折叠状态
                    -> {
                        (findViewCached(R.id.toolbar) as Toolbar).visibility = View.VISIBLE
                        this@MineTeacherActivity.immersionBar.statusBarDarkFont(true, 0.1f).init()

                        val srlTeacherDetail = findViewCached(R.id.srlTeacherDetail) as SwipeRefreshLayout
                        srlTeacherDetail.isEnabled = false
                    }
                    State.IDLE // 中间状态
                    -> {
                        (findViewCached(R.id.toolbar) as Toolbar).visibility = View.GONE
                        this@MineTeacherActivity.immersionBar.statusBarDarkFont(false, 0.1f).init()

                        val srlTeacherDetail = findViewCached(R.id.srlTeacherDetail) as SwipeRefreshLayout
                        srlTeacherDetail.isEnabled = true
                    }
                }
            }
        })

        val srlTeacherDetail = findViewCached(R.id.srlTeacherDetail) as SwipeRefreshLayout
        // Reloads without showLoadingView; the pull spinner itself is cleared by showTeacherDetail
        // or showError.
        srlTeacherDetail.setOnRefreshListener {
            mPresenter!!.loadTeacherDetail(teacher!!.teach_id, teacher!!.class_time_id)
        }

        (findViewCached(R.id.ivBack) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.ivBackTop) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.btTeacherCommendEnter) as AppCompatButton).setOnClickListener(this)
        (findViewCached(R.id.btApplyTranClass) as AppCompatButton).setOnClickListener(this)
        (findViewCached(R.id.btApplyTranClassTop) as AppCompatButton).setOnClickListener(this)
    }

    /**
     * Runs the setup in order: take the teacher from the intent, show what it already holds, build
     * the list, then start the network load.
     */
    override fun initData() {
        val intent = intent
        if (intent != null) {
            // Falls back to R.string.course when the caller passes no "TITLE" resource id.
            val titleResId = intent.getIntExtra("TITLE", R.string.course)
            teacher = intent.getParcelableExtra("ENTITY")

            (findViewCached(R.id.tvTitle) as TextView).setText(titleResId)
        }
        if (teacher != null) {
            ImageUrls.loadImage(teacher!!.image).into(findViewCached(R.id.ivTeacherHead) as CircleImageView?)
            ImageUrls.loadImage(teacher!!.image).into(findViewCached(R.id.ivTeacherHeadTop) as CircleImageView?)

            (findViewCached(R.id.tvTeacherName) as TextView).text = teacher!!.name
            (findViewCached(R.id.tvTeacherNameTop) as TextView).text = teacher!!.name

            (findViewCached(R.id.tvTeacherIntroduction) as TextView).text = teacher!!.class_name
        }
        // The adapter must exist before the list and empty views below use it. After it is built,
        // the title bar, back icon and title are pushed down by the status bar height plus
        // pixel_24, because the base class title and status bar handling are turned off.
        adapter = TeacherCommendAdapter()

        (findViewCached(R.id.llTitleBar)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UiUtil.getStateBarHeight()
            .plus(UiUtil.getDimens(R.dimen.pixel_24))
        (findViewCached(R.id.ivBack)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UiUtil.getStateBarHeight()
            .plus(UiUtil.getDimens(R.dimen.pixel_24))
        (findViewCached(R.id.tvTitle)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UiUtil.getStateBarHeight()
            .plus(UiUtil.getDimens(R.dimen.pixel_24))

        (findViewCached(R.id.rvMineTeacherCommend) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.rvMineTeacherCommend) as RecyclerView).addItemDecoration(
            SpaceItemDecoration(
                true,
                false
            )
        )
        (findViewCached(R.id.rvMineTeacherCommend) as RecyclerView).adapter = adapter

        // The first empty view offers "add course", which opens CommendTeacherActivity with the
        // current teacher.
        adapter!!.setEmptyView(PlaceholderViews.createActionView(this,
            R.string.blank_recommend_course, R.string.addCourse, Runnable {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", teacher)
                switchToActivity(CommendTeacherActivity::class.java, bundle)
            }))

        // Adds the recommend header above the list rows as a fixed item.
        adapter!!.addHeaderView(UiUtil.inflate(this, R.layout.header_teacher_commend))

        // The loading view stays up until showTeacherDetail, showError or showSaveTeacherResult hides it.
        showLoadingView()
        mPresenter!!.loadTeacherDetail(teacher!!.teach_id, teacher!!.class_time_id)
    }

    /**
     * The two copies of each control share one branch, so the expanded and collapsed headers
     * behave the same.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack, R.id.ivBackTop -> finish()

            R.id.btApplyTranClass, R.id.btApplyTranClassTop -> {
                // The loading view stays up until showSaveTeacherResult hides it after the save
                // reports back.
                showLoadingView()
                mPresenter!!.saveTeacher(teacher!!)
            }

            // Passes the same teacher under "ENTITY", as the empty view's action does.
            R.id.btTeacherCommendEnter -> {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", teacher)
                switchToActivity(CommendTeacherActivity::class.java, bundle)
            }
        }
    }


    /**
     * When the "REFRESH_TEACHER_COMMEND" event arrives, the detail and list are reloaded quietly,
     * with no loading view. Any other key is ignored.
     */
    override fun onReceiveEvent(key: String?) {
        if ("REFRESH_TEACHER_COMMEND" == key) {
            mPresenter!!.loadTeacherDetail(teacher!!.teach_id, teacher!!.class_time_id)
        }
    }

    /**
     * Created on first use and kept for the activity's lifetime, keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks a view up by id once and keeps it for later calls
    fun findViewCached(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        // A null result is cached too, but it fails this check again. An id missing from the
        // layout is therefore searched with findViewById on every call instead of being
        // remembered.
        if (viewCache!![id] == null)
            viewCache!![id] = findViewById(id)
        return viewCache!![id]
    }
}
