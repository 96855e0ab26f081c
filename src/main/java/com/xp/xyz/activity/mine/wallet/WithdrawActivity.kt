/*
 * Lets the user withdraw wallet money to a bound WeChat account. The available amount comes from
 * the VALUE intent extra; when it is non-zero, the tip gets a tappable, theme-colored tail that
 * copies that amount into the input. WechatNickNamePresenter loads an already bound nickname and
 * submits the withdrawal, answering through showNickName, showError and showMessage. Tapping the
 * name field instead starts WeChat authorization, whose result returns as a BIND_WECHAT event. A
 * successful withdrawal posts WITHDRAW_SUCCESS and replaces this screen with
 * WithdrawSuccessActivity.
 */
package com.xp.xyz.activity.mine.wallet

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.mvp.view.NickNameView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.httprequest.WechatUserInfo
import com.xp.xyz.entity.mine.WechatNickName
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.WechatNickNamePresenter
import com.xp.xyz.util.third.EventBusUtils
import kotlin.math.roundToInt

/**
 * 提现
 */
class WithdrawActivity : MVPBaseActivity<NickNameView, WechatNickNamePresenter>(), NickNameView {
    /**
     * Shown in the name field and passed as NAME to the success screen; stays null if neither the
     * presenter nor the WeChat event supplied one.
     */
    private var wechatNickName: String? = null
    /**
     * Assigned in initData; the name field's click handler relies on it.
     */
    private lateinit var wxApi: IWXAPI
    private var amount = 0.0
    override fun getLayoutResource() = R.layout.activity_withdraw

    override fun initData() {
        setTitleStr(R.string.withdraw)
        //申请微信登录的API
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        //注册APP到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        intent?.let {
            amount = it.getDoubleExtra("VALUE", 0.0)
        }
        // A missing intent or extra also yields 0.0, which gives the plain tip with no shortcut.
        if (amount == 0.0) {
            findViewById<TextView>(R.id.tvWithdrawTips).let {
                it.setTextColor(UiUtil.getColor(R.color.text_c0))
                it.setText(R.string.withdraw_price_tips)
            }
        } else {
            findViewById<TextView>(R.id.tvWithdrawTips).let {
                it.setTextColor(UiUtil.getColor(R.color.text_c2))
                val builder = SpannableStringBuilder()
                val message = UiUtil.getString(R.string.withdraw_price_add, amount.toString())
                builder.append(message)

                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        findViewById<EditText>(R.id.etWithDrawTotal).setText(amount.toString())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false //去掉下划线
                    }
                }
                builder.append(UiUtil.getString(R.string.withdraw_price_add_total))
                // Both spans cover only the appended tail, from message.length to the end: a
                // 10-character message with a 4-character tail gives 10 until 14.
                builder.setSpan(clickSpan, message.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(UiUtil.getColor(R.color.theme)), message.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setText(builder)
            }
        }
        showLoadingView();
        // The loading view is hidden by whichever of showNickName or showError answers.
        mPresenter.loadNickName(DataBaseUtil.loadUserUid().toLong())
        findViewById<AppCompatButton>(R.id.btWithdrawSubmit).setOnClickListener {
            // Unparseable input returns without showing loading; a valid value is rounded to whole
            // units, so 12.4 sends 12 and 12.5 sends 13.
            val total = findViewById<EditText>(R.id.etWithDrawTotal).text.toString().toFloatOrNull() ?: return@setOnClickListener
            showLoadingView()
            mPresenter.applyWithdraw(total.roundToInt())
        }
    }

    override fun initAction() {
        titleBar.setRightClickListener {
            switchToActivity(WithdrawDescriptionActivity::class.java)
        }
        findViewById<EditText>(R.id.etWithDrawTotal).addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Any non-empty text enables the button, even text that will not parse.
                findViewById<AppCompatButton>(R.id.btWithdrawSubmit)
                    .isEnabled = !TextUtils.isEmpty(s)
            }
        })
        findViewById<TextView>(R.id.tvWithdrawWechatName).setOnClickListener {
            if (!wxApi.isWXAppInstalled) {
                toastError(R.string.wechat_error_not_install)
                return@setOnClickListener
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // This state matches the event key handled in onReceiveEvent.
            req.state = "BIND_WECHAT"
            wxApi.sendReq(req)
        }
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        if ("BIND_WECHAT" == entity.key) {
            findViewById<TextView>(R.id.tvWithdrawWechatName).let {
                // The value is cast to WechatUserInfo, and the field is then disabled so binding
                // cannot start again.
                wechatNickName = (entity.value as WechatUserInfo).nickname
                it.text = wechatNickName
                it.isEnabled = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        titleBar.setRightText(R.string.history_withdraw)//提现明细
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
        // Re-enables the name field so binding can be retried after any failure.
        findViewById<TextView>(R.id.tvWithdrawWechatName).isEnabled = true
    }

    override fun showNickName(result: WechatNickName) {
        hideLoadingView()
        wechatNickName = result.nickname
        findViewById<TextView>(R.id.tvWithdrawWechatName).let {
            it.text = wechatNickName
            it.isEnabled = false
        }
    }

    override fun showMessage(money: String) {
        hideLoadingView()
        EventBusUtils.post("WITHDRAW_SUCCESS")
        val bundle = Bundle()
        bundle.putString("VALUE", money)
        bundle.putString("NAME", wechatNickName)
        switchToActivity(WithdrawSuccessActivity::class.java, bundle)
        // Finishing after starting the success screen keeps this form off the back stack.
        finish()
    }
}
