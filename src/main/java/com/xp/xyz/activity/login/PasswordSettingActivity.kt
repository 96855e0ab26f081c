/*
 * Collects a new password twice, requires the agreement box to be ticked, and hands the password,
 * flow type and token from the launching intent to the form presenter. Two text watchers enable
 * the submit button only while both fields hold at least six characters; onClick then checks
 * agreement and equality before submitting. showMessage and showPasswordSetResult are the
 * callbacks that hide the loading view again: result 1 caches the user and offers fingerprint
 * setup, result 2 opens password login. flowType is shared state that finish reads, so result 1
 * zeroes it before the dialog can lead away from this screen.
 */
package com.xp.xyz.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.api.UserApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.FormPresenter
import com.xp.xyz.mvp.view.StatusView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.util.view.PasswordToggleUtil
import kotlinx.android.synthetic.main.activity_login_password_setting.*

/**
 *  登录注册密码设置页面
 */
class PasswordSettingActivity : MVPBaseActivity<StatusView?, FormPresenter?>(), StatusView, View.OnClickListener {

    // Read from the "TYPE" extra and defaults to 1 when that extra is absent; finish treats 1 as
    // an unfinished flow whose token must be discarded.
    private var flowType = 0
    // Taken from the "ENTITY" extra and may be null; it is cached only after the presenter reports
    // result 1.
    private var userInfo: UserInfo? = null
    private var token: String? = null
    // Toggled by ivLoginCheck; submission is refused while this is false, even when the button is
    // enabled.
    private var agreed = false
    override fun initAction() {
        etPasswordSettingPass.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val passConfirmStr = etPasswordSettingPassConfirm.text
                // Both fields are checked on every edit of either one, so typing "abcdef" here
                // while the confirmation holds five characters still leaves the button disabled.
                btPasswordSettingSubmit.isEnabled = !TextUtils.isEmpty(s) && s.length >= 6
                        && !TextUtils.isEmpty(passConfirmStr) && passConfirmStr.length >= 6
            }
        })
        etPasswordSettingPassConfirm.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Mirror of the watcher above, with the two fields swapped.
                val passStr = etPasswordSettingPass.text
                btPasswordSettingSubmit.isEnabled = !TextUtils.isEmpty(s) && s.length >= 6
                        && !TextUtils.isEmpty(passStr) && passStr.length >= 6
            }
        })
        btPasswordSettingSubmit.setOnClickListener(this)
        ivPasswordSettingPassToggle.setOnClickListener(this)
        ivPasswordSettingPassConfirmToggle.setOnClickListener(this)
        tvPasswordSettingProtocol.setOnClickListener(this)
        tvPasswordJiguangProtocol.setOnClickListener(this)
        ivLoginCheck.setOnClickListener(this)
    }

    override fun initData() {
        setTitleStr(2131886789)
        val intent = intent
        if (intent != null) {
            flowType = intent.getIntExtra("TYPE", 1)
            userInfo = intent.getParcelableExtra("ENTITY")
            token = intent.getStringExtra("TOKEN")
        }
        ivPasswordSettingPassToggle.isSelected = true
        ivPasswordSettingPassConfirmToggle.isSelected = true
        // The agreement label comes from an HTML string resource, so its markup is rendered as
        // styled text.
        tvPasswordSettingProtocol.text = Html.fromHtml(getString(2131886934))
    }

    override fun getLayoutResource(): Int {
        return 2131558498
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btPasswordSettingSubmit -> {
                val password = etPasswordSettingPass.text.toString()
                val passConfirm = etPasswordSettingPassConfirm.text.toString()
                // Agreement is checked before the passwords are compared, so a mismatch is
                // reported only once the box is ticked.
                if (!agreed) {
                    ToastUtil.warn("请勾选同意服务协议与隐私政策")
                    return
                }
                if (password == passConfirm) {
                    // The loading view stays up until showMessage or showPasswordSetResult hides
                    // it.
                    showLoadingView()
                    mPresenter!!.submitForm(flowType, password, token)
                } else {
                    ToastUtil.warn("两次输入的密码不一致")
                }
            }
            R.id.ivPasswordSettingPassToggle -> PasswordToggleUtil.togglePassword(etPasswordSettingPass, ivPasswordSettingPassToggle)
            R.id.ivPasswordSettingPassConfirmToggle -> PasswordToggleUtil.togglePassword(etPasswordSettingPassConfirm, ivPasswordSettingPassConfirmToggle)
            // Both protocol links open ProtocolActivity, which loads the "PROTOCOL" URL and shows
            // "TITLE" in its title bar.
            R.id.tvPasswordSettingProtocol -> {
                val bundleProtocol = Bundle()
                bundleProtocol.putString("TITLE", getString(2131886555))
                bundleProtocol.putString("PROTOCOL", UserApi.userAgreement())
                switchToActivity(ProtocolActivity::class.java, bundleProtocol)
            }
            R.id.tvPasswordJiguangProtocol -> {
                val bundle = Bundle()
                bundle.putString("TITLE", getString(2131886935))
                bundle.putString("PROTOCOL", "https://www.jiguang.cn/license/privacy")
                switchToActivity(ProtocolActivity::class.java, bundle)
            }
            R.id.ivLoginCheck -> //同意协议
                if (agreed) {
                    agreed = false
                    ivLoginCheck.setImageResource(2131689536)
                } else {
                    agreed = true
                    ivLoginCheck.setImageResource(2131689535)
                }
            else -> {
            }
        }
    }

    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun showPasswordSetResult(type: Int) {
        hideLoadingView()
        // 1 means the password was set and 2 leads to password login; any other value only hides
        // the loading view.
        when (type) {
            1 -> {
                flowType = 0    // the password is set: closing this screen keeps the login
                DataBaseUtil.cacheUserInfo(userInfo, false)
                DefaultDialogUtil.showDialog(this, 2131886556, object : DefaultDialog.OnButtonClickListener() {
                    override fun cancel(view: View) {
                        // Both buttons post "LOGIN" first: cancel goes straight to the main screen
                        // and closes the login screens, while confirm continues to fingerprint
                        // setup.
                        EventBusUtils.post("LOGIN")
                        LoginCheckUtil.switchToMain(this@PasswordSettingActivity)
                        LoginCheckUtil.finishAllLoginActivity()
                    }

                    override fun confirm(view: View) {
                        EventBusUtils.post("LOGIN")
                        switchToActivity(FingerprintSettingActivity::class.java)
                    }
                })
            }
            2 -> {
                // flowType is left unchanged here, so if this screen later finishes in flow 1 the
                // token is still deleted.
                switchToActivity(PasswordLoginActivity::class.java)
            }
            else -> {
            }
        }
    }

    override fun finish() {
        // In flow 1 leaving without a password set deletes the token and closes the login screens.
        if (flowType == 1) {
            DataBaseUtil.deleteUserToken()
            LoginCheckUtil.finishAllLoginActivity(this)
        }
        // The parent finish runs in every case, after any token cleanup.
        super.finish()
    }
}
