/*
 * Drives an SMS verification-code screen for either code login (type 2) or checking a
 * forgotten-password code (type 4), with the type read from the launching intent. User actions
 * arrive through onClick and the key and text listeners, which call the presenter's requestCode,
 * codeLogin or verifyForgetCode. The presenter answers through the UserSettingsView callbacks
 * below. The mobile field holds the raw phone number shared by the watchers, the focus listener
 * and the submit path, while the edit text may show a masked form. A 60-second countdown, started
 * only after a successful code request, keeps the get-code button disabled until it ends.
 */
package com.xp.xyz.activity.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.login.Country
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.AccountPresenter2
import com.xp.xyz.mvp.view.UserSettingsView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.KeyboardUtil

class SMSCodeActivity :MVPBaseActivity<UserSettingsView,AccountPresenter2>(),UserSettingsView, View.OnClickListener{
    /**
     * Created in initAction and cancelled with !! in recycleData, so recycleData relies on
     * initAction having run first.
     */
    private var countDownTimer:CountDownTimer?=null
    private var type:Int = 0    // 2为登录，4为忘记密码
    private var countryCode:Long = 86   //   默认中国
    /**
     * Raw, unmasked number. The text watcher updates it only from text without asterisks, so a
     * masked display never overwrites it.
     */
    private var mobile:String?=null
    override fun getLayoutResource(): Int {
        return R.layout.activity_sms_code
    }

    override fun initAction() {
        // Runs 60 000 ms in total with a tick every 1 000 ms. For example, at 42 500 ms left the
        // label shows 42, through integer division.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Each callback checks the lookup for null before touching the view.
                if (findViewById<TextView?>(R.id.tvSMSCodeGetCode) != null) {
                    findViewById<TextView>(R.id.tvSMSCodeGetCode).isEnabled = false
                    findViewById<TextView>(R.id.tvSMSCodeGetCode).text =
                        getString(R.string.btn_sent_wait, millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {
                if (findViewById<TextView?>(R.id.tvSMSCodeGetCode) != null) {
                    findViewById<TextView>(R.id.tvSMSCodeGetCode).isEnabled = true
                    findViewById<TextView>(R.id.tvSMSCodeGetCode).setText(R.string.btn_get_verify_code)
                }
            }
        }

        findViewById<EditText>(R.id.etSMSCodeVerifyCode).addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Enables submit only once at least four characters are entered, so "123" keeps it
                // disabled and "1234" enables it.
                findViewById<Button>(R.id.btSMSCode).isEnabled = !TextUtils.isEmpty(s) && s.length >= 4
            }
        })

        // The focus listener is attached only if type already holds 4 when this runs.
        if (type == 4) { // 若为设置密码
            findViewById<EditText>(R.id.etSMSCodeMobile).onFocusChangeListener = object : View.OnFocusChangeListener {     //   监听手机号输入框的焦点变化
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Focus in shows the raw mobile for editing, and focus out re-applies the
                    // formatted form. Setting text here also fires the watcher below, which
                    // ignores text containing "*".
                    if (mobile != null) {
                        if (hasFocus) {     //   获取到焦点时
                            findViewById<EditText>(R.id.etSMSCodeMobile).setText(mobile)    //   设置输入框文本为保存的mobile字符串
                            findViewById<EditText>(R.id.etSMSCodeMobile).setSelection(mobile!!.length) //    光标移到最后
                            KeyboardUtil.showKeyboard(findViewById<EditText>(R.id.etSMSCodeMobile)) //   打开键盘
                        }else {
                            findViewById<EditText>(R.id.etSMSCodeMobile).setText(
                                DataFormatUtil.formatMobile(
                                    mobile
                                )
                            )
                        }
                    }
                }
            }
        }

        findViewById<EditText>(R.id.etSMSCodeMobile).addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Text with "*" is treated as the masked display and is not copied into mobile.
                // Empty text also leaves the last number in place, so clearing the field does not
                // reset mobile.
                if (!TextUtils.isEmpty(s) && !s.toString().contains("*")) {
                    mobile = s.toString()
                }
                findViewById<ImageView>(R.id.ivSMSCodeMobileClear).visibility =
                    if (TextUtils.isEmpty(s) || s.length <= 0) View.GONE else View.VISIBLE
            }
        })

        findViewById<EditText>(R.id.etSMSCodeVerifyCode).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter is consumed on both key down and key up, but only key up submits, so one
                // press sends one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event?.action == KeyEvent.ACTION_UP) submitCode()
                    return true
                }
                return false
            }
        })

        findViewById<TextView>(R.id.tvSMSCodeGetCode).setOnClickListener(this)
        findViewById<Button>(R.id.btSMSCode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSMSCodePrefix).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSMSCodeMobileClear).setOnClickListener(this)

    }

    private fun submitCode() {
        val verifyCode = findViewById<EditText>(R.id.etSMSCodeVerifyCode).text.toString()
        // Any type other than 2 or 4 does nothing. The login path shows a loading view, while the
        // forget-code path sends only when mobile is non-empty and shows no loading view.
        when (type) {
            2 -> {      //   表示登录输入验证码
                showLoadingView()
                mPresenter?.codeLogin(countryCode, mobile, verifyCode)
            }
            4 -> {      //   表示设置密码输入验证码
                if (!TextUtils.isEmpty(mobile)) {
                    mPresenter?.verifyForgetCode(countryCode.toString(), mobile, verifyCode)
                }
            }
        }
    }

    override fun recycleData() {
        countDownTimer!!.cancel()
    }

    /**
     * Falls back to PREFIX 86 and TYPE 2 when those extras are absent; MOBILE may come back null.
     */
    override fun initData() {
        val bundle:Intent? = intent
        if (bundle != null) {
            mobile = bundle.getStringExtra("MOBILE")
            countryCode = bundle.getLongExtra("PREFIX", 86)
            type = bundle.getIntExtra("TYPE", 2)
            // default_prefix is formatted with the Long code, for example 86.
            val prefix:String? = String.format(getString(R.string.default_prefix),countryCode)
            findViewById<TextView>(R.id.tvSMSCodePrefix).setText(prefix)
            if (!TextUtils.isEmpty(mobile)) {
                findViewById<EditText>(R.id.etSMSCodeMobile).setText(DataFormatUtil.formatMobile(mobile))
            }
            // Only the forgot-password flow explicitly enables the mobile field.
            if (type == 4) {
                findViewById<EditText>(R.id.etSMSCodeMobile).isEnabled =true
            }
        }
    }

    override fun showSmsCodeResult() {
        findViewById<TextView>(R.id.tvSMSCodeErrorText).visibility= View.INVISIBLE
        // The countdown starts only on a successful request. showMessage re-enables the button
        // instead, so a failed request can be retried at once.
        countDownTimer?.start()
    }

    override fun showMessage(message: String) {
        findViewById<TextView>(R.id.tvSMSCodeErrorText).text = message
        findViewById<TextView>(R.id.tvSMSCodeErrorText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSMSCodeGetCode).isEnabled = true
        findViewById<TextView>(R.id.tvSMSCodeGetCode).setText(R.string.btn_get_verify_code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the country picker launched from onClick. A returned Country
        // replaces countryCode for every later request.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val country:Country?= data.getParcelableExtra<Country>("COUNTRY")
                    if (country != null) {
                        countryCode = country.code
                        findViewById<TextView>(R.id.tvSMSCodePrefix).text = String.format(getString(R.string.default_prefix), country.code)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSMSCodeGetCode -> {
                // Disabled before the request so repeat taps do not send duplicates. It is
                // re-enabled by onFinish or showMessage.
                findViewById<TextView>(R.id.tvSMSCodeGetCode).isEnabled = false
                findViewById<TextView>(R.id.tvSMSCodeGetCode).setText(R.string.btn_sent_verify_code)
                mPresenter?.requestCode(type, countryCode, mobile)
            }
            R.id.btSMSCode -> submitCode()
            R.id.tvSMSCodePrefix -> {
                // The country prefix can be changed only when type is 4.
                if (type == 4) {
                    switchToActivity(PickCountryActivity::class.java, 1)
                }
            }
            R.id.ivSMSCodeMobileClear -> {
                // Clearing the text makes the watcher hide this clear icon. mobile keeps its old
                // value because empty text is skipped.
                findViewById<EditText>(R.id.etSMSCodeMobile).setText("")
                KeyboardUtil.showKeyboard(findViewById<EditText>(R.id.etSMSCodeMobile))
            }
        }
    }

    /**
     * On login success, caches the user and posts "LOGIN" on the event bus. This screen is not
     * finished here.
     */
    override fun showUserSettings(userInfo: UserInfo) {
        hideLoadingView()
        DataBaseUtil.cacheUserInfo(userInfo)    //缓存用户信息
        EventBusUtils.post("LOGIN")
    }

    /**
     * Passes the token and the whole entity to the password screen, then finishes so that back
     * does not return here.
     */
    override fun showVerified(userInfo: UserInfo) {
        hideLoadingView()
        switchToActivity(PasswordSettingActivity::class.java, Bundle().apply {
            putString("TOKEN", userInfo.token)
            putParcelable("ENTITY", userInfo)
        })
        finish()
    }

    /**
     * Failure and warning are handled identically: hide the loading view and show a toast.
     */
    override fun showFailure(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun showWarning(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

}
