/*
 * Bottom text-input popup for writing a review. The send button is enabled only while the input
 * holds text, and each edit is forwarded to the ReviewListener. Send submits the text and
 * dismisses the popup, and showFromBottom opens the soft keyboard on the input after a short
 * delay.
 */
package com.xp.xyz.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.view.KeyboardUtil

/**
 * 评论输入对话框
 */
class ReviewInputDialog(activity: BaseActivity?) : TitlePopup(activity, 3) {
    private lateinit var inputView: EditText
    private lateinit var sendView: TextView
    private var listener: ReviewListener? = null


    /**
     * Null text keeps whatever the input already holds but still disables send. Otherwise the text
     * is set and the cursor is moved to its end; for example, "abc" puts the cursor at index 3.
     */
    fun setInputText(text: CharSequence?): ReviewInputDialog {
        if (text != null) {
            inputView.setText(text)
            inputView.setSelection(text.length)
        }
        sendView.isEnabled = !TextUtils.isEmpty(text)
        return this
    }


    fun setListener(listener: ReviewListener?): ReviewInputDialog {
        this.listener = listener
        return this
    }

    override fun onViewCreated() {
        // Keeps the send button's enabled state in step with the current text and reports every
        // change to the listener.
        inputView.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                sendView.isEnabled = !TextUtils.isEmpty(s)
                listener?.onTextChanged(s.toString())
            }
        })
        sendView.setOnClickListener {
            listener?.onReviewSubmitted(inputView.text.toString())
            dismiss()
        }

    }

    @SuppressLint("CutPasteId")
    override fun initContent() {
        inputView = findView(R.id.etReviewInput)
        sendView = findView(R.id.tvReviewSend)
    }


    /**
     * Waits 500 ms after showing before requesting the keyboard for the input.
     */
    override fun showFromBottom() {
        super.showFromBottom()
        UiUtil.postDelayed({
            KeyboardUtil.showKeyboard(inputView)
        }, 500)
    }

    interface ReviewListener {
        fun onTextChanged(content: String)
        fun onReviewSubmitted(result: String)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_review_input
    }
}
