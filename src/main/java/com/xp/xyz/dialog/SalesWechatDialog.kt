/*
 * Shows a sales contact's QR code and WeChat ID in a blurred dialog. setWechat must be called
 * before show, because show and the copy handler dereference the stored wechat with !!, and show
 * also needs a non-null qrcode. initData binds the views and click handlers, and show then loads
 * the image and fills in the ID text. The save button asks for storage write permission. Once it
 * is granted, it screenshots the QR image view and reports success according to whether the
 * returned file exists.
 */
package com.xp.xyz.dialog

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.dialog.basedialog.BaseBlurDialog
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.entity.home.SalesServiceWechat
import com.xp.xyz.util.data.StringUtil
import com.xp.xyz.util.image.ScreenshotUtil
import com.xp.xyz.util.third.PermissionTools
import java.io.File
import android.view.View

class SalesWechatDialog(private val mContext: Context) :
    BaseBlurDialog(mContext) {
    private lateinit var wechatImage: RoundImageView
    private lateinit var copyButton: Button
    private lateinit var wechatNoText: TextView
    private lateinit var copyText: TextView
    private lateinit var contentLayout: LinearLayout
    private lateinit var outClickView: View
    private var wechat: SalesServiceWechat? = null

    fun setWechat(wechat: SalesServiceWechat): SalesWechatDialog {
        this.wechat = wechat
        return this;
    }

    override fun initData() {
        wechatImage = findViewId(R.id.ivSalesWechatImage)
        copyButton = findViewId(R.id.btSalesWechatCopy)
        wechatNoText = findViewId(R.id.tvSalesWechatNo)
        copyText = findViewId(R.id.tvSalesWechatCopy)
        contentLayout = findViewId(R.id.llContent)
        outClickView = findViewId(R.id.outClick)
        copyText.setOnClickListener {
            StringUtil.copy(mContext, wechat!!.wx)
        }
        // Success is judged only by whether a file exists at the returned path. A cancelled
        // permission request does nothing and shows no message.
        copyButton.setOnClickListener {
            PermissionTools(mContext)
                .requestPermission(object : PermissionTools.PermissionCallBack {
                    override fun onSuccess() {
                        val path = ScreenshotUtil.saveScreenshotFromView(wechatImage)
                        if (File(path).exists()) {
                            ToastUtil.success(R.string.common_save_image_success)
                        } else {
                            ToastUtil.error(R.string.common_save_image_failure)
                        }
                    }

                    override fun onCancel() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        outClickView.setOnClickListener { dismiss() }
    }

    override fun margin(): Int {
        return UiUtil.getDimens(R.dimen.mergin_30dp)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_sales_wechat
    }

    /**
     * Content is applied on every show, so a new setWechat between shows takes effect. An empty or
     * null wx is replaced by the no_wechat string inside the wechat_number format.
     */
    override fun show() {
        super.show()
        ImageUrls.loadImage(wechat!!.qrcode!!).loadInto(wechatImage)
        wechatNoText.text = UiUtil.getString(
            R.string.wechat_number,
            if (!TextUtils.isEmpty(wechat!!.wx)) wechat!!.wx else UiUtil.getString(R.string.no_wechat)
        )
    }

}
