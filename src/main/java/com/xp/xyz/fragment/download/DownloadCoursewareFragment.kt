/*
 * Shows the course files cached under "DOWNLOAD_COURSEWARE" as a selectable list, and after
 * storage permission is granted it starts a download and caches a record for each chosen file.
 * initData builds the RecyclerView, adapter and badge, then loads the list and storage figures
 * through UiUtil.postThread. Selection lives in three places kept in step by the listeners in
 * initAction: the adapter's row flags, selectedFiles and the select-all checkbox. Download events
 * from elsewhere update the badge count and enable or disable the show button.
 */
package com.xp.xyz.fragment.download

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter.download.DownloadItemAdapter
import com.xp.xyz.activity.download.DownloadManagerActivity
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.download.DownloadItem
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.file.SDCardHelper
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.widget.EmptyViewHelper
import com.xp.xyz.widget.SpaceItemDecoration

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class DownloadCoursewareFragment : BaseFragment(), View.OnClickListener {

    /**
     * Files queued for the next submit; only files with no stored download record are added, and
     * the set is emptied after a submit or when select-all is unchecked.
     */
    private val selectedFiles = HashSet<CourseListData>()
    /**
     * Dereferences adapter, so it is only valid after initData has created it.
     */
    private val adapterItemCount get() = adapter!!.itemCount
    private val selectedCount get() = selectedFiles.size

    private var downloadItems = mutableListOf<DownloadItem>()
    private var adapter: DownloadItemAdapter? = null
    private var downloadBadge: Badge? = null
    private var courseList: List<CourseListData>? = null
    /**
     * Cleared only while an item click sets the select-all checkbox, so that listener ignores the
     * change instead of reselecting or clearing every row.
     */
    private var selectAllListening = true
    private var courseName: String? = null

    private fun loadCourseData() {
        // Needs a non-null arguments bundle; without one the list stays empty, and "NAME" becomes
        // the course name in every download entity.
        arguments?.let {
            downloadItems.clear()
            courseList =
                DataBaseUtil.loadCacheParamsList(
                    "DOWNLOAD_COURSEWARE",
                    CourseListData::class.java
                )
            courseName = it.getString("NAME")

            courseList?.let { list ->
                if (list.isNotEmpty()) {
                    for (item in list) {
                        // The row id is the file id as a Long, so sorting both lists by that key
                        // below keeps adapter row i and courseList[i] on the same file.
                        val course =
                            DownloadItem(item.fileName, item.isDownload, false, item.fileId.toLong())
                        downloadItems.add(course)
                    }
                    // Both lists are re-sorted by file id because item clicks index courseList
                    // with the adapter position; a mismatch would queue the wrong file.
                    downloadItems = downloadItems.sortedWith(ItemIdComparator()) as MutableList<DownloadItem>
                    courseList = list.sortedWith(CourseFileIdComparator())
                    UiUtil.post {
                        adapter!!.setList(downloadItems)
                    }
                }
            }
        }
    }

    private fun refreshStorageInfo() {
        val free = SDCardHelper.getSDCardAvailableSize()
        val total = SDCardHelper.getSDCardSize()
        // Sizes are treated as MB: free 3072 gives "3GB", while free 800 gives "800MB".
        val usedDesc = if (free > 1024) {
            (free / 1024).toString() + "GB"
        } else {
            "${free}MB"
        }
        UiUtil.post {
            val layoutParams = requireView().findViewById<View>(R.id.viewDownloadMemoryProgress).layoutParams
            // The bar width is the free share of the screen width, e.g. free 16384 of total 65536
            // on a 1080 px screen gives 270 px.
            layoutParams.width = ((free.toFloat() / total) * UiUtil.getScreenWidth()).toInt()
            requireView().findViewById<View>(R.id.viewDownloadMemoryProgress).layoutParams = layoutParams
            requireView().findViewById<TextView>(R.id.tvDownloadCoursewareMemory).text =
                UiUtil.getString(R.string.download_v101_1, ((total / 1024).toString() + "GB"), usedDesc)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvDownloadCoursewareShow -> {
                switchToActivity(DownloadManagerActivity::class.java)
            }
            R.id.tvDownloadCoursewareSubmit -> {
                // The loading view is hidden in both permission callbacks, on cancel and after all
                // downloads are queued.
                showLoadingView()
                PermissionTools(baseActivity).requestPermission(object : PermissionTools.PermissionCallBack {
                    override fun onCancel() {
                        hideLoadingView()
                    }

                    override fun onSuccess() {
                        selectedFiles.forEach {
                            // Each selected file becomes an entity with its resolved URL, display
                            // name and course name, then is handed to AriaDownloadUtils and stored
                            // through DataBaseUtil.
                            val entity = FileDownloadEntity(
                                it.fileId.toLong(),
                                ImageUrls.resolveUrl(it.file),
                                3,
                                it.fileName,
                                courseName
                            )
                            // Any file whose path does not end in ".zip" is typed as ".pdf".
                            entity.mimeType = if (it.file.endsWith(".zip")) {
                                ".zip"
                            } else {
                                ".pdf"
                            }
                            AriaDownloadUtils.getUtils().startDownload(entity)
                            DataBaseUtil.cacheDownloadData(entity)
                        }
                        hideLoadingView()
                        // Resets selection state, adapter flags, submit button and the count text
                        // to zero, so a second tap cannot requeue the same files.
                        selectedFiles.clear()
                        requireView().findViewById<TextView>(R.id.tvDownloadCoursewareSubmit).isEnabled = false
                        adapter!!.setAllSelect(false)
                        adapter!!.notifyDataSetChanged()
                        requireView().findViewById<TextView>(R.id.tvDownloadCoursewareSelectedCount).text =
                            Html.fromHtml(getString(R.string.download_v105_2, 0))
                    }

                }, "android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
    }

    override fun onReceiveEvent(entity: String) {
        if ("DOWNLOAD_PRE" == entity) {
            val downloadingCount = AriaDownloadUtils.getUtils().downloadingCount
            // With no active downloads the badge is hidden and the show button disabled; otherwise
            // the badge shows the count.
            if (downloadingCount <= 0) {
                downloadBadge!!.hide(true)
                requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow).isEnabled = false
            } else {
                downloadBadge!!.setBadgeText(downloadingCount.toString())
                requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow).isEnabled = true
            }
        }
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        when (entity.key) {
            "DOWNLOAD_COMPLETE", "DOWNLOAD_CANCEL_SUCCESS" -> {
                val downloadingCount = AriaDownloadUtils.getUtils().downloadingCount
                Logs.i(entity.key, "$downloadingCount")
                if (downloadingCount <= 0) {
                    downloadBadge!!.hide(true)
                    requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow).isEnabled =
                        false
                } else {
                    downloadBadge!!.setBadgeText(downloadingCount.toString())
                    requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow).isEnabled =
                        true
                }
                // Refreshes rows so their state reflects the completed or cancelled download.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_download_courseware
    }

    override fun initAction() {
        requireView().findViewById<TextView>(R.id.tvDownloadCoursewareSubmit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow).setOnClickListener(this)

        adapter!!.setOnItemClickListener { _, _, position ->
            val select = adapter!!.toggleSelect(position)
            val item = adapter!!.getItem(position) as DownloadItem
            val download = DataBaseUtil.loadDownloadData(item.id)
            // Only files without a stored download record enter selectedFiles, so selectedCount
            // can stay below the row count even when every row is toggled on.
            if (null == download) {
                if (select) {
                    selectedFiles.add(courseList!![position])
                } else {
                    selectedFiles.remove(courseList!![position])
                }
            }
            requireView().findViewById<TextView>(R.id.tvDownloadCoursewareSelectedCount).text =
                Html.fromHtml(getString(R.string.download_v105_2, selectedCount))
            // Keep the select-all listener from reacting to this programmatic change
            selectAllListening = false
            // The checkbox is ticked only when every row's file is queued; e.g. 5 rows with 5
            // queued ticks it, 4 of 5 unticks it.
            requireView().findViewById<AppCompatCheckBox>(R.id.cbDownloadCoursewareSelectAll).isChecked =
                selectedCount == adapterItemCount
            selectAllListening = true
        }

        requireView().findViewById<AppCompatCheckBox>(R.id.cbDownloadCoursewareSelectAll).setOnCheckedChangeListener { _, isChecked ->
            if (selectAllListening) {
                // Marks every row, but the loop below queues only files with no stored download
                // record; unticking empties the whole set.
                adapter!!.setAllSelect(isChecked)
                if (isChecked) {
                    for (file in courseList!!) {
                        val download = DataBaseUtil.loadDownloadData(file.fileId.toLong())
                        if (null == download) {
                            selectedFiles.add(file)
                        }
                    }
                } else {
                    selectedFiles.clear()
                }
                requireView().findViewById<TextView>(R.id.tvDownloadCoursewareSelectedCount).text =
                    Html.fromHtml(getString(R.string.download_v105_2, selectedCount))
            }
        }
    }

    override fun initData() {
        requireView().findViewById<TextView>(R.id.tvDownloadCoursewareSelectedCount).text =
            Html.fromHtml(getString(R.string.download_v105_2, 0))
        // The adapter is created here, before postThread runs loadCourseData and before initAction
        // dereferences it.
        requireView().findViewById<RecyclerView>(R.id.rvDownloadCoursewareList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvDownloadCoursewareList).addItemDecoration(SpaceItemDecoration())
        adapter = DownloadItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvDownloadCoursewareList).adapter = adapter
        adapter!!.setEmptyView(EmptyViewHelper.getEmptyView(baseActivity))
        // Database and storage reads run through postThread; the view and adapter updates inside
        // them go back through UiUtil.post.
        UiUtil.postThread {
            loadCourseData()
            refreshStorageInfo()
        }

        // The badge sits at the top end of the show button and carries the active download count.
        downloadBadge = QBadgeView(UiUtil.getContext()).bindTarget(requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow))
            .setBadgeGravity(Gravity.TOP or Gravity.END).setGravityOffset(30f, 6f, true)
            .setBadgeBackgroundColor(UiUtil.getColor(R.color.colorRed))
            .setShowShadow(false)

        // The initial state matches the event handlers: a positive count sets the badge text, zero
        // or less disables the show button.
        val count = AriaDownloadUtils.getUtils().downloadingCount
        if (count > 0) {
            downloadBadge!!.setBadgeText(count.toString())
        } else {
            requireView().findViewById<TextView>(R.id.tvDownloadCoursewareShow).isEnabled = false
        }
    }

    /**
     * Orders rows by id ascending; compareValues places a null before any value.
     */
    class ItemIdComparator : Comparator<DownloadItem> {
        override fun compare(course1: DownloadItem, course2: DownloadItem): Int = compareValues(
            course1.id,
            course2.id
        )
    }

    /**
     * Uses the same ascending file-id order as ItemIdComparator, which keeps courseList aligned
     * with the adapter rows.
     */
    class CourseFileIdComparator : Comparator<CourseListData> {
        override fun compare(file1: CourseListData, file2: CourseListData): Int = compareValues(
            file1.fileId,
            file2.fileId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
