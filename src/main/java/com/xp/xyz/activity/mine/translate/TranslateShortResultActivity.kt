/*
 * Shows one quick-translation order: the source text, its result, a from/to language line with an
 * inline arrow image, and a rating-and-comment form. initData takes the order and its id from the
 * intent, draws the passed order at once, then fetches the order again by id and draws that copy.
 * The comment form appears only for status 3. Its submit button is enabled only while the rating
 * is above zero and the comment is not empty. Submitting passes the values to the presenter, whose
 * callbacks showError or showEvaluationResult finish the flow.
 */
package com.xp.xyz.activity.mine.translate

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RatingBar

import com.xp.lib.VersionInfo
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.FastTranslateOrderData
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.mvp.view.ClearView
import com.xp.xyz.presenter.FeedbackPresenter2
import com.xp.xyz.util.data.StringUtil
import com.xp.xyz.util.message.NotifyUtil

import kotlinx.android.synthetic.main.activity_short_translate_result.*

import org.greenrobot.eventbus.EventBus

class TranslateShortResultActivity : MVPBaseActivity<ClearView, FeedbackPresenter2>(), ClearView, View.OnClickListener {
    private var order: FastTranslateOrderData? = null
    /**
     * Falls back to 1, the same default initData uses when the intent has no "ID" extra.
     */
    private var orderId = 1
    override fun getLayoutResource(): Int {
        return R.layout.activity_short_translate_result
    }

    override fun initAction() {
        etTranslateComment.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        // Rating changes run the same enable check as text edits, so either input can turn the
        // button on or off.
        rbTranslateFastComment.setOnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean -> updateSubmitState() }
        tvTranslateFastCopy.setOnClickListener(this)
        btArtificialTranslateSubmit.setOnClickListener(this)
    }

    /**
     * Shows or hides the comment title, stars, input and submit container as one unit.
     */
    private fun setCommentVisibility(visibility: Int) {
        tvTranslateCommentTitle.visibility = visibility
        rbTranslateFastComment.visibility = visibility
        etTranslateComment.visibility = visibility
        slSubmit.visibility = visibility
    }

    private fun showOrder() {
        if (order != null) {
            // The from/to line is set only when a cached language list exists; otherwise the view
            // keeps whatever text it had.
            if (DataBaseUtil.loadCacheParamsList("TRANSLATE_LANGUAGE", TranslateLanguage::class.java) != null) {
                // The arrow goes in as an img tag whose src is the drawable's resource id in
                // decimal, which ResourceImageGetter turns back into a Drawable.
                val fromTo = String.format("%s  <img src='%d'>  %s", order!!.form_cate_id, R.drawable.ic_translate_arrow, order!!.to_cate_id)
                tvTranslateFastFromTo.setText(Html.fromHtml(fromTo, ResourceImageGetter, null))
            }
            tvTranslateFastContent.text = order!!.content
            if (!TextUtils.isEmpty(order!!.to_content)) {
                tvTranslateFastResult.text = order!!.to_content
            }
            // Statuses 0, 1 and 2 hide the comment section and 3 shows it; any other value leaves
            // visibility as it was.
            when (order!!.status) {
                0, 1, 2 -> {
                    setCommentVisibility(View.GONE)
                }
                3 -> {
                    setCommentVisibility(View.VISIBLE)
                    // A non-empty evaluation means the order was already reviewed, so the stored
                    // praise and text are shown read-only and the submit container is hidden.
                    if (!TextUtils.isEmpty(
                            order!!.evaluation)) {
                        slSubmit.visibility = View.GONE
                        rbTranslateFastComment.setRating(order!!.praise.toFloat())
                        etTranslateComment.isEnabled = false
                        etTranslateComment.setText(order!!.evaluation)
                        rbTranslateFastComment.setIsIndicator(true)
                        slResult.shadowConfig.setShadowColor(UiUtil.getColor(R.color.time_violet_color))
                    } else {
                        // With no evaluation yet, the form stays editable and the button reflects
                        // the current input.
                        updateSubmitState()
                    }
                }
            }
        }
    }

    /**
     * 更新提交按钮的状态
     */
    fun updateSubmitState() {
        val commentScore = rbTranslateFastComment.rating
        val comment = etTranslateComment.text
        // For example, 2.5 stars with the text "ok" enables the button, while 0 stars or an empty
        // comment disables it.
        val enableSubmit: Boolean = commentScore > 0 && !TextUtils.isEmpty(comment)
        slSubmit.shadowConfig.setShadowColor(UiUtil.getColor(if (enableSubmit) R.color.theme_color else R.color.grey_shadow_color2)).commit()
        btArtificialTranslateSubmit.isEnabled = enableSubmit
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * Runs after a successful submission and sets the same read-only state that showOrder uses for
     * an order that was already reviewed.
     */
    override fun showEvaluationResult() {
        hideLoadingView()
        toastSuccess(R.string.check_success)
        //隐藏评论输入框
        slSubmit.visibility = View.GONE
        etTranslateComment.isEnabled = false
        rbTranslateFastComment.setIsIndicator(true)
        slResult.shadowConfig.setShadowColor(UiUtil.getColor(R.color.time_violet_color))
    }

    @SuppressLint("DefaultLocale")
    override fun initData() {
        setTitleStr(R.string.short_translate_detail)
        val intent = intent
        if (intent != null) {
            order = intent.getParcelableExtra("ENTITY")
            orderId = intent.getIntExtra("ID", 1)
            NotifyUtil.clearNotification(VersionInfo.latestBuildDate + orderId)
            EventBus.getDefault().postSticky("NEW_REVIEW_BADGE")
            // Draws the intent's copy right away, so the screen has content before loadData
            // returns.
            showOrder()
            loadData()
        }
    }

    fun loadData() {
        ApiRequester(this).loadFastTranslateOrder(orderId, object : ApiRequester.ResultCallback<FastTranslateOrderData> {
            override fun onResult(data: FastTranslateOrderData) {
                // The fetched copy replaces the intent's copy, and the redraw can switch the
                // comment section's visibility.
                order = data
                showOrder()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The check uses the order's to_content, but the text copied is what the result view
            // shows.
            R.id.tvTranslateFastCopy -> if (!TextUtils.isEmpty(order!!.to_content)) {
                StringUtil.copy(this, tvTranslateFastResult.text.toString())
            }
            R.id.btArtificialTranslateSubmit -> {
                // The rating is cut to an int, so 3.5 stars sends 3.
                val commentScore = rbTranslateFastComment.rating.toInt()
                val commentText = etTranslateComment.text.toString()
                showLoadingView()
                mPresenter.submitFeedback(commentScore, commentText, order!!.id)
            }
        }
    }

    /**
     * 将 HTML 文本中 img 的 src（图片资源 id）转为对应的图片资源
     */
    private object ResourceImageGetter : Html.ImageGetter {
        override fun getDrawable(source: String): Drawable? {
            // The src must be a decimal integer string; anything else throws
            // NumberFormatException.
            val drawableId = source.toInt()
            val drawable = UiUtil.getDrawable(drawableId)
            // A top of -10 with the bottom at the intrinsic height stretches the image 10 pixels
            // taller and raises its top edge above the origin.
            drawable.setBounds(0, -10, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }
    }
}
