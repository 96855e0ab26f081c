/*
 * Lists downloaded courseware grouped under one title per course name, opens a zip or pdf viewer
 * when a file is tapped, and offers a select mode for deleting files in bulk. initData builds the
 * adapter, the slide animator and the badge, then fills the list from the database. initAction
 * dereferences the adapter with !!, so it depends on initData having run first. The child-tap,
 * select-all and delete paths all update the shared selectedChildren list, then set the badge text
 * and the delete button's enabled state from its size. The public toggleSelectMode slides the file
 * panel in or out and switches the adapter's edit mode.
 */
package com.xp.xyz.fragment.download

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.PdfViewActivity
import com.xp.xyz.activity.course.ZipViewActivity
import com.xp.xyz.adapter.download.DownloadNodeAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.download.DownloadedChild
import com.xp.xyz.entity.download.DownloadedChildProvider
import com.xp.xyz.entity.download.DownloadedTitle
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper
import kotlinx.android.synthetic.main.frg_downloaded_courseware.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class DownloadedCoursewareFragment : BaseFragment() {
    /**
     * Created in initData; every other method uses it with !!, so none of them may run before
     * initData.
     */
    private var adapter: DownloadNodeAdapter? = null
    /**
     * Only toggleSelectMode flips this flag, and it is exposed read-only through isSelectMode.
     */
    private var selectMode = false
    /**
     * Moves llFileManager upward when started and back to 0 when reversed.
     */
    private var animator: ObjectAnimator? = null
    private var badge: Badge? = null

    override fun getLayoutResource(): Int = R.layout.frg_downloaded_courseware

    override fun initAction() {
        tvDownloadManagerSelectAll.setOnClickListener {
            toggleSelectAll()
        }
        tvDownloadManagerDelete.setOnClickListener {
            deleteSelected()
        }
        // Outside select mode a tap opens a viewer chosen by mimeType; in select mode the tap
        // toggles that file's selection instead.
        adapter!!.setChildClickListener(object : DownloadedChildProvider.OnChildItemClickListener {
            override fun onClick(
                holder: BaseViewHolder,
                view: View,
                data: BaseNode,
                position: Int
            ) {
                // The cast assumes this listener fires only for DownloadedChild nodes; any other
                // node type throws ClassCastException.
                val child = data as DownloadedChild
                if (!isSelectMode) {
                    child.entity?.let { entity ->
                        if (entity.mimeType == ".zip") {
                            val bundle = Bundle().apply {
                                putString("PATH", entity.localPath)
                                putLong("ID", entity.fileId)
                                putString("TITLE", entity.fileName)
                                putString("NAME", entity.courseName)
                            }
                            switchToActivity(ZipViewActivity::class.java, bundle)
                        } else if (entity.mimeType == ".pdf") {
                            val bundle = Bundle().apply {
                                putString("PATH", entity.localPath)
                                putLong("ID", entity.fileId)
                                putString("TITLE", entity.fileName)
                                putString("NAME", entity.courseName)
                            }
                            switchToActivity(PdfViewActivity::class.java, bundle)

                        }
                    }
                } else {

                    // Example: with two files selected, tapping a third unselected one sets its
                    // flag, adds it to the list, and the badge shows "3".
                    val select = !child.isSelect
                    child.isSelect = select
                    if (select) {
                        selectedChildren.add(child)
                    } else {
                        selectedChildren.remove(child)
                    }
                    if (selectedChildren.size <= 0) {
                        badge!!.hide(true)
                        tvDownloadManagerDelete.isEnabled = false
                    } else {
                        badge!!.setBadgeText(selectedChildren.size.toString())
                        tvDownloadManagerDelete.isEnabled = true
                    }
                    // Full refresh so every row redraws its selection state.
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initData() {
        adapter = DownloadNodeAdapter()
        rvDownloadedCourseware.layoutManager = LinearLayoutManager(context)
        rvDownloadedCourseware.adapter = adapter
        // A blank full-width view of fixed height is added after the last row.
        val footerView = View(context)
        footerView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(2131166330))
        adapter!!.addFooterView(footerView)
        // This view is shown when setList receives an empty list, for example when no records are
        // found.
        adapter!!.setEmptyView(EmptyViewHelper.getEmptyView(baseActivity))

        // translationY runs from 0 to minus a dimension, so start() lifts the panel and reverse()
        // returns it.
        animator = ObjectAnimator.ofFloat(
            llFileManager,
            "translationY",
            0f,
            -UiUtil.getDimens(2131165997).toFloat()
        )
        // The count badge sits at the top-end corner of the delete button and has no shadow.
        badge = QBadgeView(UiUtil.getContext())
            .bindTarget(tvDownloadManagerDelete)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setGravityOffset(60f, 6f, true)
            .setBadgeBackgroundColor(UiUtil.getColor(R.color.colorRed))
            .setShowShadow(false)

        loadDownloadedData()
    }

    /**
     * @Description: 加载已下载数据
     */
    private fun loadDownloadedData() {
        // A null result leaves the map empty, so an empty list is set and the empty view appears.
        val fileDownloadEntities = DataBaseUtil.loadDownloadDataWithState(3, 1)
        // Groups records by courseName. Example: A and C in course X and B in course Y give
        // X:[A,C] and Y:[B]. HashMap does not keep insertion order, so group order may vary.
        val map = hashMapOf<String, MutableList<DownloadedChild>>()
        fileDownloadEntities?.let {
            Logs.i("fileDownloadEntities", it.toString())
            it.forEach { entity ->
                val list = map[entity.courseName]
                if (list != null) {
                    list.add(DownloadedChild(entity))
                } else {
                    val list = mutableListOf<DownloadedChild>()
                    list.add(DownloadedChild(entity))
                    map[entity.courseName] = list
                }
            }
        }
        val keys = map.keys
        val dataSet: MutableList<BaseNode> = mutableListOf<BaseNode>()
        for (key in keys) {
            // Each course gets one title node. Its children are sorted ascending by downloadState.
            val title = DownloadedTitle()
            title.title = key
            val list = map[key]
            list?.let {
                title.setChildNode(list.sortedWith(DownloadStateComparator()))
                dataSet.add(title)
            }
        }

        // Replaces all rows, so removals made earlier through removeChild are superseded by the
        // database contents.
        adapter!!.setList(dataSet)
    }

    val isSelectMode: Boolean
        get() = selectMode

    /**
     * @Description: 切换编辑模式
     */
    fun toggleSelectMode() {
        // The animation direction and the flag change together, so the panel position always
        // matches the mode.
        selectMode = if (selectMode) {
            animator!!.reverse()
            false
        } else {
            animator!!.start()
            true
        }
        adapter!!.setEditMode(selectMode)
    }


    private fun toggleSelectAll() {
        // Collects every DownloadedChild currently in the adapter's data list as the candidates
        // for select-all.
        val set = adapter!!.data
        val removeAbles = ArrayList<DownloadedChild>()
        set.forEach {
            if (it is DownloadedChild) {
                removeAbles.add(it)
            }
        }

        // Only the counts are compared. Example: with 5 children and 3 selected, all 5 get
        // selected; tapping again clears them to 0.
        if (selectedChildren.size == removeAbles.size) {
            selectedChildren.clear()
            adapter!!.setAllSelect(false)
        } else {
            selectedChildren.clear()
            adapter!!.setAllSelect(true)
            removeAbles.forEach {
                selectedChildren.add(it)
            }
        }

        if (selectedChildren.size <= 0) {
            badge!!.hide(true)
            tvDownloadManagerDelete.isEnabled = false
        } else {
            badge!!.setBadgeText(selectedChildren.size.toString())
            tvDownloadManagerDelete.isEnabled = true
        }
    }

    /**
     * Shared by child taps, select-all and delete. It is filled in tap order and never holds a
     * file twice, because a tap only adds after flipping isSelect from false.
     */
    private val selectedChildren: MutableList<DownloadedChild> = mutableListOf()

    /**
     * @Description: 删除选中
     */
    private fun deleteSelected() {
        if (selectedChildren.isNotEmpty()) {
            showLoadingView()
            // For each selected file, its download task is removed by URL, its row is removed by
            // fileId, and its database record is deleted.
            selectedChildren.forEach {
                AriaDownloadUtils.getUtils().deleteTaskByUrl(it.entity.fileUrl)
                adapter!!.removeChild(it.entity.fileId)
                DataBaseUtil.deleteFileDownloadEntity(it.entity.fileId)
            }
            hideLoadingView()
            selectedChildren.clear()
            EventBusUtils.post(
                "DOWNLOAD_MANAGER_SELECT_VIDEO",
                selectedChildren.size
            )
            // After 500 ms the list is rebuilt from the database, so titles left without children
            // drop out.
            UiUtil.postDelayed({ loadDownloadedData() }, 500L)
            if (selectedChildren.size <= 0) {
                badge!!.hide(true)
                tvDownloadManagerDelete.isEnabled = false
            } else {
                badge!!.setBadgeText(selectedChildren.size.toString())
                tvDownloadManagerDelete.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Casts both nodes to DownloadedChild and orders them ascending by downloadState using
     * compareValues, which puts null before any value.
     */
    class DownloadStateComparator : Comparator<BaseNode> {
        override fun compare(o1: BaseNode?, o2: BaseNode?): Int {
            return compareValues(
                (o1 as DownloadedChild).entity.downloadState,
                (o2 as DownloadedChild).entity.downloadState
            )
        }

    }
}
