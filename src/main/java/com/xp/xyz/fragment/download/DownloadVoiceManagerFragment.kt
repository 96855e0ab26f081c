/*
 * Shows the locally tracked audio downloads as a course-grouped list, lets the user start or stop
 * every task, and in edit mode tick rows and delete them. loadDownloadList rebuilds the list from
 * the database, grouping entries by course name and sorting each course's rows by download state;
 * it runs at setup, after a deletion, on start or stop events and once a batch of cancel events
 * completes. selectedChildren mirrors the rows' isSelect flags and drives the delete button, its
 * badge count and the DOWNLOAD_MANAGER_SELECT_AUDIO event. toggleEditMode slides the two bottom
 * panels using animators created in initData, so initData must run before it.
 */
package com.xp.xyz.fragment.download

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.xp.xyz.widget.PlaceholderViews

import kotlin.comparisons.compareValues

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class DownloadVoiceManagerFragment : BaseFragment(), View.OnClickListener {

	private val adapter = DownloadCourseNodeAdapter()

	/**
	 * Rows ticked in edit mode, kept in step with each row's isSelect flag; its size is the count
	 * shown on the badge and posted to the event bus.
	 */
	private val selectedChildren = mutableListOf<DownloadCourseChild>()

	private var downloadPanelAnimator: ObjectAnimator? = null
	private var filePanelAnimator: ObjectAnimator? = null

	private var deleteBadge: Badge? = null

	override fun getLayoutResource() = 2131558603

	override fun initData() {
		requireView().findViewById<LinearLayout>(R.id.llDownloadManager).let {
			val params = it.layoutParams as RelativeLayout.LayoutParams
			// Negative margin equal to the distance both panel animators travel, so starting the
			// download animator lifts the panel by exactly that amount.
			params.bottomMargin = -UiUtil.getDimens(2131165997)
		}

		requireView().findViewById<RecyclerView>(R.id.rvDownloadCourseList).let {
			it.layoutManager = LinearLayoutManager(context)
			// The list is filled before the adapter is attached, so the first layout already has
			// the rows.
			loadDownloadList()
			it.adapter = adapter
		}
		// Blank fixed-height footer adds space after the last row.
		adapter.addFooterView(View(context).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(2131166330)
			)
		})

		adapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_download_audio))

		downloadPanelAnimator = ObjectAnimator.ofFloat(
			requireView().findViewById(R.id.llDownloadManager),
			"translationY", 0f, -UiUtil.getDimens(2131165997).toFloat()
		)

		filePanelAnimator = ObjectAnimator.ofFloat(
			requireView().findViewById(R.id.llFileManager),
			"translationY", 0f, -UiUtil.getDimens(2131165997).toFloat()
		)

		// Edit mode starts off, so only the download panel is animated up here; toggleEditMode
		// swaps the two panels later.
		downloadPanelAnimator?.start()

		deleteBadge = QBadgeView(UiUtil.getContext())
			.bindTarget(requireView().findViewById(R.id.tvDownloadManagerDelete))
			.setBadgeGravity(Gravity.END or Gravity.TOP)
			.setGravityOffset(60f, 6f, true)
			.setBadgeBackgroundColor(UiUtil.getColor(2131099692))
			.setShowShadow(false)
	}

	override fun initAction() {
		requireView().findViewById<TextView>(R.id.tvDownloadManagerStart).setOnClickListener(this)
		requireView().findViewById<TextView>(R.id.tvDownloadManagerStop).setOnClickListener(this)
		requireView().findViewById<TextView>(R.id.tvDownloadManagerSelectAll).setOnClickListener(this)
		requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).setOnClickListener(this)

		// Outside edit mode a row tap toggles its download task by URL; in edit mode it flips the
		// row's selection instead.
		adapter.setChildClickListener(object : DownloadCourseChildProvider.OnChildItemClickListener {
			override fun onClick(
				holder: BaseViewHolder,
				view: View,
				data: BaseNode,
				position: Int
			) {
				val child = data as DownloadCourseChild
				if (!isEditMode()) {
					AriaDownloadUtils.getUtils().toggleTaskByUrl(child.entity.fileUrl)
				} else {
					// Flipping the flag and then adding or removing the same node instance keeps
					// selectedChildren and the flags matching.
					child.apply { isSelect = !isSelect }
					if (child.isSelect) {
						selectedChildren.add(child)
					} else {
						selectedChildren.remove(child)
					}
					// With none selected the badge is hidden and delete disabled; e.g. ticking a
					// third row shows "3" and enables delete.
					if (selectedChildren.size <= 0) {
						deleteBadge?.hide(true)
						requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
					} else {
						deleteBadge?.setBadgeText(selectedChildren.size.toString())
						requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
					}
					EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_AUDIO", selectedChildren.size)
					// Full redraw so the changed tick is shown.
					adapter.notifyDataSetChanged()
				}
			}
		})
	}

	override fun onClick(view: View) {
		when (view.id) {
			R.id.tvDownloadManagerStart -> {

				AriaDownloadUtils.getUtils().startAll()
			}
			R.id.tvDownloadManagerStop -> {

				AriaDownloadUtils.getUtils().stopAll()
			}
			R.id.tvDownloadManagerSelectAll -> {

				toggleSelectAll()
			}
			R.id.tvDownloadManagerDelete -> {

				deleteSelectedTasks()
			}
		}
	}

	/**
	 * If every child row in adapter.data is selected, all are cleared; otherwise the selection is
	 * rebuilt from every child row. E.g. 2 of 5 selected gives 5; 5 of 5 gives 0; with no rows 0
	 * equals 0 and the clear branch runs.
	 */
	private fun toggleSelectAll() {
		val children = adapter.data.filterIsInstance(DownloadCourseChild::class.java)
		if (selectedChildren.size == children.size) {
			selectedChildren.clear()
			adapter.setAllSelect(false)
		} else {
			selectedChildren.clear()
			adapter.setAllSelect(true)
			children.forEach {
				selectedChildren.add(it)
			}
		}
		if (selectedChildren.size <= 0) {
			deleteBadge?.hide(true)
			requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
		} else {
			deleteBadge?.setBadgeText(selectedChildren.size.toString())
			requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
		}
	}

	/**
	 * Counts DOWNLOAD_CANCEL events against cancelTarget, the number of tasks deleted, and is reset
	 * to 0 once they are handled.
	 */
	private var cancelledCount = 0
	/**
	 * Zero means no deletion is pending, so DOWNLOAD_CANCEL events are ignored.
	 */
	private var cancelTarget = 0

	/**
	 * For each selected row the download task, the adapter row and the database entry are removed
	 * by URL or fileId; nothing happens when nothing is selected.
	 */
	private fun deleteSelectedTasks() {
		if (selectedChildren.isNotEmpty()) {
			showLoadingView()
			// Set before deleting so later DOWNLOAD_CANCEL events are counted against the number
			// of rows being removed.
			cancelTarget = selectedChildren.size
			selectedChildren.forEach {
				AriaDownloadUtils.getUtils().deleteTaskByUrl(it.entity.fileUrl)
				adapter.removeChild(it.entity.fileId)
				DataBaseUtil.deleteFileDownloadEntity(it.entity.fileId)
			}
			hideLoadingView()
			selectedChildren.clear()
			EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_AUDIO", selectedChildren.size)
			// Reload after 500 ms rebuilds the list from the database after the deletions.
			UiUtil.postDelayed({
				loadDownloadList()
			}, 500)
			// selectedChildren was cleared above, so this hides the badge and disables delete.
			if (selectedChildren.size <= 0) {
				deleteBadge?.hide(true)
				requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
			} else {
				deleteBadge?.setBadgeText(selectedChildren.size.toString())
				requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
			}
		}
	}

	class DownloadStateComparator : Comparator<BaseNode> {
		override fun compare(o1: BaseNode, o2: BaseNode): Int {
			// Orders rows by downloadState ascending; both casts throw ClassCastException for a
			// node that isn't a DownloadCourseChild.
			return compareValues(
				(o1 as DownloadCourseChild).entity.downloadState,
				(o2 as DownloadCourseChild).entity.downloadState
			)
		}
	}

	class DownloadStateOrderComparator : Comparator<BaseNode> {
		override fun compare(o1: BaseNode, o2: BaseNode): Int {
			return compareValues(
				(o1 as DownloadCourseChild).entity.downloadState,
				(o2 as DownloadCourseChild).entity.downloadState
			)
		}
	}

	private fun loadDownloadList() {
		// A null result leaves the map empty, so the list is cleared and the empty view shows.
		val fileDownloadEntities = DataBaseUtil.loadDownloadDataWithType(2, 1)
		val downloadCourseChildMap = hashMapOf<String, MutableList<DownloadCourseChild>>()

		fileDownloadEntities?.let {

			Logs.i("fileDownloadEntities", it.toString())

			it.forEach { entity ->
				downloadCourseChildMap[entity.courseName]?.apply {
					this.add(DownloadCourseChild(entity))
				} ?: downloadCourseChildMap.put(entity.courseName, mutableListOf<DownloadCourseChild>().apply {
					this.add(DownloadCourseChild(entity))
				})
			}
		}

		// Course titles follow the hash map's key order, which is unspecified; sortedWith is
		// stable, so rows with equal state keep database order.
		adapter.setList(downloadCourseChildMap.keys.mapNotNull {
			return@mapNotNull DownloadCourseTitle().apply {
				title = it
				downloadCourseChildMap[it]?.let { children ->
					setChildNode(children.sortedWith(DownloadStateOrderComparator()))
				}
			}
		})
	}

	private var editMode = false

	fun isEditMode(): Boolean {
		return editMode
	}

	/**
	 * Entering edit mode returns the download panel and raises the file panel; leaving does the
	 * reverse, then the adapter is told the new mode.
	 */
	fun toggleEditMode() {
		editMode = if (editMode) {
			downloadPanelAnimator?.start()
			filePanelAnimator?.reverse()
			false
		} else {
			downloadPanelAnimator?.reverse()
			filePanelAnimator?.start()
			true
		}
		adapter.setEditMode(editMode)
	}

	override fun onReceiveEvent(event: EventEntity<*>) {
		when (event.key) {
			"DOWNLOAD_CANCEL" -> {
				// Only a deletion of this list counts its events; using >= means extra cancel events
				// still finish the batch.
				if (cancelTarget > 0 && ++cancelledCount >= cancelTarget) {
					// E.g. deleting 3 rows sets the target to 3, so the third event hides loading
					// and, 500 ms later, reloads, resets both counters and posts a count of 0.
					hideLoadingView()
					UiUtil.postDelayed({
						loadDownloadList()
						selectedChildren.clear()
						cancelledCount = 0
						cancelTarget = 0
						toastSuccess(2131886324)
						EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_AUDIO", selectedChildren.size)
						EventBusUtils.post("DOWNLOAD_CANCEL_SUCCESS")
					}, 500)
				}
			}
			"DOWNLOAD_COMPLETE" -> {
				// Finds the database entry by the finished task's URL and drops its row; no entry
				// means no change, and a value that isn't a DownloadEntity throws.
				DataBaseUtil.loadDownloadDataByUrl((event.value as DownloadEntity).url)?.let {
					adapter.removeChild(it.fileId)
				}
			}
			"DOWNLOAD_START", "DOWNLOAD_STOP" -> {
				// The rows are reloaded (each course's children by download state) on every start or stop
				// event.
				loadDownloadList()
			}
			// Progress only redraws the rows, which read it by URL, so their nodes and ticks stay.
			"DOWNLOAD_PROGRESS" -> adapter.notifyDataSetChanged()
		}
	}

	/**
	 * Adds nothing to the base class's teardown.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
	}
}
