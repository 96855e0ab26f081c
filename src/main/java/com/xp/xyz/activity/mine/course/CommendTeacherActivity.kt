/*
 * Lets the user write a comment about the teacher passed in the intent and sends it through
 * TeacherApplyPresenter. The send text in the title bar is enabled only while the field has text,
 * and a counter shows how many of 300 characters remain. On success the screen posts a refresh
 * event on the EventBus and closes. On failure it stays open and shows the error.
 */
package com.xp.xyz.activity.mine.course

import android.text.Editable
import android.text.TextUtils
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.entity.mine.MineTeacher
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.TeacherApplyPresenter
import com.xp.xyz.mvp.view.ActionView
import com.xp.xyz.util.third.EventBusUtils
import kotlinx.android.synthetic.main.activity_mine_commend_teacher.*

class CommendTeacherActivity : MVPBaseActivity<ActionView, TeacherApplyPresenter>(), ActionView {
    // Null when the intent has no ENTITY extra, and then tapping send does nothing.
    private var teacher: MineTeacher? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_mine_commend_teacher
    }

    override fun onComplete() {
        hideLoadingView()
        toastSuccess(R.string.mine_commend_succ)
        EventBusUtils.post("REFRESH_TEACHER_COMMEND")
        finish()
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        etCommendTeacher.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // For example, 12 typed characters make the counter below show 288.
                setRightEnable(!TextUtils.isEmpty(s))
                // Remaining characters out of 300
                tvCommendTeacherCount.text = (300 - s.length).toString()
            }
        })
        getTitleBar().setRightTextClickListener {
            teacher?.run {
                showLoadingView()
                mPresenter.submitTeacherFeedback(this, etCommendTeacher.text.toString())
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.mine_commend_title)
        getTitleBar().setRightText(R.string.common_send)
        intent?.let {
            teacher = it.getParcelableExtra("ENTITY")
        }
        // Starts at the full 300 before any text is typed.
        tvCommendTeacherCount.text = 300.toString()
    }
}
