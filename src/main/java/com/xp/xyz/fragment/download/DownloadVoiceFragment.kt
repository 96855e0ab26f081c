/*
 * Shows cached basic and high audio courses in two expandable groups, lets the user pick ones that
 * have no download record yet, and starts downloads for the picked courses once the storage
 * permission is granted. initData sets up the list and starts loading. loadDownloadItems turns the
 * cached course lists into sorted DownloadItem groups, and updateStorageView sizes a free-space
 * bar. The picks live in selectedCourses, which the select-all checkbox, ItemSelectCallback and
 * the submit handler all share; listenerEnabled keeps those paths from setting each other off.
 * Download events refresh a badge with the count of running downloads.
 */
package com.xp.xyz.fragment.download

import android.Manifest
import android.text.Html
import android.view.Gravity
import android.view.View
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.activity.download.DownloadManagerActivity
import com.xp.xyz.adapter.download.DownloadExpandAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.download.DownloadItem
import com.xp.xyz.entity.download.DownloadItemExpand
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.file.SDCardHelper
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_download_voice.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import java.util.regex.Pattern
import androidx.recyclerview.widget.LinearLayoutManager

class DownloadVoiceFragment : BaseFragment(), View.OnClickListener {

    private var downloadBadge: Badge? = null

    private var adapter = DownloadExpandAdapter()

    /**
     * Display rows for the basic group, built from basicCourses and replaced by a sorted copy in
     * loadDownloadItems.
     */
    private var basicItems: MutableList<DownloadItem> = mutableListOf()

    private var highItems: MutableList<DownloadItem> = mutableListOf()

    /**
     * 选中的课程
     */
    private val selectedCourses = hashSetOf<CourseListData>()

    /**
     * Counts children across every group, so it is the total the select-all box compares the
     * selection count against.
     */
    private val adapterItemCount: Int
        get() = adapter.getTotalChildCount()

    /**
     * Titles are set once in initData and child lists on each loadDownloadItems pass; a group with
     * no rows is left out of the adapter.
     */
    private val basicExpand = DownloadItemExpand()
    private val highExpand = DownloadItemExpand()

    /**
     * After sorting, these lists must stay in the same order as highItems and basicItems, because
     * ItemSelectCallback maps a child position straight to an index here.
     */
    private var highCourses: List<CourseListData>? = null

    private var basicCourses: List<CourseListData>? = null

    /**
     * Read from the NAME argument and passed into every download started from this screen.
     */
    private var courseName: String? = null

    private val selectedCount: Int
        get() = selectedCourses.size

    /**
     * 加载下载数据
     */
    private fun loadDownloadItems() {
        // Without fragment arguments nothing is loaded, and the adapter is given an empty group
        // list.
        arguments?.apply {
            // Clearing first keeps a repeated call from duplicating rows.
            basicItems.clear()
            highItems.clear()

            basicCourses =
                    DataBaseUtil.loadCacheParamsList("DOWNLOAD_AUDIO_BASIC_LIST", CourseListData::class.java)
            highCourses =
                    DataBaseUtil.loadCacheParamsList("DOWNLOAD_AUDIO_HIGH_LIST", CourseListData::class.java)

            courseName = getString("NAME")

            basicCourses?.apply {
                if (isNotEmpty()) {
                    forEach {
                        // Each course yields one row in the same order, so row i matches course i
                        // until the sorts below.
                        val item = DownloadItem(it.fileName, it.isDownload, false, it.fileId.toLong())
                        basicItems.add(item)
                    }
                }
            }

            highCourses?.apply {
                if (isNotEmpty()) {
                    forEach {
                        val item = DownloadItem(it.fileName, it.isDownload, false, it.fileId.toLong())
                        highItems.add(item)
                    }
                }
            }

            if (basicItems.isNotEmpty()) {
                // Sorted by the first number in each name, so "Lesson 10" comes after "Lesson 2"
                // where plain text order would put it first.
                basicItems = basicItems.sortedWith(DownloadItemNameComparator()) as MutableList<DownloadItem>
            }
            if (highItems.isNotEmpty()) {
                highItems = highItems.sortedWith(DownloadItemNameOrderComparator()) as MutableList<DownloadItem>
            }

            basicCourses?.apply {
                if (isNotEmpty()) {
                    // Sorting the courses by the same digit key keeps them in step with
                    // basicItems; sortedWith is stable, so ties keep their original order in both
                    // lists.
                    basicCourses = sortedWith(BasicCourseNumberComparator())
                }
            }

            highCourses?.apply {
                if (isNotEmpty()) {
                    highCourses = sortedWith(HighCourseNumberComparator())
                }
            }
        }

        // 设置数据
        UiUtil.post {
            // Groups are added basic first, then high, so when basic is empty the high group sits
            // at group position 0; ItemSelectCallback accounts for this.
            val data: MutableList<DownloadItemExpand> = mutableListOf()
            if (basicItems.isNotEmpty()) {
                basicExpand.setList(basicItems)
                data.add(basicExpand)
            }
            if (highItems.isNotEmpty()) {
                highExpand.setList(highItems)
                data.add(highExpand)
            }
            adapter.setList(data)
        }
    }

    /**
     * Reads free and total space from SDCardHelper and formats both as if they were in megabytes.
     */
    private fun updateStorageView() {
        // 获取sd卡剩余空间
        val surplus = SDCardHelper.getSDCardAvailableSize()
        // 获取sd卡总空间
        val total = SDCardHelper.getSDCardSize()
        // Values above 1024 are divided by 1024 and get a GB suffix, e.g. 2048 shows as 2GB, while
        // 900 stays 900MB.
        var surplusDisplay = if (surplus > 1024) {
            (surplus / 1024).toString() + "GB"
        } else {
            "${surplus}MB"
        }

        UiUtil.post {
            var layoutParams = viewDownloadMemoryProgress.layoutParams
            // The bar width is the free share of the screen width: 16000 free of 64000 on a
            // 1080-pixel screen gives 270.
            layoutParams.width = ((surplus.toFloat() / total) * UiUtil.getScreenWidth()).toInt()
            viewDownloadMemoryProgress.layoutParams = layoutParams
            tvDownloadVoiceMemory.text =
                    UiUtil.getString(2131886334, "${(total / 1024)}GB", surplusDisplay)
        }
    }

    override fun initAction() {
        tvDownloadVoiceSubmit.setOnClickListener(this)
        tvDownloadVoiceShow.setOnClickListener(this)
        adapter.setListener(ItemSelectCallback(adapter, this))
        // Select-all checks every child in the adapter, but it adds to selectedCourses only those
        // courses with no cached download record.
        cbDownloadVoiceSelectAll.setOnCheckedChangeListener { _, isSelected ->
            if (listenerEnabled) {
                // 设置所有子项选中状态
                adapter.setAllChildSelect(isSelected)

                if (isSelected) {
                    highCourses?.forEach {
                        if (DataBaseUtil.loadDownloadData(it.fileId.toLong()) == null) {
                            selectedCourses.add(it)
                        }
                    }
                    basicCourses?.forEach {
                        if (DataBaseUtil.loadDownloadData(it.fileId.toLong()) == null) {
                            selectedCourses.add(it)
                        }
                    }
                } else {
                    // Unchecking drops every selection, including ones made by tapping single
                    // rows.
                    selectedCourses.clear()
                }

                // 设置选中项数量显示
                val count = selectedCount
                tvDownloadVoiceSelectedCount.text = Html.fromHtml(getString(2131886336, count))
                // The submit button is enabled after either change, even when the count is zero.
                tvDownloadVoiceSubmit.isEnabled = true
            }
        }
    }

    /**
     * 全选/取消全选监听开关, 以免增加额外的逻辑导致重复执行该监听
     */
    private var listenerEnabled = true

    /**
     * Sets up the list before the load posted below calls adapter.setList. It also creates the
     * badge that both onReceiveEvent overloads dereference with !!, so download events must not
     * arrive before this runs.
     */
    override fun initData() {
        // 设置选中项数量显示
        tvDownloadVoiceSelectedCount.text = Html.fromHtml(getString(2131886336, 0))
        // 初始化列表
        rvDownloadVoiceList.layoutManager = LinearLayoutManager(context)
        rvDownloadVoiceList.addItemDecoration(SpaceItemDecoration())
        rvDownloadVoiceList.adapter = adapter
        // 分组标题
        basicExpand.setTitle(UiUtil.getString(2131886268))
        highExpand.setTitle(UiUtil.getString(2131886269))

        // 后台加载列表数据和存储空间
        UiUtil.postThread {
            loadDownloadItems()
            updateStorageView()
        }
        // 下载数量徽标
        downloadBadge = QBadgeView(UiUtil.getContext())
            .bindTarget(tvDownloadVoiceShow)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setGravityOffset(30f, 6f, true)
            .setBadgeBackgroundColor(UiUtil.getColor(2131099692))
            .setShowShadow(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvDownloadVoiceShow -> switchToActivity(DownloadManagerActivity::class.java)
            R.id.tvDownloadVoiceSubmit -> {
                showLoadingView()
                // Downloads start only in onSuccess; onCancel just removes the loading view and
                // keeps the selection as it is.
                PermissionTools(baseActivity).requestPermission(object :
                    PermissionTools.PermissionCallBack {
                    override fun onSuccess() {
                        selectedCourses.forEach {
                            // The title appends the basic group title when courseType is 1, and
                            // the high group title otherwise.
                            val entity = FileDownloadEntity(
                                it.fileId.toLong(),
                                ImageUrls.resolveUrl(it.file),
                                2,
                                "${it.fileName}${if (it.courseType == 1) UiUtil.getString(2131886268)
                                else UiUtil.getString(2131886269)}",
                                courseName,
                                it.content
                            )
                            // Each course starts a download and then gets a cached record.
                            // loadDownloadData finds that record later, so select-all and row taps
                            // no longer add this course.
                            AriaDownloadUtils.getUtils().startDownload(entity)
                            DataBaseUtil.cacheDownloadData(entity)
                        }
                        hideLoadingView()

                        // Clearing the set after the loop means a second submit with no new picks
                        // starts nothing.
                        selectedCourses.clear()

                        // 下载按钮置灰
                        tvDownloadVoiceSubmit.isEnabled = false
                        // 重置所有子项选中状态
                        adapter.setAllChildSelect(false)
                        // Rows are unchecked and redrawn so the adapter matches the emptied
                        // selection.
                        adapter.notifyDataSetChanged()
                        // 设置选中项数量显示
                        tvDownloadVoiceSelectedCount.text =
                            Html.fromHtml(getString(2131886336, 0))
                    }

                    override fun onCancel() {
                        hideLoadingView()
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun getLayoutResource(): Int {
        return 2131558604
    }

    /**
     * Keeps a reference to the fragment so it can update its selection set, count text and
     * select-all box after a row tap.
     */
    class ItemSelectCallback(
        private val adapter: DownloadExpandAdapter,
        private val fragment: DownloadVoiceFragment
    ) : DownloadExpandAdapter.OnChildClickListener {
        /**
         * childItem.isSelect is read before it is flipped, so a value of true means this tap is a
         * deselect.
         */
        override fun onChildClick(grayPosition: Int, position: Int, childItem: DownloadItem) {
            // 处理选中和取消选中等逻辑
            val isSelected = childItem.isSelect
            // Rows that already have a download record still flip their checkmark, but they never
            // enter or leave selectedCourses.
            if (DataBaseUtil.loadDownloadData(childItem.id) == null) {
                // 获取对应课程并更新选中集合
                if (isSelected) {
                    // Group 0 is the basic group unless basicCourses is empty; in that case only
                    // the high group was added and it holds position 0. Any other group position
                    // means the high group.
                    if (grayPosition == 0) {
                        (fragment.basicCourses?.takeIf { it.isNotEmpty() } ?: fragment.highCourses)!!.get(
                            position
                        ).apply {
                            fragment.selectedCourses.remove(this)
                        }
                    } else {
                        fragment.highCourses!!.get(position).apply {
                            fragment.selectedCourses.remove(this)
                        }
                    }
                } else {
                    if (grayPosition == 0) {
                        (fragment.basicCourses?.takeIf { it.isNotEmpty() } ?: fragment.highCourses)!!.get(
                            position
                        ).apply {
                            fragment.selectedCourses.add(this)
                        }
                    } else {
                        fragment.highCourses!!.get(position).apply {
                            fragment.selectedCourses.add(this)
                        }
                    }
                }
            }
            childItem.isSelect = !isSelected

            // 设置选中项数量显示
            val count = fragment.selectedCount
            fragment.tvDownloadVoiceSelectedCount.text =
                Html.fromHtml(fragment.getString(2131886336, count))
            fragment.tvDownloadVoiceSubmit.isEnabled = true

            // 同步全选框的状态，使其符合选中情况
            fragment.listenerEnabled = false
            // listenerEnabled is cleared around setting isChecked so the checkbox listener does
            // not rerun select-all and overwrite the choice just made. The box is checked only
            // when the count equals the total child count.
            fragment.cbDownloadVoiceSelectAll.isChecked = count == fragment.adapterItemCount
            fragment.listenerEnabled = true

            // 刷新列表
            adapter.notifyDataSetChanged()
        }

    }

    override fun onReceiveEvent(entity: String) {

        // The badge is hidden when nothing is downloading and otherwise shows the running count,
        // e.g. 3.
        if ("DOWNLOAD_PRE" == entity) {
            val downloadingCount = AriaDownloadUtils.getUtils().downloadingCount
            when {
                downloadingCount <= 0 -> downloadBadge!!.hide(true)

                else -> downloadBadge!!.setBadgeText(downloadingCount.toString())
            }
        }
    }

    /**
     * Gives the same badge update as the string event for four download state keys, then redraws
     * the list so rows show the new states; other keys are ignored.
     */
    override fun onReceiveEvent(entity: EventEntity<*>) {
        when (entity.key) {
            "DOWNLOAD_CANCEL_SUCCESS", "DOWNLOAD_WAIT",
            "DOWNLOAD_START",
            "DOWNLOAD_COMPLETE" -> {
                val downloadingCount = AriaDownloadUtils.getUtils().downloadingCount
                Logs.i(entity.key, "$downloadingCount")
                when {
                    downloadingCount <= 0 -> downloadBadge!!.hide(true)

                    else -> downloadBadge!!.setBadgeText(downloadingCount.toString())
                }

                this.adapter.notifyDataSetChanged()
            }

            else -> {
            }
        }
    }

    class DownloadItemNameComparator : Comparator<DownloadItem> {
        override fun compare(o1: DownloadItem, o2: DownloadItem): Int {
            // -1 marks a name with no digits, so such names sort before any numbered one.
            var name1 = -1
            var name2 = -1

            // The key is the first run of digits in the name: "Unit 12 part 3" sorts as 12. A
            // digit run beyond Int range sorts last.
            val pattern = "\\d+"
            val p = Pattern.compile(pattern)
            var m = p.matcher(o1.name)
            if (m.find()) {
                name1 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            m = p.matcher(o2.name)
            if (m.find()) {
                name2 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            return compareValues(name1, name2)
        }

    }

    /**
     * Uses the same first-digit-run key as DownloadItemNameComparator; loadDownloadItems applies
     * it to the high group.
     */
    class DownloadItemNameOrderComparator : Comparator<DownloadItem> {
        override fun compare(o1: DownloadItem, o2: DownloadItem): Int {
            var name1 = -1
            var name2 = -1

            val pattern = "\\d+"
            val p = Pattern.compile(pattern)
            var m = p.matcher(o1.name)
            if (m.find()) {
                name1 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            m = p.matcher(o2.name)
            if (m.find()) {
                name2 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            return compareValues(name1, name2)
        }

    }

    /**
     * Keys each course's fileName the same way the item comparators key row names, which keeps
     * basicCourses aligned with basicItems.
     */
    class BasicCourseNumberComparator : Comparator<CourseListData> {
        override fun compare(o1: CourseListData, o2: CourseListData): Int {
            var name1 = -1
            var name2 = -1

            val pattern = "\\d+"
            val p = Pattern.compile(pattern)
            var m = p.matcher(o1.fileName)
            if (m.find()) {
                name1 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            m = p.matcher(o2.fileName)
            if (m.find()) {
                name2 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            return compareValues(name1, name2)
        }

    }

    /**
     * Uses the same digit key for the high courses, keeping highCourses aligned with highItems.
     */
    class HighCourseNumberComparator : Comparator<CourseListData> {
        override fun compare(o1: CourseListData, o2: CourseListData): Int {
            var name1 = -1
            var name2 = -1

            val pattern = "\\d+"
            val p = Pattern.compile(pattern)
            var m = p.matcher(o1.fileName)
            if (m.find()) {
                name1 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            m = p.matcher(o2.fileName)
            if (m.find()) {
                name2 = m.group().toIntOrNull() ?: Int.MAX_VALUE
            }
            return compareValues(name1, name2)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
