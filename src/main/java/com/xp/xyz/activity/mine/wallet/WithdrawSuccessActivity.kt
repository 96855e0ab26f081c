/*
 * Shows the result screen after a withdrawal. It reads the "VALUE" and "NAME" intent extras, puts
 * the amount into a formatted string resource and shows the name as plain text. The complete
 * button closes the screen.
 */
package com.xp.xyz.activity.mine.wallet

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R

class WithdrawSuccessActivity : BaseActivity() {
    override fun getLayoutResource(): Int {
        return 2131558544
    }

    override fun initData() {
        setTitleStr(2131887653)

        intent?.run {
            // If the caller did not put these extras, both values are null, and a TextView given
            // null text shows nothing.
            val with_draw_amount = getStringExtra("VALUE")
            val with_draw_username = getStringExtra("NAME")
            findViewById<TextView>(R.id.tvWithDrawAmount).text =
                    UiUtil.getString(2131886929, with_draw_amount)
            findViewById<TextView>(R.id.tvWithdrawWeChatName).text = with_draw_username

        }
    }

    override fun initAction() {
        findViewById<AppCompatButton>(R.id.btComplete).setOnClickListener { finish() }
    }
}
