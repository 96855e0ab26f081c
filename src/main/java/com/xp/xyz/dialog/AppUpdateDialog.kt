/*
 * Shows an app update message in a blurred dialog with ignore and upgrade buttons, and reports the
 * choice through UpdateActionListener. initData looks up the views and wires both buttons.
 * bindAppUpdate writes to those views, so it must be called after initData, and before a tap on
 * ignore, whose handler dereferences appUpdate with !!. The dialog reports through isCanCancel
 * that it cannot be cancelled.
 */
package com.xp.xyz.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.dialog.basedialog.BaseBlurDialog
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.AppUpdate

/**
 * 版本更新信息
 */
class AppUpdateDialog(activity: BaseActivity?) : BaseBlurDialog(activity!!) {
    lateinit var tvAppUpdateMessage: TextView
    lateinit var btAppUpdateIgnore: AppCompatButton
    lateinit var btAppUpdateSubmit: AppCompatButton
    lateinit var cbIgnoreUpdate:CheckBox
    private var listener:UpdateActionListener? = null
    private var appUpdate: AppUpdate? = null

    fun bindAppUpdate(appUpdate:AppUpdate):AppUpdateDialog{
        this.appUpdate = appUpdate

        // A value of 1 hides the ignore button and its checkbox, leaving only upgrade.
        if (appUpdate.mustUpgrade == 1){
            btAppUpdateIgnore.visibility = View.GONE
            cbIgnoreUpdate.visibility = View.GONE
        }

        // Turns literal backslash-n pairs in the message into real line breaks, so "a\\nb" shows
        // as two lines.
        tvAppUpdateMessage.text = appUpdate.message.replace("\\n","\n")

        return this
    }

    fun setListener(listener:UpdateActionListener?):AppUpdateDialog{
        this.listener = listener
        return this
    }

    override fun initData() {
        tvAppUpdateMessage = findViewId(R.id.tvAppUpdateMessage)
        btAppUpdateIgnore = findViewId(R.id.btAppUpdateIgnore)
        btAppUpdateSubmit = findViewId(R.id.btAppUpdateSubmit)
        cbIgnoreUpdate = findViewId(R.id.cbIgnoreUpdate)

        btAppUpdateIgnore.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Stores the checkbox state as "true" or "false" under "IGNORE_VERSION" followed
                // by the version. For version 5 left unchecked, the key is IGNORE_VERSION5 and the
                // value is "false".
                DataBaseUtil.cacheCacheParams("IGNORE_VERSION" + appUpdate!!.version,cbIgnoreUpdate.isChecked.toString())

                // The listener is told after the cache write, and the dialog then closes even when
                // no listener is set.
                listener?.ignore(appUpdate)

                dismiss()
            }
        })

        btAppUpdateSubmit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.upgradeNow(appUpdate)

                dismiss()
            }
        })
    }

    override fun margin(): Int {
        return UiUtil.getDimens(2131165886)
    }

    override fun getLayoutResId(): Int {
        return 2131558571
    }

    override fun isCanCancel(): Boolean {
        return false
    }

    interface UpdateActionListener{
        fun ignore(appUpdate: AppUpdate?)

        fun upgradeNow(appUpdate: AppUpdate?)
    }
}
