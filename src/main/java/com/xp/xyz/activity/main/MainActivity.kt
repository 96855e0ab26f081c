/*
 * Hosts the app's four main pages (home, learn, forum, mine) in a pager with swiping turned off,
 * so pages change only through the bottom tab clicks or a "SWITCH_PAGER" event. initData builds
 * the page list, starts update checks and, on a background thread, caches address data and
 * requests the user's courses and service list. showMineCourses caches each page and then asks for
 * the next one until an empty page arrives, with coursePage as the shared page counter that login,
 * payment and topic events reset to 1. onResume sends any pending clock-in, then refreshes the
 * unread badge on the mine tab and the tab styling.
 */
package com.xp.xyz.activity.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity

import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer

import com.google.firebase.installations.FirebaseInstallations
import com.xp.lib.baseutil.LibLoader
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.lib.storage.StorageUtil
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.activity.mine.course.MineCourseActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.application.BXApplication
import com.xp.xyz.dialog.ClockInDialog
import com.xp.xyz.dialog.StudyModelDialog
import com.xp.xyz.mvp.view.ServiceListView
import com.xp.xyz.presenter.MyCoursePresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.Address
import com.xp.xyz.entity.common.ClickInResult
import com.xp.xyz.entity.common.ClockIn
import com.xp.xyz.entity.common.Count
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.course.ShoppingCarList
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.entity.learn.NewChapterData
import com.xp.xyz.entity.mine.MineCourseList
import com.xp.xyz.fragment.main.ForumFragment
import com.xp.xyz.fragment.main.HomeFragment
import com.xp.xyz.fragment.main.LearnFragment
import com.xp.xyz.fragment.main.MineFragment
import com.xp.xyz.startup.MoudleInitializer
import com.xp.xyz.util.data.InitiateHttpDataUtil
import com.xp.xyz.util.data.OfflineFileRenameUtil
import com.xp.xyz.util.download.AppUpdateHelper
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.LoginCheckUtil

import kotlinx.android.synthetic.main.activity_main.*

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class MainActivity : MVPBaseActivity<ServiceListView, MyCoursePresenter>(), ServiceListView {

    /**
     * The index in this list is both the pager position and the tab index used by updateTabState,
     * and index 1 is cast to LearnFragment, so the order added in initData must stay as it is.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Kept apart from the list so badge counts can be forwarded to it; it is set in initData, so
     * showBadgeCount before then would throw.
     */
    private lateinit var mineFragment: MineFragment
    /**
     * The next course page to request: raised by one after each non-empty page and reset to 1 by
     * the refresh events.
     */
    private var coursePage = 1
    private lateinit var badge: Badge
    private lateinit var appUpdateHelper: AppUpdateHelper

    //显示消息徽章
    private fun showBadgeCount(count: Int) {
        // Zero or negative counts hide the badge instead of showing "0"; the count still goes to
        // mineFragment either way.
        if (count > 0)
            badge.setBadgeText(count.toString() + "")
        else
            badge.hide(true)
        mineFragment.setCurrentType(count)
    }

    private fun refreshBadge(num: Int) {
        // Zero means fetch the real count for the current user type from the server; any other
        // value is shown directly, so "NEW_REVIEW_BADGE" shows "1" without a request.
        if (num == 0)
            ApiRequester(this).loadCount(DataBaseUtil.loadUserType(), object : ApiRequester.ResultCallback<Count> {
                override fun onResult(data: Count) {
                    showBadgeCount(data.count)
                }
            })
        else
            showBadgeCount(num)
    }

    /**
     * Resets all four tabs to plain, then highlights one; any position other than 1, 2 or 3
     * highlights home, but the fragments lookup at the end still needs 0 to 3.
     */
    private fun updateTabState(position: Int) {
        //全部设置为默认
        val selectedColor = UiUtil.getColor(R.color.color_FF9900)

        tvMainHome.typeface = Typeface.DEFAULT
        ivMainHome.clearColorFilter()
        ivMainHome.setImageResource(R.mipmap.ic_main_home)

        tvMainLearn.typeface = Typeface.DEFAULT
        ivMainLearn.clearColorFilter()
        ivMainLearn.setImageResource(R.mipmap.ic_main_learn)

        tvMainForum.typeface = Typeface.DEFAULT
        ivMainForum.clearColorFilter()
        ivMainForum.setImageResource(R.mipmap.ic_main_forum)

        tvMainMine.typeface = Typeface.DEFAULT
        ivMainMine.clearColorFilter()
        ivMainMine.setImageResource(R.mipmap.ic_main_mine)

        when (position) {
            1 -> {
                tvMainLearn.typeface = Typeface.DEFAULT_BOLD
                ivMainLearn.setImageResource(R.mipmap.ic_main_learn_on)
                ivMainLearn.setColorFilter(selectedColor)
            }
            2 -> {
                tvMainForum.typeface = Typeface.DEFAULT_BOLD
                ivMainForum.setImageResource(R.mipmap.ic_main_forum_on)
                ivMainForum.setColorFilter(selectedColor)
            }
            3 -> {
                tvMainMine.typeface = Typeface.DEFAULT_BOLD
                ivMainMine.setImageResource(R.mipmap.ic_main_mine_on)
                ivMainMine.setColorFilter(selectedColor)
            }
            else -> {
                tvMainHome.typeface = Typeface.DEFAULT_BOLD
                ivMainHome.setImageResource(R.mipmap.ic_main_home_on)
                ivMainHome.setColorFilter(selectedColor)
            }
        }
        //通知主页是否改变状态栏颜色
        EventBusUtils.post("CHANGE_STATUS_COLOR", true)

        // Light status bar is posted first and, on the learn tab with its inner tab 1, a second
        // post of false follows; the order matters because the later event is the one left
        // applied.
        if (position == 1) {
            if (((fragments[1] as LearnFragment)).getCurrentTab() == 1)
                EventBusUtils.post("CHANGE_STATUS_COLOR", false)
        }
        // Calls the fragment's onStart directly on every tab selection, so its onStart work reruns
        // on each switch even though the pager keeps all pages alive.
        fragments[position].onStart()
    }

    override fun getLayoutResource() = R.layout.activity_main

    override fun isSetStateBar() = false

    override fun isLoadTitleBar() = false

    override fun onReceiveEvent(key: String?) {
        when (key) {
            "LOGIN", "PAY_SUCCESS", "REFRESH_TOPIC" -> {
                // Restarting at page 1 makes showMineCourses pass true for the first page and walk
                // all pages again.
                coursePage = 1
                mPresenter.loadMineCourses(coursePage)
                //更新章节数据
                ApiRequester(this).loadChapters(ChapterListCallback())
                //缓存购物车课程
                ApiRequester(this).loadShoppingCart(ShoppingCarCallback())
            }
            "REFRESH_MSG_COUNT" -> refreshBadge(0)
            "NEW_REVIEW_BADGE" -> refreshBadge(1)
        }
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        when (entity.key) {
            "SWITCH_PAGER" -> {
                // The event value must be a SwitchPager whose page is 0 to 3.
                val switchPager = entity.value as SwitchPager
                val page = switchPager.page
                vpMainContent.setCurrentItem(page, false)
                updateTabState(page)
                if (page == 1)
                    // After a 200 ms delay, the learn page is told which course and inner tab to
                    // show.
                    UiUtil.postDelayed({
                        val learnFragment = fragments[page]
                        (learnFragment as LearnFragment).showCourseTab(switchPager.id)
                        learnFragment.setCurrentTab(switchPager.childPage)
                    }, 200L)

            }
            "CHANGE_STATUS_COLOR" -> {
                Logs.i("setStatusLightOrDark")
                // The value must be a Boolean or the cast throws; true asks for dark status-bar
                // font and dark navigation icons.
                val isLight = entity.value as Boolean
                immersionBar.statusBarColor(R.color.color_f4f4f4).navigationBarDarkIcon(isLight, 0.1f)
                immersionBar.statusBarDarkFont(isLight, 0.1f).init()
            }
        }
    }

    override fun initAction() {
        ivMainMenuCourse.setOnClickListener {
            // The course list opens only once the login check lets the block run.
            LoginCheckUtil.isLogin(this) {
                switchToActivity(
                    MineCourseActivity::class.java, Bundle().apply { putInt("TITLE", R.string.mine_course) })
            }
        }
        // Each tab restyles first and then jumps to its page without a smooth scroll.
        llMainHome.setOnClickListener {
            updateTabState(0)
            vpMainContent.setCurrentItem(0, false)
        }
        llMainLearn.setOnClickListener {
            updateTabState(1)
            vpMainContent.setCurrentItem(1, false)
        }
        llMainForum.setOnClickListener {
            updateTabState(2)
            vpMainContent.setCurrentItem(2, false)
        }
        llMainMine.setOnClickListener {
            updateTabState(3)
            vpMainContent.setCurrentItem(3, false)
        }
    }

    override fun initData() {
        // The module initializer runs before any page or data work here.
        AppInitializer.getInstance(this).initializeComponent(MoudleInitializer::class.java)
        setTitleStr(R.string.app_name)
        mineFragment = MineFragment()
        fragments.add(HomeFragment())
        fragments.add(LearnFragment())
        fragments.add(ForumFragment())
        fragments.add(mineFragment)
        val guideAdapter = GuideFragmentAdapter(this, fragments)
        vpMainContent.adapter = guideAdapter
        // A limit of 4 covers all four pages, so none is dropped when another is shown.
        vpMainContent.offscreenPageLimit = 4
        vpMainContent.isUserInputEnabled = false
        updateTabState(0)

        badge = QBadgeView(this)
            .bindTarget(llMainMine)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setGravityOffset(16f, -3f, true)
            .setBadgeBackgroundColor(UiUtil.getColor(R.color.color_f65335))
            .setShowShadow(false)
        // Closes every other activity, then does the caching and loading off the main thread.
        UiUtil.postThread {
            LibLoader.finishAllActivityWithout(this.javaClass)
            DataBaseUtil.cacheAddressData(
                GsonUtil.gsonToList(
                    StorageUtil.readAssetText("address.json"),
                    Address::class.java
                )
            )

            //更新初始化表格数据
            InitiateHttpDataUtil.loadAllReceiptData()

            // "0" from loadUserTokenOrZero marks no logged-in user, so courses load only for a
            // user; the service list uses its own empty-token check.
            if ("0" != DataBaseUtil.loadUserTokenOrZero())
                mPresenter.loadMineCourses(coursePage)
            if (!TextUtils.isEmpty(DataBaseUtil.loadUserToken()))
                mPresenter.loadSalesServices(1)
            //重命名离线文件
            OfflineFileRenameUtil.rename()
            //如果下载断开了或者暂停了则重新开始
            AriaDownloadUtils.getUtils().startAll()
        }

        //检查软件版本更新
        appUpdateHelper = AppUpdateHelper(this, UpdateListenerImpl())
        // The helper is released in recycleData.
        appUpdateHelper.checkVersion()

        // Forces a fresh installation token; a failed task is ignored and a success is only
        // logged.
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful)
                    return@addOnCompleteListener
                Logs.i("Firebase", getString(R.string.token, task.result))
            }
    }

    override fun showSalesServices(page: Int, data: SalesServiceList) {
        DataBaseUtil.cacheSaleList(data.list)
    }

    override fun showMineCourses(page: Int, list: MineCourseList) {
        // An empty page ends the paging loop: on page 1 the cached courses are cleared, on later
        // pages the cache is left alone; the success event is posted in both cases.
        if (list.list.isNullOrEmpty()) {
            if (coursePage == 1)
                DataBaseUtil.cacheMineCourse(false, null)
            EventBusUtils.post("MINE_COURSE_CACHE_SUCCESS")
            return
        }
        //第一次拉的数据展示教育模式
        Logs.i("BXApplication.isShowStudyModelDialog == " + BXApplication.isTokenChecked)
        // The flag lives on the application, so this check runs at most once per process: the
        // dialog shows when the cached "SHOW_STUDY_MODEL" is missing or "false", and its callback
        // opens StudyMainActivity and closes this one.
        if (!BXApplication.isTokenChecked) {
            BXApplication.isTokenChecked = true
            val studyModel =
                DataBaseUtil.loadCacheParams("SHOW_STUDY_MODEL", String::class.java)
            Logs.i("BXApplication.showStudyModel == $studyModel")
            if (studyModel == null || studyModel == "false") {
                val studyModelDialog = StudyModelDialog(this)
                studyModelDialog.setCallback {
                    studyModelDialog.dismiss()
                    switchToActivity(StudyMainActivity::class.java)
                    finish()
                }.show()
            }
        }
        //缓存数据
        coursePage++
        mPresenter.loadMineCourses(coursePage)
        DataBaseUtil.cacheMineCourse(page == 1, list.list)
        EventBusUtils.post("MINE_COURSE_CACHE_SUCCESS")
    }

    override fun recycleData() {
        // Guards the lateinit field in case teardown comes before initData set it.
        if (::appUpdateHelper.isInitialized) appUpdateHelper.onDestroy()
    }

    override fun onBackPressed() {
        // Back leaves the whole app instead of just finishing this screen.
        LibLoader.exitAPP()
    }

    override fun onResume() {
        super.onResume()
        //返回软件的时候进行打卡
        val clockIn = DataBaseUtil.loadCacheParams("CLOCK_IN", ClockIn::class.java)
        // Only a cached CLOCK_IN with isClock true triggers the request; on its result the flag is
        // stored as false so the next resume does not send it again, and the dialog shows unless
        // "NO_MORE_CLICK_IN" holds "true", which toBoolean matches ignoring case.
        if (clockIn?.isClock == true)
            ApiRequester(this).clockIn(object : ApiRequester.ResultCallback<ClickInResult> {
                override fun onResult(data: ClickInResult) {
                    //打卡将和回调结果缓存底下次调用
                    val oldClockIn =
                        DataBaseUtil.loadCacheParams("CLOCK_IN", ClockIn::class.java)
                    oldClockIn.isClock = false
                    DataBaseUtil.cacheCacheParams("CLOCK_IN", oldClockIn.toString())
                    DataBaseUtil.cacheCacheParams("CLOCK_IN_DATA", data.toString())
                    val noMoreClockIn =
                        DataBaseUtil.loadCacheParams("NO_MORE_CLICK_IN", String::class.java)
                    //如果打卡成功则弹窗提示
                    if (TextUtils.isEmpty(noMoreClockIn) || !noMoreClockIn.toBoolean())
                        ClockInDialog(this@MainActivity).showAtCenter()
                }
            })
        // The badge count is fetched only for a logged-in user.
        if ("0" != DataBaseUtil.loadUserTokenOrZero())
            refreshBadge(0)
        // Restyles the tabs to the current page so they match after returning to this screen.
        if (vpMainContent != null)
            updateTabState(vpMainContent.currentItem)
    }

    /**
     * Both update outcomes are handled with no action.
     */
    private class UpdateListenerImpl : AppUpdateHelper.UpdateListener {

        override fun noUpdate() {
        }

        override fun ignore() {
        }
    }

    /**
     * Keeps only chapters with a non-empty practice list in questions or in questions_word; given
     * three chapters where one has neither, two are cached, and if none qualify nothing is cached,
     * so the earlier cache stays.
     */
    private class ChapterListCallback : ApiRequester.ResultCallback<List<NewChapterData>> {
        override fun onResult(result: List<NewChapterData>) {
            // The cast needs a list that allows removal, since the iterator removes from it in
            // place.
            val data = result as MutableList<NewChapterData>
            val chapterIterator = data.listIterator()
            while (chapterIterator.hasNext()) {
                val next = chapterIterator.next()
                if (next.questions != null && next.questions?.practice != null && !next.questions?.practice!!.isEmpty())
                    continue
                //如果单词中存在就跳过
                if (next.questions_word != null && next.questions_word?.practice != null && !next.questions_word?.practice!!.isEmpty())
                    continue
                //如果都不存在则移除
                chapterIterator.remove()
            }
            if (data.isNotEmpty())
                DataBaseUtil.cacheChapterList(data)
        }
    }

    private class ShoppingCarCallback : ApiRequester.ResultCallback<List<ShoppingCarList>> {
        override fun onResult(data: List<ShoppingCarList>) {
            // The cart is cached as the list's toString text under "SHOPPING_CAR".
            DataBaseUtil.cacheCacheParams("SHOPPING_CAR", data.toString())
        }
    }

}
