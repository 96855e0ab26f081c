/*
 * Drives a phone-number login screen. It restores a cached or device-detected number and country
 * prefix into the input, then lets the user start a key login that leads to an SMS code, a WeChat
 * authorization, a fingerprint login, or a switch to password login. Every click goes through
 * onClick, where the protocol checkbox flag gates the submit and WeChat paths. Presenter results
 * return through the view callbacks: showMessage opens the SMS code screen, showAccount opens
 * password setup, and showUserInfo caches the user and posts a login event. wxApi and
 * fingerprintUtils are created in initData and dereferenced with !! by later handlers, so those
 * handlers rely on initData having run.
 */
package com.xp.xyz.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.text.HtmlCompat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.api.UserApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.login.Country
import com.xp.xyz.entity.login.FingerprintOpen
import com.xp.xyz.entity.login.LoginMobile
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.LoginPresenter
import com.xp.xyz.mvp.view.UserAccountView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.FingerprintUtils
import com.xp.xyz.util.view.KeyboardUtil
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.util.view.MobileUtils
import kotlinx.android.synthetic.main.app_activity_login.*

/**
 * 登录界面
 */
class LoginActivity : MVPBaseActivity<UserAccountView, LoginPresenter>(), UserAccountView, View.OnClickListener {

    // Latest text of the number input, set by the text watcher, the Enter key and bindLoginMobile.
    // It is what keyLogin and showMessage send, and it is compared with the cached deleted user
    // name.
    private var mobileText: String? = null
    private var country: String? = null
    private var wxApi: IWXAPI? = null
    private var fingerprintUtils: FingerprintUtils? = null
    // True when no FINGERPRINT_OPEN cache exists or it is not open. It hides the fingerprint
    // button and skips the automatic prompt in onResume.
    private var fingerprintDisabled = false
    // Gate for submit and WeChat login, toggled by the check icon; it starts unchecked on each new
    // activity instance.
    private var protocolChecked = false
    private var loginMobile: LoginMobile? = null
    // Country calling code, default 86. It is replaced by a cached or detected prefix above zero,
    // or by the country picker, and is sent to the presenter as a string.
    private var prefix = 86L
    private var pageMode = 1

    // Fills the form from a known number. A prefix of zero or less keeps the current one, e.g. a
    // prefix of 0 keeps 86. The field shows the number as formatted by DataFormatUtil, while
    // mobileText keeps the raw number.
    private fun bindLoginMobile(mobileBean: LoginMobile) {
        loginMobile = mobileBean
        //更新国家区号
        if (mobileBean.prefix > 0) {
            prefix = mobileBean.prefix.toLong()
        }
        tvLoginPrefix.text = String.format(getString(R.string.default_prefix), prefix)
        etLoginMobile.setText(DataFormatUtil.formatMobile(mobileBean.mobile))
        mobileText = mobileBean.mobile
        country = mobileBean.country
        // Locks the input when a number was filled in, so the user must tap the reset icon to
        // edit. An empty number leaves the field editable and the submit button disabled.
        etLoginMobile.isEnabled = TextUtils.isEmpty(etLoginMobile.text)
        btLoginSubmit.isEnabled = !TextUtils.isEmpty(etLoginMobile.text)
        ivLoginModifyMobile.setImageResource(R.mipmap.app_reset)
    }

    // Used when no number could be found: it starts a fresh LoginMobile carrying only the current
    // prefix and shows the delete icon.
    private fun resetLoginView() {
        tvLoginPrefix.text = String.format(getString(R.string.default_prefix), prefix)
        ivLoginModifyMobile.setImageResource(R.mipmap.app_delete_bg)
        etLoginMobile.isEnabled = true
        loginMobile = LoginMobile()
        loginMobile!!.prefix = prefix.toInt()
        // After 500 ms the keyboard is opened and submit disabled, but only if the field is still
        // empty by then.
        UiUtil.postDelayed({
            if (TextUtils.isEmpty(etLoginMobile.text)) {
                KeyboardUtil.showKeyboard(etLoginMobile)
                btLoginSubmit.isEnabled = false
            }
        }, 500)
    }

    // Login success path: caches the user, broadcasts "LOGIN" over the event bus, and writes the
    // phone returned by the server into the cached number record, replacing what was typed.
    override fun showUserInfo(userInfo: UserInfo) {
        hideLoadingView()
        DataBaseUtil.cacheUserInfo(userInfo)
        EventBusUtils.post("LOGIN")
        if (loginMobile != null) {
            loginMobile!!.mobile = userInfo.phone
            DataBaseUtil.cacheMobile(loginMobile)
        }
    }

    /**
     * @param errorMessage 错误信息
     */
    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        // Enter confirms the number: a non-empty field is locked and shown with the reset icon.
        // Returning true consumes every Enter event, even when the field is empty.
        etLoginMobile.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val editable: Editable = etLoginMobile.text
                if (!TextUtils.isEmpty(editable)) {
                    mobileText = editable.toString()
                    etLoginMobile.isEnabled = false
                    etLoginMobile.setText(mobileText)
                    loginMobile?.mobile = mobileText
                    ivLoginModifyMobile.setImageResource(R.mipmap.app_reset)
                }
                true
            } else {
                false
            }
        }
        etLoginMobile.addTextChangedListener(
            object : EmptyTextWatcher() {

                // Submit needs at least 7 characters, e.g. "123456" keeps it disabled and
                // "1234567" enables it. The length counts the raw text, including any formatting
                // characters.
                override fun afterTextChanged(s: Editable) {
                    mobileText = s.toString()
                    btLoginSubmit.isEnabled = !TextUtils.isEmpty(s) && s.length >= 7
                }
            })
        ivLoginModifyMobile.setOnClickListener(this)
        btLoginSubmit.setOnClickListener(this)
        tvLoginProtocol.setOnClickListener(this)
        tvLoginPrefix.setOnClickListener(this)
        ivLoginTypeWechat.setOnClickListener(this)
        ivLoginTypePassword.setOnClickListener(this)
        ivLoginFingerPrint.setOnClickListener(this)
        ivLoginCheck.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        fingerprintUtils = FingerprintUtils(this)
        // Registers with WeChat here; recycleData unregisters and detaches this same instance.
        wxApi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id", false)
        wxApi!!.registerApp("your_wechat_app_id")
        tvLoginProtocol.text = HtmlCompat.fromHtml(getString(R.string.app_protocol_desc), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // A cached number takes priority. Otherwise MobileUtils is asked through a callback, and a
        // null result falls back to an empty form.
        loginMobile = DataBaseUtil.loadMobile()
        if (loginMobile != null) {
            bindLoginMobile(loginMobile!!)
        } else {
            MobileUtils.getMobileBean(this, object : MobileUtils.CallBack {
                override fun onMobileCallBack(mobileBean: LoginMobile?) {
                    if (mobileBean != null) {
                        bindLoginMobile(mobileBean)
                    } else {
                        resetLoginView()
                    }
                }
            })
        }
        val open = DataBaseUtil.loadCacheParams("FINGERPRINT_OPEN", FingerprintOpen::class.java)
        fingerprintDisabled = open == null || !open.isOpen
        if (fingerprintDisabled) {
            ivLoginFingerPrint.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the country picker started from the prefix label. The chosen code updates
        // the prefix field, the label and the pending LoginMobile.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                val country: Country? = data.getParcelableExtra("COUNTRY")
                if (country != null) {
                    prefix = country.code
                    tvLoginPrefix.text = String.format(getString(R.string.default_prefix), country.code)
                    if (loginMobile != null) {
                        loginMobile!!.prefix = country.code.toInt()
                    }
                }
            }
        }
        if (requestCode == 257 && resultCode == RESULT_OK) {
            if (data != null) {
                TextUtils.isEmpty(data.getStringExtra("SELECTION"))
            }
        }
    }

    override fun onBackPressed() {
        val intent = intent
        // When the screen was opened because a token failed, back leads to the main screen instead
        // of the previous one.
        if (intent != null && intent.getBooleanExtra("IS_TOKEN_FAILED", false)) {
            //跳转到首页
            LoginCheckUtil.switchToMain(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btLoginSubmit -> {
                if (!protocolChecked) {
                    ToastUtil.warn("\u8bf7\u52fe\u9009\u540c\u610f\u670d\u52a1\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56")
                    return
                }
                // A number equal to the cached DELETE_USER value is refused with a dialog instead
                // of being sent. When both values are null they compare equal, so the dialog shows
                // too.
                val userName = DataBaseUtil.loadCacheParams("DELETE_USER", String::class.java)
                if (mobileText != userName) { //不是已注销的用户名
                    showLoadingView()
                    mPresenter?.keyLogin(prefix.toString(), mobileText)
                } else {
                    DefaultDialogUtil.showDialog(this, R.string.app_deleted_user)
                }
            }
            R.id.ivLoginModifyMobile -> {
                // The icon has two roles: while the field is editable it clears it, and while
                // locked it unlocks the field and restores mobileText for editing.
                if (etLoginMobile.isEnabled) {
                    etLoginMobile.setText("")
                    btLoginSubmit.isEnabled = false
                } else {
                    etLoginMobile.isEnabled = true
                    etLoginMobile.setText(mobileText)
                    ivLoginModifyMobile.setImageResource(R.mipmap.app_delete_bg)
                }
                KeyboardUtil.showKeyboard(etLoginMobile)
            }
            R.id.tvLoginProtocol -> {//查看协议
                val bundle = Bundle()
                bundle.putString("TITLE", getString(R.string.app_protocol_title))
                bundle.putString("PROTOCOL", UserApi.userAgreement())
                // Request code 257 links the protocol screen's result to onActivityResult.
                switchToActivity(ProtocolLoginActivity::class.java, bundle, 257)
            }
            R.id.tvLoginPrefix -> //切换号码前缀
                switchToActivity(PickCountryActivity::class.java, 1)
            R.id.ivLoginTypeWechat -> {
                if (!protocolChecked) {
                    ToastUtil.warn("\u8bf7\u52fe\u9009\u540c\u610f\u670d\u52a1\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56")
                    return
                }
                if (!wxApi!!.isWXAppInstalled) {
                    toastError(getString(R.string.app_no_wechat))
                } else {
                    showLoadingView()
                    // The loading view stays until the activity resumes, since onResume hides it
                    // after returning from WeChat.
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "LOGIN_WECHAT"
                    wxApi!!.sendReq(req)
                }
            }
            R.id.ivLoginTypePassword ->
                //账号登录
                switchToActivity(PasswordLoginActivity::class.java)
            R.id.ivLoginFingerPrint -> {
                fingerprintUtils!!.authenticate(object : FingerprintUtils.OnAuthenticationCallback {
                    override fun onAuthenticationSucceeded() {
                        // Uses the prefix and the number held in loginMobile, not mobileText.
                        mPresenter!!.fingerprintLogin(prefix.toString(), loginMobile!!.mobile)
                    }
                })
            }
            R.id.ivLoginCheck -> {
                // Toggles the flag and swaps the icon between the unchecked and the red checked
                // image.
                if (protocolChecked) { //监听用户协议
                    protocolChecked = false
                    ivLoginCheck.setImageResource(R.mipmap.app_check)
                } else {
                    protocolChecked = true
                    ivLoginCheck.setImageResource(R.mipmap.app_check_red)
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideLoadingView()
        // Each resume prompts for a fingerprint when it is enabled, so returning from another
        // screen repeats the prompt.
        if (!fingerprintDisabled) {
            fingerprintUtils!!.authenticate(object : FingerprintUtils.OnAuthenticationCallback {
                override fun onAuthenticationSucceeded() {
                    mPresenter!!.fingerprintLogin(prefix.toString(), loginMobile!!.mobile)
                }
            })
        }
    }

    // Result for an account that still needs a password: caches the number and passes the token
    // and user entity to the password setting screen.
    override fun showAccount(userInfo: UserInfo) {
        hideLoadingView()
        DataBaseUtil.cacheMobile(loginMobile)
        val bundle = Bundle()
        bundle.putString("TOKEN", userInfo.token)
        bundle.putParcelable("ENTITY", userInfo)
        switchToActivity(PasswordSettingActivity::class.java, bundle)
    }

    override fun getLayoutResource(): Int {
        return R.layout.app_activity_login
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }

    /**
     * 回收资源
     */
    override fun recycleData() {
        wxApi!!.unregisterApp()
        wxApi!!.detach()
    }

    // SMS code path: shows the message, passes prefix, type 2 and number to SMSCodeActivity, and
    // caches the number with its country for the next visit.
    override fun showMessage(message: String) {
        hideLoadingView()
        toast(message)
        val bundle = Bundle()
        bundle.putLong("PREFIX", prefix)
        bundle.putInt("TYPE", 2)
        bundle.putString("MOBILE", mobileText)
        DataBaseUtil.cacheMobile(LoginMobile(mobileText, prefix.toInt(), country))
        switchToActivity(SMSCodeActivity::class.java, bundle)
    }
}
