/*
 * Splash screen that asks for app permissions each time it resumes, then shows a one-time rule
 * dialog or moves on to the guide view or auto-login. The stored accepted-rule flag in
 * SharedAccount chooses the branch. Accepting the dialog saves that flag, so later resumes skip
 * the dialog. Cancelling the permission request closes the activity.
 */
package com.xp.xyz.ui.login.act

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.xp.api.util.PermissionTools
import com.xp.api.util.SharedAccount
import com.xp.xyz.R
import com.xp.xyz.ui.login.util.XPSplashUtil
import com.xp.xyz.widget.dialog.IsFirstNoReadRuleDialog

class SplashAct : AppCompatActivity() {

    private val xpSplashUtil: XPSplashUtil by lazy {
        XPSplashUtil(this)
    }
    private val isFirstNoReadRuleDialog: IsFirstNoReadRuleDialog by lazy { IsFirstNoReadRuleDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the activity comes back to the foreground, so permissions are
        // checked again after the user leaves and returns.
        checkAppPermission()
    }

    /**
     * 检查权限
     */
    private fun checkAppPermission() {
        xpSplashUtil.checkAppPermission(object : PermissionTools.PermissionCallBack {
            override fun onSuccess() {
                if (!SharedAccount.getInstance(this@SplashAct).isReadRule) {
                    checkIsFirstNoReadRuleShowDialog()
                } else {
                    // A true result from showGuideView ends the flow here, so autoLogin runs only
                    // when no guide is shown.
                    if (xpSplashUtil.showGuideView()) return
                    xpSplashUtil.autoLogin()
                }

            }

            override fun onCancel() {
                finish()
            }

        })
    }

    /**
     * 检查是否需要第一次没阅读规则就弹框
     */
    private fun checkIsFirstNoReadRuleShowDialog() {
        if (!SharedAccount.getInstance(this).isReadRule) {
            isFirstNoReadRuleDialog.setCallbackListener(object : IsFirstNoReadRuleDialog.Callback {
                override fun use() {
                    SharedAccount.getInstance(this@SplashAct).saveIsReadRule(true)
                    if (xpSplashUtil.showGuideView()) return
                    xpSplashUtil.autoLogin()
                }
            })
            isFirstNoReadRuleDialog.show()
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

}
