/*
 * Confirms an exchange; its single action closes this screen and opens MineOrderActivity with
 * POSITION 2 in the bundle.
 */
package com.xp.xyz.activity.order

import android.os.Bundle
import android.widget.TextView

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.mine.wallet.MineOrderActivity

class OrderExchangeResultActivity: BaseActivity() {

    override fun getLayoutResource(): Int {
        return 2131558488
    }

    override fun initData() {
        setTitleStr(2131886762)
    }

    override fun initAction() {
        findViewById<TextView>(R.id.tvOrderExchangeViewLogistics).setOnClickListener {
            // finish() does not stop the listener, so the switch still runs and this screen is
            // gone from the back stack.
            finish()
            val bundle = Bundle()
            bundle.putInt("POSITION", 2)
            switchToActivity(MineOrderActivity::class.java, bundle)
        }
    }

}
