/*
 * Lists download records grouped under one title node per course name and drives their tasks
 * through AriaDownloadUtils. Outside edit mode, tapping a row toggles its task. Edit mode slides
 * up a bar, lets rows be ticked, and shows the tick count as a badge on the delete button.
 * Deleting removes each ticked row's task, row and database record, then counts incoming
 * DOWNLOAD_CANCEL events before resetting. initData creates the adapter, animator and badge that
 * initAction and the handlers use, so it must run first.
 */
package com.xp.xyz.fragment.download

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.download.DownloadEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.adapter.download.DownloadCourseNodeAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.download.DownloadCourseChild
import com.xp.xyz.entity.download.DownloadCourseChildProvider
import com.xp.xyz.entity.download.DownloadCourseTitle
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import java.util.HashMap

class DownloadVideoManagerFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created in initData; being lateinit, any use before that throws.
     */
    private lateinit var adapter: DownloadCourseNodeAdapter

    /**
     * Decides whether a row tap ticks the row or toggles its download; only toggleEditMode changes
     * it.
     */
    private var editMode = false
    /**
     * Counts DOWNLOAD_CANCEL events since the last delete; cancelTarget holds that delete's task
     * count, and 0 means no delete is pending.
     */
    private var cancelCount = 0
    private var cancelTarget = 0

    /**
     * Kept in step with each child's isSelect flag by the tap handler and select-all.
     */
    private val selectedChildren = mutableListOf<DownloadCourseChild>()
    /**
     * Moves llFileManager from translationY 0 to minus sw_55; start shows the bar and reverse
     * hides it.
     */
    private lateinit var slideAnimator: ObjectAnimator
    private lateinit var badge: Badge

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Entering edit mode plays the slide forward and leaving plays it backward; the adapter then
     * gets the new mode so rows can draw their ticks.
     */
    fun toggleEditMode() {
        editMode = if (editMode) {
            slideAnimator.reverse()
            false
        } else {
            slideAnimator.start()
            true
        }
        adapter.setEditMode(editMode)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_download_video
    }

    override fun initAction() {
        adapter.setChildClickListener(object : DownloadCourseChildProvider.OnChildItemClickListener {
            override fun onClick(
                helper: BaseViewHolder,
                view: View,
                data: BaseNode,
                position: Int
            ) {
                val child = data as DownloadCourseChild
                // Outside edit mode the tap only toggles the task for the row's fileUrl, and the
                // selection is not touched.
                if (!isEditMode()) {
                    AriaDownloadUtils.getUtils().toggleTaskByUrl(child.entity.fileUrl)
                } else {
                    // Flips the tick and mirrors it in selectedChildren; for example, ticking two
                    // rows shows badge "2", and unticking both hides the badge and disables
                    // delete.
                    val selectVideo = !child.isSelect
                    child.isSelect = selectVideo
                    if (selectVideo) {
                        selectedChildren.add(child)
                    } else {
                        selectedChildren.remove(child)
                    }
                    if (selectedChildren.size <= 0) {
                        badge.hide(true)
                        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
                    } else {
                        badge.setBadgeText(selectedChildren.size.toString())
                        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
                    }
                    // A full redraw is needed because only the child's flag changed, not the
                    // adapter's list.
                    adapter.notifyDataSetChanged()
                }
            }

        })

        // All four bar buttons are routed to onClick by view id.
        requireView().findViewById<TextView>(R.id.tvDownloadManagerSelectAll).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDownloadManagerStart).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDownloadManagerStop).setOnClickListener(this)
    }

    override fun initData() {
        adapter = DownloadCourseNodeAdapter()
        // The layout manager is set and the list loaded before the adapter is attached to the
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rvDownloadCourseList).layoutManager = LinearLayoutManager(context)
        loadDownloadList()
        requireView().findViewById<RecyclerView>(R.id.rvDownloadCourseList).adapter = adapter

        // A blank footer of height sw_40 adds space below the last row.
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(R.dimen.sw_40))
        adapter.addFooterView(footerView)

        val emptyView = EmptyViewHelper.getEmptyView(baseActivity, R.string.empty_download_video)
        adapter.setEmptyView(emptyView)

        slideAnimator = ObjectAnimator.ofFloat(requireView().findViewById<LinearLayout>(R.id.llFileManager), "translationY", 0F, -UiUtil.getDimens(R.dimen.sw_55).toFloat())

        // The badge is bound to the delete button at its top-end corner, with no shadow.
        badge = QBadgeView(UiUtil.getContext())
            .bindTarget(requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete))
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setGravityOffset(60F, 6F, true)
            .setBadgeBackgroundColor(UiUtil.getColor(R.color.red))
            .setShowShadow(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvDownloadManagerSelectAll -> {
                // Only child rows in adapter.data count; title nodes are filtered out.
                val fileDownloadNodes = adapter.data.filterIsInstance<DownloadCourseChild>()

                // Counts are compared, not identities. With 3 of 5 rows ticked, everything is
                // ticked and the selection becomes 5; with 5 of 5 ticked, everything is cleared.
                if (selectedChildren.size == fileDownloadNodes.size) {
                    selectedChildren.clear()
                    adapter.setAllSelect(false)
                } else {
                    selectedChildren.clear()
                    adapter.setAllSelect(true)
                    fileDownloadNodes.forEach {
                        selectedChildren.add(it)
                    }
                }


                if (selectedChildren.size <= 0) {
                    badge.hide(true)
                    requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
                } else {
                    badge.setBadgeText(selectedChildren.size.toString())
                    requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
                }
            }

            R.id.tvDownloadManagerDelete -> {
                // cancelTarget is set before the loop so that each DOWNLOAD_CANCEL the deletions
                // trigger can be counted against it.
                if (selectedChildren.isNotEmpty()) {
                    showLoadingView()
                    cancelTarget = selectedChildren.size

                    selectedChildren.forEach {
                        // For each ticked row, the task is deleted by URL, the row is removed by
                        // fileId, and the database record is deleted.
                        AriaDownloadUtils.getUtils().deleteTaskByUrl(it.entity.fileUrl)
                        adapter.removeChild(it.entity.fileId)
                        DataBaseUtil.deleteFileDownloadEntity(it.entity.fileId)
                    }
                    // The loading view is hidden right after the loop; the cancel handler hides it
                    // again once the counted events arrive.
                    hideLoadingView()
                    selectedChildren.clear()
                    // The selection is already cleared, so the posted count is 0, and the check
                    // below hides the badge and disables delete.
                    EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_VIDEO", selectedChildren.size)
                    // The list is rebuilt from the database 500 ms later.
                    UiUtil.postDelayed({ loadDownloadList() }, 500)

                    if (selectedChildren.size <= 0) {
                        badge.hide(true)
                        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
                    } else {
                        badge.setBadgeText(selectedChildren.size.toString())
                        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
                    }
                }
            }

            R.id.tvDownloadManagerStart -> {
                // Starting all tasks disables Start and enables Stop; Stop does the reverse.
                AriaDownloadUtils.getUtils().startAll()
                requireView().findViewById<TextView>(R.id.tvDownloadManagerStart).isEnabled = false
                requireView().findViewById<TextView>(R.id.tvDownloadManagerStop).isEnabled = true
            }

            R.id.tvDownloadManagerStop -> {
                AriaDownloadUtils.getUtils().stopAll()
                requireView().findViewById<TextView>(R.id.tvDownloadManagerStart).isEnabled = true
                requireView().findViewById<TextView>(R.id.tvDownloadManagerStop).isEnabled = false
            }
        }
    }

    /**
     * Dispatches download events by key; keys not listed here are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onReceiveEvent(entity: EventEntity<out Any>) {
        when (entity.key) {
            "DOWNLOAD_START", "DOWNLOAD_STOP" -> {
                // Reloads the rows (each course's children by downloadState) whenever a task starts
                // or stops.
                loadDownloadList()
            }
            // Progress only redraws the rows, which read it by URL, so their nodes and ticks stay.
            "DOWNLOAD_PROGRESS" -> adapter.notifyDataSetChanged()
            "DOWNLOAD_CANCEL" -> {
                // One event arrives per cancelled task. When the count reaches the number of tasks
                // deleted, the list reloads and the counter resets. With no deletion pending here
                // (another list's tasks), events are not counted.
                if (cancelTarget > 0 && ++cancelCount >= cancelTarget) {
                    hideLoadingView()
                    // After 500 ms the list is reloaded, the selection and counters are reset, and
                    // both a success toast and the follow-up events are sent.
                    UiUtil.postDelayed({
                        loadDownloadList()
                        selectedChildren.clear()
                        cancelCount = 0
                        cancelTarget = 0
                        toastSuccess(R.string.nt_delete_success)
                        EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_VIDEO", selectedChildren.size)
                        EventBusUtils.post("DOWNLOAD_CANCEL_SUCCESS")
                    }, 500)
                }
            }
            "DOWNLOAD_COMPLETE" -> {
                // The event value must be a DownloadEntity or the cast throws; the matching record
                // is looked up by URL, and if it is found its row is removed by fileId, otherwise
                // nothing changes.
                val downloadEntity = entity.value as DownloadEntity
                val loadDownloadEntity = DataBaseUtil.loadDownloadDataByUrl(downloadEntity.url)
                if (loadDownloadEntity != null) {
                    adapter.removeChild(loadDownloadEntity.fileId)
                }
            }
        }
    }

    /**
     * Groups the records returned for type (1, 1) by courseName into one title node per course,
     * with its children sorted by DownloadStateSortComparator. For example, records A (X), B (Y)
     * and C (X) give titles X [A, C] and Y [B]. Course order follows HashMap iteration, and a null
     * result gives an empty list, which shows the empty view.
     */
    private fun loadDownloadList() {
        val fileDownloadEntities = DataBaseUtil.loadDownloadDataWithType(1, 1)
        val multiMap = HashMap<String, MutableList<DownloadCourseChild>>()
        fileDownloadEntities?.let {
            Logs.i("fileDownloadEntities", it.toString())
            it.forEach { file ->
                multiMap[file.courseName]?.add(DownloadCourseChild(file)) ?: multiMap.put(file.courseName, mutableListOf(DownloadCourseChild(file)))
            }
        }
        // apply never yields null, so mapNotNull keeps every course.
        val fileDownloadNodes = multiMap.keys.mapNotNull { title ->
            DownloadCourseTitle().apply {
                setTitle(title)
                multiMap[title]?.apply {
                    setChildNode(this.sortedWith(DownloadStateSortComparator()))
                }
            }
        }

        // setList replaces all of the adapter's nodes, so previous rows and their ticks are
        // rebuilt from fresh DownloadCourseChild objects.
        adapter.setList(fileDownloadNodes)
    }

    /**
     * Only delegates to the superclass; no listeners or animator are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
