/*
 * Collects a text review and a star rating for a course and submits both through ReviewPresenter.
 * The submit button and its shadow color follow one condition: the text is non-empty and the
 * rating is above zero. Two listeners recompute that condition. The text watcher reads the current
 * rating, and the rating listener reads the current text, so a change to either input updates the
 * button. The click sends courseId, the text and the rating as an Int to submitReview. The
 * presenter replies through showReviewResult or showError.
 */
package com.xp.xyz.activity.course

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import cn.enjoytoday.shadow.ShadowLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.ReviewPresenter
import com.xp.xyz.mvp.view.RefreshView
import com.xp.xyz.util.third.EventBusUtils

class CourseDetailEvaluationActivity :
    MVPBaseActivity<RefreshView, ReviewPresenter>(), RefreshView {
    private var courseId = 0

    /**
     * On success it hides the loading view, posts the refresh event, opens the success screen and
     * closes this one, in that order.
     */
    override fun showReviewResult() {
        hideLoadingView()
        EventBusUtils.post("REFRESH_COURSE_EVALUATION")
        switchToActivity(CourseReviewSuccessActivity::class.java)
        finish()
    }

    override fun getLayoutResource() = 2131558443

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        findViewById<EditText>(R.id.etCourseDetailEvaluation).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable)
            {
                val rating = findViewById<RatingBar>(R.id.rbCourseDetailEvaluation).rating
                // A rating of 0 keeps the button disabled even with text, e.g. text "ok" with
                // rating 0 gives false.
                val enable = !TextUtils.isEmpty(s) && rating > 0
                findViewById<AppCompatButton>(R.id.btCourseDetailEvaluationSubmit).isEnabled = enable
                findViewById<ShadowLayout>(R.id.slBtSubmit).shadowConfig.setShadowColor(
                    UiUtil.getColor(if (enable) 2131099745 else 2131099737))
                    .commit()
            }
        })
        // Mirrors the text watcher so that setting stars after typing also enables the button.
        findViewById<RatingBar>(R.id.rbCourseDetailEvaluation).onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                val enable = !TextUtils.isEmpty(findViewById<EditText>(R.id.etCourseDetailEvaluation).text) && rating > 0
                findViewById<AppCompatButton>(R.id.btCourseDetailEvaluationSubmit).isEnabled = enable
                findViewById<ShadowLayout>(R.id.slBtSubmit).shadowConfig.setShadowColor(
                    UiUtil.getColor(if (enable) 2131099745 else 2131099737))
                    .commit()
            }
        findViewById<AppCompatButton>(R.id.btCourseDetailEvaluationSubmit).setOnClickListener {
            if (courseId != -1) {
                showLoadingView()
                val text = findViewById<EditText>(R.id.etCourseDetailEvaluation).text.toString()
                // Float.toInt truncates, so a rating of 3.5 is sent as 3.
                val rating = findViewById<RatingBar>(R.id.rbCourseDetailEvaluation).rating.toInt()
                mPresenter.submitReview(courseId, text, rating)
            }
        }
    }

    override fun initData() {
        setTitleStr(2131886255)
        // The value is -1 when the extra is missing, and the click handler then skips the request.
        intent?.let {
            courseId = it.getIntExtra("ID", -1)
        }
    }
}
