/*
 * Displays a single image loaded from the "PHOTO" intent extra and uses the "TITLE" extra as the
 * screen title. If either extra is missing, that part is skipped and nothing else changes.
 */
package com.xp.xyz.activity.user

import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import kotlinx.android.synthetic.main.activity_preview_image.*

/**
 * 图片预览
 */
class PreviewImageActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_preview_image
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            val photo = intent.getStringExtra("PHOTO")
            val title = intent.getStringExtra("TITLE")
            if (photo != null) {
                ImageUrls.loadImage(photo).into(pvPreview)
            }
            if (title != null) {
                setTitleStr(title)
            }
        }
    }
}
