/*
 * Plays a course's downloaded audio files, read from two cached lists, through a shared StarrySky
 * PlayerControl, and shows each file's HTML content in a WebView. initData builds one play list
 * with the basic entries first and the high entries after them. It then loads that list into the
 * player, builds the AudioListPopup and schedules playback of the entry named by the POSITION and
 * TYPE extras. initAction wires the popup, buttons, seek bar, progress listener and playback state
 * observer, and relies on the fields initData assigns. When the screen ends, recycleData stops
 * playback, removes the listeners and overwrites both cache entries.
 */
package com.xp.xyz.activity.course

import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.TimerTaskManager
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.TimeFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.dialog.AudioListPopup
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.util.third.HtmlUtil
import kotlinx.android.synthetic.main.activity_audio_play.*

class AudioPlayActivity : BaseActivity(), OnPlayerEventListener, View.OnClickListener {
    // Assigned in initData from StarrySky.with(); being lateinit, any read before that throws.
    private lateinit var playerControl: PlayerControl
    // Basic entries sit at indices 0 until totalCount and high entries after them, so a high entry
    // at list position p is at p + totalCount; with 3 basic audios, high item 1 is index 4.
    private val songList: MutableList<SongInfo> = ArrayList()
    // Maps each resolved song URL to its HTML content; two entries with the same URL keep only the
    // later content.
    private val contentMap: MutableMap<String, String> = HashMap()
    // Its update task only logs; recycleData removes it again.
    private val timerTaskManager = TimerTaskManager()
    // Created in initData only when the intent is present; initAction and updateSongDetail call it
    // directly.
    private lateinit var adapter:AudioListPopup

    // Number of basic audios; high audios follow them in songList
    private var totalCount = 0
    // Position inside the list chosen by playType, not inside songList, though next and previous
    // clamp it against the whole songList size.
    private var selectPosition = 0
    // The loop button toggles this between 100 and 200 and passes it to setRepeatMode; 100 goes
    // with the list icon and 200 with the single icon.
    private var repeatMode = 100
    // 1 selects the basic list and 2 the high list; any other TYPE extra makes initData start
    // nothing.
    private var playType = 1

    // Reads adapter and playerControl, so initData must have run first.
    override fun initAction() {
        timerTaskManager.setUpdateProgressTask(Runnable {
            Logs.i("setUpdateProgressTask")
        })
        adapter.setSelectListener(object:AudioListPopup.AudioSelectListener{
            // A tap on the item already playing toggles pause and resume; any other item starts
            // playing. Type 2 adds totalCount to reach the high entry: with 4 basic audios, high
            // position 0 is compared against and plays index 4.
            override fun onItemSelected(position:Int, type:Int) {
                selectPosition = position
                playType = type
                if(type == 1){
                    if(playerControl.nowPlayingIndex == selectPosition){
                        if(playerControl.isPlaying){
                            playerControl.pauseMusic()
                        }else{
                            playerControl.restoreMusic()
                        }
                    }else{
                        playerControl.playMusicByInfo(songList[selectPosition])
                    }

                }else if(type == 2){
                    if(playerControl.nowPlayingIndex == (selectPosition + totalCount)){
                        if(playerControl.isPlaying){
                            playerControl.pauseMusic()
                        }else{
                            playerControl.restoreMusic()
                        }
                    }else{
                        playerControl.playMusicByInfo(songList[selectPosition + totalCount])
                    }
                }
            }
        })

        ivAudioPlay.setOnClickListener(this)
        ivAudioLoopType.setOnClickListener(this)
        ivAudioNext.setOnClickListener(this)
        ivAudioPreview.setOnClickListener(this)
        ivAudioList.setOnClickListener(this)

        sbAudioPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; setProgress calls from the progress listener also reach
                // this callback, with fromUser false, and are ignored.
                if (fromUser) {
                    val duration: Long = playerControl.getDuration()
                    tvAudioProgressTime.setText(
                        TimeFormatUtil.formatMusicTime(
                            progress.toLong()
                        )
                    )
                    // Progress is in the units getDuration returns, because the bar's max is set
                    // from the duration.
                    playerControl.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        playerControl.setOnPlayProgressListener(object : OnPlayProgressListener {
            // Reads position, duration and buffer from the player instead of the callback
            // arguments; max is reset only when the duration differs, so a new song rescales the
            // bar.
            override fun onPlayProgress(currentPos: Long, bufferedPos: Long) {
                val duration: Long = playerControl.getDuration()
                val progress: Long = playerControl.getPlayingPosition()
                val bufferedPosition: Long = playerControl.getBufferedPosition()
                if (sbAudioPlayProgress.getMax().toLong() != duration) {
                    sbAudioPlayProgress.setMax(duration.toInt())
                }
                sbAudioPlayProgress.setProgress(progress.toInt())
                sbAudioPlayProgress.setSecondaryProgress(bufferedPosition.toInt())
                tvAudioProgressTime.setText(TimeFormatUtil.formatMusicTime(progress))
                tvAudioDuration.setText(TimeFormatUtil.formatMusicTime(duration))
            }
        })

        // Only a SWITCH stage that carries a song updates the screen; the other stages are
        // received and ignored.
        playerControl.playbackState()
            .observe(this, Observer<PlaybackStage> { stage ->
                when(stage.stage){
                    "SWITCH" -> {
                        val songInfo = stage.songInfo
                        if(songInfo != null){
                            updateSongDetail(songInfo)
                        }
                    }
                    "PLAYING" -> {
                    }
                    "PAUSE" -> {
                    }
                    "ERROR" -> {
                    }
                }
            })
    }

    // Does nothing once the WebView reference is null. The popup selection comes from playType and
    // selectPosition, while the title and HTML come from songInfo; HTML loads only when the URL
    // maps to non-empty content.
    fun updateSongDetail(songInfo:SongInfo){
        if(wvAudioDetail != null){
            adapter.updateBasicSelection(playType, selectPosition)
            setTitleStr(songInfo.songName)
            val content = contentMap[songInfo.songUrl]
            if(!TextUtils.isEmpty(content)){
                HtmlUtil.loadHtml(content, wvAudioDetail)
            }
        }
    }

    override fun initData() {
        HtmlUtil.setWebViewSetting(wvAudioDetail)
        val intent = intent
        // The listener and repeat mode are set before the play list is loaded.
        playerControl = StarrySky.with()
        playerControl.addPlayerEventListener(this, "")
        playerControl.setRepeatMode(repeatMode, true)
        if(intent != null){
            val basicAudios = DataBaseUtil.loadCacheParamsList(
                "DOWNLOAD_AUDIO_BASIC_LIST",
                CourseListData::class.java
            )

            val highAudios = DataBaseUtil.loadCacheParamsList(
                "DOWNLOAD_AUDIO_HIGH_LIST",
                CourseListData::class.java
            )
            // POSITION defaults to 0 and TYPE to 1 when missing.
            selectPosition = intent.getIntExtra("POSITION", 0)
            Logs.e("selectPosition"+selectPosition)
            playType = intent.getIntExtra("TYPE", 1)
            // When the basic list is null, totalCount stays 0, so high positions map straight to
            // songList indices.
            if (basicAudios != null) {
                totalCount = basicAudios.size
                for (audio in basicAudios) {
                    val songInfo = SongInfo()
                    songInfo.songId = audio.fileId.toString()+""
                    songInfo.songUrl = ImageUrls.resolveUrl(audio.file)
                    songInfo.songName = audio.fileName
                    songList.add(songInfo)
                    contentMap[songInfo.songUrl] = audio.content

                    // Loads the requested entry's HTML while the list is built, before playback
                    // starts; indexOf returns the first equal entry, so equal duplicates match
                    // only at their first index.
                    if(playType == 1 && basicAudios.indexOf(audio) == selectPosition){
                        if(!TextUtils.isEmpty(contentMap[songInfo.songUrl])){
                            HtmlUtil.loadHtml(contentMap[songInfo.songUrl], wvAudioDetail)
                        }
                    }
                }
            }

            if (highAudios != null) {
                for (audio in highAudios) {
                    val songInfo = SongInfo()
                    songInfo.songId = audio.fileId.toString()+""
                    songInfo.songUrl = ImageUrls.resolveUrl(audio.file)
                    songInfo.songName = audio.fileName
                    songList.add(songInfo)
                    contentMap[songInfo.songUrl] = audio.content

                    if(playType == 2 && highAudios.indexOf(audio) == selectPosition){
                        if(!TextUtils.isEmpty(contentMap[songInfo.songUrl])){
                            HtmlUtil.loadHtml(contentMap[songInfo.songUrl], wvAudioDetail)
                        }
                    }
                }
            }

            // The player receives the combined list before prepare; the popup receives the two
            // source lists separately.
            playerControl.updatePlayList(songList)
            playerControl.prepare()
            adapter = AudioListPopup(this)
            adapter.bindCourseLists(basicAudios, highAudios)
            if(playType == 1){
                // An empty list or an out-of-range position leaves the title unset and starts
                // nothing.
                if (basicAudios != null && !basicAudios.isEmpty() && selectPosition < basicAudios.size) {
                    val courseListData = basicAudios.get(selectPosition)
                    setTitleStr(courseListData.fileName)
                    // Playback starts 500 ms later, or not at all if the activity was destroyed
                    // meanwhile. selectPosition is read when the runnable runs, so a list tap
                    // within those 500 ms changes which entry starts.
                    UiUtil.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isDestroyed) {
                                playerControl.playMusicByInfo(songList.get(selectPosition))
                            }
                        }
                    }, 500)
                    adapter.setSelectedItem(selectPosition, 1)
                }
            }else if(playType == 2){
                if (highAudios != null && !highAudios.isEmpty() && selectPosition < highAudios.size) {
                    val courseListData = highAudios.get(selectPosition)
                    setTitleStr(courseListData.fileName)
                    UiUtil.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isDestroyed) {
                                // Same offset as in the list listener: with totalCount 3 and
                                // position 2, this plays index 5.
                                playerControl.playMusicByInfo(songList.get(selectPosition + totalCount))
                            }
                        }
                    }, 500)
                    adapter.setSelectedItem(selectPosition, 2)
                }
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_audio_play
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The icon is chosen from isPlaying before the call; the state observer never updates
            // it.
            R.id.ivAudioPlay -> {
                if (playerControl.isPlaying()) {
                    ivAudioPlay.setImageResource(R.drawable.ic_audio_play_play)
                    playerControl.pauseMusic()
                } else {
                    ivAudioPlay.setImageResource(R.drawable.ic_audio_play_pause)
                    playerControl.restoreMusic()
                }
            }
            R.id.ivAudioLoopType -> {
                // Any value other than 100 switches back to 100.
                if (repeatMode == 100) {
                    repeatMode = 200
                    ivAudioLoopType.setImageResource(R.drawable.ic_audio_play_single)
                } else {
                    repeatMode = 100
                    ivAudioLoopType.setImageResource(R.drawable.ic_audio_play_list)
                }
                playerControl.setRepeatMode(repeatMode, true)
            }
            R.id.ivAudioNext ->{
                // With 6 songs and selectPosition 5, ++ gives 6, which is clamped back to 5;
                // skipToNext is called either way.
                if(++selectPosition >= songList.size){
                    selectPosition = songList.size -1
                }
                Logs.e("selectPosition"+selectPosition)
                playerControl.skipToNext()
            }
            R.id.ivAudioPreview ->{
                // Stays at 0 when already at 0; skipToPrevious is still called.
                if(--selectPosition < 0){
                    selectPosition = 0
                }
                playerControl.skipToPrevious()
            }
            R.id.ivAudioList ->{
                adapter.showFromBottom()
            }
        }
    }

    // Empty; stage changes are handled by the playbackState observer set up in initAction.
    override fun onPlaybackStageChange(stage: PlaybackStage) {

    }

    // Performs the same refresh as onPlayProgress, driven by a named event; other event names are
    // ignored.
    override fun onReceiveEvent(entity: String?) {
        when(entity){
            "UPDATE_AUDIO_PROGRESS" -> {
                val progress: Long = playerControl.getPlayingPosition()
                val duration: Long = playerControl.getDuration()
                val bufferedPosition: Long = playerControl.getBufferedPosition()
                if (sbAudioPlayProgress.getMax().toLong() != duration) {
                    sbAudioPlayProgress.setMax(duration.toInt())
                }
                sbAudioPlayProgress.setProgress(progress.toInt())
                sbAudioPlayProgress.setSecondaryProgress(bufferedPosition.toInt())
                tvAudioProgressTime.setText(TimeFormatUtil.formatMusicTime(progress))
                tvAudioDuration.setText(TimeFormatUtil.formatMusicTime(duration))
            }
        }
    }

    // Runs from back press, finish and finishAfterTransition, so it can run more than once per
    // screen. Any exception, including one from an uninitialized playerControl, is printed and
    // swallowed so that finishing continues.
    override fun recycleData() {
        try {
            playerControl.stopMusic()
            // The shared player keeps its listeners, so this screen takes them off when it ends.
            playerControl.removePlayerEventListener(this)
            playerControl.setOnPlayProgressListener(null)
            timerTaskManager.removeUpdateProgressTask()
            // Overwrites both cache keys from which initData reads the audio lists.
            DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_BASIC_LIST", "")
            DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_HIGH_LIST", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Runs before super, so playback stops and listeners are removed before the activity
        // closes.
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

    // Stops playback every time the screen leaves the foreground; unlike recycleData, it keeps the
    // listeners and cache entries.
    override fun onStop() {
        super.onStop()
        playerControl.stopMusic()
    }

}
