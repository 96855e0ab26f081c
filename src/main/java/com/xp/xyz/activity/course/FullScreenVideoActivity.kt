/*
 * Plays a course's downloaded videos full screen, decrypting each local file into a temp file on a
 * background thread before the player is given its path. The course's download entries form the
 * playlist shown in the controller, and tapping an entry or finishing a video in playlist mode
 * moves playIndex and calls decryptAndPlay again. decryptGeneration lets only the newest decrypt
 * start playback, and tempPaths records every temp file so recycleData can delete them. Speed and
 * loop-mode listeners are attached in onResume and act on the same player view.
 */
package com.xp.xyz.activity.course

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lzx.starrysky.utils.TimerTaskManager
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.storage.StorageUtil
import com.xp.xyz.R
import com.xp.xyz.adapter.DownloadTaskAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.ClockIn
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.file.FileAesUtil
import com.xp.xyz.util.file.MD5Helper
import com.xp.xyz.widget.VideoController
import com.xp.xyz.widget.VodControlView
import kotlinx.android.synthetic.main.activity_course_full_screen_play.*

class FullScreenVideoActivity : BaseActivity() {
    private var videoUrl: String? = null
    private var title: String? = null
    private var timerTaskManager: TimerTaskManager? = null
    private var videoController: VideoController? = null
    private var playModel: Int = 0
    private var courseId: String? = null
    private var playIndex: Int = 0
    private var downloadEntities: MutableList<FileDownloadEntity>? = null
    // Bumped by each decryptAndPlay call. A finished decrypt compares the value it captured: tap
    // entry A (1) then entry B (2), and A's callback sees 1 != 2 and drops its result.
    private var decryptGeneration: Int = 0
    // Every temp path handed to a decrypt thread, so cleanup covers earlier videos as well as the
    // current one.
    private val tempPaths = mutableSetOf<String>()

    override fun getLayoutResource(): Int {
        return R.layout.activity_course_full_screen_play
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }

    override fun isSetStateBar(): Boolean {
        return false
    }

    override fun initData() {
        videoUrl = intent.getStringExtra("URL")
        title = intent.getStringExtra("TITLE")
        courseId = intent.getStringExtra("COURSE")
        downloadEntities =
            DataBaseUtil.loadDownloadDataWithState(1, 1, courseId)

        // init video controller
        videoController = VideoController(this)
        videoController?.apply {
            setupControls("", true)
            setEnableInNormal(true)
            setAdaptCutout(false)
        }

        if (downloadEntities != null) {
            // playIndex becomes the index of the entry whose localPath equals the launch URL. With
            // no match it stays 0, and with several matches the last one wins.
            for (entity: FileDownloadEntity in downloadEntities!!) {
                if (entity.localPath == videoUrl) {
                    playIndex = downloadEntities!!.indexOf(entity)
                }
            }
            // init controller
            videoController?.setSelect(playIndex)
            videoController?.setData(downloadEntities!!)
        }
        pvCourseDetailVideo.setVideoController(videoController)
        timerTaskManager = TimerTaskManager()
        decryptAndPlay()
        timerTaskManager!!.setUpdateProgressTask { }
    }

    override fun initAction() {
        videoController?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The index is set before the null check, so a later onComplete advances from the
                // tapped position.
                playIndex = position
                val dlAdapter = adapter as DownloadTaskAdapter
                val dlEntity: FileDownloadEntity? = dlAdapter.getItem(position)
                if (dlEntity != null) {
                    videoUrl = dlEntity.localPath
                    title = dlEntity.fileName
                    dlAdapter.setSelectedPosition(playIndex)
                    decryptAndPlay()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (pvCourseDetailVideo != null) {
            videoController?.apply {
                setOnSpeedSelectListener(object : VodControlView.SpeedSelectListener {
                    override fun onItemSelected(position: Int, name: String) {
                        // A name such as "1.5X" becomes 1.5f. A name that is not a number once "X"
                        // is removed makes toFloat throw NumberFormatException.
                        pvCourseDetailVideo.setSpeed(name.replace("X", "").toFloat())
                    }
                })
                setOnPlayModelSelectListener(object : VodControlView.PlayModelSelectListener {
                    override fun onItemSelected(position: Int, model: String) {
                        // Position 1 loops the current video and any other position stops looping.
                        // playModel keeps the choice so onComplete advances only in mode 0.
                        if (position == 1) {
                            pvCourseDetailVideo.setLooping(true)
                        } else {
                            pvCourseDetailVideo.setLooping(false)
                        }
                        playModel = position
                    }
                })

                setOnCompleteListener(object : VideoController.CompleteListener {
                    override fun onComplete() {
                        if (playModel == 0) {
                            // Past the last entry nothing plays. With 3 entries, playIndex goes
                            // from 2 to 3, fails the size check, and stays 3.
                            playIndex++
                            if (downloadEntities != null && playIndex < downloadEntities!!.size) {
                                val dlEntity = downloadEntities!![playIndex]
                                videoUrl = dlEntity.localPath
                                title = dlEntity.fileName
                                videoController?.setSelect(playIndex)
                                decryptAndPlay()
                            }
                        }
                    }
                })
            }
        }
    }

    private fun playVideo(path: String) {
        // Releasing first stops the previous video before the new URL is set.
        pvCourseDetailVideo.release()
        videoController!!.setTitle(title)
        pvCourseDetailVideo.setUrl(ImageUrls.resolveUrl(path))
        pvCourseDetailVideo.start()

        // Runs on every start, so taps and auto-advance each record a clock-in.
        ClockIn.clockIn()
        Logs.i("FullScreenVideoActivity   play == $path")
        timerTaskManager!!.startToUpdateProgress()
    }

    fun decryptAndPlay() {
        if (videoUrl != null) {
            showLoadingView()
            val url = videoUrl!!
            // Captured before the thread starts, so the callback can tell whether a newer request
            // has replaced it.
            val generation = ++decryptGeneration
            // The temp name is the URL's last path segment: ".../lesson1.mp4" gives "lesson1.mp4",
            // so two URLs with the same file name share one temp path.
            val tempPath = FileUtils.getTempFilePath(
                "${url.substring(url.lastIndexOf("/") + 1)}"
            )
            tempPaths.add(tempPath)
            Thread(object : Runnable {
                override fun run() {
                    // decrypt the downloaded file into a temp file off the main thread
                    val decryptFile = FileAesUtil.decryptFile(
                        MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"),
                        url,
                        tempPath
                    )
                    UiUtil.post(object : Runnable {
                        override fun run() {
                            // A stale result returns without touching the loading view, which the
                            // newer request will hide.
                            if (generation != decryptGeneration) return
                            hideLoadingView()
                            playVideo(decryptFile.absolutePath)
                        }
                    })
                }
            }).start()
        }
    }

    override fun recycleData() {
        // Deletes the temp file for the current videoUrl, then every tracked path.
        StorageUtil.deletePath(
            FileUtils.getTempFilePath(
                "${videoUrl!!.substring(videoUrl!!.lastIndexOf("/") + 1)}"
            )
        )
        for (path in tempPaths) {
            StorageUtil.deletePath(path)
        }
        tempPaths.clear()
        pvCourseDetailVideo.release()
    }
}
