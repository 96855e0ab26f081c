/*
 * Plays one topic's downloaded, encrypted audio offline. initData loads the topic's downloads,
 * sorts them with FileNumberComparator and fills songList and downloadList in the same order, so
 * one currentIndex addresses both. Each start goes through playSongDelayed, which decrypts into
 * the temp folder on a worker thread and then hands the file to the StarrySky player. Clicks and
 * the player's SWITCH stage both go through onSongSwitched to keep the title, list highlight and
 * description in step. recycleData stops playback and deletes the temp folder on exit.
 */
package com.xp.xyz.activity.download

import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.TimerTaskManager
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.TimeFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.AudioListPopup2
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.file.FileAesUtil
import com.xp.xyz.util.file.MD5Helper
import com.xp.xyz.util.third.HtmlUtil
import kotlinx.android.synthetic.main.activity_offline_audio_play.*

class OfflineAudioPlayActivity : BaseActivity(), OnPlayerEventListener, View.OnClickListener {
    // Index-aligned with downloadList. songUrl starts as the resolved local path and becomes the
    // decrypted temp path once played.
    private val songList = ArrayList<SongInfo>()
    // Index shared by songList, downloadList and the popup adapter. It stays 0 when the intent's
    // ID matches no download.
    private var currentIndex: Int = 0
    // The loop button toggles this between 100 and 200, and the value is passed to setRepeatMode.
    // initData applies the starting 100.
    private var repeatMode = 100
    private var playerControl: PlayerControl? = null
    private var adapter: AudioListPopup2? = null
    // Sorted entities, read by onSongSwitched for the description at currentIndex.
    private var downloadList: List<FileDownloadEntity>? = null
    private var timerTaskManager: TimerTaskManager? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_offline_audio_play
    }

    // Shows loading and waits 500 ms. An index outside songList then returns without playing.
    // Decryption runs on a plain Thread, and only the player call is posted back to the main
    // thread.
    private fun playSongDelayed(position: Int) {
        showLoadingView()
        UiUtil.postDelayed({
            if (position < 0 || position >= songList.size) {
                return@postDelayed
            }
            val songInfo = songList[position]
            Thread {
                var songUrl = songInfo.songUrl
                // Keeps the text after the last slash, e.g. ".../audio/lesson3.mp3" gives
                // "lesson3.mp3". With no slash, lastIndexOf gives -1 and the whole URL is kept.
                val nameStart = songUrl.lastIndexOf("/") + 1
                val fileName = songUrl.substring(nameStart)
                val tempFile = FileUtils.getDownloadFile("temp", "$fileName")
                // decrypt the stored file into the temp folder before playing it
                if (songUrl != tempFile) {
                    // The key comes from MD5Helper.encrypt16 applied to a fixed string. Playback
                    // then uses the absolute path of the written file.
                    val desFile = FileAesUtil.decryptFile(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), songUrl, tempFile)
                    songUrl = desFile.absolutePath
                }
                UiUtil.post {
                    // Writing the path back into the shared SongInfo means a later play of this
                    // index starts from the temp path, which the check above compares against.
                    songInfo.songUrl = songUrl
                    hideLoadingView()
                    playerControl!!.playMusicByInfo(songInfo)
                }
            }.start()
        }, 500)
    }

    override fun initData() {
        val intent = getIntent()
        // Registers for player events and sets the starting repeat mode before any track is
        // queued.
        playerControl = StarrySky.with()
        playerControl!!.addPlayerEventListener(this, "")
        playerControl!!.setRepeatMode(repeatMode, false)
        adapter = AudioListPopup2(this)
        // The WebView is set up before onSongSwitched loads any description into it.
        HtmlUtil.setWebViewSetting(findViewById(R.id.wvAudioDetail))
        if (intent != null) {
            val topic = intent.getStringExtra("NAME") //当前播放的文件主题
            setTitleStr(topic)
            val downloadAudioList =
                DataBaseUtil.loadDownloadDataWithState(
                    2,
                    1,
                    topic
                ) //查找数据库中当前播放主题的音频
            val fileId = intent.getLongExtra("ID", 0L) //当前播放的音频id
            timerTaskManager = TimerTaskManager()
            if (downloadAudioList != null) {
                val sortList = downloadAudioList.sortedWith(FileNumberComparator()) //根据音频文件名中的数字对音频排序
                downloadList = sortList
                // One pass fills songList in sorted order, so index i means the same file
                // everywhere. With repeated ids, the last match sets currentIndex.
                for (fileEntity in sortList) {
                    if (fileId == fileEntity.fileId) {
                        currentIndex = sortList.indexOf(fileEntity)
                    }
                    val songInfo = SongInfo() //构建播放器歌曲信息
                    songInfo.songId = fileEntity.fileId.toString()
                    val localPath = fileEntity.localPath
                    songInfo.songUrl = ImageUrls.resolveUrl(localPath)
                    val fileName = fileEntity.fileName
                    songInfo.songName = fileName
                    songList.add(songInfo)
                }
                adapter!!.setData(sortList) //更新音频连续播放列表的适配器数据源
            }
            // With no downloads, songList is empty, 0 < 0 fails, and nothing is shown or played.
            if (currentIndex < songList.size) {
                // Title, highlight and description update at once, while sound starts after the
                // 500 ms delay.
                onSongSwitched(songList[currentIndex])
                playSongDelayed(currentIndex)
                adapter!!.selectAudio(currentIndex)
            }
        }
    }

    // Looks the track up with indexOf, so it reacts only to entries of songList or equal ones. For
    // -1, only the title changes.
    fun onSongSwitched(songInfo: SongInfo) {
        setTitleStr(songInfo.songName)
        val index = songList.indexOf(songInfo)
        Logs.e("${songInfo.songName}切换歌曲$index")
        if (index != -1) {
            currentIndex = index
            adapter!!.selectAudio(index)
            val desc = downloadList!![currentIndex].description
            if (!TextUtils.isEmpty(desc) && findViewById<View>(R.id.wvAudioDetail) != null) {
                HtmlUtil.loadHtml(desc, findViewById(R.id.wvAudioDetail))
            }
        }
    }

    override fun onPlaybackStageChange(stage: PlaybackStage) {

    }

    // UPDATE_AUDIO_PROGRESS gets the same seek bar and time refresh as the progress listener;
    // other events are ignored.
    override fun onReceiveEvent(eventType: String?) {
        when (eventType) {
            "UPDATE_AUDIO_PROGRESS" -> {
                val currentPosition = playerControl!!.playingPosition
                Logs.i("UPDATE_AUDIO_PROGRESS", "$currentPosition")
                val duration = playerControl!!.duration
                val bufferedPosition = playerControl!!.bufferedPosition
                if (sbAudioPlayProgress.max.toLong() != duration) {
                    sbAudioPlayProgress.max = duration.toInt()
                }
                sbAudioPlayProgress.progress = currentPosition.toInt()
                sbAudioPlayProgress.secondaryProgress = bufferedPosition.toInt()
                tvAudioProgressTime.text = TimeFormatUtil.formatMusicTime(currentPosition)
                tvAudioDuration.text = TimeFormatUtil.formatMusicTime(duration)
            }
            else -> {
            }
        }
    }

    // Uses timerTaskManager, adapter and playerControl through !!, so initData must run first.
    override fun initAction() {
        timerTaskManager!!.setUpdateProgressTask(UpdateProgressTask)
        adapter!!.setListener(object : AudioListPopup2.OnAudioSelectListener {
            // Only stores the index and starts playback. Title and description are left to the
            // SWITCH observer below.
            override fun onAudioSelected(position: Int) {
                currentIndex = position
                playSongDelayed(currentIndex)
            }
        })
        sbAudioPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags seek. Progress set by the update code also fires this callback
                // and must not seek the player.
                if (fromUser) {
                    val duration = playerControl!!.duration
                    val current = progress.toLong()
                    tvAudioProgressTime.text = TimeFormatUtil.formatVideoTime(current)
                    playerControl!!.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        ivAudioPlay.setOnClickListener(this)
        ivAudioLoopType.setOnClickListener(this)
        ivAudioNext.setOnClickListener(this)
        ivAudioPreview.setOnClickListener(this)
        ivAudioList.setOnClickListener(this)
        // Ignores its arguments and reads position, duration and buffered position from
        // playerControl instead.
        playerControl!!.setOnPlayProgressListener(object : OnPlayProgressListener {
            override fun onPlayProgress(currPos: Long, duration: Long) {
                val currentPosition = playerControl!!.playingPosition
                val duration1 = playerControl!!.duration
                val bufferedPosition = playerControl!!.bufferedPosition
                if (sbAudioPlayProgress.max.toLong() != duration1) {
                    sbAudioPlayProgress.max = duration1.toInt()
                }
                sbAudioPlayProgress.progress = currentPosition.toInt()
                sbAudioPlayProgress.secondaryProgress = bufferedPosition.toInt()
                tvAudioProgressTime.text = TimeFormatUtil.formatMusicTime(currentPosition)
                tvAudioDuration.text = TimeFormatUtil.formatMusicTime(duration1)
            }
        })
        // Observed with this activity as owner. Only SWITCH acts, so track changes the player
        // makes itself still update currentIndex and the screen.
        playerControl!!.playbackState()
            .observe(this) { playbackStage: PlaybackStage ->
                when (playbackStage.stage) {
                    "ERROR" -> {}
                    "PLAYING" -> {
                    }
                    "PAUSE" -> {
                    }
                    "SWITCH" -> {
                        val songInfo = playbackStage.songInfo
                        if (songInfo != null) {
                            onSongSwitched(songInfo)
                        }
                    }
                }
            }
    }

    // Playback stops whenever the activity is no longer visible, not only on exit.
    override fun onStop() {
        super.onStop()
        playerControl!!.stopMusic()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Chooses by the player's current state. The icon then shows the next tap's action,
            // and the adapter gets the same choice.
            R.id.ivAudioPlay -> if (playerControl!!.isPlaying) {
                ivAudioPlay.setImageResource(R.mipmap.icon_music_player_play)
                playerControl!!.pauseMusic()
                adapter!!.selectAudio(currentIndex, false)
            } else {
                ivAudioPlay.setImageResource(R.mipmap.icon_music_player_pause)
                playerControl!!.restoreMusic()
                adapter!!.selectAudio(currentIndex, true)
            }
            R.id.ivAudioLoopType -> {
                // Two-state toggle: 100 becomes 200, and anything else becomes 100.
                if (repeatMode == 100) {
                    repeatMode = 200
                    ivAudioLoopType.setImageResource(R.mipmap.icon_music_player_loop_2)
                } else {
                    repeatMode = 100
                    ivAudioLoopType.setImageResource(R.mipmap.icon_music_player_loop_1)
                }
                playerControl!!.setRepeatMode(repeatMode, true)
            }
            // Clamped at the last track: with 5 songs at index 4, the index stays 4 and that track
            // restarts.
            R.id.ivAudioNext -> {
                currentIndex = currentIndex + 1
                if (currentIndex >= songList.size) {
                    currentIndex = songList.size - 1
                }
                onSongSwitched(songList[currentIndex])
                playSongDelayed(currentIndex)
            }
            // Clamped at 0, so at the first track the same track restarts.
            R.id.ivAudioPreview -> {
                currentIndex = currentIndex - 1
                if (currentIndex < 0) {
                    currentIndex = 0
                }
                onSongSwitched(songList[currentIndex])
                playSongDelayed(currentIndex)
            }
            R.id.ivAudioList -> adapter!!.showFromBottom()
            else -> {
            }
        }
    }

    // recycleData runs on all three exit paths. onBackPressed normally ends in finish(), so it can
    // run more than once.
    override fun onBackPressed() {
        recycleData()
        super.onBackPressed()
    }

    override fun finish() {
        recycleData()
        super.finish()
    }

    override fun finishAfterTransition() {
        recycleData()
        super.finishAfterTransition()
    }

    // Besides detaching from the player, this blanks two cached audio-list params and deletes the
    // temp folder of decrypted copies.
    override fun recycleData() {
        playerControl?.stopMusic()
        playerControl?.removePlayerEventListener(this)
        timerTaskManager?.removeUpdateProgressTask()
        DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_BASIC_LIST", "")
        DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_HIGH_LIST", "")
        FileUtils.deleteFolderFile(FileUtils.getDownloadFolder("temp"), true)
    }

}
