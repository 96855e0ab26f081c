/*
 * Converts an amount between two currencies, given as RatesBean values, with amount × target.rate
 * ÷ source.rate. Editing either input rewrites the other; the updatingInput flag stops that
 * programmatic setText from firing the other watcher back. SelectCurrencyActivity returns a new
 * currency under request code 4 for the top or 5 for the bottom, and setRates then refreshes the
 * names, the unit tips and the converted amount. The swap button rotates its icon and moves the
 * two cards with paired animators, tracked by expanded.
 */
package com.xp.xyz.activity.mine.wallet

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.enjoytoday.shadow.ShadowLayout

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.RatesBean
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.view.KeyboardUtil

import java.text.DecimalFormat

/**
 * 汇率
 */
class MineExchangeRateActivity : BaseActivity(),View.OnClickListener {
    /**
     * These stay null when fewer than two rates are stored, and convertAmount then writes nothing.
     */
    private var topRate:RatesBean? = null
    private var bottomRate:RatesBean? = null
    /**
     * True while both card animators have been played forward; each ivTranRate click toggles it.
     */
    private var expanded:Boolean = false
    /**
     * Up to four decimals with no trailing zeros, e.g. 2.0 → "2", 1.5 → "1.5", 0.333333 →
     * "0.3333".
     */
    private val rateFormat = DecimalFormat("0.####")
    /**
     * Set while convertAmount writes an input, so both text watchers skip the change instead of
     * converting back and forth.
     */
    private var updatingInput = false
    private lateinit var topAnimator: ObjectAnimator
    private lateinit var bottomAnimator: ObjectAnimator
    override fun getLayoutResource(): Int {
        return 2131558469
    }

    @SuppressLint("Recycle")
    override fun initData() {
        val intent = intent
        if (intent != null) {
            setTitleStr(intent.getIntExtra("TITLE", 2131886588))
        }
        val rates = DataBaseUtil.loadAllRate()
        // The top input is preset to "1" before setRates, so the first conversion shows the value
        // of one top unit.
        findViewById<EditText>(R.id.etTopRateInput).setText("1")
        // Needs at least two stored rates; the first becomes the top currency and the second the
        // bottom.
        if (rates != null && rates.size >= 2) {
            setRates(rates[0], rates[1])
        }
        // Both cards move the same distance, the top one down and the bottom one up; reverse()
        // returns them to 0.
        topAnimator = ObjectAnimator.ofFloat(
            findViewById<ShadowLayout>(R.id.cvRateTop), "translationY", 0f,
            UiUtil.getDimens(2131165632).toFloat()
        )
        bottomAnimator = ObjectAnimator.ofFloat(
            findViewById<ShadowLayout>(R.id.cvRateBottom), "translationY", 0f,
            -UiUtil.getDimens(2131165632).toFloat()
        )
    }

    override fun initAction() {
        findViewById<View>(R.id.rlCurrencyTop).setOnClickListener(this)
        findViewById<View>(R.id.rlCurrencyBottom).setOnClickListener(this)
        findViewById<View>(R.id.btCalculation).setOnClickListener(this)
        findViewById<View>(R.id.ivTranRate).setOnClickListener(this)
        findViewById<EditText>(R.id.etTopRateInput).addTextChangedListener(object :EmptyTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                // The calculate button is enabled only when both inputs are non-empty.
                if (!updatingInput) {
                    val immutableInput = findViewById<EditText>(R.id.etBottomRateInput).getText()
                    findViewById<Button>(R.id.btCalculation).isEnabled =
                        !TextUtils.isEmpty(s) && !TextUtils.isEmpty(immutableInput)
                    convertAmount(true)
                }
            }
        })
        findViewById<EditText>(R.id.etBottomRateInput).addTextChangedListener(
            object :EmptyTextWatcher(){
                override fun afterTextChanged(s: Editable) {
                    if (!updatingInput) {
                        val immutableInput = findViewById<EditText>(R.id.etTopRateInput).getText()
                        findViewById<Button>(R.id.btCalculation).isEnabled =
                            !TextUtils.isEmpty(s) && !TextUtils.isEmpty(immutableInput)
                        convertAmount(false)
                    }
                }
            }
        )
    }

    /**
     * Both arguments must be non-null, since every field access uses !!. With a top rate of 1.0
     * and a bottom rate of 7.0, the top tip reads 1 top = 7 bottom and the bottom tip 1 bottom =
     * 0.1429 top.
     */
    private fun setRates(top: RatesBean?, bottom: RatesBean?) {
        topRate = top
        bottomRate = bottom
        findViewById<TextView>(R.id.tvCountryName).setText(topRate!!.realName)
        findViewById<TextView>(R.id.tvBottomCountryName).setText(bottomRate!!.realName)
        val topRatesBean = topRate!!.rate
        val bottomRatesBean = bottomRate!!.rate
        findViewById<TextView>(R.id.tvRateTopTips).setText(
            UiUtil.getString(
                2131886404,
                "1", topRate!!.realCurrencyName, rateFormat.format(bottomRatesBean / topRatesBean),
                bottomRate!!.realCurrencyName
            )
        )
        findViewById<TextView>(R.id.tvRateBottomTips).setText(
            UiUtil.getString(
                2131886404,
                "1", bottomRate!!.realCurrencyName, rateFormat.format(topRatesBean / bottomRatesBean),
                topRate!!.realCurrencyName
            )
        )
        // The amount is recomputed from the top input, so a currency change keeps the top value
        // and updates the bottom.
        convertAmount(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with data counts: code 4 replaces the top rate, code 5 the bottom, and
        // any other code keeps both before the refresh.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                4 -> topRate = data.getParcelableExtra("ENTITY")
                5 -> bottomRate = data.getParcelableExtra("ENTITY")
                else -> {}
            }
            setRates(topRate, bottomRate)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlCurrencyTop -> switchToActivity(
                SelectCurrencyActivity::class.java, 4
            )

            R.id.rlCurrencyBottom -> switchToActivity(
                SelectCurrencyActivity::class.java, 5
            )

            // Calculation always converts top → bottom, whichever input was edited last.
            R.id.btCalculation -> convertAmount(true)
            R.id.ivTranRate -> {
                // Rotates 180° around the icon's centre over 500 ms; fillAfter keeps the end pose,
                // and every click starts again from 0°.
                val rotateAnimation = RotateAnimation(
                    0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotateAnimation.duration = 500
                rotateAnimation.repeatCount = 0
                rotateAnimation.fillAfter = true
                view.startAnimation(rotateAnimation)
                // Collapsing reverses both animators and focuses the top input; expanding plays
                // them forward and focuses the bottom input. Either way the cursor goes to the end
                // of the text.
                if (expanded) {
                    expanded = false
                    topAnimator.reverse()
                    bottomAnimator.reverse()
                    KeyboardUtil.showKeyboard(findViewById(R.id.etTopRateInput))
                    findViewById<EditText>(R.id.etTopRateInput).setSelection(
                        findViewById<EditText>(R.id.etTopRateInput).length()
                    )
                } else {
                    expanded = true
                    topAnimator.start()
                    bottomAnimator.start()
                    KeyboardUtil.showKeyboard(findViewById(R.id.etBottomRateInput))
                    findViewById<EditText>(R.id.etBottomRateInput).setSelection(
                        findViewById<EditText>(R.id.etBottomRateInput).length()
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * fromLeft true converts top → bottom, false converts bottom → top. E.g. top input 100 with
     * top rate 1 and bottom rate 7 gives 100 × 7 ÷ 1 = 700, written as "700".
     */
    private fun convertAmount(fromLeft: Boolean) {
        updatingInput = true
        if (fromLeft) {
            val rawInput =
                findViewById<EditText>(R.id.etTopRateInput).getText()
                    .toString()
            // Non-numeric text such as "." or "1.2.3" gives null, and the other input is left
            // unchanged.
            val amount = rawInput.toDoubleOrNull()
            if (!TextUtils.isEmpty(rawInput) && amount != null && topRate != null && bottomRate != null) {
                val number = (amount * bottomRate!!.rate / topRate!!.rate)
                findViewById<EditText>(R.id.etBottomRateInput).setText(
                    rateFormat.format(number)
                )
            }
        } else {
            val rawInput: String = findViewById<EditText>(R.id.etBottomRateInput).getText()
                .toString()
            val amount = rawInput.toDoubleOrNull()
            if (!TextUtils.isEmpty(rawInput) && amount != null && topRate != null && bottomRate != null) {
                val number = (amount * topRate!!.rate / bottomRate!!.rate)
                findViewById<EditText>(R.id.etTopRateInput).setText(
                    rateFormat.format(number)
                )
            }
        }
        // Cleared only after the setText above, so the watcher it triggered has already seen the
        // flag.
        updatingInput = false
    }
}
