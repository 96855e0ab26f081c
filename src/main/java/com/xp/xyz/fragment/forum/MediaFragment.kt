/*
 * Shows one forum media item passed in the arguments under "MEDIA". Type 1 loads the file into a
 * zoomable PhotoView, and type 2 hides that view and plays the file in a VideoView with a
 * StandardVideoController. The lifecycle overrides pause a playing video when the screen is left
 * and release the player on teardown. A tap on the picture finishes the host activity.
 */
package com.xp.xyz.fragment.forum

import android.view.View
import uk.co.senab.photoview.PhotoView
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.entity.forum.PostBarMedia
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class MediaFragment : BaseFragment() {

    override fun getLayoutResource(): Int {
        return 2131558616
    }

    /**
     * A missing argument bundle, a missing "MEDIA" entry or a type other than 1 or 2 leaves both
     * views as the layout declares them. Nothing is shown or played in those cases.
     */
    override fun initData() {
        arguments?.let {
            val forumPictureEntity: PostBarMedia? = it.getParcelable("MEDIA")
            forumPictureEntity?.also {
                if (it.type == 1) {
                    requireView().findViewById<PhotoView>(R.id.pvForumPicture).apply {
                        visibility = View.VISIBLE
                        ImageUrls.loadImage(it.file)
                            .into(this)
                    }
                } else if (it.type == 2) {
                    requireView().findViewById<PhotoView>(R.id.pvForumPicture).apply {
                        visibility = View.GONE
                    }
                    playVideo(it.file)
                }
            }
        }

    }

    override fun initAction() {
        // Tapping the image closes the hosting activity, not just this fragment.
        // PhotoView takes the picture's touches itself and reports a tap to its view-tap listener, not as a click
        requireView().findViewById<PhotoView>(R.id.pvForumPicture).setOnViewTapListener { _, _, _ ->
            baseActivity.finish()
        }
    }

    /**
     * Releases the player before the base class tears the view down, while view is still non-null.
     */
    override fun onDestroyView() {
        view?.findViewById<VideoView>(R.id.pvPostBarVideo)?.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.findViewById<VideoView>(R.id.pvPostBarVideo)
            ?.apply {
                release()
            }
    }

    /**
     * Pauses only if the video is playing. onStop repeats the same check, which does nothing once
     * onPause has already paused it.
     */
    override fun onPause() {
        super.onPause()
        view?.findViewById<VideoView>(R.id.pvPostBarVideo)
            ?.apply {
                if (isPlaying) {
                    pause()
                }
            }
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<VideoView>(R.id.pvPostBarVideo)
            ?.apply {
                if (isPlaying) {
                    pause()
                }
            }
    }

    /**
     * The URL goes through ImageUrls.resolveUrl as given, even when null. The controller is built
     * on the host activity and attached to the player before its components and options are set,
     * and then playback starts.
     */
    fun playVideo(videoUrl: String?) {
        requireView().findViewById<VideoView>(R.id.pvPostBarVideo)
            .apply {
                setUrl(ImageUrls.resolveUrl(videoUrl))
                val controller = StandardVideoController(baseActivity)
                setVideoController(controller)
                controller.addDefaultControlComponent("", false)
                // Lets the controller's gestures work outside fullscreen as well.
                controller.setEnableInNormal(true)
                controller.setAdaptCutout(false)
                setUrl(ImageUrls.resolveUrl(videoUrl))
                start()
                start()
            }
    }

}
