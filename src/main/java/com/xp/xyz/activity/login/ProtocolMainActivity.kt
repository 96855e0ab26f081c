/*
 * Shows the agreement page over the main screen, and this page finishes only when the user
 * confirms. Cancel, the title-bar back button and the system back key all call LibLoader.exitAPP
 * instead. The URL and title come from the "PROTOCOL" and "TITLE" extras, as in
 * ProtocolLoginActivity.
 */
package com.xp.xyz.activity.login

import android.text.TextUtils
import android.view.View

import com.xp.lib.baseutil.LibLoader
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.util.view.WebViewInitUtil
import kotlinx.android.synthetic.main.activity_protocol.*

/**
 *  主页面的协议页面
 */
class ProtocolMainActivity : BaseActivity(), View.OnClickListener {

    override fun initAction() {
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        titleBar.setOnBackClickListener { LibLoader.exitAPP() }
    }

    override fun initData() {
        val webViewInitUtil = WebViewInitUtil(this)
                .setProgressBar(pbProtocol)
                .setOnTitleResultCallback(object : WebViewInitUtil.OnTitleResultCallback {
                    override fun onTitleResult(title: String?) {
                        setTitleStr(title)
                    }
                })
        webViewInitUtil.initWebview(wvProtocol)
        val intent = getIntent()
        if (intent != null) {
            val protocol = intent.getStringExtra("PROTOCOL")
            val title = intent.getStringExtra("TITLE")
            if (!TextUtils.isEmpty(protocol)) {
                wvProtocol.loadUrl(protocol!!)
            }
            if (!TextUtils.isEmpty(title)) {
                setTitleStr(title)
            }
        }
    }

    override fun onBackPressed() {
        // The system back key is handled the same as cancel and exits the app instead of
        // returning.
        LibLoader.exitAPP()
    }

    override fun getLayoutResource(): Int {
        return 2131558511
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> LibLoader.exitAPP()
            // No result is set; confirming only closes this page.
            R.id.tvConfirm -> finish()
            else -> {
            }
        }
    }
}
