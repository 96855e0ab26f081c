/*
 * Lets the user pick episodes of a course for download, grouped into expandable sections, and
 * start them at a chosen clarity. The course groups arrive through the launching intent;
 * initCourseList drops empty groups, fills the adapter, and keeps courseDetailList so adapter
 * positions can be mapped back to CourseListData. Child clicks and the select-all box both edit
 * selectedCourses, then refresh the count text and the submit button, while checkListenerEnabled
 * keeps code-driven box changes from rerunning the select-all logic. Submitting asks for storage
 * permission, then hands each selected course to AriaDownloadUtils and caches it in DataBaseUtil;
 * download events update the badge with the unfinished count.
 */
package com.xp.xyz.activity.download

import android.Manifest
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter.download.DownloadExpandAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseDetailListData
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.download.DownloadItem
import com.xp.xyz.entity.download.DownloadItemExpand
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.entity.download.VideoData
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.file.SDCardHelper
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.view.PopupMenuUtil
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.act_download_video_select.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * [下载管理]-下载选集
 *
 * 需要请求的权限：存储权限
 */
class DownloadVideoSelectActivity : BaseActivity(), View.OnClickListener {

    /**
     * Submit subtracts one to index the sorted downloadVideo list, so the default 2 picks the
     * second entry; the clarity popup sets it to the menu item's order plus one.
     */
    private var clarityType: Int = 2//视频清晰度，用于控制不同的下载链接
    private var courseName: String? = null
    private lateinit var badge: Badge
    private lateinit var adapter: DownloadExpandAdapter
    /**
     * Courses queued for the next submit; being a HashSet, adding a course that is already present
     * has no effect under CourseListData's equals and hashCode.
     */
    private val selectedCourses = HashSet<CourseListData>()
    /**
     * Groups from the intent after empty ones are removed; its indices line up with the adapter's
     * group positions, which onChildClick relies on.
     */
    private var courseDetailList: ArrayList<CourseDetailListData>? = null
    /**
     * Set false while the code itself sets the select-all box, so that assigning isChecked does
     * not run the listener's bulk select or clear.
     */
    private var checkListenerEnabled = true

    override fun getLayoutResource(): Int = 2131558448

    /**
     * Completion or cancellation changes the unfinished count, so the badge is hidden at zero or
     * shows the new number, and rows are redrawn to reflect download state.
     */
    override fun onReceiveEvent(entity: EventEntity<*>) {
        when (entity.key) {
            "DOWNLOAD_COMPLETE", "DOWNLOAD_CANCEL_SUCCESS" -> {
                val allCount: Int = AriaDownloadUtils.getUtils().downloadingCount
                Logs.i(entity.key, allCount.toString())
                if (allCount <= 0) {
                    badge.hide(true)
                } else {
                    badge.setBadgeText(allCount.toString())
                }
                adapter.notifyDataSetChanged()
            }
            "DOWNLOAD_START" -> adapter.notifyDataSetChanged()
        }
    }

    /**
     * String-only event with the same badge refresh as the completion branch above.
     */
    override fun onReceiveEvent(eventEntity: String) {
        when (eventEntity) {
            "DOWNLOAD_PRE" -> {
                val allCount: Int = AriaDownloadUtils.getUtils().downloadingCount
                if (allCount <= 0) {
                    badge.hide(true)
                } else {
                    badge.setBadgeText(allCount.toString())
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        titleBar.showRight().showRightImage().setRightImage(2131231147)
        setTitleStr(2131886340)
        tvDownloadVideoSelectedCount.text = Html.fromHtml(getString(2131886336, 0))
        adapter = DownloadExpandAdapter()
        rvDownloadVideoList.layoutManager = LinearLayoutManager(this)
        rvDownloadVideoList.addItemDecoration(SpaceItemDecoration())
        rvDownloadVideoList.adapter = adapter
        // Must follow the adapter assignment because initCourseList calls adapter.setList.
        initCourseList()
        // Storage sizes are read off the main thread; showMemoryUsage posts the view update back.
        UiUtil.postThread { showMemoryUsage() }
        //小红点
        badge = QBadgeView(UiUtil.getContext()).bindTarget(tvDownloadVideoShow)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(30f, 6f, true)
                .setBadgeBackgroundColor(UiUtil.getColor(2131099692))
                .setShowShadow(false)
        // Badge text is set here only when unfinished downloads exist at open; later changes
        // arrive through onReceiveEvent.
        val unfinishCount: Int = AriaDownloadUtils.getUtils().downloadingCount
        if (unfinishCount > 0) {
            badge.setBadgeText(unfinishCount.toString())
        }
    }

    override fun initAction() {
        titleBar.setOnBackClickListener {
            finish()
        }
        adapter.setListener(object : DownloadExpandAdapter.OnChildClickListener {
            override fun onChildClick(groupPosition: Int, childPosition: Int, childItem: DownloadItem) {
                val isSelect: Boolean = childItem.isSelect
                val id = childItem.id
                // A non-null record means the item is already cached for download, so the click
                // still toggles its checkbox but never touches selectedCourses.
                val group = DataBaseUtil.loadDownloadData(id)
                if (group == null) {//未下载的课程，才允许"下载"
                    // Maps the adapter group back to courseDetailList by position, which holds
                    // because both come from the same filtered list in the same order.
                    if (groupPosition >= 0 && groupPosition < courseDetailList!!.size) {
                        val listData: List<CourseListData>? = courseDetailList!![groupPosition].listData
                        if (listData != null) {
                            val select = listData[childPosition]
                            // isSelect is the state before this click, so false means the item is
                            // being selected now.
                            if (!isSelect) {//选择
                                selectedCourses.add(select)
                            } else {
                                selectedCourses.remove(select)
                            }
                        }
                    }
                }
                childItem.isSelect = !isSelect
                adapter.notifyDataSetChanged()
                //显示数量
                val selectCount: Int = countSelected()
                // The count comes from selectedCourses, so already downloaded children shown as
                // checked are not counted.
                tvDownloadVideoSelectedCount.text = Html.fromHtml(getString(2131886336, selectCount))
                //下载按钮
                tvDownloadVideoSubmit.isEnabled = selectCount > 0
                //全选框
                checkListenerEnabled = false
                // Checked only when the selection count equals the total child count; for example,
                // 4 selected out of 5 children leaves the box unchecked.
                cbDownloadVideoSelectAll.isChecked = selectCount == queryAdapterItemCount()
                checkListenerEnabled = true
            }
        })
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            when (view.id) {
                //开/闭
                R.id.expandLayout -> {
                    // Flips the group's collapse flag and passes a payload naming the new state,
                    // so the adapter can update just that row.
                    val expand: DownloadItemExpand? = adapter.getItem(position)
                    expand?.let {
                        if (!it.isCollapse) {
                            it.isCollapse = true
                            adapter.notifyItemChanged(position, "COLLAPSE")
                        } else {
                            it.isCollapse = false
                            adapter.notifyItemChanged(position, "EXPAND")
                        }
                    }
                }
            }
        }
        cbDownloadVideoSelectAll.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (checkListenerEnabled) {
                //勾选框
                adapter.setAllChildSelect(isChecked)
                //集合操作
                if (isChecked) {
                    // Select-all walks the intent data rather than the adapter, skipping courses
                    // already cached in DataBaseUtil; courses picked earlier are absorbed by the
                    // set.
                    courseDetailList!!.forEach {
                        it.listData?.forEach { course ->
                            val group = DataBaseUtil.loadDownloadData(course.fileId.toLong())
                            if (group == null) {//未下载
                                selectedCourses.add(course)
                            }
                        }
                    }
                } else {
                    // Unchecking clears every queued course, including ones picked one by one.
                    selectedCourses.clear()
                }
                //下载数量
                val selectCount = selectedCourses.size
                tvDownloadVideoSelectedCount.text = Html.fromHtml(getString(2131886336, selectCount))
                tvDownloadVideoSubmit.isEnabled = selectCount != 0
            }
        }
        tvDownloadVideoCurrentClarity.setOnClickListener(this)
        tvDownloadVideoSubmit.setOnClickListener(this)
        tvDownloadVideoShow.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            //切换清晰度
            R.id.tvDownloadVideoCurrentClarity -> {
                val menuList = listOf<String>(getString(2131887632), getString(2131887633), getString(2131887634))
                // The chosen entry's order plus one goes into clarityType, and submit turns it
                // back into a list index by subtracting one.
                PopupMenuUtil.showPopupMenu(this, view, menuList, PopupMenu.OnMenuItemClickListener { item ->
                    clarityType = item.order + 1
                    tvDownloadVideoCurrentClarity.text = item.title
                    true
                })
            }
            //下载管理
            R.id.tvDownloadVideoShow -> switchToActivity(DownloadManagerActivity::class.java)
            //开始下载
            R.id.tvDownloadVideoSubmit -> {
                // The loading view stays up until the permission callback ends, on both cancel and
                // success.
                showLoadingView()
                PermissionTools(this).requestPermission(object : PermissionTools.PermissionCallBack {
                    override fun onCancel() {
                        hideLoadingView()
                    }

                    override fun onSuccess() {
                        if (!selectedCourses.isNullOrEmpty()) {
                            selectedCourses.forEach {
                                val downloadVideo: MutableList<VideoData>? = it.downloadVideo
                                // Courses with fewer than three video entries are skipped, so
                                // clarityType minus one, between 0 and 2, stays in range.
                                if (downloadVideo != null && downloadVideo.size >= 3) {
                                    //排序
                                    downloadVideo.sortWith(VideoTypeComparator)
                                    val fileId = it.fileId
                                    val fileEntity: VideoData = downloadVideo[clarityType - 1]
                                    val url = ImageUrls.resolveUrl(fileEntity.transterFile)
                                    val name = it.fileName
                                    val courseType = UiUtil.getString(if (it.courseType == 1) 2131886268 else 2131886269)
                                    // Downloads are grouped under the course name followed by the
                                    // label chosen by whether courseType is 1.
                                    val groupName = "$courseName$courseType"
                                    val entity = FileDownloadEntity(fileId.toLong(), url, 1, name, groupName)
                                    // Caching right after starting leaves the DataBaseUtil record
                                    // that onChildClick and select-all later use to treat the
                                    // course as already downloaded.
                                    AriaDownloadUtils.getUtils().startDownload(entity)
                                    //缓存下载数据
                                    DataBaseUtil.cacheDownloadData(entity)
                                }
                            }
                        }
                        // The reset runs even when nothing was queued, returning the count text,
                        // the submit button and all checkboxes to the empty state.
                        selectedCourses.clear()
                        tvDownloadVideoSubmit.isEnabled = false
                        adapter.setAllChildSelect(false)
                        adapter.notifyDataSetChanged()
                        tvDownloadVideoSelectedCount.text = Html.fromHtml(getString(2131886336, 0))
                        hideLoadingView()
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * 显示内存
     */
    private fun showMemoryUsage() {
        val available: Long = SDCardHelper.getSDCardAvailableSize()
        val total: Long = SDCardHelper.getSDCardSize()
        // Sizes are treated as megabytes with integer division: 2048 shows 2GB, 1536 shows 1GB,
        // and 900 stays 900MB.
        val size = if (available > 1024) (available / 1024).toString() + "GB" else available.toString() + "MB"
        // Views are touched only inside UiUtil.post, since this runs on the background thread
        // started in initData.
        UiUtil.post {
            val params = viewDownloadMemoryProgress.layoutParams
            // Bar width is the free share of the screen width, for example 16 free of 64 on a
            // 1080px screen gives 270px; the float cast keeps the ratio from truncating to zero.
            params.width = ((available.toFloat() / total) * UiUtil.getScreenWidth()).toInt()
            viewDownloadMemoryProgress.layoutParams = params
            tvDownloadVideoMemory.text = UiUtil.getString(2131886334, "${total / 1024}GB", size)
        }
    }

    private fun countSelected(): Int = selectedCourses.size

    /**
     * Total children over all groups, the target that the select-all box compares against.
     */
    private fun queryAdapterItemCount(): Int = adapter.getTotalChildCount()

    private fun initCourseList() {
        val myIntent: Intent? = intent//为了收集列表，映射成与列表一致的集合
        myIntent?.run {
            // Either extra may be absent; with no list, the adapter stays empty and
            // courseDetailList stays null.
            courseDetailList = getParcelableArrayListExtra("DOWNLOAD_DATA")
            courseName = getStringExtra("NAME")
            courseDetailList?.run {
                if (!isNullOrEmpty()) {
                    //筛选
                    val iterator = listIterator()
                    // Removing through the iterator drops groups without episodes in place, where
                    // removing inside forEach would throw a ConcurrentModificationException.
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.listData.isNullOrEmpty()) {
                            iterator.remove()
                        }
                    }
                    val groupList = mutableListOf<DownloadItemExpand>()
                    forEach {
                        val group = DownloadItemExpand().apply {
                            title = it.title
                            // The non-null assertion holds because groups with null or empty lists
                            // were removed above; each child starts unselected, keyed by fileId,
                            // the same id DataBaseUtil lookups use.
                            list = it.listData!!.map { item ->
                                DownloadItem(item.fileName, item.isDownload, false, item.fileId.toLong())
                            }.toMutableList()
                        }
                        groupList.add(group)
                    }
                    adapter.setList(groupList)
                }
            }
        }
    }
}
