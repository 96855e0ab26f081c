/*
 * Signs a user in with a phone number and a password. On start it fills the number from the local
 * cache or, if none is cached, from MobileUtils. It keeps the unmasked digits in mobile, while the
 * field shows a formatted version whenever it loses focus. Login needs the protocol checkbox
 * ticked and a number that differs from the cached "DELETE_USER" value; it then caches the number
 * and calls the presenter's passwordLogin, whose result comes back through showUserProfile or
 * showMessage. The prefix label opens a country picker whose result updates prefix.
 */
package com.xp.xyz.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.api.UserApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.login.Country
import com.xp.xyz.entity.login.LoginMobile
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.mvp.view.UserProfileView
import com.xp.xyz.presenter.PasswordLoginPresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.KeyboardUtil
import com.xp.xyz.util.view.MobileUtils
import com.xp.xyz.util.view.PasswordToggleUtil

class PasswordLoginActivity : MVPBaseActivity<UserProfileView, PasswordLoginPresenter>(),
    UserProfileView, View.OnClickListener {
    override fun getLayoutResource(): Int {
        return R.layout.activity_pass_word_login
    }

    /**
     * This is the unmasked number used for login, for the forgot-password screen and for the
     * cache; it stays null until it is filled in or typed.
     */
    private var mobile: String? = null
    /**
     * Set only from a LoginMobile and written back into the cached LoginMobile on submit.
     */
    private var country: String? = null
    /**
     * Flipped by ivLoginCheck; submit is refused while this is false.
     */
    private var protocolAgreed = false
    /**
     * Shown in tvPasswordLoginPrefix and sent with the login. It starts at 86 and is replaced by a
     * saved number's prefix or by a picked country's code.
     */
    private var prefix = 86L

    /**
     * Shows a saved or looked-up number. setText runs the phone watcher first, which may store the
     * formatted text in mobile; mobile is assigned from the bean afterwards, so it ends up holding
     * the raw number.
     */
    private fun fillMobileFields(mobileBean: LoginMobile) {
        findViewById<TextView>(R.id.tvPasswordLoginPrefix).text =
            String.format(getString(R.string.default_prefix), mobileBean.prefix)
        findViewById<EditText>(R.id.etPasswordLoginPhone).setText(
            DataFormatUtil.formatMobile(
                mobileBean.mobile
            )
        )
        prefix = mobileBean.prefix.toLong()
        mobile = mobileBean.mobile
        country = mobileBean.country
        // Set after setText, so it overrides whatever the phone watcher just computed from the
        // password field.
        findViewById<AppCompatButton>(R.id.btPasswordLoginSubmit).isEnabled = true
    }

    /**
     * Used when no number is known: it shows the current prefix, then after 500 ms, if the phone
     * field is still empty, it opens the keyboard on that field and keeps submit off.
     */
    private fun focusPhoneField() {
        findViewById<TextView>(R.id.tvPasswordLoginPrefix).text =
            String.format(getString(R.string.default_prefix), prefix)

        UiUtil.postDelayed(object : Runnable {
            override fun run() {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPasswordLoginPhone).text)) {
                    KeyboardUtil.showKeyboard(findViewById(R.id.etPasswordLoginPhone))
                    findViewById<AppCompatButton>(R.id.btPasswordLoginSubmit).isEnabled = false
                }
            }
        }, 500L)
    }

    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * On success the user info is cached and a "LOGIN" event is posted; this method does not
     * finish the activity.
     */
    override fun showUserProfile(userInfo: UserInfo) {
        hideLoadingView()
        DataBaseUtil.cacheUserInfo(userInfo)
        EventBusUtils.post("LOGIN")
    }


    override fun initAction() {
        findViewById<View>(R.id.ivPasswordLoginClearPhone).setOnClickListener(this)

        findViewById<View>(R.id.ivPasswordLoginPasswordToggle).setOnClickListener(this)
        findViewById<View>(R.id.btPasswordLoginSubmit).setOnClickListener(this)
        findViewById<View>(R.id.tvPasswordLoginPrefix).setOnClickListener(this)
        findViewById<View>(R.id.tvPasswordLoginForgetPass).setOnClickListener(this)
        findViewById<View>(R.id.tvPasswordLoginProtocol).setOnClickListener(this)
        findViewById<View>(R.id.tvPasswordJiguangProtocol).setOnClickListener(this)

        findViewById<View>(R.id.ivLoginCheck).setOnClickListener(this)

        // Gaining focus puts the raw number back for editing, and losing focus shows the formatted
        // form. Both setText calls run the text watcher below, so mobile is overwritten by the
        // displayed text whenever that text has no '*'.
        findViewById<EditText>(R.id.etPasswordLoginPhone).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        findViewById<EditText>(R.id.etPasswordLoginPhone).setText(mobile)
                    } else {
                        val format = DataFormatUtil.formatMobile(mobile)
                        findViewById<EditText>(R.id.etPasswordLoginPhone).setText(format)
                    }
                }
            }
        findViewById<EditText>(R.id.etPasswordLoginPhone).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(phone: Editable) {
                // Masked text is only for display; keep the last unmasked number
                if (!phone.toString().contains("*")) mobile = phone.toString()
                // The clear icon is visible only while the field has text.
                findViewById<ImageView>(R.id.ivPasswordLoginClearPhone).visibility =
                    if (!TextUtils.isEmpty(phone) && phone.isNotEmpty()) View.VISIBLE else View.GONE

                val password = findViewById<EditText>(R.id.etPasswordLoginPassword).text
                // Lengths are those of the displayed texts: a phone of "1234567" with the password
                // "12345" keeps submit off, and typing a sixth password character turns it on.
                findViewById<AppCompatButton>(R.id.btPasswordLoginSubmit).isEnabled =
                    !TextUtils.isEmpty(phone) && phone.length >= 6 && !TextUtils.isEmpty(password) && password.length >= 6
            }
        })
        // This is the same rule as the phone watcher, re-checked from the password side.
        findViewById<EditText>(R.id.etPasswordLoginPassword).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(password: Editable) {
                val phone = findViewById<EditText>(R.id.etPasswordLoginPhone).text
                findViewById<AppCompatButton>(R.id.btPasswordLoginSubmit).isEnabled =
                    !TextUtils.isEmpty(phone) && phone.length >= 6 && !TextUtils.isEmpty(password) && password.length >= 6
            }
        })
    }

    override fun initData() {
        setTitleStr(R.string.one_key_login)

        findViewById<ImageView>(R.id.ivPasswordLoginPasswordToggle).isSelected = false

        // The protocol label is built from an HTML string resource.
        findViewById<TextView>(R.id.tvPasswordLoginProtocol).text = Html.fromHtml(
            getString(R.string.one_key_login_protocol)
        )

        // A cached number takes priority, and MobileUtils is asked only when none is cached; a
        // null answer from it falls back to focusPhoneField.
        val loginMobile = DataBaseUtil.loadMobile()
        if (loginMobile != null) {
            fillMobileFields(loginMobile)
        } else {
            MobileUtils.getMobileBean(this, object : MobileUtils.CallBack {
                override fun onMobileCallBack(mobileBean: LoginMobile?) {
                    if (mobileBean != null) {
                        fillMobileFields(mobileBean)
                    } else {
                        focusPhoneField()
                    }
                }
            })
        }

        // For a cached number this recomputes what fillMobileFields just forced on, so the button
        // stays off until the password also has six characters.
        val phone = findViewById<EditText>(R.id.etPasswordLoginPhone).text
        val password = findViewById<EditText>(R.id.etPasswordLoginPassword).text
        findViewById<AppCompatButton>(R.id.btPasswordLoginSubmit).isEnabled =
            !TextUtils.isEmpty(phone) && phone.length >= 6 && !TextUtils.isEmpty(password) && password.length >= 6
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the one passed when opening PickCountryActivity. Only prefix and its
        // label change, and the country field keeps its earlier value.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val country: Country? = data.getParcelableExtra("COUNTRY")
            if (country != null) {
                prefix = country.code.toLong()
                findViewById<TextView>(R.id.tvPasswordLoginPrefix).text =
                    String.format(getString(R.string.default_prefix), country.code)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivPasswordLoginClearPhone -> {
                // Clearing the field runs the phone watcher, which hides the clear icon and sets
                // mobile to an empty string.
                findViewById<EditText>(R.id.etPasswordLoginPhone).setText("")
                findViewById<AppCompatButton>(R.id.btPasswordLoginSubmit).isEnabled = false
            }
            R.id.ivPasswordLoginPasswordToggle -> {
                PasswordToggleUtil.togglePassword(
                    findViewById(R.id.etPasswordLoginPassword),
                    findViewById(R.id.ivPasswordLoginPasswordToggle)
                )
            }
            R.id.btPasswordLoginSubmit -> {
                // The agreement check runs before anything is read or cached.
                if (!protocolAgreed) {
                    ToastUtil.warn("请勾选同意服务协议与隐私政策")
                    return
                }
                // A number equal to the cached "DELETE_USER" value is not sent to the presenter; a
                // register_tip dialog is shown instead.
                val deletedMobile = DataBaseUtil.loadCacheParams("DELETE_USER", String::class.java)
                if (mobile != deletedMobile) {
                    val password =
                        findViewById<EditText>(R.id.etPasswordLoginPassword).text.toString()
                    // The number is cached before the request, so it is filled in on the next
                    // start even if this login fails.
                    DataBaseUtil.cacheMobile(LoginMobile(mobile, prefix.toInt(), country))

                    showLoadingView()
                    mPresenter.passwordLogin(prefix.toString(), mobile, password)
                } else {
                    DefaultDialogUtil.showDialog(this, R.string.register_tip)
                }
            }
            // Each tap flips protocolAgreed and swaps the check icon to match.
            R.id.ivLoginCheck -> {
                if (protocolAgreed) {
                    protocolAgreed = false
                    findViewById<ImageView>(R.id.ivLoginCheck).setImageResource(R.mipmap.selected_false)
                } else {
                    protocolAgreed = true
                    findViewById<ImageView>(R.id.ivLoginCheck).setImageResource(R.mipmap.selected_true)
                }
            }
            // The request code 1 here is what onActivityResult matches when the picked country
            // comes back.
            R.id.tvPasswordLoginPrefix -> {
                switchToActivity(
                    PickCountryActivity::class.java,
                    1
                )
            }
            R.id.tvPasswordLoginForgetPass -> {
                // The current raw number and prefix are carried to SMSCodeActivity together with a
                // TYPE value of 4.
                val bundle = Bundle()
                bundle.putString("MOBILE", mobile)
                bundle.putLong("PREFIX", prefix)
                bundle.putInt("TYPE", 4)
                switchToActivity(SMSCodeActivity::class.java, bundle)
            }
            // Both protocol links open ProtocolActivity with a TITLE and a PROTOCOL address: the
            // user agreement address comes from UserApi, and the privacy policy address is fixed
            // in the code.
            R.id.tvPasswordLoginProtocol -> {
                val bundle = Bundle()
                bundle.putString("TITLE", getString(R.string.user_agreement))
                bundle.putString("PROTOCOL", UserApi.userAgreement())
                switchToActivity(ProtocolActivity::class.java, bundle)
            }
            R.id.tvPasswordJiguangProtocol -> {
                val bundle = Bundle()
                bundle.putString("TITLE", getString(R.string.privacy_policy))
                bundle.putString("PROTOCOL", "https://www.jiguang.cn/license/privacy")
                switchToActivity(ProtocolActivity::class.java, bundle)
            }
        }
    }
}
