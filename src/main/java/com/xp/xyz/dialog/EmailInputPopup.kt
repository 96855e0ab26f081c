/*
 * Asks for an email address in a centred popup, prefilled with the last address submitted. The
 * send button is enabled only while the field has text. Sending stores the address in the cache
 * before passing it to the listener. Both send and close dismiss the popup.
 */
package com.xp.xyz.dialog

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.CenterPopup
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.listener.EmptyTextWatcher

class EmailInputPopup(activity: BaseActivity?) : CenterPopup(activity) {
    private lateinit var etEmail: EditText
    private lateinit var tvSendEmail: TextView
    private lateinit var ivClose: ImageView

    private var listener: OnEmailSubmitListener? = null

    override fun initContent() {
        etEmail = findViewById(R.id.etEmail)
        tvSendEmail = findViewById(R.id.tvSendEmail)
        ivClose = findViewById(R.id.ivClose)

        // A cached address prefills the field and enables send at once, since the text watcher is
        // only attached later in onViewCreated.
        val email: String? = DataBaseUtil.loadCacheParams("COMMON_EMAIL", String::class.java)
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email)
            tvSendEmail.isEnabled = true
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_email_input

    fun setListener(listener: OnEmailSubmitListener?): EmailInputPopup {
        this.listener = listener
        return this
    }

    override fun onViewCreated() {
        etEmail.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                tvSendEmail.isEnabled = !TextUtils.isEmpty(s)
            }
        })

        tvSendEmail.setOnClickListener {
            // The address is cached only when a listener is set; without one, the popup just
            // closes.
            listener?.let {
                val email = etEmail.text.toString()
                DataBaseUtil.cacheCacheParams("COMMON_EMAIL", email)
                it.onEmailSubmitted(email)
            }
            dismiss()
        }

        ivClose.setOnClickListener { dismiss() }
    }

    fun interface OnEmailSubmitListener {
        fun onEmailSubmitted(email: String?)
    }
}
