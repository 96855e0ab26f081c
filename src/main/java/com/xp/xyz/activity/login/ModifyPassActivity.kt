/*
 * Collects an old password, a new one and its repetition, and sends them to the presenter's
 * changePassword. Each field has a show/hide icon, and the submit button is only enabled while all
 * three fields hold at least six characters. The presenter answers through the SubmitView
 * callbacks: onSubmit toasts success and closes the screen, and showError hides the loading view
 * and toasts the message. Every callback and watcher looks its views up by id on each call instead
 * of keeping references.
 */
package com.xp.xyz.activity.login

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.mvp.view.SubmitView
import com.xp.xyz.presenter.AccountBindPresenter
import com.xp.xyz.util.view.PasswordToggleUtil

class ModifyPassActivity : MVPBaseActivity<SubmitView, AccountBindPresenter>(),
    SubmitView, View.OnClickListener {
    override fun getLayoutResource(): Int {
        return R.layout.activity_modify_pass
    }

    /**
     * All three arguments get the same test, non-empty and at least six characters: "abc12" (5)
     * keeps the button off, while "abc123" turns it on. Because the test is the same for each
     * argument, the order in which the watchers pass the three texts does not change the result.
     */
    fun updateSubmitButton(oldPass: String, pass: String, confirmPass: String) {
        val btModifyPassSubmit = findViewById<Button>(R.id.btModifyPassSubmit)

        btModifyPassSubmit.isEnabled = (!TextUtils.isEmpty(oldPass) && oldPass.length >= 6
                && !TextUtils.isEmpty(pass) && pass.length >= 6 && !TextUtils.isEmpty(confirmPass) && confirmPass.length >= 6)

    }

    override fun onSubmit() {
        hideLoadingView()
        toastSuccess(R.string.operation_success)

        // The screen closes 500 ms after the success toast is raised, not at once.
        UiUtil.postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 500L)
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        val etModifyPassPass = findViewById<EditText>(R.id.etModifyPassPass)
        // Each of the three fields re-runs the button check on every edit, reading the other two
        // fields as they are at that moment.
        etModifyPassPass.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(passConfirm: Editable) {
                val oldPass = findViewById<EditText>(R.id.etModifyPassOldPass).text.toString()
                val pass = findViewById<EditText>(R.id.etModifyPassPassConfirm).text.toString()

                updateSubmitButton(oldPass, pass,passConfirm.toString())
            }
        })



        val etModifyPassPassConfirm = findViewById<EditText>(R.id.etModifyPassPassConfirm)
        etModifyPassPassConfirm.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(passConfirm: Editable) {
                val oldPass = findViewById<EditText>(R.id.etModifyPassOldPass).text.toString()
                val pass = findViewById<EditText>(R.id.etModifyPassPass).text.toString()

                updateSubmitButton(oldPass, pass, passConfirm.toString())
            }
        })


        val etModifyPassOldPass = findViewById<EditText>(R.id.etModifyPassOldPass)
        etModifyPassOldPass.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(passConfirm: Editable) {
                val pass = findViewById<EditText>(R.id.etModifyPassPassConfirm).text.toString()
                val oldPass = findViewById<EditText>(R.id.etModifyPassPass).text.toString()

                updateSubmitButton(pass, oldPass, passConfirm.toString())
            }
        })

        // The submit button and the three toggle icons share this activity's onClick.
        findViewById<View>(R.id.btModifyPassSubmit).setOnClickListener(this)

        findViewById<View>(R.id.ivModifyPassOldPassToggle).setOnClickListener(this)
        findViewById<View>(R.id.ivModifyPassPassToggle).setOnClickListener(this)
        findViewById<View>(R.id.ivModifyPassPassConfirmToggle).setOnClickListener(this)
    }

    override fun initData() {
        setTitleStr(R.string.modify_password)

        // All three toggle icons start selected; later, PasswordToggleUtil receives each icon
        // together with its own field.
        findViewById<ImageView>(R.id.ivModifyPassOldPassToggle).isSelected = true
        findViewById<ImageView>(R.id.ivModifyPassPassToggle).isSelected = true
        findViewById<ImageView>(R.id.ivModifyPassPassConfirmToggle).isSelected = true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btModifyPassSubmit -> {
                // The loading view shown here is hidden again by onSubmit or showError, whichever
                // the presenter calls.
                showLoadingView()

                val oldPass = findViewById<EditText>(R.id.etModifyPassOldPass).text.toString()
                val pass = findViewById<EditText>(R.id.etModifyPassPass).text.toString()
                val passConfirm = findViewById<EditText>(R.id.etModifyPassPassConfirm).text.toString()

                showLoadingView()
                // The three texts are passed exactly as typed; this screen does not compare the
                // new password with its repetition.
                mPresenter.changePassword(oldPass, pass, passConfirm)
            }
            // Each icon toggles only the field it belongs to.
            R.id.ivModifyPassPassToggle -> {
                PasswordToggleUtil.togglePassword(findViewById(R.id.etModifyPassPass), findViewById(R.id.ivModifyPassPassToggle))
            }
            R.id.ivModifyPassPassConfirmToggle -> {
                PasswordToggleUtil.togglePassword(findViewById(R.id.etModifyPassPassConfirm), findViewById(R.id.ivModifyPassPassConfirmToggle))
            }
            R.id.ivModifyPassOldPassToggle -> {
                PasswordToggleUtil.togglePassword(findViewById(R.id.etModifyPassOldPass), findViewById(R.id.ivModifyPassOldPassToggle))
            }
        }
    }

}
