/*
 * Lets the user write a comment on a course and submit it through AccountPresenter, with the
 * submit button enabled only while the text box has content. initData reads the course ID from the
 * launching intent. The submit click shows a loading view and calls submitComment. The presenter
 * replies through showCommentResult or showError, and both hide the loading view. On success it
 * posts a refresh event, opens CourseReviewSuccessActivity and closes itself.
 */
package com.xp.xyz.activity.course

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import cn.enjoytoday.shadow.ShadowLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.AccountPresenter
import com.xp.xyz.mvp.view.StateView2
import com.xp.xyz.util.third.EventBusUtils

class CourseDetailCommendActivity :
    MVPBaseActivity<StateView2, AccountPresenter>(), StateView2 {
    /**
     * Stays 0 if the activity has no intent; initData sets it to -1 when the "ID" extra is absent.
     */
    private var courseId = 0

    override fun getLayoutResource() = 2131558442

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        findViewById<EditText>(R.id.etCourseDetailCommend).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable)
            {
                // Any character, even a space, enables the button, because TextUtils.isEmpty only
                // rejects null or zero length.
                val enable = !TextUtils.isEmpty(s)
                findViewById<AppCompatButton>(R.id.btCourseDetailCommendSubmit).isEnabled = enable
                findViewById<ShadowLayout>(R.id.slBtSubmit).shadowConfig.setShadowColor(
                    UiUtil.getColor(if (enable) 2131099745 else 2131099737))
                    .commit()
            }
        })
        findViewById<AppCompatButton>(R.id.btCourseDetailCommendSubmit).setOnClickListener {
            // A value of -1 marks a launch without an "ID" extra, so the click then does nothing.
            if (courseId != -1) {
                showLoadingView()
                mPresenter.submitComment(courseId, findViewById<EditText>(R.id.etCourseDetailCommend).text.toString())
            }
        }
    }

    override fun initData() {
        setTitleStr(2131886252)
        intent?.let {
            courseId = it.getIntExtra("ID", -1)
        }
    }

    override fun showCommentResult() {
        hideLoadingView()
        // Posted before finish so EventBus subscribers keyed on this string are told that the
        // comment was saved.
        EventBusUtils.post("REFRESH_COURSE_COMMEND")
        switchToActivity(CourseReviewSuccessActivity::class.java)
        finish()
    }
}
