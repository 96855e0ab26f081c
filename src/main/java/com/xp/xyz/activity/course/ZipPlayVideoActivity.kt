/*
 * Plays one video file whose path arrives in the PATH extra, titled with the file's name; it
 * pauses in onPause only while playing and releases the player in recycleData.
 */
package com.xp.xyz.activity.course

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import java.io.File
import xyz.doikki.videoplayer.player.VideoView

class ZipPlayVideoActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return 2131558547
    }

    override fun initData() {
        // Without PATH, the player never gets a source and never starts.
        intent.getStringExtra("PATH")?.let {
            setTitleStr(File(it).name)
            findViewById<VideoView>(R.id.zipVideoView).setUrl(it)
            findViewById<VideoView>(R.id.zipVideoView).start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (findViewById<VideoView>(R.id.zipVideoView) != null &&findViewById<VideoView>(R.id.zipVideoView).isPlaying){
            findViewById<VideoView>(R.id.zipVideoView).pause()
        }
    }

    override fun recycleData() {
        findViewById<VideoView>(R.id.zipVideoView).release()
    }
}
