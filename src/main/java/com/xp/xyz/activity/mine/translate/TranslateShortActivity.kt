/*
 * Takes text for a short translation, lets the user pick one language and pays for the request.
 * Only one side of the from/to pair is pickable. swapped decides whether that side is the source
 * or the target, and selectedLanguage holds its name. The language list loads first from a local
 * cache and then from the server, which replaces the list and rewrites the cache. Submitting asks
 * the presenter for a fast-pay order, and showTranslatePay opens a payment dialog. Launching
 * Alipay or WeChat Pay sets payPending. A later PAY_SUCCESS event then opens the result screen
 * with the entered text.
 */
package com.xp.xyz.activity.mine.translate

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import cn.enjoytoday.shadow.ShadowLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderTranslateFastPayResultActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.PaymentDialog
import com.xp.xyz.dialog.WheelPickerDialog
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.mine.FastTranslatePay
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.mvp.view.PayView
import com.xp.xyz.presenter.PayPresenter
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.PayUtil

/**
 * 短期翻译使用
 */
class TranslateShortActivity : MVPBaseActivity<PayView, PayPresenter>(), PayView,
    View.OnClickListener {

    /**
     * false means the pickable language is the target, tvTranslateFastTo with the arrow; true
     * means it is the source. Only ivLanguageSwitch toggles it.
     */
    private var swapped = false

    /**
     * Becomes true only once a payment app has been launched; onReceiveEvent ignores PAY_SUCCESS
     * while it is false.
     */
    private var payPending = false

    /**
     * Holds a name, not an id; submit looks the id up by comparing names in languages. Stays null
     * until a non-empty list arrives.
     */
    private var selectedLanguage: String? = null

    /**
     * Kept in the same order as languages, because the picker shows names and receives its start
     * position from indexOf on this list.
     */
    private val languageNames = mutableListOf<String>()

    private var languages: List<TranslateLanguage> = mutableListOf()

    /**
     * Created in initData; showMessage and showWechatPay use it with !!, so they depend on
     * initData having run first.
     */
    private var payUtil: PayUtil? = null

    override fun getLayoutResource() = R.layout.activity_translate_short

    override fun initAction() {
        this.findViewById<EditText>(R.id.etTranslateFrom).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Empty text disables submit and switches to the shadow_white2 shadow. Typing one
                // character enables it with normal_white48, and deleting the last character
                // reverses that.
                val enable = s.isNotEmpty()
                this@TranslateShortActivity.findViewById<ShadowLayout>(R.id.slSubmit).shadowConfig
                    .setShadowColor(UiUtil.getColor(if (!enable) R.color.shadow_white2 else R.color.normal_white48))
                    .commit()
                this@TranslateShortActivity.findViewById<AppCompatButton>(R.id.btTranslateSubmit).isEnabled =
                    enable
            }
        })
        this.findViewById<ImageView>(R.id.ivLanguageSwitch).setOnClickListener(this)
        this.findViewById<AppCompatButton>(R.id.btTranslateSubmit).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tvTranslateFastTo).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tvTranslateFastFrom).setOnClickListener(this)
    }


    override fun initData() {
        setTitleStr(R.string.translate_short)
        payUtil = PayUtil()
        this.findViewById<ImageView>(R.id.ivLanguageSwitch)
            .setColorFilter(UiUtil.getColor(R.color.red_theme))
        // 加载缓存的数据
        languages = DataBaseUtil.loadCacheParamsList(
            "TRANSLATE_LANGUAGE",
            TranslateLanguage::class.java
        )
        // The cached list lets the picker work before the network answers. Its first entry becomes
        // the default and is written to tvTranslateFastTo, because swapped is still false at this
        // point.
        if (languages.isNotEmpty()) {
            languages.forEach {
                languageNames.add(it.name)
            }
            selectedLanguage = languageNames[0]
            findViewById<TextView>(R.id.tvTranslateFastTo).text = selectedLanguage
        }
        // 最新的数据
        showLoadingView()
        ApiRequester(this).loadTranslateLanguages(object :
            ApiRequester.ResultCallback<List<TranslateLanguage>> {
            override fun onResult(data: List<TranslateLanguage>) {
                // Hidden before the emptiness check, so an empty reply still dismisses the loading
                // view.
                hideLoadingView()
                // An empty reply keeps the cached list and the current selection instead of
                // clearing the picker.
                if (data.isNotEmpty()) {
                    languageNames.clear()
                    languages = data
                    languages.forEach {
                        languageNames.add(it.name)
                    }
                    // A fresh list resets the pick to its first entry, dropping any choice made
                    // from the cached list. The name goes to whichever side is pickable at that
                    // moment.
                    selectedLanguage = languageNames[0]
                    findViewById<TextView>(if (swapped) R.id.tvTranslateFastFrom else R.id.tvTranslateFastTo).text = selectedLanguage
                    // 缓存数据
                    DataBaseUtil.cacheCacheParams(
                        "TRANSLATE_LANGUAGE",
                        GsonUtil.toJson(data)
                    )
                }
            }
        })
    }

    /**
     * Hides the loading view so a failed request does not leave it showing.
     */
    override fun showError(errorMessage: String) {
        toastError(errorMessage)
        hideLoadingView()
    }

    override fun showMessage(aliPay: String) {
        hideLoadingView()
        // Set before the payment app opens, so the success event that follows is accepted.
        payPending = true
        payUtil!!.startAlipayPay(this, aliPay)
    }

    override fun showWechatPay(wechatPayData: WechatPayData) {
        hideLoadingView()
        payPending = true
        payUtil!!.startWXPay(wechatPayData)
    }

    /**
     * The loading view appears only after a method is picked; the chosen method code and this
     * reply's id go to requestPayment.
     */
    override fun showTranslatePay(pay: FastTranslatePay) {
        PaymentDialog(this, object : PaymentDialog.PaymentSelectListener {
            override fun onPaymentSelected(payMethod: Int) {
                showLoadingView()
                mPresenter!!.requestPayment(pay.id, payMethod)
            }
        }).setTotalAmount(pay.price).showFromBottom()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // With swapped false and selectedLanguage matching a language of id 5, the request
            // gets fromId 0 and toId 5. No match leaves both at 0, and with duplicate names the
            // last match wins.
            R.id.btTranslateSubmit -> {
                showLoadingView()
                var fromId = 0
                var toId = 0
                // 选中的语言在源语言或目标语言一侧，另一侧为 0
                languages.forEach { language ->
                    if (language.name == selectedLanguage) {
                        if (swapped) {
                            fromId = language.id
                        } else {
                            toId = language.id
                        }
                    }
                }
                mPresenter!!.requestFastPay(
                    this.findViewById<EditText>(R.id.etTranslateFrom).text.toString(),
                    fromId,
                    toId
                )
            }
            // Taps on the source side open the picker only while swapped; otherwise the tap does
            // nothing.
            R.id.tvTranslateFastFrom -> {
                if (swapped) {
                    // indexOf gives -1 when selectedLanguage is null or missing from
                    // languageNames.
                    WheelPickerDialog(
                        this,
                        languageNames.indexOf(selectedLanguage),
                        languageNames,
                        object : WheelPickerDialog.WheelPickListener {
                            override fun onPicked(index: Int, item: String?) {
                                // Only the name is kept; the id is resolved from it at submit
                                // time.
                                selectedLanguage = item
                                this@TranslateShortActivity.findViewById<TextView>(R.id.tvTranslateFastFrom).text =
                                    selectedLanguage
                            }
                        }).showFromBottom()
                }
            }
            R.id.tvTranslateFastTo -> {
                if (!swapped) {
                    WheelPickerDialog(
                        this,
                        languageNames.indexOf(selectedLanguage),
                        languageNames,
                        object : WheelPickerDialog.WheelPickListener {
                            override fun onPicked(index: Int, item: String?) {
                                selectedLanguage = item
                                this@TranslateShortActivity.findViewById<TextView>(R.id.tvTranslateFastTo).text =
                                    selectedLanguage
                            }
                        }).showFromBottom()
                }
            }
            // Exchanges the two labels' texts, moves the down-arrow drawable to the side that
            // becomes pickable, then flips swapped. selectedLanguage is unchanged; only its side
            // moves. With To showing the picked language, one tap puts that language, with the
            // arrow, on From.
            R.id.ivLanguageSwitch -> {
                if (!swapped) {
                    val tvToText =
                        this.findViewById<TextView>(R.id.tvTranslateFastTo).text
                    val tvFromText =
                        this.findViewById<TextView>(R.id.tvTranslateFastFrom).text
                    this.findViewById<TextView>(R.id.tvTranslateFastFrom).text = tvToText
                    this.findViewById<TextView>(R.id.tvTranslateFastTo).text = tvFromText
                    UiUtil.setTextViewDrawable(
                        this.findViewById<TextView>(R.id.tvTranslateFastFrom),
                        2,
                        UiUtil.getDrawable(R.drawable.shape_arrow_down)
                    )
                    UiUtil.setTextViewDrawable(this.findViewById<TextView>(R.id.tvTranslateFastTo), 2, null)
                    swapped = true
                } else {
                    val tvToText =
                        this.findViewById<TextView>(R.id.tvTranslateFastTo).text
                    val tvFromText =
                        this.findViewById<TextView>(R.id.tvTranslateFastFrom).text
                    this.findViewById<TextView>(R.id.tvTranslateFastFrom).text = tvToText
                    this.findViewById<TextView>(R.id.tvTranslateFastTo).text = tvFromText
                    UiUtil.setTextViewDrawable(this.findViewById<TextView>(R.id.tvTranslateFastFrom), 2, null)
                    UiUtil.setTextViewDrawable(
                        this.findViewById<TextView>(R.id.tvTranslateFastTo),
                        2,
                        UiUtil.getDrawable(R.drawable.shape_arrow_down)
                    )
                    swapped = false
                }
            }
        }
    }

    /**
     * Needs payPending as well as the key, so a success event only counts after this screen
     * launched a payment. The entered text is passed on as DATA, and finish() removes this form
     * from the back stack.
     */
    override fun onReceiveEvent(key: String?) {
        if ("PAY_SUCCESS" == key && payPending) {
            if (this.findViewById<EditText>(R.id.etTranslateFrom) != null) {
                val data =
                    this.findViewById<EditText>(R.id.etTranslateFrom).text.toString()
                val bundle = Bundle()
                bundle.putString("DATA", data)
                switchToActivity(OrderTranslateFastPayResultActivity::class.java, bundle)
                finish()
            }
        }
    }
}
