/*
 * Collects feedback text and a mobile number and submits them through ListPresenter. The submit
 * button is enabled only while both fields hold text. Submitting shows the loading view; on
 * success it toasts and closes the screen, and on failure it toasts the message and keeps the
 * input.
 */
package com.xp.xyz.activity.user

import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.ListPresenter
import com.xp.xyz.mvp.view.InputView
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : MVPBaseActivity<InputView, ListPresenter>(), InputView {
    override fun getLayoutResource(): Int = R.layout.activity_feedback

    override fun initData() {
        setTitleStr(R.string.feedback)
    }

    override fun initAction() {
        // One watcher serves both fields, so editing either one re-checks the pair.
        val textWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        }
        etFeedbackContent.addTextChangedListener(textWatcher)
        etFeedBackMobile.addTextChangedListener(textWatcher)
        // Enter submits only on key-down and only while the button is enabled. Returning true for
        // every Enter event keeps the field from handling the key itself.
        etFeedBackMobile.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN && btFeedbackSubmit.isEnabled) {
                    showLoadingView()
                    mPresenter.submitFeedback(etFeedBackMobile.text.toString(), etFeedbackContent.text.toString())
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        btFeedbackSubmit.setOnClickListener {
            showLoadingView()
            mPresenter.submitFeedback(etFeedBackMobile.text.toString(), etFeedbackContent.text.toString())
        }
    }

    //更新提交的按钮状态
    private fun updateSubmitState() {
        // The button stays disabled if either field is empty, which also covers the Enter-key path
        // above.
        btFeedbackSubmit.isEnabled = !TextUtils.isEmpty(etFeedbackContent.text) &&
                !TextUtils.isEmpty(etFeedBackMobile.text)
    }

    override fun showFeedbackResult() {
        hideLoadingView()
        toastSuccess(R.string.submitOpinionSuccess)
        finish()
    }

    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }


}
