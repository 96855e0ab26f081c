/*
 * Shows the withdrawal description layout under its title, with no behavior beyond that setup.
 */
package com.xp.xyz.activity.mine.wallet

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R

class WithdrawDescriptionActivity : BaseActivity() {
    override fun getLayoutResource() = R.layout.activity_withdraw_description
    override fun initData() {
        setTitleStr(R.string.withdraw_description)
    }
}
