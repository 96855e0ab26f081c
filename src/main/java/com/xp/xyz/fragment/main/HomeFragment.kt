/*
 * Home screen fragment that shows the greeting, menu grid, banner, news flipper and course lists
 * that the presenter loads. initAction wires the click handlers, and initData builds the layouts
 * and asks the presenter for data. Results come back through showHome or showError. homeData holds
 * the last rendered HomeData and survives recreation through the instance state bundle. Banner
 * taps and the free-course "more" link read it. After a success, showHome caches the data as a
 * string. A failure before any success renders that cache instead. Taps on items and icons become
 * switchToActivity calls with bundles keyed "ID", "TYPE", "COVER" and similar.
 */
package com.xp.xyz.fragment.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter.home.BannerAdapter
import com.xp.xyz.adapter.home.ClassOpenAdapter
import com.xp.xyz.adapter.home.HomeCourseAdapter
import com.xp.xyz.adapter.home.HomeCourseDetailAdapter
import com.xp.xyz.adapter.home.LanguageAdapter
import com.xp.xyz.adapter4.MineMenuAdapter
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.activity.home.LevelAssessmentEntranceActivity
import com.xp.xyz.activity.home.SearchActivity
import com.xp.xyz.activity.home.ServiceHelperActivity
import com.xp.xyz.activity.home.ViewAllVideoActivity
import com.xp.xyz.activity.mine.translate.TranslateActivity
import com.xp.xyz.activity.mine.wallet.InvitationWithPrizeActivity
import com.xp.xyz.activity.pointsmall.PointsMallHomeActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.compilation.view.HomeView
import com.xp.xyz.presenter2.HomePresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.ClockInDialog
import com.xp.xyz.entity.common.ClickInResult
import com.xp.xyz.entity.common.ClockIn
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.home.ClassOpenData
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.home.HomeData
import com.xp.xyz.entity.home.LanguageData
import com.xp.xyz.entity.home.SlideData
import com.xp.xyz.entity.mine.MineMenu
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.SpaceItemDecoration2
import com.zhpan.bannerview.BannerViewPager

import kotlinx.android.synthetic.main.fragment_home.*

import java.util.Collections

class HomeFragment : MVPBaseFragment<HomeView, HomePresenter>(), HomeView, View.OnClickListener {

    private val languageAdapter = LanguageAdapter()
    private val classOpenAdapter = ClassOpenAdapter()
    /**
     * Stays null until initData finds it in the root view, and every later use forces it with !!.
     * initAction dereferences it, so initData has to run before initAction.
     */
    private var bannerView: BannerViewPager<SlideData, BannerAdapter.BannerViewHolder>? = null
    /**
     * The basis, free and collection adapters all get the single course click listener built in
     * initAction. Free and collection use the same adapter type, but each is a separate instance.
     */
    private val basisCourseAdapter = HomeCourseDetailAdapter()
    private val freeCourseAdapter = HomeCourseAdapter()
    private val collectionAdapter = HomeCourseAdapter()
    /**
     * Set by showHome and restored in onCreate. A restored value is not rendered until the next
     * showHome, but the click handlers already read it.
     */
    private var homeData: HomeData? = null
    /**
     * internal so that MenuItemClickListener can look up the tapped MineMenu by position.
     */
    internal val menuAdapter = MineMenuAdapter()
    /**
     * Only showError reads this. Rendering the cache through showHome also sets it, so the cache
     * fallback runs at most once per fragment instance.
     */
    private var dataLoaded = false//数据是否加载成功过

    /**
     * Any other key, including null, is ignored.
     */
    override fun onReceiveEvent(key: String?) {
        if (key == "LOGIN" || key == "LOGOUT") {
            refreshUserInfo()
        }
    }

    /**
     * If the stored user has a non-empty token, the greeting shows the nickname, or the formatted
     * phone when the nickname is null; an empty nickname is still used. An empty token shows the
     * login label. With no stored user at all, the label keeps its old text.
     */
    private fun refreshUserInfo() {
        val loadUserInfo = DataBaseUtil.loadUserInfo()
        if (loadUserInfo != null) {
            val token = loadUserInfo.token
            if (!TextUtils.isEmpty(token)) {
                tvUserInfo.text = UiUtil.getString(
                    R.string.tv_home_user_info,
                    if (loadUserInfo.nickname != null) loadUserInfo.nickname else DataFormatUtil.formatMobile(
                        loadUserInfo.phone
                    )
                )
            } else {
                tvUserInfo.text = UiUtil.getString(R.string.login)
            }
        }
    }


    override fun getLayoutResource(): Int {
        return R.layout.fragment_home
    }

    /**
     * Reads back the same "ENTITY" key that onSaveInstanceState writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            homeData = savedInstanceState.getParcelable("ENTITY")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value is null if nothing has loaded yet.
        outState.putParcelable("ENTITY", homeData)
    }

    override fun initAction() {
        tvHomeSearch.setOnClickListener(this)
        ivHomePointMall.setOnClickListener(this)
        ivHomeTranslate.setOnClickListener(this)
        ivHomeService.setOnClickListener(this)
        ivHomeClockIn.setOnClickListener(this)
        ivLevelAssessment.setOnClickListener(this)
        tvHomeFreeMore.setOnClickListener(this)
        tvUserInfo.setOnClickListener(this)
        // A collection is marked by a non-zero coll_id. For example, coll_id 0 and class_id 57
        // give ID "57" and TYPE 1, while coll_id 12 gives ID "12" and TYPE 2. The cast means every
        // item in the three adapters must be a HomeCourseSimplify.
        val onItemClickListener: OnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity = adapter.getItem(position) as HomeCourseSimplify
                val bundle = Bundle()
                bundle.putString(
                    "ID", if (entity.coll_id != 0) entity.coll_id.toString() else entity.class_id.toString()
                )
                bundle.putInt("TYPE", if (entity.coll_id != 0) 2 else 1)
                bundle.putParcelable("ENTITY", entity)
                bundle.putString("DESCRIPTION", entity.description)
                bundle.putString("COVER", entity.image)
                switchToActivity(CourseDetailActivity::class.java, bundle)
            }
        }
        basisCourseAdapter.setOnItemClickListener(onItemClickListener)
        freeCourseAdapter.setOnItemClickListener(onItemClickListener)
        collectionAdapter.setOnItemClickListener(onItemClickListener)

        // Class-open items send only ID and COVER, with no TYPE and no ENTITY.
        classOpenAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity: ClassOpenData? = classOpenAdapter.getItem(position)
                if (entity != null) {
                    val bundle = Bundle()
                    bundle.putString("ID", entity.class_id.toString())
                    bundle.putString("COVER", entity.image)
                    switchToActivity(CourseDetailActivity::class.java, bundle)
                }
            }
        })

        // A token other than "0" counts as logged in, and then the user's courses are also fetched
        // into the local cache. The home reload runs in every case. showHome or showError stops
        // the spinner.
        srlHome!!.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                if (DataBaseUtil.loadUserTokenOrZero() != "0") {
                    ApiRequester(baseActivity).loadMineCourses(MineCourseCacheCallback())
                }
                mPresenter!!.loadHome()
            }
        })

        languageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity: LanguageData? = languageAdapter.getItem(position)
                if (entity != null) {
                    // The language id goes out as the second SwitchPager argument, for whatever
                    // page listens for "SWITCH_PAGER".
                    EventBusUtils.post("SWITCH_PAGER",
                        SwitchPager(1, entity.id, 0)
                    )
                }
            }
        })
        // The banner gets the same slidesList object that showHome stored in homeData, so a page
        // position indexes the matching slide.
        bannerView!!.setOnPageClickListener(object : BannerViewPager.OnPageClickListener {
            override fun onPageClick(position: Int) {
                homeData!!.slidesList?.let { slides ->
                    if (slides.isNotEmpty()) {
                        val entity = slides[position]
                        val resultUrl = entity.url
                        // An empty url makes a tap do nothing.
                        if (!TextUtils.isEmpty(resultUrl)) {
                            //如果是网页url 打开浏览器
                            if (resultUrl.startsWith("http")) {
                                // The "http" prefix also matches "https", and such links open in
                                // an external viewer.
                                val intent = Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = Uri.parse(resultUrl)
                                }
                                startActivity(intent)
                            } else {
                                //如果是abc=123
                                val split = resultUrl.split("=").toTypedArray()
                                //打开课程详情
                                if (resultUrl.contains("COURSE")) {
                                    // Non-web urls take the form KEY=value, and the checks run in
                                    // order COURSE, COLLECTION, INTEGRAL, LEARN, SHARE. For
                                    // example, "COURSE=88" sends ID "88", and "COLLECTION=9" sends
                                    // ID "9" with TYPE 2. split[1] is the text after the first
                                    // "=".
                                    val bundle = Bundle()
                                    bundle.putString("ID", split[1])
                                    bundle.putString("COVER", entity.image)
                                    switchToActivity(CourseDetailActivity::class.java, bundle)
                                }
                                //打开专辑详情
                                else if (resultUrl.contains("COLLECTION")) {
                                    val bundle = Bundle()
                                    bundle.putString("ID", split[1])
                                    bundle.putString("COVER", entity.image)
                                    bundle.putInt("TYPE", 2)
                                    switchToActivity(CourseDetailActivity::class.java, bundle)
                                }
                                //打开积分商城
                                else if (resultUrl.contains("INTEGRAL")) {
                                    switchToActivity(PointsMallHomeActivity::class.java)
                                }
                                //切换页面
                                else if (resultUrl.contains("LEARN")) {
                                    // LEARN switches pages with id 0, unlike the language list,
                                    // which passes a specific id.
                                    EventBusUtils.post(
                                        "SWITCH_PAGER",
                                        SwitchPager(1, 0, 0)
                                    )
                                }
                                //邀请有奖
                                else if (resultUrl.contains("SHARE")) {
                                    // The invitation screen is opened from inside a Runnable
                                    // handed to LoginCheckUtil.isLogin, not directly.
                                    LoginCheckUtil.isLogin(baseActivity, object : Runnable {
                                        override fun run() {
                                            switchToActivity(InvitationWithPrizeActivity::class.java)
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        })
        menuAdapter.setOnItemClickListener(MenuItemClickListener(this))
    }

    /**
     * The four menu entries are keyed by string resource id, and MenuItemClickListener matches on
     * that same id to choose a target.
     */
    override fun initData() {
        refreshUserInfo()
        rvHomeMenu.layoutManager = GridLayoutManager(context, 4)
        rvHomeMenu.isNestedScrollingEnabled = false
        rvHomeMenu.adapter = menuAdapter
        menuAdapter.setList(
            listOf(
                MineMenu(R.string.user_menu_my_course, R.drawable.ic_user_course),
                MineMenu(R.string.user_menu_offline_course, R.drawable.ic_user_offline),
                MineMenu(R.string.user_menu_translation, R.drawable.ic_user_translate),
                MineMenu(R.string.user_menu_point_mall, R.drawable.ic_user_point)
            )
        )

        // This must be assigned before showHome or the banner click listener touch bannerView.
        bannerView = rootView!!.findViewById(R.id.bannerView)
        ivHomePointMall.setColorFilter(UiUtil.getColor(R.color.tab_selected_text))
        ivHomeTranslate.setColorFilter(UiUtil.getColor(R.color.tab_selected_text))
        ivHomeService.setColorFilter(UiUtil.getColor(R.color.tab_selected_text))

        rvHomeLanguageList.layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        rvHomeLanguageList.addItemDecoration(
            SpaceItemDecoration2(
                UiUtil.getDimens(
                    R.dimen.normal_item_space
                ), UiUtil.getDimens(R.dimen.master_dp_16)
            )
        )
        rvHomeLanguageList.adapter = languageAdapter
        rvHomeMainCourse.layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        rvHomeMainCourse.adapter = basisCourseAdapter
        rvHomeFreeCourse.layoutManager = GridLayoutManager(baseActivity, 2)
        rvHomeFreeCourse.adapter = freeCourseAdapter
        rvHomeFreeCourse.isNestedScrollingEnabled = false
        rvHomeCollection.layoutManager = GridLayoutManager(baseActivity, 2)
        rvHomeCollection.adapter = collectionAdapter
        rvHomeCollection.isNestedScrollingEnabled = false
        rvHomeClassOpen.layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        rvHomeClassOpen.adapter = classOpenAdapter
        // The loading state shown here is cleared by hideStateView in showHome or showError.
        showInnerLoading()
        mPresenter!!.loadHome()
    }

    /**
     * Each section shows only when its list is non-empty, and otherwise its list and title are set
     * to GONE. That lets a refresh with fewer sections hide ones shown earlier.
     */
    override fun showHome(data: HomeData) {
        hideStateView()
        homeData = data
        srlHome.isRefreshing = false
        dataLoaded = true
        // The string is taken before the shuffle below, so the cache keeps the order the server
        // sent. showError reads it back as a HomeData.
        DataBaseUtil.cacheCacheParams("HOME_DATA", data.toString())
        if (data.classList != null) {
            // The shuffle works in place on the list homeData also holds. The free grid and the
            // "more" screen therefore both see the shuffled order.
            Collections.shuffle(data.classList)
        }
        //基础课程
        if (!data.basisClassList.isNullOrEmpty()) {
            rvHomeMainCourse.visibility = View.VISIBLE
            tvHomeMainCourse.visibility = View.VISIBLE
            basisCourseAdapter.setList(data.basisClassList)
        } else {
            rvHomeMainCourse.visibility = View.GONE
            tvHomeMainCourse.visibility = View.GONE
        }

        //免费课程
        if (!data.classList.isNullOrEmpty()) {
            data.classList?.let {
                // The grid shows at most 6 items. With 9 courses it shows the first 6 and the
                // "more" link. With exactly 6 the link also appears. With 5 it shows all of them
                // and hides the link.
                if (it.size >= 6) {
                    tvHomeFreeMore.visibility = View.VISIBLE
                    freeCourseAdapter.setList(it.subList(0, 6))
                } else {
                    tvHomeFreeMore.visibility = View.GONE
                    freeCourseAdapter.setList(it)
                }
            }
            rvHomeFreeCourse.visibility = View.VISIBLE
            tvHomeFreeCourse.visibility = View.VISIBLE
        } else {
            rvHomeFreeCourse.visibility = View.GONE
            tvHomeFreeCourse.visibility = View.GONE
        }
        //专辑
        if (!data.collectionList.isNullOrEmpty()) {
            collectionAdapter.setList(data.collectionList)
            rvHomeCollection.visibility = View.VISIBLE
            tvHomeCollection.visibility = View.VISIBLE
        } else {
            rvHomeCollection.visibility = View.GONE
            tvHomeCollection.visibility = View.GONE
        }
        //轮播图
        if (!data.slidesList.isNullOrEmpty()) {
            bannerView!!.visibility = View.VISIBLE
            // The banner is configured and created only when it has no adapter or no data. Later
            // loads just swap the pages through refreshData.
            if (bannerView!!.adapter == null || bannerView!!.data.size == 0) {
                bannerView!!
                    .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                    .setAdapter(BannerAdapter())
                    .setIndicatorSliderColor(
                        UiUtil.getColor(R.color.white),
                        UiUtil.getColor(R.color.banner_indicator_unselected)
                    )
                    .setIndicatorSliderWidth(UiUtil.getDimens(R.dimen.dot_size))
                    .setIndicatorMargin(
                        0,
                        0,
                        0,
                        UiUtil.getDimens(R.dimen.normal_space)
                    )
                    .create(data.slidesList)
            } else {
                bannerView!!.refreshData(data.slidesList)
            }
        } else {
            bannerView!!.visibility = View.GONE
        }
        //滚动新闻列表
        if (!data.newsList.isNullOrEmpty()) {
            llHomeNewsList.visibility = View.VISIBLE
            // 刷新时先清掉旧的新闻条目，避免重复
            vfNewsList.removeAllViews()
            data.newsList?.let {
                for (item in it) {
                    // Each news item becomes a single-line TextView, ellipsized at the end, with
                    // its own click listener capturing that item.
                    val viewFlipperItem = TextView(activity)
                    viewFlipperItem.text = item.title
                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.rightMargin = UiUtil.getDimens(R.dimen.master_dp_16)
                    viewFlipperItem.layoutParams = lp
                    viewFlipperItem.setTextColor(UiUtil.getColor(R.color.colorTextContent))
                    viewFlipperItem.maxLines = 1
                    viewFlipperItem.ellipsize = TextUtils.TruncateAt.END
                    // The dimension is already in pixels, so the size is set in px units and not
                    // scaled again as sp.
                    viewFlipperItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimens(R.dimen.common_text_size).toFloat())
                    vfNewsList!!.addView(viewFlipperItem)
                    viewFlipperItem.setOnClickListener(NewsItemClickListener(item, this))
                }
            }

            // Flipping starts again on every load with news.
            vfNewsList.startFlipping()
        } else {
            llHomeNewsList.visibility = View.GONE
        }
        //开课时间
        if (!data.classTimeList.isNullOrEmpty()) {
            rvHomeClassOpen.visibility = View.VISIBLE
            tvHomeClassOpenTitle.visibility = View.VISIBLE
            classOpenAdapter.setList(data.classTimeList)
        } else {
            rvHomeClassOpen.visibility = View.GONE
            tvHomeClassOpenTitle.visibility = View.GONE
        }
    }

    /**
     * The spinner and state view are cleared and the error is toasted before the cache is read. A
     * missing cache leaves the screen as it was.
     */
    override fun showError(errorMessage: String) {
        hideStateView()
        srlHome.isRefreshing = false
        toastError(errorMessage)
        //加载失败，如果之前没有成功过，就加载一次缓存数据
        if (!dataLoaded) {
            val cachedHomeData = DataBaseUtil.loadCacheParams(
                "HOME_DATA",
                HomeData::class.java
            )
            if (cachedHomeData != null) {
                showHome(cachedHomeData)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvHomeSearch -> {
                switchToActivity(SearchActivity::class.java, v)
            }
            R.id.ivHomePointMall -> {
                switchToActivity(PointsMallHomeActivity::class.java)
            }
            R.id.ivHomeTranslate -> {
                switchToActivity(TranslateActivity::class.java)
            }
            R.id.ivHomeService -> {
                // The service screen is opened inside a Runnable handed to LoginCheckUtil.isLogin.
                LoginCheckUtil.isLogin(baseActivity, object : Runnable {
                    override fun run() {
                        switchToActivity(ServiceHelperActivity::class.java)
                    }
                })
            }
            R.id.ivHomeClockIn -> {
                val clickRecord = DataBaseUtil.loadCacheParams(
                    "CLOCK_IN_DATA",
                    ClickInResult::class.java
                )
                val curDate = DateFormatUtil.getYearMonthDay(System.currentTimeMillis())
                val loadClickedDate = DataBaseUtil.loadCacheParams(
                    "CLOCK_IN",
                    ClockIn::class.java
                )
                // The warning appears when a stored ClockIn date differs from today's formatted
                // date, or when no ClickInResult is cached. For example, if the stored date equals
                // today and a result is cached, the dialog opens. If no ClockIn is stored but a
                // result is cached, the dialog also opens.
                val notClockedToday = loadClickedDate != null && curDate != loadClickedDate.data
                if (notClockedToday || clickRecord == null) {
                    ToastUtil.warn(R.string.clock_msg)
                } else {
                    val clockInDialog = ClockInDialog(baseActivity)
                    clockInDialog.showAtCenter()
                }
            }
            R.id.ivLevelAssessment -> {
                switchToActivity(LevelAssessmentEntranceActivity::class.java)
            }
            R.id.tvHomeFreeMore -> {
                // Nothing happens before data arrives. Otherwise the full classList is sent, not
                // the first six shown on the grid.
                homeData?.let {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "DATA_LIST",
                        arrayListOf<Parcelable>().apply {
                            addAll(it.classList)
                        })
                    bundle.putInt("TYPE", 2)
                    bundle.putString("TITLE", UiUtil.getString(R.string.home_more))
                    switchToActivity(ViewAllVideoActivity::class.java, bundle)
                }
            }
            R.id.tvUserInfo -> {
                // Only the login check runs, with EmptyRunnable as the action.
                LoginCheckUtil.isLogin(baseActivity, EmptyRunnable)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
