/*
 * Displays a saved screenshot file in a centered popup with a close icon tinted in the primary
 * color. showImage decodes the file at the given path into the image view and returns the dialog
 * for chaining. It touches screenshotImage, so initContent must have run first.
 */
package com.xp.xyz.dialog

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.CenterPopup
import com.xp.xyz.R

class ScreenshotDialog(activity: BaseActivity?) : CenterPopup(activity) {
    private lateinit var screenshotImage: ImageView
    private lateinit var closeImage: ImageView
    override fun getLayoutId(): Int {
        return R.layout.dialog_screenshot
    }

    override fun initContent() {
        screenshotImage = findViewById(R.id.ivScreenShotImage)
        closeImage = findViewById(R.id.ivClose)
        closeImage.setColorFilter(UiUtil.getColor(R.color.common_primary_color))
    }

    override fun onViewCreated() {
        closeImage.setOnClickListener { dismiss() }
    }

    fun showImage(path: String): ScreenshotDialog {
        screenshotImage.setImageBitmap(BitmapFactory.decodeFile(path))
        return this
    }
}
