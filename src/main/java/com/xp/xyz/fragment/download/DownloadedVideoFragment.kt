/*
 * Shows finished video downloads grouped into one expandable section per course, with each
 * course's files sorted by the first number in their name. Rows come from the local database
 * through loadDownloadList, which rebuilds the adapter's whole list; it runs on setup, after a
 * delete, and whenever a DOWNLOAD_COMPLETE event arrives. An edit mode, switched through
 * toggleEditMode, slides a file-manager bar into view and changes row taps from playing a video to
 * selecting it. Selections live in selectedChildren, whose count drives the badge and enables the
 * delete button; adapter, animator and badge are lateinit, so initData must run before the other
 * methods use them.
 */
package com.xp.xyz.fragment.download

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.adapter.download.DownloadNodeAdapter
import com.xp.xyz.activity.course.FullScreenVideoActivity
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.download.DownloadedChild
import com.xp.xyz.entity.download.DownloadedChildProvider
import com.xp.xyz.entity.download.DownloadedTitle
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews

import java.math.BigInteger
import java.util.regex.Pattern

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class DownloadedVideoFragment : BaseFragment() {
    private lateinit var adapter: DownloadNodeAdapter
    private var editMode = false

    /**
     * Children currently selected in edit mode; kept in step with each child's isSelect flag by
     * the click handler and toggleSelectAll, and emptied after a delete.
     */
    private val selectedChildren: MutableList<DownloadedChild> = ArrayList()

    private lateinit var animator: ObjectAnimator

    private lateinit var badge: Badge

    /**
     * For each selected child, removes the download task by its URL, then the adapter row, then
     * the database record. It then clears the selection, posts the new count (zero here) on the
     * event bus and schedules a full reload 500 ms later so the grouping reflects the deletions.
     * Does nothing when nothing is selected.
     */
    private fun deleteSelectedVideos() {
        if (selectedChildren.isNotEmpty()) {
            showLoadingView()
            for (selectedChild in selectedChildren) {
                AriaDownloadUtils.getUtils().deleteTaskByUrl(selectedChild.entity.fileUrl)
                adapter.removeChild(selectedChild.entity.fileId)
                DataBaseUtil.deleteFileDownloadEntity(selectedChild.entity.fileId)
            }
            hideLoadingView()
            selectedChildren.clear()
            EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_VIDEO", selectedChildren.size)
            UiUtil.postDelayed({
                loadDownloadList()
            }, 500)
            if (selectedChildren.size <= 0) {
                badge.hide(true)
                requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
            } else {
                badge.setBadgeText(selectedChildren.size.toString())
                requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
            }
        }

    }

    // Orders children by the first number found in their file name, -1 when there is none.
    class FileNumberComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Numbers are parsed as BigInteger so long digit runs cannot overflow. Example:
            // "Lesson 10" gives 10 and "Lesson 9" gives 9, so Lesson 9 sorts first, whereas a
            // plain string comparison would put "10" before "9". Arguments that are not
            // DownloadedChild throw ClassCastException.
            val num1 = (o1 as DownloadedChild).entity.fileName.let {
                val pattern = Pattern.compile("\\d+")
                val matcher = pattern.matcher(it)
                if (matcher.find()) matcher.group().toBigInteger() else BigInteger.valueOf(-1)
            }
            val num2 = (o2 as DownloadedChild).entity.fileName.let {
                val pattern = Pattern.compile("\\d+")
                val matcher = pattern.matcher(it)
                if (matcher.find()) matcher.group().toBigInteger() else BigInteger.valueOf(-1)
            }
            return compareValues(num1, num2)
        }
    }


    /**
     * Acts as a toggle decided by count alone: with 4 children in the adapter and 4 selected,
     * everything is deselected; with any fewer, say 2, the selection is rebuilt to all 4. The
     * selection is cleared first in both branches so no child is added twice.
     */
    private fun toggleSelectAll() {
        val remove = adapter.data.filterIsInstance<DownloadedChild>()
        if (selectedChildren.size == remove.size) {
            selectedChildren.clear()
            adapter.setAllSelect(false)
        } else {
            selectedChildren.clear()
            adapter.setAllSelect(true)
            remove.forEach {
                selectedChildren.add(it)
            }
        }
        // Hides the badge and disables delete when the selection is empty; otherwise shows the
        // count on the badge and enables delete.
        if (selectedChildren.size <= 0) {
            badge.hide(true)
            requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = false
        } else {
            badge.setBadgeText(selectedChildren.size.toString())
            requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled = true
        }
    }

    /**
     * Fetches stored entities, buckets them by courseName, and gives each course a DownloadedTitle
     * whose children are sorted by FileNumberComparator. A null result leaves the map empty, so
     * the adapter receives an empty list and shows its empty view. Course order follows HashMap
     * key iteration and is not sorted.
     */
    private fun loadDownloadList() {
        val fileDownloadEntities: List<FileDownloadEntity>? =
            DataBaseUtil.loadDownloadDataWithState(
                1,
                1
            )

        val groupedMap = HashMap<String, MutableList<DownloadedChild>>()
        fileDownloadEntities?.run {
            Logs.i("fileDownloadEntities", this.toString())
            forEach {
                // Appends to the course's existing list; when the lookup returns null the course
                // is new, so a fresh one-element list is put in its place.
                groupedMap[it.courseName]?.add(DownloadedChild(it)) ?: groupedMap.put(
                    it.courseName,
                    arrayListOf<DownloadedChild>().apply {
                        add(DownloadedChild(it))
                    })
            }
        }

        val downloadedTitleList = ArrayList<DownloadedTitle>()
        groupedMap.keys.forEach { title ->
            val downloadedTitle = DownloadedTitle().apply {
                this.title = title
            }
            groupedMap[title]?.let { children ->
                downloadedTitle.setChildNode(children.sortedWith(FileNumberComparator()))
                downloadedTitleList.add(downloadedTitle)
            }
        }
        adapter.setList(downloadedTitleList)
    }

    fun getEditMode(): Boolean {
        return editMode
    }

    /**
     * Starting the animator moves the file-manager bar up by a dimension; reversing it plays the
     * same animation back to the start position. The adapter is told the new mode so rows can
     * reflect it.
     */
    fun toggleEditMode() {
        editMode = if (editMode) {
            animator.reverse()
            false
        } else {
            animator.start()
            true
        }
        adapter.setEditMode(editMode)
    }

    override fun initAction() {
        requireView().findViewById<TextView>(R.id.tvDownloadManagerSelectAll)
            .setOnClickListener {
                toggleSelectAll()
            }
        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete)
            .setOnClickListener {
                deleteSelectedVideos()
            }

        adapter.setChildClickListener(object : DownloadedChildProvider.OnChildItemClickListener {
            override fun onClick(
                helper: BaseViewHolder,
                view: View,
                data: BaseNode,
                position: Int
            ) {
                val childNode = data as DownloadedChild
                // Outside edit mode a tap opens the full-screen player, passing the file's local
                // path, name and course in the bundle.
                if (!getEditMode()) {
                    childNode.entity?.run {
                        val bundle = Bundle()
                        bundle.putString("URL", this.localPath)
                        bundle.putString("TITLE", this.fileName)
                        bundle.putString("COURSE", this.courseName)
                        switchToActivity(
                            FullScreenVideoActivity::class.java,
                            bundle,
                            3
                        )
                    }

                } else {
                    // In edit mode a tap flips the child's flag and adds it to or removes it from
                    // selectedChildren to match, then refreshes the badge, the delete button and
                    // the whole list.
                    val pick = childNode.isSelect
                    childNode.isSelect = !pick
                    if (!pick) {
                        selectedChildren.add(childNode)
                    } else {
                        selectedChildren.remove(childNode)
                    }

                    if (selectedChildren.size <= 0) {
                        badge.hide(true)
                        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled =
                            false
                    } else {
                        badge.setBadgeText(selectedChildren.size.toString())
                        requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete).isEnabled =
                            true
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initData() {
        // The download-manager bar starts hidden.
        requireView().findViewById<LinearLayout>(R.id.llDownloadManager).visibility =
            View.GONE

        adapter = DownloadNodeAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvDownloadCourseList).apply {
            layoutManager = LinearLayoutManager(this@DownloadedVideoFragment.context)

            this.adapter = this@DownloadedVideoFragment.adapter
        }

        // An empty view sized by a dimension resource is added as a footer, giving spacing after
        // the last row.
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UiUtil.getDimens(2131166330)
        )
        adapter.addFooterView(footerView)
        val infoEmptyView = PlaceholderViews.createPlainView(baseActivity)
        adapter.setEmptyView(infoEmptyView)

        animator = ObjectAnimator.ofFloat(
            requireView().findViewById<LinearLayout>(R.id.llFileManager),
            "translationY",
            0f, -UiUtil.getDimens(2131165997).toFloat()
        )

        // Badge attached to the delete button; its text is the selection count set by the
        // selection handlers.
        badge = QBadgeView(UiUtil.getContext())
            .bindTarget(requireView().findViewById<TextView>(R.id.tvDownloadManagerDelete))
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setGravityOffset(60f, 6f, true)
            .setBadgeBackgroundColor(UiUtil.getColor(2131099692))
            .setShowShadow(false)

        // Loaded last, after the adapter and badge exist.
        loadDownloadList()
    }

    /**
     * Reloads the whole list whenever a download finishes, so new files appear under their course.
     */
    override fun onReceiveEvent(event: EventEntity<*>) {
        if ("DOWNLOAD_COMPLETE" == event.key) {
            loadDownloadList()
        }
    }

    override fun getLayoutResource(): Int = 2131558603
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
