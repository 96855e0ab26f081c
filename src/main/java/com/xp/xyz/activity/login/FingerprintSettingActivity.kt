/*
 * Offers fingerprint unlock as the last screen of the login flow. Tapping the image runs
 * FingerprintUtils authentication; on success, FingerprintOpen(mobile, true) is stored as a string
 * under "FINGERPRINT_OPEN". Both that path and the skip link open the main screen and close every
 * login activity. Hiding the back button leaves those two choices as the ways forward.
 */
package com.xp.xyz.activity.login

import android.view.View
import android.widget.TextView

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.login.FingerprintOpen
import com.xp.xyz.util.view.FingerprintUtils
import com.xp.xyz.util.view.LoginCheckUtil

class FingerprintSettingActivity : BaseActivity() {
    private var mobile: String? = null
    private lateinit var fingerprintHelper: FingerprintUtils

    override fun getLayoutResource(): Int = 2131558452

    override fun initAction() {
        findViewById<View>(R.id.ivFingerprintSettingImage).setOnClickListener {
            fingerprintHelper.authenticate(object : FingerprintUtils.OnAuthenticationCallback {
                override fun onAuthenticationSucceeded() {
                    // mobile comes from the "MOBILE" extra and may be null if that extra is
                    // absent.
                    val fingerprintOpen = FingerprintOpen(mobile, true)
                    DataBaseUtil.cacheCacheParams("FINGERPRINT_OPEN", fingerprintOpen.toString())
                    LoginCheckUtil.switchToMain(this@FingerprintSettingActivity)
                    LoginCheckUtil.finishAllLoginActivity()
                }
            })
        }


        findViewById<TextView>(R.id.tvFingerprintSettingSkip).setOnClickListener {
            LoginCheckUtil.switchToMain(this@FingerprintSettingActivity)
            LoginCheckUtil.finishAllLoginActivity()
        }
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            mobile = intent.getStringExtra("MOBILE")
        }
        setTitleStr(2131886430)
        getTitleBar().hideBackButton()
        // The image listener reads fingerprintHelper only when clicked, so creating it here is
        // enough.
        fingerprintHelper = FingerprintUtils(this)
    }
}
