/*
 * Shows the compilation entries passed in the intent as a selectable list and starts downloads for
 * the chosen ones once storage permission is granted. loadCompilationData builds one adapter row
 * per entry in the same order, so a row position also indexes compilationList. The row-click and
 * select-all handlers keep selectedItems, the selected-count text and the submit button in step.
 * Entries already recorded by DataBaseUtil are never added to selectedItems. Download events
 * refresh the badge on the manager button, which shows AriaDownloadUtils.downloadingCount, and
 * redraw the rows.
 */
package com.xp.xyz.activity.download

import android.Manifest
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter.download.DownloadItemAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CompilationData
import com.xp.xyz.entity.download.DownloadItem
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.file.SDCardHelper
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.widget.SpaceItemDecoration
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class DownloadCompilationSelectActivity : BaseActivity(), View.OnClickListener {

    /** 是否正在监听 */
    private var isSelectListening = true

    /** 当前下载的集合 */
    private lateinit var adapter: DownloadItemAdapter

    /** 集合 */
    private var compilationList: List<CompilationData>? = null

    /** 下载的名称 */
    private var downloadName: String? = null

    /** 选择集合 */
    private val selectedItems = mutableSetOf<CompilationData>()

    /**
     * Counts only entries that have no download record, so it can be lower than the number of
     * checked rows.
     */
    private val selectedCount
        get() = selectedItems.size

    private lateinit var badge: Badge

    override fun getLayoutResource(): Int = 2131558448

    /**
     * 加载集合的数据
     */
    private fun loadCompilationData() {
        // Must run after adapter is assigned. If the DOWNLOAD_DATA extra is missing or empty, the
        // adapter is left unchanged and compilationList stays null or empty.
        intent?.let {
            val data = it.getParcelableArrayListExtra<CompilationData>("DOWNLOAD_DATA")
            compilationList = data
            downloadName = it.getStringExtra("NAME")
            if (!data.isNullOrEmpty()) {
                val videoList = mutableListOf<DownloadItem>()
                data.forEach { item ->
                    videoList.add(DownloadItem(item.file_name, item.isDownload,false, item.id.toLong()))
                }
                adapter.setList(videoList)
            }
        }
    }

    private fun updateStorageInfo() {
        val available = SDCardHelper.getSDCardAvailableSize()
        val size = SDCardHelper.getSDCardSize()
        // The sizes are treated as MB and divided with whole-number division, so 3072 gives "3GB",
        // 1536 gives "1GB" and 512 gives "512MB".
        val availableString = if (available > 1024) "${available / 1024}GB" else "${available}MB"
        UiUtil.post {
            val layoutParams = findViewById<View>(R.id.viewDownloadMemoryProgress).layoutParams
            // The bar width is the free fraction of the screen width. For example, 8000 free of
            // 32000 on a 1080-pixel screen gives 270.
            layoutParams.width = (available / size.toFloat() * UiUtil.getScreenWidth()).toInt()
            findViewById<View>(R.id.viewDownloadMemoryProgress).layoutParams = layoutParams
            findViewById<TextView>(R.id.tvDownloadVideoMemory).text = UiUtil.getString(2131886334, "${size / 1024}GB", availableString)
        }
    }

    override fun initAction() {
        titleBar.setMoreIconClickListener {
            finish()
        }

        // compilationList!![position] depends on the rows having been built in compilationList
        // order by loadCompilationData.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val isSelect = item.isSelect
            // 检测是否已经下载
            if (DataBaseUtil.loadDownloadData(item.id) == null) {
                val data = compilationList!![position]
                if (!isSelect) {
                    selectedItems.add(data)
                } else {
                    selectedItems.remove(data)
                }
            }
            item.isSelect = !isSelect
            adapter.notifyDataSetChanged()
            val count = selectedCount
            findViewById<TextView>(R.id.tvDownloadVideoSelectedCount).text = Html.fromHtml(
                getString(2131886336, count))
            findViewById<TextView>(R.id.tvDownloadVideoSubmit).isEnabled = count > 0
            isSelectListening = false
            // The box is ticked only when every row counts as selected. If any row is already
            // downloaded, count stays below itemCount and the box stays unticked.
            findViewById<AppCompatCheckBox>(R.id.cbDownloadVideoSelectAll).isChecked = count == adapter.itemCount
            isSelectListening = true
        }
        findViewById<AppCompatCheckBox>(R.id.cbDownloadVideoSelectAll).setOnCheckedChangeListener { _, isChecked ->
            if (isSelectListening) {
                // Every row is marked, but only entries with no download record are added to
                // selectedItems. Unticking clears the whole set.
                adapter.setAllSelect(isChecked)
                if (isChecked) {
                    compilationList!!.forEach {
                        if (DataBaseUtil.loadDownloadData(it.id.toLong()) == null) {
                            selectedItems.add(it)
                        }
                    }
                } else {
                    selectedItems.clear()
                }
                val count = selectedCount
                findViewById<TextView>(R.id.tvDownloadVideoSelectedCount).text = Html.fromHtml(getString(2131886336, count))
                // For example, if 10 rows are ticked and 3 are already downloaded, count is 7 and
                // submit is enabled.
                findViewById<TextView>(R.id.tvDownloadVideoSubmit).isEnabled = count != 0
            }
        }
        findViewById<TextView>(R.id.tvDownloadVideoSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDownloadVideoShow).setOnClickListener(this)
    }

    override fun initData() {
        titleBar.hideLeftIcon().showMoreIcon().setMoreIconRes(2131231147)
        setTitleStr(2131886340)
        findViewById<TextView>(R.id.tvDownloadVideoCurrentClarity).visibility = View.GONE
        findViewById<TextView>(R.id.tvDownloadVideoCurrentClarityTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvDownloadVideoSelectedCount).text = Html.fromHtml(getString(2131886336, 0))
        // The adapter is created here, before loadCompilationData fills it and before any handler
        // reads it.
        adapter = DownloadItemAdapter()
        findViewById<RecyclerView>(R.id.rvDownloadVideoList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvDownloadVideoList).addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.rvDownloadVideoList).adapter = adapter
        loadCompilationData()
        // Reading the storage sizes is handed to UiUtil.postThread, and the view changes inside
        // updateStorageInfo go through UiUtil.post.
        UiUtil.postThread { updateStorageInfo() }
        badge = QBadgeView(UiUtil.getContext()).bindTarget(findViewById(R.id.tvDownloadVideoShow)).setBadgeGravity(Gravity.END or Gravity.TOP).setGravityOffset(30f, 6f, true).setBadgeBackgroundColor(UiUtil.getColor(2131099692)).setShowShadow(false)
        val utils = AriaDownloadUtils.getUtils()
        val downloadingCount = utils.downloadingCount
        // The badge text is set only when downloads are running. With zero downloads it is left
        // without text.
        if (downloadingCount > 0) {
            badge.setBadgeText(downloadingCount.toString())
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDownloadVideoShow -> switchToActivity(DownloadManagerActivity::class.java)
            R.id.tvDownloadVideoSubmit -> {
                showLoadingView()
                // The loading view stays up until the permission callback ends. onSuccess and
                // onCancel each hide it.
                PermissionTools(this).requestPermission(object : PermissionTools.PermissionCallBack {
                    override fun onSuccess() {
                        if (selectedItems.isNotEmpty()) {
                            selectedItems.forEach {
                                // The URL comes from ImageUrls.resolveUrl(it.file), and
                                // downloadName is the NAME extra, which may be null.
                                val fileDownloadEntity = FileDownloadEntity(it.id.toLong(), ImageUrls.resolveUrl(it.file), 1, it.file_name, downloadName)
                                AriaDownloadUtils.getUtils().startDownload(fileDownloadEntity)
                                // The record cached here makes later loadDownloadData checks find
                                // this entry, so it can no longer be selected for download again.
                                DataBaseUtil.cacheDownloadData(fileDownloadEntity)
                            }
                        }
                        // The selection, the check marks, the count text and the submit button are
                        // all reset, even when nothing was selected.
                        selectedItems.clear()
                        findViewById<TextView>(R.id.tvDownloadVideoSubmit).isEnabled = false
                        adapter.setAllSelect(false)
                        findViewById<TextView>(R.id.tvDownloadVideoSelectedCount).text = Html.fromHtml(getString(2131886336, 0))
                        adapter.notifyDataSetChanged()
                        hideLoadingView()
                    }

                    // On cancel the selection is kept, so the user can submit again.
                    override fun onCancel() {
                        hideLoadingView()
                    }

                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onReceiveEvent(key: String) {
        if ("DOWNLOAD_PRE" == key) {
            val utils = AriaDownloadUtils.getUtils()
            val downloadingCount = utils.downloadingCount
            // A count of zero or less hides the badge. Any other count replaces the badge text.
            if (downloadingCount <= 0) {
                badge.hide(true)
            } else {
                badge.setBadgeText(downloadingCount.toString())
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        when (entity.key) {
            "DOWNLOAD_CANCEL_SUCCESS", "DOWNLOAD_COMPLETE" -> {
                val utils = AriaDownloadUtils.getUtils()
                val downloadingCount = utils.downloadingCount
                Logs.i(entity.key, "$downloadingCount")
                if (downloadingCount <= 0) {
                    badge.hide(true)
                } else {
                    badge.setBadgeText(downloadingCount.toString())
                }
                adapter.notifyDataSetChanged()
            }
            "DOWNLOAD_START" -> {
                // Only the rows are redrawn. The badge is not touched on this event.
                adapter.notifyDataSetChanged()
            }
        }
    }

}
