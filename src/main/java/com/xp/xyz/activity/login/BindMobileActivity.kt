/*
 * Binds a phone number to an account by collecting the number, an SMS code, a password and its
 * confirmation, then passing them to BindMobilePresenter. The prefix and number are prefilled from
 * a cached LoginMobile or from MobileUtils, and the country picker (request code 1) can replace
 * the prefix. Every click goes through onClick. The get-code click asks the presenter for an SMS,
 * and its success callback showSmsCodeResult starts a 60-second resend countdown. On a successful
 * bind, showUserInfo caches the user and announces the login. initAction must run before
 * showSmsCodeResult or recycleData, because it creates countDownTimer.
 */
package com.xp.xyz.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.api.UserApi
import com.xp.xyz.mvp.view.UserInfoView
import com.xp.xyz.presenter.BindMobilePresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.httprequest.BindMobile
import com.xp.xyz.entity.httprequest.WechatLogin
import com.xp.xyz.entity.login.Country
import com.xp.xyz.entity.login.LoginMobile
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.MobileUtils
import com.xp.xyz.util.view.PasswordToggleUtil

class BindMobileActivity : MVPBaseActivity<UserInfoView, BindMobilePresenter>(), UserInfoView, View.OnClickListener {
    /**
     * Holds the last non-empty phone text, set by prefill, the Enter key or the phone watcher;
     * clearing the field keeps the previous value, because the watchers only assign non-empty
     * text.
     */
    private var mobile: String? = null
    private var country: String? = null
    private var wechatLogin: WechatLogin? = null
    /**
     * Created in initAction; showSmsCodeResult and recycleData rely on it existing.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Read from the "ID" extra, defaulting to 0, and narrowed to Int when the BindMobile request
     * is built.
     */
    private var requestId: Long = 0
    private var loginMobile: LoginMobile? = null
    private var userInfo: UserInfo? = null
    private var protocolAgreed: Boolean = false
    /**
     * Holds 86 until the cached mobile, MobileUtils or the country picker supplies another prefix.
     */
    private var prefixCode: Int = 86

    override fun getLayoutResource(): Int = 2131558433

    override fun initAction() {
        findViewById<View>(R.id.btBindMobileSubmit).setOnClickListener(this)
        findViewById<View>(R.id.tvBindMobilePrefix).setOnClickListener(this)
        findViewById<View>(R.id.ivBindMobilePasswordToggle).setOnClickListener(this)
        findViewById<View>(R.id.ivBindMobilePasswordConfirmToggle).setOnClickListener(this)
        findViewById<View>(R.id.tvBindMobileProtocol).setOnClickListener(this)
        findViewById<View>(R.id.tvBindMobileGetCode).setOnClickListener(this)
        findViewById<View>(R.id.ivBindMobileClearPhone).setOnClickListener(this)
        findViewById<View>(R.id.ivLoginCheck).setOnClickListener(this)

        // Enter is consumed (true) so the field does not handle it; the current non-empty text is
        // captured as mobile.
        findViewById<EditText>(R.id.etBindMobilePhone).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    val number = findViewById<EditText>(R.id.etBindMobilePhone).text
                    if (!TextUtils.isEmpty(number)) {
                        mobile = number.toString()
                    }
                    return true
                }
                return false
            }
        })

        // Shared by the password, confirmation and code fields to re-check whether submit may be
        // enabled.
        val textWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<View>(R.id.btBindMobileSubmit).isEnabled = isFormFilled
            }
        }

        // The phone field has its own watcher because it also tracks mobile.
        findViewById<EditText>(R.id.etBindMobilePhone).addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<View>(R.id.btBindMobileSubmit).isEnabled = isFormFilled
                if (!TextUtils.isEmpty(s)) {
                    mobile = s.toString()
                }
            }
        })

        findViewById<EditText>(R.id.etBindMobilePassword).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etBindMobilePasswordConfirm).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etBindMobileVerifyCode).addTextChangedListener(textWatcher)

        // Resend countdown for the verification code button
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            // The null check keeps these callbacks from touching a view that is gone when the
            // timer fires late.
            override fun onFinish() {
                if (findViewById<View>(R.id.tvBindMobileGetCode) != null) {
                    findViewById<TextView>(R.id.tvBindMobileGetCode).isEnabled = true
                    findViewById<TextView>(R.id.tvBindMobileGetCode).setText(2131887087)
                }
            }

            // Integer division shows whole seconds, for example 45800 ms left displays 45; the
            // button stays disabled until onFinish.
            override fun onTick(millisUntilFinished: Long) {
                if (findViewById<View>(R.id.tvBindMobileGetCode) != null) {
                    findViewById<TextView>(R.id.tvBindMobileGetCode).isEnabled = false
                    findViewById<TextView>(R.id.tvBindMobileGetCode).text = getString(2131887084, millisUntilFinished / 1000)
                }
            }
        }
    }

    override fun initData() {
        setTitleStr(2131886550)

        // ID, DATA and WECHAT_DATA come from the starting intent; DATA supplies the token and
        // WECHAT_DATA the openid for submit.
        requestId = intent.getLongExtra("ID", 0)
        userInfo = intent.getParcelableExtra("DATA")
        wechatLogin = intent.getParcelableExtra("WECHAT_DATA")

        findViewById<TextView>(R.id.tvBindMobileProtocol).text = Html.fromHtml(getString(2131886934))

        // A cached mobile wins; otherwise MobileUtils is asked asynchronously, and loginMobile
        // stays null on that path, so showUserInfo and onActivityResult then skip their
        // loginMobile updates.
        var mobileBean = DataBaseUtil.loadMobile()
        loginMobile = mobileBean
        if (mobileBean != null) {
            fillMobileInfo(mobileBean)
        } else {
            MobileUtils.getMobileBean(this, object : MobileUtils.CallBack {
                override fun onMobileCallBack(mobileBean: LoginMobile?) {
                    if (mobileBean != null) {
                        fillMobileInfo(mobileBean)
                    }
                }
            })
        }
    }

    /**
     * setText fires the phone watcher synchronously, which stores the formatted text in mobile;
     * assigning mobile afterwards restores the unformatted number.
     */
    private fun fillMobileInfo(mobileBean: LoginMobile) {
        findViewById<TextView>(R.id.tvBindMobilePrefix).text = String.format(getString(R.string.default_prefix), mobileBean.prefix)
        findViewById<EditText>(R.id.etBindMobilePhone).setText(DataFormatUtil.formatMobile(mobileBean.mobile))

        prefixCode = mobileBean.prefix
        mobile = mobileBean.mobile
        country = mobileBean.country
    }

    /**
     * Checks only lengths: the number needs at least 7 characters, each password at least 6 and
     * the code at least 4. For example, "1234567", two 6-character passwords and "1234" enable
     * submit. Characters added by formatting also count.
     */
    private val isFormFilled: Boolean
        get() {
            val number = findViewById<EditText>(R.id.etBindMobilePhone).text
            val password = findViewById<EditText>(R.id.etBindMobilePassword).text
            val passwordConfirm = findViewById<EditText>(R.id.etBindMobilePasswordConfirm).text
            val verifyCode = findViewById<EditText>(R.id.etBindMobileVerifyCode).text

            return (!TextUtils.isEmpty(number) && number.length >= 7
                    && !TextUtils.isEmpty(password) && password.length >= 6
                    && !TextUtils.isEmpty(passwordConfirm) && passwordConfirm.length >= 6
                    && !TextUtils.isEmpty(verifyCode) && verifyCode.length >= 4)
        }

    override fun showSmsCodeResult() {
        countDownTimer.start()
    }

    /**
     * Used for failures from either request; it also hides the loading view shown in onClick.
     */
    override fun showMessage(message: String) {
        hideLoadingView()
        toastError(message)
    }

    override fun showWarning(message: String) {
        hideLoadingView()
        toastError(message)
    }

    /**
     * Runs after a successful bind: the user is cached before "LOGIN" is posted, and the cached
     * mobile is then updated to the phone the server returned.
     */
    override fun showUserInfo(userInfo: UserInfo) {
        hideLoadingView()

        DataBaseUtil.cacheUserInfo(userInfo)

        EventBusUtils.post("LOGIN")

        if (loginMobile != null) {
            loginMobile!!.mobile = userInfo.phone
            DataBaseUtil.cacheMobile(loginMobile)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches the country picker started from the prefix click.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val country = data.getParcelableExtra<Country>("COUNTRY")
            if (country != null) {
                // The chosen code replaces prefixCode and is copied into loginMobile, which is
                // only persisted later by showUserInfo.
                prefixCode = country.code.toInt()
                val tvPrefix = findViewById<TextView>(R.id.tvBindMobilePrefix)
                if (tvPrefix != null) {
                    tvPrefix.text = String.format(getString(R.string.default_prefix), country.code)
                }
                if (loginMobile != null) {
                    loginMobile!!.prefix = prefixCode
                }
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tvBindMobilePrefix) {
            switchToActivity(PickCountryActivity::class.java, 1)
        } else if (id == R.id.ivLoginCheck) {
            // Flips the agreement flag and swaps the checkbox image to match; submit checks this
            // flag.
            if (protocolAgreed) {
                protocolAgreed = false
                findViewById<ImageView>(R.id.ivLoginCheck).setImageResource(2131689536)
            } else {
                protocolAgreed = true
                findViewById<ImageView>(R.id.ivLoginCheck).setImageResource(2131689535)
            }
        } else if (id == R.id.tvBindMobileProtocol) {
            val bundle = Bundle()
            bundle.putString("TITLE", getString(2131886555))
            bundle.putString("PROTOCOL", UserApi.userAgreement())

            switchToActivity(ProtocolActivity::class.java, bundle)
        } else if (id == R.id.ivBindMobileClearPhone) {
            findViewById<EditText>(R.id.etBindMobilePhone).setText("")
        } else if (id == R.id.ivBindMobilePasswordToggle) {
            PasswordToggleUtil.togglePassword(findViewById<EditText>(R.id.etBindMobilePassword), findViewById<ImageView>(R.id.ivBindMobilePasswordToggle))
        } else if (id == R.id.ivBindMobilePasswordConfirmToggle) {
            PasswordToggleUtil.togglePassword(findViewById<EditText>(R.id.etBindMobilePasswordConfirm), findViewById<ImageView>(R.id.ivBindMobilePasswordConfirmToggle))
        } else if (id == R.id.tvBindMobileGetCode) {
            showLoadingView()

            // Sends the current prefix, widened to Long, and the last tracked mobile; showMessage
            // or showWarning hides the loading view on failure.
            mPresenter!!.sendSmsCode(3, prefixCode.toLong(), mobile)
        } else if (id == R.id.btBindMobileSubmit) {
            // Submit stops with a warning toast until the protocol box is ticked.
            if (!protocolAgreed) {
                ToastUtil.warn("\u8bf7\u52fe\u9009\u540c\u610f\u670d\u52a1\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56")
                return
            }

            val verifyCode = findViewById<EditText>(R.id.etBindMobileVerifyCode).text.toString()
            val password = findViewById<EditText>(R.id.etBindMobilePassword).text.toString()
            val passwordConfirm = findViewById<EditText>(R.id.etBindMobilePasswordConfirm).text.toString()

            showLoadingView()

            // The request combines the prefix, requestId as Int, the tracked mobile, the code,
            // both passwords, the token from DATA and the openid from WECHAT_DATA. Both extras
            // must be present, or the !! throws.
            mPresenter!!.bindMobile(BindMobile(prefixCode, requestId.toInt(), mobile, verifyCode, password, passwordConfirm, userInfo!!.token, wechatLogin!!.openid))
        }
    }

    /**
     * Cancelling stops further ticks after the screen is torn down.
     */
    override fun recycleData() {
        countDownTimer.cancel()
    }
}
