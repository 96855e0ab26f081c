/*
 * Shows an agreement page during sign-up or login and reports whether the user accepted it.
 * Confirm returns RESULT_OK with "SELECTION" set to "1". Cancel, the title-bar back button and the
 * system back key all just finish without setting a result, so the caller gets RESULT_CANCELED.
 * The URL and title are loaded from the intent in the same way as in ProtocolActivity.
 */
package com.xp.xyz.activity.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.util.view.WebViewInitUtil
import kotlinx.android.synthetic.main.activity_protocol.*

/**
 *  注册登录时的协议页面
 */
class ProtocolLoginActivity : BaseActivity(), View.OnClickListener {

    override fun initAction() {
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        // Back in the title bar closes the page without a result, the same as cancel.
        titleBar.setOnBackClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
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

    // Overridden so the system back key also finishes without a result.
    override fun onBackPressed() {
        finish()
    }

    override fun getLayoutResource(): Int {
        return 2131558511
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> finish()
            R.id.tvConfirm -> {
                val data = Intent()
                // Acceptance is signalled only by this extra together with RESULT_OK.
                data.putExtra("SELECTION", "1")
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {
            }
        }
    }
}
