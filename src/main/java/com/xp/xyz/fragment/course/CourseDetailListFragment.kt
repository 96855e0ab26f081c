/*
 * Shows a course's lessons in a RecyclerView as two collapsible groups, audio first and video
 * second, and drives playing, buying and downloading from that list. bindCourseDetail seeds both
 * groups and asks the presenter for page 1 of each type. showVideoList then keeps asking for the
 * next page of a type until a page comes back empty, and drops a group whose first page is empty.
 * Playing is signalled by posting PLAY_VIDEO events, and the play position pair records the
 * current group and child so PLAY_NEXT can advance from it. A locked lesson is parked in the
 * pending fields until updateCourseDetail either plays it, when the course is bought, or opens the
 * order screen.
 */
package com.xp.xyz.fragment.course

import android.Manifest
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.xp.lib.baseutil.FastClickUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderBuyCourseActivity
import com.xp.xyz.adapter.CourseDetailAdapter
import com.xp.xyz.compilation.view.CourseVideoView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CourseDetailListData
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.course.EventVideo
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.httprequest.CourseDetailList
import com.xp.xyz.presenter2.CourseDetailListPresenter
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration

/**
 * Acts as the CourseVideoView its own presenter reports to, and receives EventBus keys through the
 * base fragment's onReceiveEvent overloads.
 */
class CourseDetailListFragment : MVPBaseFragment<CourseVideoView, CourseDetailListPresenter>(),CourseVideoView {

    /**
     * Lesson passed in under "ENTITY"; playMatchingVideo looks for it in each loaded page to
     * auto-play it, and does nothing while this is null.
     */
    private var homeCourse: HomeCourseSimplify? = null
    private var adapter: CourseDetailAdapter = CourseDetailAdapter()
    /**
     * Group index and child index within that group of the lesson marked as playing; PLAY_NEXT
     * advances from this pair.
     */
    private var playParentPosition : Int = 0
    private var playChildPosition : Int = 0
    /**
     * audioData is filled from courseType 1 and wordData from courseType 2; the same two instances
     * stay in the adapter list, so they are located with === rather than by index.
     */
    private val audioData : CourseDetailListData = CourseDetailListData()
    private val wordData : CourseDetailListData = CourseDetailListData()
    private var courseDetail : CourseDetail? = null
    /**
     * Set once the page requests go out; after that, bindCourseDetail only refreshes purchase
     * state through updateCourseDetail.
     */
    private var dataRequested : Boolean = false
    private var description : String? = null
    /**
     * type and sourceKey are stored only to be passed back to loadCourseDetailForFragment when a
     * paid lesson is clicked.
     */
    private var type : Int = 0
    private var sourceKey : String? = null
    private var title : String? = null


    override fun getLayoutResource(): Int = R.layout.fragment_course_detail_list

    override fun initData() {
        // The adapter already exists from field initialisation, so it can be attached here before
        // any data arrives.
        val rv = requireView().findViewById<RecyclerView>(R.id.rvCourseDetailList)
        rv.layoutManager = LinearLayoutManager(getContext())
        rv.addItemDecoration(SpaceItemDecoration())
        rv.adapter = adapter
        val emptyView = PlaceholderViews.createMessageView(getBaseActivity(), R.string.empty_course_video)
        adapter.setEmptyView(emptyView)
        // Fixed footer under both groups, 40dp tall with its text pushed down by 10dp.
        val footerView = TextView(context)
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,UiUtil.getDimens(R.dimen.dp_40))
        footerView.gravity = Gravity.CENTER_HORIZONTAL
        footerView.setPadding(0,UiUtil.getDimens(R.dimen.dp_10),0,0)
        // The size is read as a pixel dimension, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX,UiUtil.getDimens(R.dimen.px_25).toFloat())
        footerView.setTextColor(UiUtil.getColor(R.color.gray))
        footerView.setText(R.string.bottom_info)
        adapter.addFooterView(footerView)
        rv.isNestedScrollingEnabled = false
        // Without arguments, homeCourse and description stay null, so nothing auto-plays and the
        // order screen gets a null DESCRIPTION.
        val bundle = arguments
        if( bundle != null) {
            homeCourse = bundle.getParcelable("ENTITY")
            description = bundle.getString("DESCRIPTION")
        }
    }

    override fun initAction() {
        adapter.setItemClickListener(object : CourseDetailAdapter.ChapterClickListener{
            override fun onItemClick(groupPosition: Int, childPosition: Int,
                                     childItem: CourseListData) {
                // Clicks that isFastClick(500) flags are dropped, so a double tap cannot post two
                // play events.
                if (FastClickUtil.isFastClick(500)) return
                // A lesson with isFree 1 plays at once, with no login or purchase check.
                if (childItem.getIsFree() == 1) {
                    EventBusUtils.post("PLAY_VIDEO", EventVideo(childItem.getFileId(),childItem.getFileName(),childItem.getFile(),childItem.getDownloadVideo()))
                    adapter.selectPosition(groupPosition,childPosition)
                    playParentPosition = groupPosition
                    playChildPosition = childPosition
                } else {
                    // Paid lessons take the LoginCheckUtil.isLogin path; inside the Runnable,
                    // nothing happens while courseDetail is still null.
                    LoginCheckUtil.isLogin(getBaseActivity(), object : Runnable{
                        override fun run() {
                            if (courseDetail != null) {
                                // Not bought: the lesson is remembered in the pending fields,
                                // which updateCourseDetail plays once hasBuy reads 1, and the
                                // course detail is reloaded after 1000 ms.
                                if (courseDetail!!.getHasBuy() != 1) {
                                    pendingCourse = childItem
                                    pendingParentPosition = groupPosition
                                    pendingChildPosition = childPosition
                                    UiUtil.postDelayed(object : Runnable{
                                        override fun run() {
                                            //延迟请求
                                            mPresenter!!.loadCourseDetailForFragment(type, sourceKey, this@CourseDetailListFragment)
                                        }
                                    }, 1000)
                                } else {
                                    // Bought course: same play path as a free lesson, including
                                    // moving the selection and the play position.
                                    EventBusUtils.post("PLAY_VIDEO", EventVideo(childItem.getFileId(),childItem.getFileName(),childItem.getFile(),childItem.getDownloadVideo()))
                                    adapter.selectPosition(groupPosition,childPosition)
                                    playParentPosition = groupPosition
                                    playChildPosition = childPosition
                                }
                            }
                        }
                    })
                }
            }
        })

        // Download button handler; it acts only after the login check and only when hasBuy is 1,
        // and it reads courseDetail without a null check.
        adapter.setChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.imgDownload) {
                    LoginCheckUtil.isLogin(getBaseActivity(), object : Runnable{
                        override fun run() {
                            if (courseDetail!!.getHasBuy() == 1) {
                                // position is an index into the adapter passed to this callback,
                                // whose item here is a single lesson.
                                val data = adapter.getItem(position) as CourseListData
                                // Existing download records are keyed by the lesson's file id;
                                // with no record, a new download starts after the storage
                                // permission is granted.
                                val downloadEntity = DataBaseUtil.loadDownloadData(data.getFileId().toLong())
                                if (downloadEntity == null) {
                                    //请求权限并下载
                                    showInnerLoading()
                                    // The loading view covers the permission prompt, and both the
                                    // success path and the cancel path hide it again.
                                    PermissionTools(getContext()).requestPermission(object : PermissionTools.PermissionCallBack {
                                        override fun onSuccess() {
                                            hideStateView()
                                            // The label is the course title plus the audio string
                                            // when courseType is 1, and the video string for any
                                            // other type.
                                            val fde = FileDownloadEntity(data.getFileId().toLong() ,ImageUrls.resolveUrl(data.getFile()),1,
                                                data.getFileName(),title+UiUtil.getString(if(data.getCourseType() == 1) R.string.course_audio else R.string.course_video))
                                            AriaDownloadUtils.getUtils().startDownload(fde)
                                            // The record is stored with state 3 after the download
                                            // starts, and the full redraw lets rows show the new
                                            // state.
                                            fde.setDownloadState(3)
                                            DataBaseUtil.cacheDownloadData(fde)
                                            this@CourseDetailListFragment.adapter.notifyDataSetChanged()
                                        }

                                        override fun onCancel() {
                                            hideStateView()
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                } else {
                                    // An existing record is restarted only in states 7, 0 or -1,
                                    // then saved with state 4; in any other state the click does
                                    // nothing.
                                    if (downloadEntity.getDownloadState() == 7 || downloadEntity.getDownloadState() == 0 || downloadEntity.getDownloadState() == -1) {
                                        AriaDownloadUtils.getUtils().startDownload(downloadEntity)
                                        downloadEntity.setDownloadState(4)
                                        DataBaseUtil.cacheDownloadData(downloadEntity)
                                        this@CourseDetailListFragment.adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    })
                }
            }
        })

        // Fold toggle: flips the group's collapse flag and passes COLLAPSE or EXPAND as a
        // RecyclerView payload, so the adapter can rebind that row partially.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (view.getId() == R.id.imgFold) {
                    val item = this@CourseDetailListFragment.adapter.getItem(i)
                    if (null != item) {
                        if (!item.isCollapse()) {
                            item.setCollapse(true)
                            this@CourseDetailListFragment.adapter.notifyItemChanged(i, "COLLAPSE")
                        } else {
                            item.setCollapse(false)
                            this@CourseDetailListFragment.adapter.notifyItemChanged(i, "EXPAND")
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns a new list holding the same group objects, so a caller can index it without changing
     * the adapter's own list.
     */
    fun getAdapterData(): ArrayList<CourseDetailListData> {
        return ArrayList<CourseDetailListData>(adapter.data)
    }

    /**
     * A repeat call after loading has started only updates purchase state, which opens the order
     * screen when the course is not bought.
     */
    fun bindCourseDetail(course: CourseDetail, sourceKey : String?, type : Int){
        if (dataRequested){
            updateCourseDetail(course)
            return
        }
        this.sourceKey = sourceKey
        this.type = type
        title = course.getTitle()
        courseDetail = course
        adapter.setMode(course.getHasBuy())
        // With no presenter yet, nothing is requested and dataRequested stays false, so a later
        // call can still start loading.
        if (mPresenter != null){
            dataRequested = true
            showInnerLoading()
            audioData.setTitle(UiUtil.getString(R.string.course_audio))
            wordData.setTitle(UiUtil.getString(R.string.course_video))
            // Both groups are shown before any page arrives; showVideoList later removes a group
            // whose first page is empty.
            adapter.setList(ArrayList<CourseDetailListData>(listOf(audioData,wordData)))
            // The audio and video requests run independently, so their pages can arrive in any
            // interleaving.
            val listByAudioParams = CourseDetailList.getVideoCourseByAudio(course.getClassId(),1)
            mPresenter!!.loadCourseDetail(listByAudioParams)
            val listByWordParams = CourseDetailList.getVideoCourseByWord(course.getClassId(),1)
            mPresenter!!.loadCourseDetail(listByWordParams)
        }
    }

    override fun showVideoList(courseDetailList: CourseDetailList, data: CourseDetailVideoListResult) {
        // Restores the plain empty message, replacing the retry view that showError may have
        // installed.
        adapter.setEmptyView(PlaceholderViews.createMessageView(getBaseActivity(), R.string.empty_course_video))
        val list = data.getList()
        // Both page and courseType are carried as strings on the request object and parsed here.
        val page = Integer.parseInt(courseDetailList.page)
        when(Integer.parseInt(courseDetailList.courseType)){
            1 -> {
                if (list != null && list.isNotEmpty()) {
                    // Page 1 replaces the group's lessons and later pages append; for example, a
                    // 10-item page 2 after a 10-item page 1 leaves 20 lessons.
                    if (page <= 1){
                        audioData.setListData(list)
                    } else {
                        val array = audioData.listData
                        if (array != null){
                            array.addAll(list)
                            audioData.setListData(array)
                        } else {
                            audioData.setListData(list)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // The audio group is always at index 0 while present, because it is placed
                    // first and groups are only ever removed.
                    playMatchingVideo(0, list)
                    // The same request object is reused with its page bumped, so paging continues
                    // until a page returns no items.
                    courseDetailList.page = (page+1).toString()
                    mPresenter!!.loadCourseDetail(courseDetailList)
                } else {
                    // Only an empty first page removes the audio group; an empty later page just
                    // ends paging for that type.
                    if (page == 1) {
                        val audioIndex = adapter.data.indexOfFirst { it === audioData }
                        if (audioIndex >= 0) adapter.remove(audioIndex)
                    }
                    hideStateView()
                    // Posted once each time a type finishes paging, so a course with both types
                    // posts it twice.
                    EventBusUtils.post("LIST_LOAD_COMPLETE")
                }
            }
            2 -> {
                if (list != null && list.isNotEmpty()) {
                    if (page <= 1){
                        wordData.setListData(list)
                    } else {
                        val array = wordData.listData
                        if (array != null){
                            array.addAll(list)
                            wordData.setListData(array)
                        } else {
                            wordData.setListData(list)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // The video group's index is 1 while the audio group exists and 0 once it has
                    // been removed.
                    playMatchingVideo(adapter.data.indexOfFirst { it === wordData }, list)
                    courseDetailList.page = (page+1).toString()
                    mPresenter!!.loadCourseDetail(courseDetailList)
                } else {
                    // A first page that comes back empty removes its group. When the audio group
                    // has already been removed, the video group is the one left at index 0, so the
                    // video group's position decides which index to drop.
                    if (page == 1){
                        // wordIndex is -1 if the video group is not in the list, and then neither
                        // branch removes anything.
                        val wordIndex = adapter.data.indexOfFirst { it === wordData }
                        if (wordIndex == 0){
                            // 无音频
                            adapter.remove(0)
                        } else if (wordIndex == 1) {
                            // 无视频
                            adapter.remove(1)
                        }
                    }
                    hideStateView()
                    EventBusUtils.post("LIST_LOAD_COMPLETE")
                }
            }
        }
    }

    /**
     * The retry view repeats both page-1 requests, and it reads courseDetail, which
     * bindCourseDetail sets.
     */
    override fun showError(errorMessage: String) {
        hideStateView()
        hideLoadingView()
        toastError(errorMessage)
        adapter.setEmptyView(PlaceholderViews.createRetryView(getBaseActivity(), Runnable {
            showInnerLoading()
            val listByAudioParams = CourseDetailList.getVideoCourseByAudio(courseDetail!!.getClassId(),1)
            mPresenter!!.loadCourseDetail(listByAudioParams)
            val listByWordParams = CourseDetailList.getVideoCourseByWord(courseDetail!!.getClassId(),1)
            mPresenter!!.loadCourseDetail(listByWordParams)
        }))
    }

    // 自动播放对应视频
    private fun playMatchingVideo(parentPosition: Int, list: List<CourseListData>) {
        // Only the first lesson matching homeCourse by file or by id is handled, and each new page
        // is searched again.
        if (homeCourse == null) return
        for (data in list) {
            if (homeCourse!!.getFile() == data.getFile() || homeCourse!!.getId() == data.getFileId()){
                if (data.getIsFree() == 1) {
                    data.setSelect(true)
                    EventBusUtils.post("PLAY_VIDEO", EventVideo(data.getFileName(), data.getFile()))
                    adapter.notifyDataSetChanged()
                    playParentPosition = parentPosition
                    // The child index is taken from the group's whole list, not the page; for
                    // example, index 3 of page 2 after a 10-item page 1 gives 13, with the page
                    // index used when the group is missing.
                    playChildPosition = adapter.data.getOrNull(parentPosition)?.listData?.indexOf(data) ?: list.indexOf(data)
                } else {
                    pendingCourse = data
                    pendingParentPosition = parentPosition
                    pendingChildPosition = adapter.data.getOrNull(parentPosition)?.listData?.indexOf(data) ?: list.indexOf(data)
                    //需要判断是否登录
                    val token = DataBaseUtil.loadUserToken()
                    // With a stored token, updateCourseDetail plays the pending lesson or opens
                    // the order screen; without one, only the login check runs, with a no-op
                    // follow-up.
                    if (token != null) updateCourseDetail(courseDetail!!) else LoginCheckUtil.isLogin(getBaseActivity(), EmptyRunnable)
                }
                break
            }
        }
    }

    /**
     * No-op follow-up handed to the login check when nothing should happen after it.
     */
    private object EmptyRunnable : Runnable {
        override fun run() {}
    }

    /**
     * Lesson and positions waiting for a purchase; set by paid clicks and by playMatchingVideo,
     * and read only by updateCourseDetail.
     */
    private var pendingCourse : CourseListData? = null
    private var pendingParentPosition : Int = 0
    private var pendingChildPosition : Int = 0

    /**
     * Also refreshes the adapter's mode, so lock icons follow the new hasBuy value even when
     * nothing is pending.
     */
    fun updateCourseDetail(course : CourseDetail){
        courseDetail = course
        adapter.setMode(course.getHasBuy())
        adapter.notifyDataSetChanged()
        if (course.getHasBuy() == 1){
            if (pendingCourse != null) {
                EventBusUtils.post("PLAY_VIDEO", EventVideo(pendingCourse!!.getFileId(),pendingCourse!!.getFileName(),pendingCourse!!.getFile(),pendingCourse!!.getDownloadVideo()))
                adapter.selectPosition(pendingParentPosition,pendingChildPosition)
                playParentPosition = pendingParentPosition
                playChildPosition = pendingChildPosition
            }
        } else {
            // Not bought: opens the order screen with the course, the stored description and TYPE
            // 1, whether or not a lesson is pending.
            val bundle = Bundle()
            bundle.putParcelable("COURSE", course)
            bundle.putString("DESCRIPTION",description)
            bundle.putInt("TYPE", 1)
            switchToActivity(OrderBuyCourseActivity::class.java, bundle)
        }
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        when(entity.key){
            "PLAY_VIDEO_BY_ID" -> {
                // The event value is parsed as an int and passed to selectFileById.
                val index : Int = Integer.parseInt(entity.value.toString())
                adapter.selectFileById(index)
            }
            "DOWNLOAD_WAIT","DOWNLOAD_COMPLETE" -> {adapter.notifyDataSetChanged()}
        }
    }

    override fun onReceiveEvent(key: String?) {
        if ("PLAY_NEXT" == key){
            val data = getAdapterData()
            // playParentPosition indexes a snapshot of the adapter's groups, and listData may be
            // null for a group with no loaded lessons.
            val list = data[playParentPosition].listData
            if (list != null) {
                // For example, a group of 5 lessons playing child 4 advances to 5, which is past
                // the end, so play moves to child 0 of the next group.
                ++playChildPosition
                Logs.i("playParentPosition == $playParentPosition   playChildPosition == $playChildPosition")
                if (playChildPosition < list.size) {
                    val courseListData = list[playChildPosition]
                    // A locked lesson stops auto-advance, and playChildPosition keeps the advanced
                    // value.
                    if (courseListData.getIsFree() == 1 || (courseDetail != null && courseDetail!!.getHasBuy() == 1)) {
                        EventBusUtils.post("PLAY_VIDEO", EventVideo(courseListData.getFileName(), courseListData.getFile()))
                        adapter.selectPosition(playParentPosition, playChildPosition)
                    } else return
                } else {
                    ++playParentPosition
                    playChildPosition = 0
                    Logs.i("playParentPosition == $playParentPosition   playChildPosition == $playChildPosition")
                    // Past the last group nothing plays, and the group and child counters keep
                    // their advanced values.
                    if (playParentPosition < data.size) {
                        val nextList = data[playParentPosition].listData
                        if (nextList != null) {
                            if (playChildPosition < nextList.size) {
                                val courseListData = nextList[playChildPosition]
                                if (courseListData.getIsFree() == 1 || (courseDetail != null && courseDetail!!.getHasBuy() == 1)) {
                                    EventBusUtils.post("PLAY_VIDEO", EventVideo(courseListData.getFileName(), courseListData.getFile()))
                                    adapter.selectPosition(playParentPosition, playChildPosition)
                                } else return
                            }
                        }
                    }
                }
            }
        } else if ("LOGIN" == key || "LOGOUT" == key || "PAY_SUCCESS" == key){
            // Login, logout and payment each reload page 1 of both types, and page 1 replaces each
            // group's lessons.
            val listByAudioParams = CourseDetailList.getVideoCourseByAudio(courseDetail!!.getClassId(),1)
            mPresenter!!.loadCourseDetail(listByAudioParams)
            val listByWordParams = CourseDetailList.getVideoCourseByWord(courseDetail!!.getClassId(),1)
            mPresenter!!.loadCourseDetail(listByWordParams)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattaches this fragment when the presenter no longer holds a view, so later results
        // still reach showVideoList and showError.
        if (mPresenter != null && mPresenter!!.isViewNull()) {
            mPresenter!!.attachView(this)
        }
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
