/*
 * Screen that shows its layout and sets its title from a string resource.
 */
package com.xp.xyz.activity.pointsmall

import com.xp.lib.baseview.BaseActivity

class PointsRulesActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return 2131558504
    }

    override fun initData() {
        setTitleStr(2131886895)
    }
}
