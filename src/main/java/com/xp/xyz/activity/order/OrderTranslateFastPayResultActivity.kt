/*
 * Shows the result of a fast translation payment as the plain string passed under "DATA". The
 * title bar's right button, labelled finish, opens MineOrderActivity with POSITION 3 and closes
 * this screen.
 */
package com.xp.xyz.activity.order

import android.os.Bundle
import android.view.View
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.mine.wallet.MineOrderActivity
import kotlinx.android.synthetic.main.activity_order_translate_fast_pay_result.*

class OrderTranslateFastPayResultActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_order_translate_fast_pay_result
    }

    override fun initAction() {
        titleBar.setRightClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putInt("POSITION", 3)
            switchToActivity(MineOrderActivity::class.java, bundle)
            finish()
        })
    }

    override fun initData() {
        setTitleStr(R.string.translate_order_pay_result)
        titleBar.setRightText(R.string.finish)
        intent?.let {
            // A missing "DATA" extra yields null, which leaves the text view empty.
            val data = it.getStringExtra("DATA")
            rvOrderTranslateFastContent.text = data
        }
    }

}
