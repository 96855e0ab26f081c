/*
 * Runs a text-translation screen: the user types text, picks source and target languages, and the
 * presenter is asked to translate it. Results and errors come back through the TranslateView
 * callbacks showTranslate and showError. initData seeds fromLanguage and toLanguage from the
 * database, and the two language labels open TranslateRobotLanguageActivity with request codes 9
 * and 16. onActivityResult writes the picked TranslateCode into the matching field, and
 * updateSubmitState runs after each text change and each pick, so the submit button is enabled
 * only while both languages are set and the input is non-empty.
 */
package com.xp.xyz.activity.mine.translate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import cn.enjoytoday.shadow.ShadowLayout

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.mvp.view.TranslateView
import com.xp.xyz.presenter.TranslatePresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.Translate
import com.xp.xyz.entity.common.TranslateCode
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.data.StringUtil

import java.util.HashMap

class TranslateRobotActivity : MVPBaseActivity<TranslateView, TranslatePresenter>(), TranslateView, View.OnClickListener {
    /**
     * Created lazily by getCachedView; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutResource(): Int = 2131558528

    /**
     * Both stay null until initData finds a match or a picker returns one; submitting and swapping
     * both depend on them being non-null.
     */
    private var fromLanguage: TranslateCode? = null
    private var toLanguage: TranslateCode? = null

    /**
     * Only wires listeners: every click is routed to onClick by view id, and every edit
     * re-evaluates the submit state.
     */
    override fun initAction() {
        (getCachedView(R.id.etTranslateFrom) as EditText).addTextChangedListener(object : EmptyTextWatcher() {
            // Fires after any edit, including setText("") from the clear button, so clearing the
            // input also disables submit.
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        (getCachedView(R.id.tvTranslateShortFrom) as TextView).setOnClickListener(this)
        (getCachedView(R.id.tvTranslateShortTo) as TextView).setOnClickListener(this)
        (getCachedView(R.id.btTranslateSubmit) as AppCompatButton).setOnClickListener(this)
        (getCachedView(R.id.ivLanguageSwitch) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.ivCopyTranslateResult) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.ivClearInput) as TextView).setOnClickListener(this)
    }

    /**
     * 更新提交按钮的状态
     */
    private fun updateSubmitState() {
        //判断按钮是否可以使用
        val canSubmit = !(fromLanguage == null || toLanguage == null) && !TextUtils.isEmpty((getCachedView(R.id.etTranslateFrom) as EditText).text)
        (getCachedView(R.id.btTranslateSubmit) as AppCompatButton).isEnabled = canSubmit
        (getCachedView(R.id.slSubmit) as ShadowLayout).shadowConfig.setShadowColor(if (canSubmit) UiUtil.getColor(2131099745) else UiUtil.getColor(2131099737))
        (getCachedView(R.id.ivClearInput) as TextView).visibility = if (canSubmit) View.VISIBLE else View.GONE
    }

    /**
     * 翻译错误
     */
    override fun showError(errorMessage: String) {
        // Both callbacks first hide the loading view that the submit click in onClick showed.
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * 翻译成功
     */
    override fun showTranslate(translate: Translate) {
        hideLoadingView()
        // The builder stays empty when trans_result is null or empty, so the result text is
        // cleared in those cases.
        val stringBuilder = StringBuilder()
        // A null and an empty trans_result both toast the same message; only a non-empty list
        // makes the result panel visible.
        if (translate.trans_result != null && translate.trans_result.isEmpty()) {
            toastError(2131887593)
        } else {
            if (translate.trans_result == null) {
                toastError(2131887593)
            } else {
                (getCachedView(R.id.rlTranslateResult) as RelativeLayout).visibility = View.VISIBLE
                // Each entry's dst is followed by a newline, so entries "a" and "b" produce
                // "a\nb\n", with a trailing newline.
                for (bean in translate.trans_result) {
                    stringBuilder.append(bean.dst)
                    stringBuilder.append("\n")
                }
            }
        }
        (getCachedView(R.id.tvTranslateResult) as TextView).text = stringBuilder.toString()
    }

    /**
     * Takes the first row of each name lookup; if a lookup returns null or an empty list, that
     * field stays null and its label keeps the text from the layout.
     */
    override fun initData() {
        setTitleStr(2131886648)
        (getCachedView(R.id.ivLanguageSwitch) as ImageView).setColorFilter(UiUtil.getColor(2131099679))
        // 加载默认的语种，中文和英语
        val baiduTranslateCode: List<TranslateCode>? = DataBaseUtil.loadTranslateCodeByName("中文")
        if (baiduTranslateCode != null && baiduTranslateCode.isNotEmpty()) {
            fromLanguage = baiduTranslateCode[0]
            (getCachedView(R.id.tvTranslateShortFrom) as TextView).text = fromLanguage!!.realName
        }
        val englishTranslateCode: List<TranslateCode>? = DataBaseUtil.loadTranslateCodeByName("英语")
        if (englishTranslateCode != null && englishTranslateCode.isNotEmpty()) {
            toLanguage = englishTranslateCode[0]
            (getCachedView(R.id.tvTranslateShortTo) as TextView).text = toLanguage!!.realName
        }
    }

    /**
     * Only RESULT_OK with a non-null "ENTITY" extra changes anything; with any other request code
     * the submit state is still recomputed, but no field is assigned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val translateCode = data.getParcelableExtra<TranslateCode>("ENTITY")
                if (translateCode != null) {
                    // 9 and 16 are the request codes that onClick passes when it opens the picker
                    // from the source label and from the target label.
                    when (requestCode) {
                        // source language picked
                        9 -> {
                            (getCachedView(R.id.tvTranslateShortFrom) as TextView).text = translateCode.realName
                            fromLanguage = translateCode
                        }
                        // target language picked
                        16 -> {
                            (getCachedView(R.id.tvTranslateShortTo) as TextView).text = translateCode.realName
                            toLanguage = translateCode
                        }
                    }
                    // Rerun because a pick may supply the last missing language and so enable
                    // submit.
                    updateSubmitState()
                }
            }
        }
        // super is called on every path, including cancelled results and results without data.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        // A fresh bundle is made for each click; only the two picker branches fill it, with a
        // "TITLE" resource id that the picker reads in its initData.
        val bundle = Bundle()
        when (view.id) {
            R.id.tvTranslateShortFrom -> {
                bundle.putInt("TITLE", 2131887609)
                switchToActivity(TranslateRobotLanguageActivity::class.java, bundle, 9)
            }
            R.id.tvTranslateShortTo -> {
                bundle.putInt("TITLE", 2131887610)
                switchToActivity(TranslateRobotLanguageActivity::class.java, bundle, 16)
            }
            R.id.btTranslateSubmit -> {
                showLoadingView()
                // The !! on both languages depend on the button being enabled only when
                // updateSubmitState saw both of them set.
                mPresenter!!.translateText((getCachedView(R.id.etTranslateFrom) as EditText).text.toString(), fromLanguage!!.code, toLanguage!!.code)
            }
            R.id.ivLanguageSwitch -> {
                //点击左右旋转事件.
                val animation = RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
                animation.duration = 500
                animation.repeatCount = 0
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    // The swap happens only when the 500 ms rotation ends. It is skipped unless both
                    // languages are non-null, because the labels dereference them.
                    override fun onAnimationEnd(animation: Animation) {
                        if (fromLanguage == null || toLanguage == null) return
                        val temp = fromLanguage
                        fromLanguage = toLanguage
                        toLanguage = temp
                        (getCachedView(R.id.tvTranslateShortFrom) as TextView).text = fromLanguage!!.realName
                        (getCachedView(R.id.tvTranslateShortTo) as TextView).text = toLanguage!!.realName
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                // Started on the clicked view, which in this branch is ivLanguageSwitch.
                view.startAnimation(animation)
            }
            R.id.ivCopyTranslateResult -> {
                // Copies whatever the result text shows at that moment, which is empty after a
                // failed translation.
                StringUtil.copy(this, (getCachedView(R.id.tvTranslateResult) as TextView).text.toString())
            }
            R.id.ivClearInput -> {
                (getCachedView(R.id.etTranslateFrom) as EditText).setText("")
            }
        }
    }

    // Looks up a view by id and caches it
    fun getCachedView(resId: Int): View? {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A null from findViewById is stored too, but because null counts as a miss, the next call
        // searches again.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
