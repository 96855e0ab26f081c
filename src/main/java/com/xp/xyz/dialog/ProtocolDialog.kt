/*
 * Shows the user agreement page in a web view inside a blurred dialog and makes app startup wait
 * for acceptance. Cancel exits the app. Confirm stores a cached flag, initializes
 * MoudleInitializer through AndroidX App Startup and then calls agree.
 */
package com.xp.xyz.dialog

import android.content.Context
import android.widget.TextView
import androidx.startup.AppInitializer
import com.xp.lib.baseutil.LibLoader
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.dialog.basedialog.BaseBlurDialog
import com.xp.xyz.R
import com.xp.xyz.api.UserApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.startup.MoudleInitializer
import com.xp.xyz.widget.LollipopFixedWebView

/**
 * 协议对话框
 */
class ProtocolDialog(mContext: Context, val agree: () -> Unit) : BaseBlurDialog(mContext) {
    private lateinit var webView: LollipopFixedWebView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private val context: Context = mContext

    override fun initData() {
        webView = findViewId(R.id.wvProtocol)
        cancelView = findViewId(R.id.tvCancel)
        confirmView = findViewId(R.id.tvConfirm)
        webView.loadUrl(UserApi.instance.userAgreement())
        cancelView.setOnClickListener {
            LibLoader.exitAPP()
            dismiss()
        }
        confirmView.setOnClickListener {
            // Stores SHOW_PROTOCOL_DIALOG as the string "false". Initialization runs before
            // agree(), so the callback runs after those components are set up.
            DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "false")
            AppInitializer
                .getInstance(context)
                .initializeComponent(MoudleInitializer::class.java)
            agree()
            dismiss()
        }
    }

    override fun margin(): Int {
        return UiUtil.getDimens(R.dimen.default_padding)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_protocol
    }
}
