/*
 * Shows the detail page of a course or a compilation and plays its videos in the VideoView at the
 * top. The launching intent supplies the id, type and optional preview entity. CoursePresenter is
 * asked for the detail and the sales contacts, and its callbacks fill the tabs, price bar, share
 * card and floating contact button. Videos chosen elsewhere arrive as "PLAY_VIDEO" events; each is
 * stored in the per-course read progress, decrypted first if a finished download exists, then
 * played with a delayed seek to the saved position. courseType 1 uses CourseReadProgress and the
 * list fragment, and 2 uses CompilationReadProgress and the compilation fragment.
 */
package com.xp.xyz.activity.course

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.activity.download.DownloadCompilationSelectActivity
import com.xp.xyz.activity.download.DownloadVideoSelectActivity
import com.xp.xyz.activity.mine.wallet.ShoppingCarActivity
import com.xp.xyz.activity.order.OrderBuyCourseActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.api.WebUrls
import com.xp.xyz.dialog.SalesWechatDialog
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.ClockIn
import com.xp.xyz.entity.course.CompilationReadProgress
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CourseDetailListData
import com.xp.xyz.entity.course.CourseReadProgress
import com.xp.xyz.entity.course.CustomerData
import com.xp.xyz.entity.course.EventVideo
import com.xp.xyz.entity.course.SaleServicePosition
import com.xp.xyz.entity.course.ShoppingCarList
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.home.SalesServiceWechat
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.fragment.course.CompilationVideoListFragment
import com.xp.xyz.fragment.course.CourseDetailCommendFragment
import com.xp.xyz.fragment.course.CourseDetailEvaluationFragment
import com.xp.xyz.fragment.course.CourseDetailInfoFragment
import com.xp.xyz.fragment.course.CourseDetailListFragment
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.mvp.view.CourseDetailView
import com.xp.xyz.presenter.CoursePresenter
import com.xp.xyz.util.file.FileAesUtil
import com.xp.xyz.util.file.MD5Helper
import com.xp.xyz.util.image.ScreenshotUtil
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.third.QRCodeEncoder
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.util.view.ViewPager2Helper
import com.xp.xyz.widget.VideoController
import com.xp.xyz.widget.VodControlView
import com.xp.xyz.widget.floatingview.FloatingClickListener
import com.xp.xyz.widget.floatingview.FloatingMagnetView
import com.xp.xyz.widget.floatingview.FloatingViewManager
import com.xp.xyz.widget.tablayout.CustomTabLayout

import java.io.File
import java.util.ArrayList

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Acts as the CourseDetailView, so the presenter delivers results through showCourseDetail,
 * showCustomers and showError. Every button in the layout goes through the single onClick below,
 * which dispatches on the view id.
 */
class CourseDetailActivity : MVPBaseActivity<CourseDetailView, CoursePresenter?>(),
    CourseDetailView, View.OnClickListener {
    /**
     * Comes from the "ID" extra and is converted with toInt/toLong in several places, so it must
     * be numeric. A null or non-numeric id throws at those conversions.
     */
    private var courseId: String? = null
    /**
     * Defaults to 1 when the intent has no "TYPE". Every type-dependent branch tests for 1 or 2
     * only; other values skip all progress handling.
     */
    private var courseType = 0
    private var courseTitle: String? = null
    /**
     * Set by the inner download button and run once, posted to the main queue, after the next
     * showCourseDetail. It is cleared there, so each stored action runs at most once.
     */
    private var pendingAction: Runnable? = null
    private var courseDetail: CourseDetail? = null
    private var homeCourseSimplify: HomeCourseSimplify? = null
    /**
     * Set from courseDetail.hasBuy == 1 in showCourseDetail, and also forced to true by the
     * "LIST_LOAD_COMPLETE" event.
     */
    private var hasBuy = false
    private var eventVideo: EventVideo? = null
    private var courseReadProgress: CourseReadProgress? = null
    private var compilationReadProgress: CompilationReadProgress? = null
    /**
     * Guards the resume-last-video dialog so it is offered at most once per activity instance,
     * even if the list reports completion repeatedly.
     */
    private var listLoaded = false
    private var description: String? = null
    private var cover: String? = null
    /**
     * One-shot start position in milliseconds for the next playVideo call, filled by a clarity
     * switch or an activity result. playVideo resets it to 0 after copying it into the progress
     * objects.
     */
    private var playPosition: Long = 0
    /**
     * Index of the sales contact shown on the next floating-button click. It rotates through
     * salesServiceWechatList and is persisted per course.
     */
    private var salePosition = 0
    private var toolbarCollapsed = false
    /**
     * Assigned in initData; initAction registers listeners on it, so initData must have run first
     * or lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: VideoController
    /**
     * Position chosen in the play-model selector. 1 turns looping on. 0 lets the completion
     * listener reset progress and post "PLAY_NEXT".
     */
    private var playMode = 0
    private var inCart = false
    /**
     * All five fragments are created up front. showCourseDetail picks which of them become pager
     * pages, based on hasBuy and courseType.
     */
    private var infoFragment = CourseDetailInfoFragment()
    private var listFragment = CourseDetailListFragment()
    private var compilationFragment = CompilationVideoListFragment()
    private var commendFragment = CourseDetailCommendFragment()
    private var evaluationFragment = CourseDetailEvaluationFragment()
    /**
     * Rebuilt from the server list on every showCustomers call and read by the floating-button
     * click handler.
     */
    private val salesServiceWechatList: MutableList<SalesServiceWechat> = ArrayList<SalesServiceWechat>()
    override fun getLayoutResource(): Int {
        return R.layout.activity_course_detail
    }

    /**
     * 更新分享内容
     */
    private fun updateShareContent() {
        // Requires courseDetail to be set, which showCourseDetail does just before calling this.
        // Logged-out users get the same format string with a placeholder in place of the nickname.
        val info: UserInfo? = DataBaseUtil.loadUserInfo()
        if (info != null) {
            findViewById<TextView>(R.id.tvShareContent).setText(
                UiUtil.getString(
                    R.string.format_home_share_desc_login,
                    info.nickname,
                    courseDetail!!.title
                )
            )
        } else {
            findViewById<TextView>(R.id.tvShareContent).setText(
                UiUtil.getString(
                    R.string.format_home_share_desc_login,
                    UiUtil.getString(R.string.home_share_desc_no_login),
                    courseDetail!!.title
                )
            )
        }
        // Type 1 encodes the course detail URL and any other type encodes the video viewing URL;
        // the bitmap is sized from dimen_pt180.
        val shareQrCode: Bitmap = QRCodeEncoder.syncEncodeQRCode(
            if (courseType == 1) WebUrls.getCourseDetailUrl(courseId) else WebUrls.getVideoViewingUrl(
                courseId
            ), UiUtil.getDimens(R.dimen.dimen_pt180)
        )
        findViewById<ImageView>(R.id.ivShareQrCode).setImageBitmap(shareQrCode)
    }

    /**
     * 播放视频
     */
    private fun playVideo(url: String?) {
        // The order matters: the app bar expands so the player is visible, and the previous stream
        // is released before the new URL is set and started.
        findViewById<AppBarLayout>(R.id.appBar).setExpanded(true, true)
        controller.setTitle(eventVideo!!.title)
        findViewById<VideoView>(R.id.pvCourseDetailVideo).release()
        findViewById<VideoView>(R.id.pvCourseDetailVideo).setUrl(ImageUrls.resolveUrl(url))
        findViewById<VideoView>(R.id.pvCourseDetailVideo).start()
        ClockIn.clockIn()
        // Pins the collapsing toolbar while a video plays; the state listener in initAction unpins
        // it again for the states it lists.
        updateToolbarScrollFlags(false)
        findViewById<ImageView>(R.id.ivCourseDetailThumb).setVisibility(View.GONE)
        // A pending one-shot position overrides the saved progress. For example, a clarity switch
        // at 42000 ms stores 42000 in both progress objects, so the seek below resumes there. It
        // is then reset so the next video starts from its own saved value.
        if (playPosition > 0) {
            if (courseReadProgress == null) courseReadProgress = CourseReadProgress()
            courseReadProgress!!.videoProgress = playPosition
            if (compilationReadProgress != null) compilationReadProgress!!.videoProgress =
                playPosition
            playPosition = 0
        }
        // 获取缓存的播放进度
        if (courseType == 1) {
            if (courseReadProgress != null) {
                Logs.i("videoProgress == " + courseReadProgress!!.videoProgress)
                if (courseReadProgress!!.videoProgress > 0) {
                    val videoProgress: Long = courseReadProgress!!.videoProgress
                    // The seek is delayed 500 ms and applied only if the player is already playing
                    // then. If playback has not started by that time, the saved position is not
                    // applied.
                    UiUtil.postDelayed(
                        SeekToPositionRunnable(
                            videoProgress,
                            this@CourseDetailActivity
                        ), 500
                    )
                }
            }
        } else if (courseType == 2) {
            if (compilationReadProgress != null &&
                compilationReadProgress!!.videoProgress > 0
            ) {
                val savedProgress: Long = compilationReadProgress!!.videoProgress
                // Same delayed, playing-only seek as the type 1 branch, written inline for
                // compilation progress.
                UiUtil.postDelayed({
                    if (findViewById<VideoView>(R.id.pvCourseDetailVideo) != null)
                        if (findViewById<VideoView>(R.id.pvCourseDetailVideo).isPlaying) {
                            findViewById<VideoView>(R.id.pvCourseDetailVideo).seekTo(savedProgress)
                            Logs.i("videoProgress == $savedProgress")
                        }
                }, 500)
            }
        }
        EventBusUtils.post("REFRESH_COURSE_VIEW_HISTORY")
    }

    /**
     * 播放当前点击的视频
     */
    private fun playCurrentVideo() {
        // Requires eventVideo to be set; callers assign it from an event, a dialog choice or an
        // earlier selection.
        findViewById<TextView>(R.id.tvCoursePlayTitle).setText(
            UiUtil.getString(
                R.string.format_hint_current_playing,
                eventVideo!!.title
            )
        )
        // A download record with downloadState 1 (the inline comment marks it as downloaded)
        // causes the encrypted local file to be decrypted before playback. Otherwise the remote
        // URL is streamed directly.
        val downloadEntity: FileDownloadEntity? = DataBaseUtil.loadDownloadData(eventVideo!!.fileId.toLong())
        if (downloadEntity != null && downloadEntity.downloadState == 1) { //已下载
            showLoadingView()
            // Decryption runs on a background thread and playback is posted back to the main
            // thread. If decryption yields no existing file, the remote URL is used instead.
            UiUtil.postThread(Runnable {
                // The key passed to FileAesUtil.decryptFile is produced by MD5Helper.encrypt16
                // from a fixed constant.
                val decryptKey: String = MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw")
                // Writes into the "temp" download folder under the file id; recycleData deletes
                // that folder when the activity is recycled.
                val file: File? = FileAesUtil.decryptFile(
                    decryptKey, ((downloadEntity.localPath)),
                    FileUtils.getDownloadFile("temp", eventVideo!!.fileId.toString())
                )
                UiUtil.post(Runnable {
                    hideLoadingView()
                    playVideo(if (file != null && file.exists()) file.getAbsolutePath() else eventVideo!!.url)
                })
            })
        } else playVideo(eventVideo!!.url)
    }

    private fun refreshCartState() {
        // Reads the cart cached under "SHOPPING_CAR", the key ShoppingCarCacheCallback writes. A
        // null list leaves inCart and the button text unchanged.
        val list: List<ShoppingCarList?>? = DataBaseUtil.loadCacheParamsList(
            "SHOPPING_CAR",
            ShoppingCarList::class.java
        )
        if (list != null) {
            // Each element is cast to ShoppingCarList, so any other element type throws
            // ClassCastException. This method only ever sets inCart to true, never back to false.
            val iterator: Iterator<*> = list.iterator()
            while (iterator.hasNext()) {
                val entity = (iterator.next() as ShoppingCarList)
                if (courseId == entity.class_id.toString()) {
                    inCart = true
                    findViewById<AppCompatButton>(R.id.btCourseDetailAddCar).setText(R.string.course_detail_in_cart)
                }
            }
        }
    }

    /**
     * true lets the toolbar scroll away and snap between expanded and collapsed. false sets
     * NO_SCROLL, keeping the player area fixed on screen.
     */
    private fun updateToolbarScrollFlags(isCanExpand: Boolean) {
        val layoutParams: AppBarLayout.LayoutParams =
            findViewById<CollapsingToolbarLayout>(R.id.ctlToolBar).getLayoutParams() as AppBarLayout.LayoutParams
        if (isCanExpand) layoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP else layoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        findViewById<ImageView>(R.id.ivCourseDetailBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCourseDetailShare).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCourseDetailDownloadInner).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btCourseDetailBuyNow).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btCourseDetailAddCar).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCourseDetailFileInner).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivScrollToPosition).setOnClickListener(this)
        // Speed names are parsed by stripping "X", for example "1.5X" becomes 1.5f. A name that is
        // not numeric after stripping throws NumberFormatException.
        controller.setOnSpeedSelectListener(object : VodControlView.SpeedSelectListener {
            override fun onItemSelected(position: Int, name: String) {
                findViewById<VideoView>(R.id.pvCourseDetailVideo).setSpeed(
                    name.replace(
                        "X",
                        ""
                    ).toFloat()
                )
            }
        })
        // Only position 1 enables looping; every other position disables it and leaves playMode at
        // a value the completion listener may act on.
        controller.setOnPlayModelSelectListener(object : VodControlView.PlayModelSelectListener {
            override fun onItemSelected(position: Int, name: String) {
                playMode = position
                if (position == 1) {
                    findViewById<VideoView>(R.id.pvCourseDetailVideo).setLooping(true)
                } else {
                    findViewById<VideoView>(R.id.pvCourseDetailVideo).setLooping(false)
                }
            }
        })
        // Clarity position p selects the downloadVideo entry whose type equals p + 1, so position
        // 0 matches type 1. The current position is saved into playPosition so the new stream
        // resumes there. With no match, or no downloadVideo list, nothing changes.
        controller.setOnClaritySelectListener(object : VodControlView.ClaritySelectListener {
            override fun onItemSelected(position: Int, name: String?) {
                if (eventVideo!!.downloadVideo != null) {
                    for (data in eventVideo!!.downloadVideo!!) {
                        if (data.type == position + 1) {
                            playPosition =
                                findViewById<VideoView>(R.id.pvCourseDetailVideo).getCurrentPosition()
                            playVideo(data.getTransterFile())
                            break
                        }
                    }
                }
            }
        })
        // The title bar and toolbar appear only once the app bar is fully collapsed; the expanded
        // and idle states hide both again.
        findViewById<AppBarLayout>(R.id.appBar)
            .addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when (state) {
                        State.COLLAPSED -> {
                            if (getTitleBar() != null) getTitleBar().getView()
                                ?.setVisibility(View.VISIBLE)
                            findViewById<Toolbar>(R.id.toolbar).setVisibility(View.VISIBLE)
                            toolbarCollapsed = true
                        }

                        State.EXPANDED, State.IDLE -> {
                            findViewById<Toolbar>(R.id.toolbar).setVisibility(View.GONE)
                            if (getTitleBar() != null) getTitleBar().getView()
                                ?.setVisibility(View.GONE)
                            toolbarCollapsed = false
                        }
                    }
                }
            })
        // The title-bar share icon repeats the share button's flow. With storage permission
        // granted, it screenshots rlCover to a file and passes that path, together with the course
        // URL, to ShareActivity.
        getTitleBar().setMoreIconClickListener(View.OnClickListener {
            PermissionTools(this@CourseDetailActivity)
                .requestPermission(object :
                    PermissionTools.PermissionCallBack {
                    override fun onSuccess() {
                        showLoadingView()
                        val bundle = Bundle()
                        bundle.putString(
                            "URL",
                            WebUrls.getCourseDetailUrl(courseDetail!!.id.toString() + "")
                        )
                        bundle.putString(
                            "COVER", ScreenshotUtil.saveScreenshotFromView(
                                findViewById<RelativeLayout>(
                                    R.id.rlCover
                                )
                            )
                        )
                        switchToActivity(
                            ShareActivity::class.java,
                            bundle
                        )
                        hideLoadingView()
                    }

                    override fun onCancel() {}
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }).setSecondMoreIconClickListener(View.OnClickListener {
            if (hasBuy) {
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "DOWNLOAD_DATA",
                    listFragment.getAdapterData()
                )
                bundle.putString(
                    "NAME",
                    findViewById<TextView>(R.id.tvCourseDetailName).getText().toString()
                )
                switchToActivity(
                    DownloadVideoSelectActivity::class.java,
                    bundle
                )
            }
        })
        // Completion is handled only in play mode 0. The saved position is reset to 0 and
        // persisted so a later visit starts from the beginning, then "PLAY_NEXT" asks the list to
        // advance.
        controller.setOnCompleteListener(object : VideoController.CompleteListener {
            override fun onComplete() {
                if (playMode == 0) {
                    findViewById<VideoView>(R.id.pvCourseDetailVideo).release()
                    Logs.i("setOnCompleteListener")
                    if (courseType == 1) {
                        courseReadProgress!!.videoProgress = 0
                        DataBaseUtil.cacheCourseProgress(this@CourseDetailActivity.courseReadProgress)
                    } else if (courseType == 2) {
                        compilationReadProgress!!.videoProgress = 0
                        DataBaseUtil.cacheCompilationReadProgress(this@CourseDetailActivity.compilationReadProgress)
                    }
                    EventBusUtils.post("PLAY_NEXT")
                }
            }
        })
        // States in the first branch re-enable collapsing and those in the second pin the toolbar.
        // States not listed leave the flags as they are.
        findViewById<VideoView>(R.id.pvCourseDetailVideo).addOnStateChangeListener(object :
            BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    -1, 0, 4, 5 -> {
                        updateToolbarScrollFlags(true)
                    }
                    1, 2, 3, 6, 7, 8 -> {
                        updateToolbarScrollFlags(false)
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
    }

    override fun initData() {
        // The title bar starts hidden and only becomes visible through the collapsed-state branch
        // of the app bar listener.
        if (getTitleBar() != null) {
            getTitleBar().getView()
                ?.setVisibility(View.GONE)
            getTitleBar().setMoreIconRes(R.mipmap.iv_share)
                .setMoreIconColor(UiUtil.getColor(R.color.text_color_gray3))
                .setSecondMoreIconRes(R.mipmap.ic_download)
                .setSecondMoreIconColor(UiUtil.getColor(R.color.text_color_gray3))
                .showMoreIcon().showSecondMoreIcon()
        }
        findViewById<ImageView>(R.id.ivCourseDetailBack).setColorFilter(UiUtil.getColor(R.color.c_ffffff))
        findViewById<ImageView>(R.id.ivCourseDetailDownloadInner).setColorFilter(UiUtil.getColor(R.color.text_color_gray3))
        findViewById<ImageView>(R.id.ivCourseDetailShare).setColorFilter(UiUtil.getColor(R.color.text_color_gray3))
        // Contacts are requested immediately, while the detail request below is deferred.
        if (getIntent() != null) {
            description = getIntent().getStringExtra("DESCRIPTION")
            cover = getIntent().getStringExtra("COVER")
            courseId = getIntent().getStringExtra("ID")
            courseType = getIntent().getIntExtra("TYPE", 1)
            findViewById<AppCompatButton>(R.id.btCourseDetailAddCar).setVisibility(
                if (courseType == 1) View.VISIBLE else View.GONE
            )
            homeCourseSimplify = getIntent().getParcelableExtra("ENTITY")
            // courseId!!.toInt() throws if the "ID" extra is missing or not numeric.
            mPresenter!!.loadCustomers(courseId!!.toInt(), courseType)
            refreshCartState()
        }
        // listFragment receives arguments only when an "ENTITY" preview was passed;
        // compilationFragment always receives this bundle, with the "ID" added below.
        val bundle = Bundle()
        bundle.putString("DESCRIPTION", description)
        bundle.putString("COVER", cover)
        if (homeCourseSimplify != null) {
            bundle.putParcelable("ENTITY", homeCourseSimplify)
            listFragment.setArguments(bundle)
        }
        bundle.putString("ID", courseId)
        compilationFragment.setArguments(bundle)
        // The detail request is posted 500 ms later. The presenter answers through
        // showCourseDetail or showError, and both hide this loading view.
        UiUtil.postDelayed(Runnable {
            showLoadingView()
            mPresenter!!.loadCourseDetail(courseType, courseId.toString() + "")
        }, 500)


        // Created here because initAction's listener registrations dereference it.
        controller = VideoController(this)
        controller.setupControls("", false)
        controller.setEnableInNormal(true)
        controller.setAdaptCutout(false)
        findViewById<VideoView>(R.id.pvCourseDetailVideo).setVideoController(controller)
    }

    override fun showCourseDetail(courseDetail: CourseDetail) {
        hideLoadingView()
        // Stored before updateShareContent, which dereferences courseDetail with !!.
        this.courseDetail = courseDetail
        updateShareContent()

        // Progress is loaded per classId or created and saved at once. This keeps it non-null for
        // the handlers that use it with !!, such as the completion listener and "PLAY_VIDEO"
        // events.
        if (courseType == 1) {
            courseReadProgress =
                DataBaseUtil.loadCourseReadProgress(courseDetail.classId.toLong())
            if (courseReadProgress == null) {
                courseReadProgress = CourseReadProgress()
                courseReadProgress!!.classId = courseDetail.classId.toLong()
                DataBaseUtil.cacheCourseProgress(courseReadProgress)
            }
        } else if (courseType == 2) {
            compilationReadProgress =
                DataBaseUtil.loadCompilationReadProgress(courseDetail.classId.toLong())
            if (compilationReadProgress == null) {
                compilationReadProgress = CompilationReadProgress()
                compilationReadProgress!!.classId = courseDetail.classId.toLong()
                DataBaseUtil.cacheCompilationReadProgress(compilationReadProgress)
            }
        }
        courseTitle = courseDetail.title
        if (!TextUtils.isEmpty(courseTitle)) {
            findViewById<TextView>(R.id.tvCourseDetailName).setText(courseTitle)
            setTitleStr(courseTitle)
        }
        // hasBuy 1 gives four tabs, adding the commend page; any other value gives three. Titles
        // are listed in the same order as the fragments.
        val hasBuyState = courseDetail.hasBuy
        hasBuy = hasBuyState == 1
        val fragments: List<BaseFragment>
        val titleResIds: List<Int>
        if (hasBuy) {
            fragments = listOf<BaseFragment>(
                infoFragment,
                if (courseType == 1) listFragment else compilationFragment,
                evaluationFragment, commendFragment
            )
            titleResIds = listOf<Int>(
                R.string.title_course_detail,
                R.string.title_course_list,
                R.string.title_evaluation,
                R.string.course_detail_title_commend
            )
        } else {
            fragments = listOf<BaseFragment>(
                infoFragment,
                if (courseType == 1) listFragment else compilationFragment,
                evaluationFragment
            )
            titleResIds = listOf<Int>(
                R.string.title_course_detail,
                R.string.title_course_list,
                R.string.title_evaluation
            )
        }
        // The top and bottom tab layouts are bound to the same pager with the same pages, so they
        // stay in step. The pager then opens on the list tab at index 1.
        ViewPager2Helper.initCustomTabLayoutRes(
            findViewById<ViewPager2>(R.id.vpCourseDetailPager),
            findViewById<CustomTabLayout>(R.id.ctlCourseDetailTabTop), fragments, titleResIds
        )
        ViewPager2Helper.initCustomTabLayoutRes(
            findViewById<ViewPager2>(R.id.vpCourseDetailPager),
            findViewById<CustomTabLayout>(R.id.ctlCourseDetailBottom), fragments, titleResIds
        )
        findViewById<ViewPager2>(R.id.vpCourseDetailPager).setCurrentItem(1)
        findViewById<TextView>(R.id.tvCourseDetailDescription).setText(
            UiUtil.getString(
                R.string.format_course_detail, courseDetail.getCount(), courseDetail.getNumber()
            )
        )
        //刷新课程评价列表
        UiUtil.postDelayed(Runnable {
            evaluationFragment.showEvaluationEntry(hasBuy)
            evaluationFragment.loadEvaluations(courseDetail.classId)
            commendFragment.setCourseId(courseDetail.classId)
            infoFragment.loadInfo(courseDetail.content)
            if (courseType == 1) {
                listFragment.bindCourseDetail(courseDetail, courseId, courseType)
                findViewById<TextView>(R.id.tvCourseDetailFileInner).setVisibility(if (hasBuyState == 0) View.GONE else View.VISIBLE)
            } else {
                compilationFragment.setCourseDetail(courseDetail)
            }
        }, 500)
        // The purchase bar is shown only when hasBuyState is exactly 0.
        findViewById<RelativeLayout>(R.id.rlCourseDetailBuy).setVisibility(if (hasBuyState != 0) View.GONE else View.VISIBLE)

        //支持小数点的金额
        val money = courseDetail.money
        // money is parsed as a Double, so a value like "19.9" is formatted as a price. "0" or
        // "0.00" gives 0.0, which hides Buy Now and shows the tip text. A non-numeric string
        // throws NumberFormatException.
        val price = money.toDouble()


        if (price == 0.0) {
            findViewById<AppCompatButton>(R.id.btCourseDetailBuyNow).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tvCourseDetailPrice).setText(
                R.string.index_course_activity_tips
            )
        } else {
            findViewById<TextView>(R.id.tvCourseDetailPrice).setText(
                DataFormatUtil.formatPrice(price)
            )
        }
        // Runs the action queued by the inner download button now that hasBuy reflects this fresh
        // detail. Clearing it keeps it from running again on a later reload.
        if (pendingAction != null) UiUtil.post(pendingAction)
        pendingAction = null
    }

    override fun showCustomers(data: List<CustomerData>) {
        salesServiceWechatList.clear()
        for (customer in data) salesServiceWechatList.add(
            SalesServiceWechat(
                customer.qrcode,
                customer.wx
            )
        )
        // The rotation index is restored per course so successive visits continue from the last
        // contact shown.
        salePosition = DataBaseUtil.loadSaleServicePosition(courseId!!.toLong())
        FloatingViewManager.getInstance().add(this)
        FloatingViewManager.getInstance().show()
        FloatingViewManager.getInstance()
            .setFloatingClickListener(object : FloatingClickListener {
                override fun onClick(magnetView: FloatingMagnetView) {
                    // An out-of-range index wraps to 0 before use. With 3 contacts and
                    // salePosition 3, the first contact is shown and 1 is stored. The incremented
                    // index is persisted on every click.
                    if (salesServiceWechatList.isEmpty()) return
                    SalesWechatDialog(this@CourseDetailActivity)
                        .setWechat(
                            salesServiceWechatList[if (salePosition >= salesServiceWechatList.size) 0.also(
                                { salePosition = it }) else salePosition]
                        ).show()
                    salePosition++
                    DataBaseUtil.cacheSalePosition(SaleServicePosition(courseId!!.toLong(), salePosition))
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 3 returns a URL and a start position. playPosition is set before playVideo
        // so the stream resumes there; playVideo also needs eventVideo to be set already.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            val url: String? = data.getStringExtra("URL")
            playPosition = data.getLongExtra("POSITION", 0)
            playVideo(url)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Finishes directly instead of delegating to the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.ivCourseDetailBack -> finish()
            R.id.ivCourseDetailShare -> {
                PermissionTools(this)
                    .requestPermission(object :
                        PermissionTools.PermissionCallBack {
                        override fun onSuccess() {
                            showLoadingView()
                            val bundle = Bundle()
                            bundle.putString(
                                "URL",
                                WebUrls.getCourseDetailUrl(courseDetail!!.id.toString() + "")
                            )
                            bundle.putString(
                                "COVER", ScreenshotUtil.saveScreenshotFromView(
                                    findViewById<RelativeLayout>(R.id.rlCover)
                                )
                            )
                            switchToActivity(
                                ShareActivity::class.java,
                                bundle
                            )
                            hideLoadingView()
                        }

                        override fun onCancel() {}
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // Login is checked first. The order screen receives the type, the detail (possibly
            // null if the load has not completed) and the intent description.
            R.id.btCourseDetailBuyNow -> LoginCheckUtil.isLogin(this, Runnable {
                val bundle = Bundle()
                bundle.putInt("TYPE", courseType)
                bundle.putParcelable("COURSE", courseDetail)
                bundle.putString("DESCRIPTION", description)
                switchToActivity(
                    OrderBuyCourseActivity::class.java,
                    bundle
                )
            })

            R.id.btCourseDetailAddCar -> {
                LoginCheckUtil.isLogin(this, Runnable {
                    // When the course is already in the cart: if the intent carried "RESTART"
                    // true, the activity finishes back to the previous screen, otherwise it opens
                    // the cart.
                    if (inCart) {
                        if (getIntent().getBooleanExtra("RESTART", false)) finish() else switchToActivity(
                            ShoppingCarActivity::class.java
                        )
                        return@Runnable
                    }
                    // Nothing is sent before the detail has loaded. On success, the button
                    // switches to the in-cart label and the full cart is reloaded into the
                    // "SHOPPING_CAR" cache.
                    if (courseDetail != null) ApiRequester(this)
                        .loadClassInfo(
                            courseDetail!!.classId,
                            object : ApiRequester.ResultCallback<String> {
                                override fun onResult(data: String) {
                                    inCart = true
                                    toastSuccess(R.string.course_detail_add_cart_success)
                                    findViewById<AppCompatButton>(R.id.btCourseDetailAddCar).setText(
                                        R.string.course_detail_in_cart
                                    )
                                    ApiRequester(this@CourseDetailActivity)
                                        .loadShoppingCart(
                                            ShoppingCarCacheCallback()
                                        )
                                }
                            })
                })
            }

            R.id.ivCourseDetailDownloadInner -> LoginCheckUtil.isLogin(
                this
            ) {
                // The actual action is deferred and the detail reloaded, so it runs with a fresh
                // hasBuy in showCourseDetail. If the reload ends in showError, the action stays
                // queued until a later successful load.
                pendingAction = Runnable {
                    val bundle = Bundle()
                    if (hasBuy) {
                        bundle.putString("NAME", courseTitle)
                        if (courseType == 1) {
                            // Type 1 uses the course list data; an empty list only shows a toast.
                            val list: ArrayList<CourseDetailListData> =
                                listFragment.getAdapterData()
                            if (list.isEmpty()) toastError(
                                R.string.course_detail_no_file
                            ) else {
                                bundle.putParcelableArrayList(
                                    "DOWNLOAD_DATA",
                                    list
                                )
                                listFragment.switchToActivity(
                                    DownloadVideoSelectActivity::class.java,
                                    bundle
                                )
                            }
                        } else {
                            // Type 2 copies the compilation data; getAdapterData()!! throws if
                            // that fragment has no data list yet.
                            val list =
                                ArrayList(
                                    compilationFragment
                                        .getAdapterData()!!
                                )
                            if (list.isEmpty()) toastError(
                                R.string.course_detail_no_file
                            ) else {
                                bundle.putParcelableArrayList(
                                    "DOWNLOAD_DATA",
                                    list
                                )
                                compilationFragment.switchToActivity(
                                    DownloadCompilationSelectActivity::class.java,
                                    bundle
                                )
                            }
                        }
                    } else {
                        // Unbought courses are sent to the order screen instead of the download
                        // selection.
                        bundle.putInt("TYPE", courseType)
                        bundle.putParcelable("COURSE", courseDetail)
                        bundle.putString("DESCRIPTION", description)
                        switchToActivity(
                            OrderBuyCourseActivity::class.java,
                            bundle
                        )
                    }
                }
                showLoadingView()
                mPresenter?.loadCourseDetail(
                    courseType, courseId
                )
            }


            // Only compilations have a play position to scroll to; for other types the button does
            // nothing.
            R.id.ivScrollToPosition -> if (courseType == 2) compilationFragment
                .scrollToPlayPosition()

            // Passes the id, and the name and description as currently displayed, to the
            // courseware screen.
            R.id.tvCourseDetailFileInner -> {
                //查看课件
                val bundle = Bundle()
                bundle.putString("ID", courseId)
                bundle.putString(
                    "NAME",
                    findViewById<TextView>(R.id.tvCourseDetailName).getText().toString()
                )
                bundle.putString(
                    "DESCRIPTION",
                    findViewById<TextView>(R.id.tvCourseDetailDescription).getText()
                        .toString()
                )
                switchToActivity(CoursewareActivity::class.java, bundle)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // mContainer is shown only in portrait and hidden in any other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) mContainer.setVisibility(
            View.VISIBLE
        ) else mContainer.setVisibility(View.GONE)
    }

    override fun onPause() {
        super.onPause()
        Logs.i("viewTime = " + viewTime)
        // Only pauses here; the position is saved to the database in recycleData.
        if (findViewById<VideoView>(R.id.pvCourseDetailVideo) != null) {
            if (findViewById<VideoView>(R.id.pvCourseDetailVideo).isPlaying()) findViewById<VideoView>(
                R.id.pvCourseDetailVideo
            ).pause()
        }
    }

    /**
     * 接收对应事件处理
     */
    override fun onReceiveEvent(entity: EventEntity<*>) {
        // The event value must be an EventVideo or the cast throws. For type 1, the selection is
        // also reported to the presenter as a play record. Both types store the video in their
        // progress before playback starts.
        if ("PLAY_VIDEO" == entity.key) {
            eventVideo = entity.value as EventVideo
            if (courseType == 1) {
                mPresenter!!.savePlayRecord(
                    courseId!!.toInt(), eventVideo!!.fileId, eventVideo!!.title
                )
                courseReadProgress!!.eventVideo = eventVideo
                DataBaseUtil.cacheCourseProgress(courseReadProgress)
            } else if (courseType == 2) {
                compilationReadProgress!!.eventVideo = eventVideo
                DataBaseUtil.cacheCompilationReadProgress(compilationReadProgress)
            }
            playCurrentVideo()
        }
    }

    /**
     * 外部重写处理事件
     *
     * @param key 事件对应的key
     */
    override fun onReceiveEvent(key: String?) {
        // Waits 3 s, marks the cached own-course list, then reloads the detail so hasBuy, the tabs
        // and the purchase bar are rebuilt.
        if ("PAY_SUCCESS" == key || "LOGIN" == key) {
            UiUtil.postDelayed(Runnable {
                DataBaseUtil.cacheMineCourse(true, null)
                showLoadingView()
                mPresenter!!.loadCourseDetail(
                    courseType,
                    courseId
                )
            }, 3000)
        } else if ("TO_BUY_COURSE" == key) {
            val bundle = Bundle()
            bundle.putInt("TYPE", courseType)
            bundle.putParcelable("COURSE", courseDetail)
            bundle.putString("DESCRIPTION", description)
            switchToActivity(
                OrderBuyCourseActivity::class.java,
                bundle
            )
        } else if ("LIST_LOAD_COMPLETE" == key) {
            // hasBuy is set to true here even though the dialog below still checks the server
            // value in courseDetail.hasBuy.
            hasBuy = true
            if (!listLoaded) {
                listLoaded = true
                // The saved video comes from the progress of the current type. The opt-out key
                // joins the id and type, so id "12" with type 1 gives "NO_MORE_VIDEO_PROGRESS121".
                if (courseDetail!!.hasBuy == 1) {
                    val savedVideo: EventVideo? =
                        if (courseType == 1) courseReadProgress!!.eventVideo else compilationReadProgress!!
                            .eventVideo
                    if (savedVideo != null) {
                        val hasShowMoreVideoProgress: String? = DataBaseUtil.loadCacheParams(
                            "NO_MORE_VIDEO_PROGRESS" + courseId + "" + courseType, String::class.java
                        )
                        Logs.i("eventVideo != null   " + savedVideo)
                        if (TextUtils.isEmpty(hasShowMoreVideoProgress)) DefaultDialogUtil.showDialogWithOther(
                            activity,
                            UiUtil.getString(R.string.dialog_title_video_progress, savedVideo.getTitle()),
                            object : DefaultDialog.OnButtonClickListener() {
                                // Cancel forgets the saved video. For compilations the progress
                                // keeps its other fields; for courses the whole stored progress
                                // row is deleted.
                                override fun cancel(view: View) {
                                    if (courseType == 2) {
                                        compilationReadProgress!!.eventVideo = null
                                        DataBaseUtil.cacheCompilationReadProgress(compilationReadProgress)
                                    } else {
                                        courseReadProgress!!.eventVideo = null
                                        DataBaseUtil.deleteCourseReaderProgress(
                                            courseDetail!!.classId.toLong()
                                        )
                                    }
                                }

                                // Confirm replays the saved video and posts its file id so the
                                // list can select the matching entry.
                                override fun confirm(view: View) {
                                    eventVideo = savedVideo
                                    playCurrentVideo()
                                    EventBusUtils.post("PLAY_VIDEO_BY_ID", savedVideo.getFileId())
                                }

                                // Stores the per-course opt-out flag; any non-empty value stops
                                // the resume dialog for this course and type.
                                override fun other(view: View) {
                                    DataBaseUtil.cacheCacheParams(
                                        "NO_MORE_VIDEO_PROGRESS" + courseId
                                                + "" + courseType, "true"
                                    )
                                }
                            })
                    }
                }
            }
        } else if ("REFRESH_COURSE_SHOPPING_CAR" == key) {
            refreshCartState()
        }
    }

    override fun onResume() {
        super.onResume()
        if (findViewById<VideoView>(R.id.pvCourseDetailVideo) != null) {
            // The listener removes itself on its first pre-draw, so the check runs once per
            // resume. If the player is at least a third of the screen height, the name and
            // description are hidden and the video container is set to a quarter of the screen
            // height.
            findViewById<VideoView>(R.id.pvCourseDetailVideo).getViewTreeObserver()
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        findViewById<VideoView>(R.id.pvCourseDetailVideo).getViewTreeObserver()
                            .removeOnPreDrawListener(this)
                        if (findViewById<VideoView>(R.id.pvCourseDetailVideo).getHeight() >= UiUtil.getScreenHeight() / 3) {
                            findViewById<TextView>(R.id.tvCourseDetailName).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tvCourseDetailDescription).setVisibility(
                                View.GONE
                            )
                            findViewById<ConstraintLayout>(R.id.clCourseDetailVideo).getLayoutParams().height =
                                UiUtil.getScreenHeight() / 4
                        }
                        return true
                    }
                })
        }
    }

    /**
     * 资源回收
     */
    override fun recycleData() {
        // Deletes the temporary decrypted videos, saves the current position into the progress of
        // the current type and persists it, then releases the player and detaches the floating
        // contact view.
        FileUtils.deleteFolderFile(FileUtils.getDownloadFile("temp"), true)
        if (findViewById<VideoView>(R.id.pvCourseDetailVideo) != null) {
            if (courseType == 1 && courseReadProgress != null) courseReadProgress!!.videoProgress =
                findViewById<VideoView>(R.id.pvCourseDetailVideo).getCurrentPosition()
            else if (courseType == 2 && compilationReadProgress != null) compilationReadProgress!!.videoProgress =
                findViewById<VideoView>(R.id.pvCourseDetailVideo).getCurrentPosition()
            if (courseType == 1 && courseReadProgress != null) DataBaseUtil.cacheCourseProgress(courseReadProgress)
            else if (courseType == 2 && compilationReadProgress != null) DataBaseUtil.cacheCompilationReadProgress(compilationReadProgress)
            findViewById<VideoView>(R.id.pvCourseDetailVideo).release()
        }
        FloatingViewManager.getInstance().remove(this)
    }

    /**
     * Holds the activity until run, 500 ms after playback starts. It seeks only if the player is
     * playing at that moment.
     */
    private class SeekToPositionRunnable : Runnable {
        private val position: Long
        private val activity: CourseDetailActivity

        constructor(position: Long, activity: CourseDetailActivity) {
            this.position = position
            this.activity = activity
        }

        override fun run() {
            if (activity.findViewById<VideoView?>(R.id.pvCourseDetailVideo) != null) if (activity.findViewById<VideoView>(
                    R.id.pvCourseDetailVideo
                ).isPlaying()
            ) {
                activity.findViewById<VideoView>(R.id.pvCourseDetailVideo).seekTo(position)
                Logs.i("videoProgress == $position")
            }
        }
    }

    /**
     * Caches the returned cart under "SHOPPING_CAR", the key refreshCartState reads back as a
     * list.
     */
    class ShoppingCarCacheCallback : ApiRequester.ResultCallback<List<ShoppingCarList>> {
        override fun onResult(data: List<ShoppingCarList>) {
            DataBaseUtil.cacheCacheParams("SHOPPING_CAR", data.toString())
        }
    }
}
