/*
 * Shows a course's compilation of videos as a list and drives playback and downloads through event
 * bus messages. initData reads the course id, home course entity and description from the
 * arguments, builds the adapter, and asks the presenter for the list. The presenter answers with
 * showCompilations or showError. Playback is requested by posting "PLAY_VIDEO" events, while
 * incoming events select rows, refresh download state, advance to the next entry or reload after
 * login, logout or payment. Non-free entries depend on hasBuy and on the CourseDetail handed in
 * through setCourseDetail, and playPosition holds the current row shared by clicks, automatic next
 * play and scrolling.
 */
package com.xp.xyz.fragment.course

import android.Manifest
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderBuyCourseActivity
import com.xp.xyz.adapter.CompilationAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CompilationData
import com.xp.xyz.entity.course.CompilationList
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.EventVideo
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.presenter2.CompilationPresenter
import com.xp.xyz.compilation.view.CompilationView
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_compilation_video_list.*

class CompilationVideoListFragment : MVPBaseFragment<CompilationView, CompilationPresenter>(), CompilationView {
    private var courseId: String? = null
    private var adapter: CompilationAdapter? = null
    // Purchase flag where 1 means bought; showCompilations and setCourseDetail both write it, so
    // whichever runs last wins, and PLAY_NEXT reads it.
    private var hasBuy = 0
    // Gates non-free entries: while it is null, clicking such an entry does nothing beyond the
    // login check.
    private var courseDetail: CourseDetail? = null
    // Taken from the "ENTITY" argument and used only by playMatchingVideo to pick the entry to
    // start with.
    private var homeCourse: HomeCourseSimplify? = null
    private var description: String? = null
    private var title: String? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_compilation_video_list
    }

    // The "ID" argument must be present, because courseId!! at the presenter call throws
    // otherwise.
    override fun initData() {
        arguments?.let {
            this@CompilationVideoListFragment.courseId = it.getString("ID")
            Logs.i("CompilationVideoListFragment   id == $courseId")
            this@CompilationVideoListFragment.homeCourse = it.getParcelable("ENTITY")
            this@CompilationVideoListFragment.description = it.getString("DESCRIPTION")
        }

        adapter = CompilationAdapter()
        rvCompilationVideoList.layoutManager = LinearLayoutManager(context)
        rvCompilationVideoList.addItemDecoration(SpaceItemDecoration())
        rvCompilationVideoList.adapter = adapter

        val tvDes = TextView(context)
        // Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the footer spans the list.
        tvDes.layoutParams = ViewGroup.LayoutParams(-1, UiUtil.getDimens(R.dimen.dp_40))
        tvDes.gravity = Gravity.CENTER_HORIZONTAL
        tvDes.setPadding(0, UiUtil.getDimens(R.dimen.dp_10), 0, 0)
        tvDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimens(R.dimen.sp_10f).toFloat())
        tvDes.setTextColor(UiUtil.getColor(R.color.color11))
        tvDes.setText(R.string.text_compilation_no_more)
        adapter!!.addFooterView(tvDes)

        adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.placeholder_empty_message))

        // The loading state set here is cleared by hideStateView in either showCompilations or
        // showError.
        showInnerLoading()
        mPresenter!!.loadCompilations(courseId!!)
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        // "DOWNLOAD_WAIT" and "DOWNLOAD_COMPLETE" redraw every row, so the download labels reflect
        // the new state.
        when (entity.key) {
            "PLAY_VIDEO_BY_ID" -> if (adapter != null) {
                // The event value is parsed as a row index; a non-numeric value throws
                // NumberFormatException.
                adapter!!.selectItem(Integer.parseInt(entity.value.toString()))
            }
            "DOWNLOAD_WAIT", "DOWNLOAD_COMPLETE" -> adapter!!.notifyDataSetChanged()
        }
    }

    // Can run before initData has created the adapter; in that case only the fields are stored,
    // and showCompilations later applies the mode from the list's own flag.
    fun setCourseDetail(courseDetail: CourseDetail) {
        this.courseDetail = courseDetail
        hasBuy = courseDetail.hasBuy
        title = courseDetail.title
        adapter?.let {
            it.setMode(hasBuy)
            it.notifyDataSetChanged()
        }
    }

    // Returns the adapter's live list, or null before initData has created the adapter.
    fun getAdapterData(): MutableList<CompilationData>? {
        return adapter?.data
    }

    override fun showCompilations(list: CompilationList) {
        hideStateView()
        // The list's purchase flag replaces any value set earlier by setCourseDetail.
        hasBuy = list.hasBuy
        adapter!!.setMode(hasBuy)

        // Restores the plain message, replacing the retry view that showError may have installed.
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.placeholder_empty_message))

        val datas = list.list
        // A null or empty list leaves the adapter's current rows unchanged and starts no playback.
        if (datas != null && datas.isNotEmpty()) {
            adapter!!.setList(datas)
            playMatchingVideo(datas)
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        toastError(errorMessage)
        // The retry view repeats the same load path as initData, including the loading state.
        adapter!!.setEmptyView(PlaceholderViews.createRetryView(baseActivity) {
            showInnerLoading()
            mPresenter!!.loadCompilations(courseId!!)
        })
    }

    // Plays the entry that matches the course passed in the arguments, by file or by id
    fun playMatchingVideo(data: List<CompilationData>) {
        // Without an entity from the arguments, nothing is played automatically.
        if (homeCourse == null) {
            return
        }

        for (item in data) {
            // Matches by file or by id, and the break below stops at the first match.
            if (homeCourse!!.file == item.file || homeCourse!!.id == item.id) {
                // is_free_id 1 plays at once without a login check.
                if (item.is_free_id == 1) {
                    playPosition = data.indexOf(item)
                    EventBusUtils.post("PLAY_VIDEO", EventVideo(item.file_name, item.file))
                    item.isSelect = true
                    adapter!!.notifyDataSetChanged()
                } else {
                    // Inside the login check, a bought course plays the entry, an unbought one
                    // posts "TO_BUY_COURSE", and a null courseDetail does nothing.
                    LoginCheckUtil.isLogin(baseActivity) {
                        if (courseDetail != null) {
                            if (courseDetail!!.hasBuy == 1) {
                                playPosition = data.indexOf(item)
                                item.isSelect = true
                                EventBusUtils.post("PLAY_VIDEO", EventVideo(item.file_name, item.file))
                                adapter!!.notifyDataSetChanged()
                            } else {
                                EventBusUtils.post("TO_BUY_COURSE")
                            }
                        }
                    }
                }
                break
            }
        }
    }

    override fun initAction() {
        // Row clicks follow the same free or bought rules as playMatchingVideo, but send the
        // four-argument EventVideo that also carries the id and download info.
        adapter!!.setOnItemClickListener { _, _, position ->
            val childItem = adapter!!.getItem(position)

            if (childItem.is_free_id == 1) {
                playPosition = position
                EventBusUtils.post("PLAY_VIDEO", EventVideo(childItem.id, childItem.file_name, childItem.file, childItem.downloadVideo))
                adapter!!.selectItem(position)
            } else {
                LoginCheckUtil.isLogin(baseActivity) {
                    if (courseDetail != null) {
                        if (courseDetail!!.hasBuy == 1) {
                            playPosition = position
                            EventBusUtils.post("PLAY_VIDEO", EventVideo(childItem.id, childItem.file_name, childItem.file, childItem.downloadVideo))
                            adapter!!.selectItem(position)
                        } else {
                            // An unbought course opens the order page with type 2, the course
                            // detail and the description.
                            val bundle = Bundle()
                            bundle.putInt("TYPE", 2)
                            bundle.putParcelable("COURSE", courseDetail)
                            bundle.putString("DESCRIPTION", description)
                            switchToActivity(OrderBuyCourseActivity::class.java, bundle)
                        }
                    }
                }
            }
        }

        // Only the download button of a row is handled here.
        adapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvVideoListDownloadAction) {
                LoginCheckUtil.isLogin(baseActivity) {
                    // Downloads require a bought course, so a null courseDetail or any other flag
                    // ignores the tap.
                    if (courseDetail?.hasBuy == 1) {
                        val item = adapter!!.getItem(position)
                        val downloadEntity = DataBaseUtil.loadDownloadData(item.id.toLong())
                        // With no stored record, a new download starts only after the storage
                        // permission is granted.
                        if (downloadEntity == null) {

                            PermissionTools(context).requestPermission(object : PermissionTools.PermissionCallBack {
                                override fun onSuccess() {
                                    val data = FileDownloadEntity(item.id.toLong(), ImageUrls.resolveUrl(item.file), 1, item.file_name,
                                            title)
                                    AriaDownloadUtils.getUtils().startDownload(data)

                                    // The record is saved with state 3, so a later tap finds it
                                    // and takes the other branch.
                                    data.downloadState = 3
                                    DataBaseUtil.cacheDownloadData(data)
                                    adapter!!.notifyDataSetChanged()
                                }

                                override fun onCancel() {}
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } else {

                            // A stored download is restarted only from states 7, 0 or -1 and is
                            // then saved as 4; any other state ignores the tap.
                            if (downloadEntity.downloadState == 7
                                    || downloadEntity.downloadState == 0
                                    || downloadEntity.downloadState == -1) {
                                AriaDownloadUtils.getUtils().startDownload(downloadEntity)

                                downloadEntity.downloadState = 4
                                DataBaseUtil.cacheDownloadData(downloadEntity)
                                adapter!!.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
    }

    // Two event kinds are handled here: stepping to the next entry and reloading the list.
    override fun onReceiveEvent(key: String?) {
        when {
            "PLAY_NEXT" == key -> {

                val list = getAdapterData()
                // For example, with 5 rows and playPosition 4, 4 + 1 >= 5 returns; with
                // playPosition 2 it moves to 3. The list!! throws if no adapter exists yet.
                if (playPosition + 1 >= list!!.size) return
                playPosition++
                val data = list[playPosition]
                // A locked entry still advances playPosition without playing, so the next
                // "PLAY_NEXT" moves past it.
                if (data.is_free_id == 1 || hasBuy == 1) {

                    EventBusUtils.post("PLAY_VIDEO", EventVideo(data.file_name, data.file))
                    adapter!!.selectItem(playPosition)
                }
            }
            "LOGIN" == key || "LOGOUT" == key || "PAY_SUCCESS" == key -> {
                // Reloading refreshes rows and the purchase flag after the login or payment state
                // changes.
                mPresenter!!.loadCompilations(courseId!!)
            }
        }
    }

    // Starts at row 0 and is only ever set from clicks, the automatic match or "PLAY_NEXT".
    private var playPosition = 0


    fun scrollToPlayPosition() {
        // The synthetic view reference is null when no view exists, so the scroll is skipped then.
        if (rvCompilationVideoList != null) {
            rvCompilationVideoList.smoothScrollToPosition(playPosition)
        }
    }

    // Adds nothing beyond the base class behaviour.
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
