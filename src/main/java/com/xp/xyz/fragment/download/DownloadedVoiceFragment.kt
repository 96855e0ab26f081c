package com.xp.xyz.fragment.download

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter.download.DownloadNodeAdapter
import com.xp.xyz.activity.download.OfflineAudioPlayActivity
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.download.DownloadedChild
import com.xp.xyz.entity.download.DownloadedChildProvider
import com.xp.xyz.entity.download.DownloadedTitle
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.fragment_downloaded_voice.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import java.util.regex.Pattern

class DownloadedVoiceFragment : BaseFragment() {
    /**
     * Children picked while in select mode; filled by the row click handler and toggleSelectAll,
     * emptied after deleteSelected, and its size drives the delete badge and button.
     */
    private val selectedChildren: MutableList<DownloadedChild> = mutableListOf()

    // Orders children by the first number in their file name; names without a number come first.
    class FileNameComparator<T> : Comparator<T> {
        // Both arguments are cast to DownloadedChild, so a list of any other type throws. Only the
        // first digit run counts: "Lesson 9" against "Lesson 10" gives 9 < 10, so 9 sorts first
        // (plain string order would not), while "Unit2-Track11" is keyed on 2.
        override fun compare(o1: T, o2: T): Int {
            val o1FileName = (o1 as DownloadedChild).entity.fileName
            // A name with no digits keeps -1, so it sorts ahead of any numbered name; digit runs
            // of any length are parsed as BigInteger.
            val p = Pattern.compile("\\d+")
            val m = p.matcher(o1FileName)
            var o1ParseInt = (-1).toBigInteger();
            if (m.find()) {
                val group = m.group();
                o1ParseInt = group.toBigInteger();
            }
            // The same extraction is repeated for the second child.
            val o2FileName = (o2 as DownloadedChild).entity.fileName
            val p1 = Pattern.compile("\\d+")
            val m1 = p1.matcher(o2FileName)
            var o2ParseInt = (-1).toBigInteger();
            if (m1.find()) {
                val group = m1.group();
                o2ParseInt = group.toBigInteger();
            }
            // Equal keys return 0; sortedWith is stable, so such children keep their query order.
            return o1ParseInt.compareTo(o2ParseInt)
        }
    }

    /**
     * Assigned in initData; loadData and every listener use it, so touching it before initData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DownloadNodeAdapter
    override fun getLayoutResource(): Int {
        return R.layout.fragment_downloaded_voice
    }

    fun isSelectMode(): Boolean {
        return selectMode
    }

    private var selectMode = false
    /**
     * Built in initData; it moves llFileManager from 0 up by dp_45 on start and back on reverse.
     */
    private lateinit var slideAnimator: ObjectAnimator
    private lateinit var deleteBadge: Badge
    /**
     * Acts as a toggle. If the count of selected children equals the adapter's child count,
     * everything is cleared; otherwise all children are selected. With 3 children and 1 selected,
     * all 3 become selected. With no children, 0 == 0 takes the clear branch and hides the badge.
     */
    private fun toggleSelectAll() {
        val childList = adapter.data.filterIsInstance<DownloadedChild>()
        if (selectedChildren.size == childList.size) {
            selectedChildren.clear()
            adapter.setAllSelect(false)
        } else {
            selectedChildren.clear()
            adapter.setAllSelect(true)
            childList.forEach {
                selectedChildren.add(it)
            }
        }
        // The same badge and button sync appears in the click handler and deleteSelected: an empty
        // selection hides the badge and disables delete, otherwise the badge shows the count.
        if (selectedChildren.size <= 0) {
            deleteBadge.hide(true)
            tvDownloadManagerDelete.isEnabled = false
        } else {
            deleteBadge.setBadgeText(selectedChildren.size.toString())
            tvDownloadManagerDelete.isEnabled = true
        }
    }

    /**
     * Flips the mode, plays the panel animation forward or back, and tells the adapter to switch
     * row layouts.
     */
    fun toggleSelectMode() {
        selectMode = when (selectMode) {
            true -> {
                slideAnimator.reverse()
                false
            }
            else -> {
                slideAnimator.start()
                true
            }
        }
        adapter.setEditMode(selectMode)
    }

    /**
     * For each selected child, removes its download task by URL, its adapter row by fileId, and
     * its database record, all on the calling thread between showing and hiding the loading view.
     */
    private fun deleteSelected() {
        if (selectedChildren.isNotEmpty()) {
            showLoadingView()
            selectedChildren.forEach {
                AriaDownloadUtils.getUtils().deleteTaskByUrl(it.entity.fileUrl)
                adapter.removeChild(it.entity.fileId)
                DataBaseUtil.deleteFileDownloadEntity(it.entity.fileId)
            }
            hideLoadingView()
            selectedChildren.clear()
            // Sent after the clear, so the posted count is always 0.
            EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_VIDEO", selectedChildren.size)
            // Rebuilds the whole tree from the database half a second later.
            UiUtil.postDelayed({ loadData() }, 500)

            // selectedChildren was cleared above, so this always hides the badge and disables
            // delete.
            if (selectedChildren.size <= 0) {
                deleteBadge.hide(true)
                tvDownloadManagerDelete.isEnabled = false
            } else {
                deleteBadge.setBadgeText(selectedChildren.size.toString())
                tvDownloadManagerDelete.isEnabled = true
            }
        }
    }

    /**
     * Groups finished entities by courseName: entities from courses A, B, A yield two titles, A
     * with two children. A null query result leaves the map empty, so the adapter gets an empty
     * list.
     */
    private fun loadData() {
        val fileDownloadEntities = DataBaseUtil.loadDownloadDataWithState(2, 1)
        val categoryList = HashMap<String, MutableList<DownloadedChild>>()
        fileDownloadEntities?.apply {
            Logs.i("fileDownloadEntities", fileDownloadEntities.toString())
            fileDownloadEntities.forEach {
                if (categoryList[it.courseName] != null) {
                    categoryList[it.courseName]?.add(DownloadedChild(it))
                } else {
                    categoryList[it.courseName] = mutableListOf(DownloadedChild(it))
                }
            }
        }
        val nodes = mutableListOf<BaseNode>()
        // HashMap iteration order is not defined, so the order of course titles can differ between
        // loads.
        categoryList.keys.forEach {
            val baseNode = DownloadedTitle()
            baseNode.title = it
            // Every key came from the map, so the lookup is never null here; sortedWith returns a
            // new sorted list.
            val childNodes = categoryList[it]?.sortedWith(FileNameComparator())
            baseNode.setChildNode(childNodes)
            nodes.add(baseNode)
        }
        adapter.setList(nodes)
    }

    override fun initData() {
        adapter = DownloadNodeAdapter()
        rvDownloadedVoice.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter

            // Blank footer of dp_162 height adds space below the last row.
            val footerView = View(context)
            footerView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(R.dimen.dp_162))
            adapter.addFooterView(footerView)
            adapter.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
        }

        slideAnimator = ObjectAnimator.ofFloat(
            llFileManager,
            "translationY",
            0F,
            -UiUtil.getDimens(R.dimen.dp_45).toFloat()
        )
        // The badge is attached to the delete button at its top-end corner; the true flag makes
        // the 60 and 6 offsets dp values.
        deleteBadge = QBadgeView(UiUtil.getContext())
            .bindTarget(tvDownloadManagerDelete)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setGravityOffset(60F, 6F, true)
            .setBadgeBackgroundColor(UiUtil.getColor(R.color.c0FAB80))
            .setShowShadow(false)

        // The adapter must exist first, because loadData ends with adapter.setList.
        loadData()
    }

    override fun initAction() {
        adapter.setChildClickListener(object : DownloadedChildProvider.OnChildItemClickListener {
            // Outside select mode, opens the offline player with the course name under "NAME" and
            // the file id under "ID". In select mode, flips the child's isSelect flag, adds it to
            // or removes it from selectedChildren, and syncs the badge.
            override fun onClick(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {
                data.let {
                    val child = it as DownloadedChild
                    if (!isSelectMode()) {
                        val bundle = Bundle()
                        bundle.putString("NAME", child.entity.courseName)
                        bundle.putLong("ID", child.entity.fileId)
                        switchToActivity(OfflineAudioPlayActivity::class.java, bundle)
                    } else {
                        var select = !child.isSelect
                        child.isSelect = select

                        if (select) {
                            selectedChildren.add(child)
                        } else {
                            selectedChildren.remove(child)
                        }

                        if (selectedChildren.size <= 0) {
                            deleteBadge.hide(true)
                            tvDownloadManagerDelete.isEnabled = false
                        } else {
                            deleteBadge.setBadgeText(selectedChildren.size.toString())
                            tvDownloadManagerDelete.isEnabled = true
                        }
                        // Redraws every row so the changed check state is shown.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        tvDownloadManagerSelectAll.setOnClickListener {
            toggleSelectAll()
        }
        tvDownloadManagerDelete.setOnClickListener {
            deleteSelected()
        }
    }

    /**
     * Only calls the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
