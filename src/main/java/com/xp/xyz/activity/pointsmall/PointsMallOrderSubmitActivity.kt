/*
 * Screen that only supplies its layout resource and holds no other logic.
 */
package com.xp.xyz.activity.pointsmall

import com.xp.lib.baseview.BaseActivity

class PointsMallOrderSubmitActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return 2131558502
    }
}
