/*
 * Shows a centered popup that presents course details from a CertDetail (position, graduation
 * date, user avatar, nickname, course name) along with a QR code for the course detail URL.
 * initContent looks up the views and wires the share and close buttons, and bind then fills those
 * views and stores the class id. bind writes to lateinit views, so it needs initContent to have
 * run first. Sharing reads the class id stored by bind, so the shared link matches the QR code for
 * the same class.
 */
package com.xp.xyz.dialog

import android.Manifest
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.xp.xyz.R
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.popup.CenterPopup
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.activity.course.ShareActivity
import com.xp.xyz.api.WebUrls
import com.xp.xyz.entity.mine.CertDetail
import com.xp.xyz.util.image.ScreenshotUtil
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.third.QRCodeEncoder

class CertDialog(activity: BaseActivity?) : CenterPopup(activity) {

    private lateinit var titleView: TextView

    private lateinit var certHavePositionView: TextView
    private lateinit var certDateView: TextView
    private lateinit var certImageLayout: RelativeLayout
    private lateinit var userHeaderView: CircleImageView
    private lateinit var certHaveDateView: TextView
    private lateinit var userNameView: TextView
    private lateinit var courseNameView: TextView

    private lateinit var certQrView: ImageView
    private lateinit var shareButton: Button

    private lateinit var closeView: ImageView

    /**
     * Set only by bind and read by the share handler to build the course URL; if bind is never
     * called it stays 0 and the link is built from "0".
     */
    private var classId = 0

    override fun initContent() {
        titleView = findViewById(R.id.tvTitle)
        certHavePositionView = findViewById(R.id.tvCertHavePosition)
        certDateView = findViewById(R.id.tvCertDate)
        certImageLayout = findViewById(R.id.rlCertImage)
        userHeaderView = findViewById(R.id.ivUserHeader)
        certHaveDateView = findViewById(R.id.tvCertHaveDate)
        userNameView = findViewById(R.id.tvUserName)
        courseNameView = findViewById(R.id.tvCourseName)
        certQrView = findViewById(R.id.ivCertQR)
        closeView = findViewById(R.id.ivClose)
        shareButton = findViewById(R.id.btCertShare)

        shareButton.setOnClickListener {
            // Permission is requested on every tap; on cancel nothing happens and no share screen
            // opens.
            PermissionTools(activity).requestPermission(object : PermissionTools.PermissionCallBack {
                override fun onSuccess() {
                    val bundle = Bundle()
                    bundle.putString("URL", WebUrls.getCourseDetailUrl(classId.toString()))
                    // The capture is taken at tap time from certImageLayout, so it shows whatever
                    // bind last wrote; the string returned by the screenshot helper is passed on
                    // as "COVER".
                    bundle.putString("COVER", ScreenshotUtil.saveScreenshotFromView(certImageLayout))
                    activity.switchToActivity(ShareActivity::class.java, bundle)
                }

                override fun onCancel() {
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        closeView.setOnClickListener {
            dismiss()
        }
    }

    override fun getHorizontalMargin(): Int {
        return UiUtil.getDimens(2131165664)
    }

    /**
     * Returns the same dialog so the call can be chained after construction.
     */
    fun bind(detail: CertDetail): CertDialog {
        classId = detail.class_id
        // The formatted string is parsed as HTML, so markup in the template or in class_pid is
        // rendered rather than shown as text.
        certHavePositionView.text = Html.fromHtml(UiUtil.getString(2131886111, detail.class_pid))
        certDateView.text = UiUtil.getString(2131886112, detail.graduation_time)
        ImageUrls.loadImage(detail.head_img).loadInto(userHeaderView)
        // The template receives graduation_time first, then class_name twice as the second and
        // third arguments.
        certHaveDateView.text = UiUtil.getString(2131886193, detail.graduation_time, detail.class_name, detail.class_name)
        userNameView.text = detail.nickname
        courseNameView.text = detail.class_name

        // Encodes the same URL the share button sends, so the scanned code and the shared link
        // point at the same class id.
        val qrBitmap = QRCodeEncoder.syncEncodeQRCode(WebUrls.getCourseDetailUrl(detail.class_id.toString()), 200)
        certQrView.setImageBitmap(qrBitmap)
        return this
    }

    override fun getLayoutId(): Int = 2131558857

}
