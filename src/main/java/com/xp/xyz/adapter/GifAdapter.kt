/*
 * Binds GIF files into square grid cells. Each bind decodes the file into its own GifDrawable, set
 * to run at double speed for one loop and held paused. Tapping a cell passes that drawable and its
 * file to the listener most recently set, and the listener chooses whether to play it.
 */
package com.xp.xyz.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xp.lib.baseutil.UiUtil
import com.xp.xyz.R
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import java.io.File

class GifAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.adapter_gif) {

    interface OnGifClickListener {
        fun onGifClick(gifDrawable: GifDrawable, gifFile: File)
    }

    private var clickListener: OnGifClickListener? = null

    override fun convert(holder: BaseViewHolder, item: File) {
        // Square cells, three per screen width
        val wh = UiUtil.getScreenWidth() / 3
        // A 1080-pixel-wide screen gives 360 by 360 cells, and integer division drops any
        // remainder.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(wh, wh)
        val imageView = holder.getView<GifImageView>(R.id.gif_image)
        // A new drawable is decoded from the file on every bind.
        val gifDrawable = GifDrawable(item)
        gifDrawable.setSpeed(2f)
        gifDrawable.pause()
        gifDrawable.setLoopCount(1)
        imageView.setImageDrawable(gifDrawable)

        imageView.setOnClickListener {
            // Taps do nothing while no listener is set.
            clickListener?.onGifClick(gifDrawable, item)
        }
    }

    fun setOnGifClickListener(listener: OnGifClickListener?) {
        clickListener = listener
    }
}
