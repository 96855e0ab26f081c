/*
 * Shows a web page whose URL and title arrive in the "PROTOCOL" and "TITLE" intent extras, with
 * WebViewInitUtil driving the progress bar and passing the page's own title to the title bar. A
 * title from the intent is set after loading starts, and the page title callback may replace it
 * later.
 */
package com.xp.xyz.activity.login

import android.text.TextUtils

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.util.view.WebViewInitUtil
import kotlinx.android.synthetic.main.activity_protocol.*

/**
 *  协议页面
 */
class ProtocolActivity : BaseActivity() {

    override fun initData() {
        val webViewInitUtil: WebViewInitUtil = WebViewInitUtil(this)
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
            // A missing or empty URL leaves the web view unloaded.
            if (!TextUtils.isEmpty(protocol)) {
                wvProtocol.loadUrl(protocol!!)
            }
            if (!TextUtils.isEmpty(title)) {
                // A missing or empty title leaves the title bar to the page title callback.
                setTitleStr(title)
            }
        }
    }

    override fun getLayoutResource(): Int {
        return 2131558510
    }
}
