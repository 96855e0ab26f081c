/*
 * Collects a mobile number in a centered popup and hands it to an optional InputConfirmListener.
 * The submit button passes the field text to the listener, if one is set, and dismisses. Empty
 * input shows an error toast and keeps the dialog open. setListener returns the dialog so it can
 * be chained after construction.
 */
package com.xp.xyz.dialog

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.CenterPopup
import com.xp.xyz.R

class MobileInputDialog(activity: BaseActivity?) : CenterPopup(activity) {
    private lateinit var mobileEdit: EditText
    private lateinit var submitText: TextView
    private lateinit var cancelText: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_mobile_input
    }

    override fun initContent() {
        mobileEdit = findViewById(R.id.etMobile)
        submitText = findViewById(R.id.tvSubmit)
        cancelText = findViewById(R.id.tvCancel)
        // TextUtils.isEmpty checks only length, so whitespace-only input such as " " counts as
        // filled and is passed on unchanged.
        submitText.setOnClickListener {
            val text = mobileEdit.text
            if (!TextUtils.isEmpty(text)) {
                if (listener != null) {
                    listener!!.onConfirm(text.toString())
                }
                dismiss()
            } else {
                ToastUtil.error(R.string.input_mobile_hint)
            }
        }
        cancelText.setOnClickListener { dismiss() }
    }

    /**
     * The field is read at click time, so a listener set after the popup is built still receives
     * the text.
     */
    private var listener: InputConfirmListener? = null
    fun setListener(listener: InputConfirmListener?): MobileInputDialog {
        this.listener = listener
        return this
    }

    interface InputConfirmListener {
        fun onConfirm(text: String?)
    }
}
