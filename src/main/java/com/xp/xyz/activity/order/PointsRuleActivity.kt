/*
 * A static screen that only supplies the points rule layout to BaseActivity.
 */
package com.xp.xyz.activity.order

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R

class PointsRuleActivity : BaseActivity() {
    override fun getLayoutResource(): Int {
        return R.layout.activity_points_rule
    }
}
