/*
 * Shows how much space the picture folder and the audio, video and courseware download folders
 * take, one row each, and clears a folder when its row's button is tapped. initData measures each
 * folder, formats the size and fills the SettingAdapter, while initAction routes button taps by
 * the row's title resource. Clearing changes the clicked Setting in place and refreshes that row,
 * then deletes inside UiUtil.postThread. A nested UiUtil.post then posts a CLEAR_CACHE_SUCCESS
 * event, measures the folder again and refreshes the row once more.
 */
package com.xp.xyz.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.util.file.SDCardHelper
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_cache_manager.*
import java.text.DecimalFormat

class CacheManagerActivity : BaseActivity() {

    private val adapter = SettingAdapter()

    /**
     * Prints at most two decimals and drops trailing zeros, so 1.5 prints as "1.5" and 2.0 as "2".
     */
    private val format = DecimalFormat("0.##")

    override fun getLayoutResource(): Int = R.layout.activity_cache_manager
    override fun initData() {
        setTitleStr(R.string.cacheManager)
        rvCacheManager.layoutManager = LinearLayoutManager(this)
        rvCacheManager.addItemDecoration(SpaceItemDecoration())
        rvCacheManager.adapter = adapter
        //计算缓存大小
        val picServer = SDCardHelper.getCacheSize(FileUtils.getPicturePath())
        var pic: String
        if (picServer < 1024) {
            pic = "${format.format(picServer)}M"
        } else {
            pic = "${format.format(picServer / 1024f)}G"
        }
        val audioServer = SDCardHelper.getCacheSize(
            FileUtils.getDownloadFolder(
                "audio"
            )
        )
        var audio: String
        if (audioServer < 1024) {
            audio = "${format.format(audioServer)}M"
        } else {
            audio = "${format.format(audioServer / 1024f)}G"
        }
        val videoServer = SDCardHelper.getCacheSize(
            FileUtils.getDownloadFolder(
                "video"
            )
        )
        var video: String
        if (videoServer < 1024) {
            video = "${format.format(videoServer)}M"
        } else {
            video = "${format.format(videoServer / 1024f)}G"
        }
        val contactServer = SDCardHelper.getCacheSize(
            FileUtils.getDownloadFolder(
                "courseware"
            )
        )
        // The courseware folder's figure is kept in contactServer and its text in ebook, and both
        // feed the fourth row.
        var ebook: String
        if (contactServer < 1024) {
            ebook = "${format.format(contactServer)}M"
        } else {
            ebook = "${format.format(contactServer / 1024f)}G"
        }
        // Row order sets the adapter positions. The third argument is true only when the folder
        // measured above zero, so a row for an empty folder starts with that flag off.
        val list = arrayListOf(
            Setting(R.string.imageCache, pic, picServer > 0),
            Setting(R.string.audioCache, audio, audioServer > 0),
            Setting(R.string.videoCache, video, videoServer > 0),
            Setting(R.string.courseware, ebook, contactServer > 0)
        )
        adapter.setList(list)
    }

    override fun initAction() {
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_btn -> {
                    val setting = adapter.getItem(position)
                    // Rows are told apart by their title string resource, not by position, and a
                    // title with no branch here does nothing.
                    when (setting.title) {
                        // Unlike clearCache, this branch deletes with the second argument true and
                        // removes no database records.
                        R.string.imageCache -> {
                            //清理图片缓存
                            setting.buttonName = UiUtil.getString(R.string.cleanOut)
                            setting.isButtonEnable = false
                            adapter.notifyItemChanged(position)
                            UiUtil.postThread {
                                FileUtils.deleteFolderFile(FileUtils.getPicturePath(), true)
                                UiUtil.post {
                                    EventBusUtils.post("CLEAR_CACHE_SUCCESS")
                                    setting.buttonName = UiUtil.getString(R.string.cleanOutSuccess)
                                    setting.isButtonEnable = false
                                    // The size is measured again after deletion instead of being
                                    // set to zero, so any files left in the folder still show.
                                    val picServer =
                                        SDCardHelper.getCacheSize(FileUtils.getPicturePath())
                                    if (picServer < 1024) {
                                        setting.value = "${format.format(picServer)}M"
                                    } else {
                                        setting.value = "${format.format(picServer / 1024f)}G"
                                    }
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }
                        R.string.audioCache -> {
                            //清理音频缓存
                            clearCache(setting, position, "audio", 2)
                        }
                        R.string.videoCache -> {
                            //清理视频缓存
                            clearCache(setting, position, "video", 1)
                        }
                        R.string.courseware -> {
                            //清理课件
                            clearCache(setting, position, "courseware", 3)
                        }
                        // This branch wipes several tables through DataBaseUtil, touches no files
                        // and shows the value "0" without a unit.
                        R.string.clearCache -> {
                            DataBaseUtil.clearAllSearchHistory()
                            DataBaseUtil.deleteAllChapter()
                            DataBaseUtil.deleteTopicData()
                            DataBaseUtil.deleteUserToken()
                            DataBaseUtil.deleteAllCacheParams()
                            DataBaseUtil.deleteAllFileDownload()
                            DataBaseUtil.deleteAllWrongBook()
                            DataBaseUtil.deleteAllCollectTopic()
                            DataBaseUtil.deleteAllMineCourse()
                            toastSuccess(R.string.cleanOutSuccess)
                            setting.value = 0.toString()
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除文件缓存
     */
    private fun clearCache(
        setting: Setting, position: Int, folder: String, type: Int
    ) {
        // The button text changes and the flag goes off before deletion begins, and
        // notifyItemChanged redraws only the clicked row from the changed Setting.
        setting.buttonName = UiUtil.getString(R.string.cleanOut)
        setting.isButtonEnable = false
        adapter.notifyItemChanged(position)
        UiUtil.postThread {
            // Files are deleted first, then the download records whose type matches the caller's
            // code, so database entries of that type go along with the folder contents.
            FileUtils.deleteFolderFile(FileUtils.getDownloadFolder(folder), false)
            //删除数据库的记录
            DataBaseUtil.deleteFileDownloadEntityByType(type)
            UiUtil.post {
                // Other screens can listen for this string on the event bus. The flag is left off
                // after success as well.
                EventBusUtils.post("CLEAR_CACHE_SUCCESS")
                setting.buttonName = UiUtil.getString(R.string.cleanOutSuccess)
                setting.isButtonEnable = false
                //计算缓存大小
                val audioServer =
                    SDCardHelper.getCacheSize(FileUtils.getDownloadFolder(folder))
                // This uses the same M/G formatting as initData, so a leftover of 2048 shows as
                // "2G".
                if (audioServer < 1024) {
                    setting.value = "${format.format(audioServer)}M"
                } else {
                    setting.value = "${format.format(audioServer / 1024f)}G"
                }
                adapter.notifyItemChanged(position)
            }
        }
    }
}
