/*
 * A screen that only inflates its layout and wires no data or actions.
 */
package com.xp.xyz.activity.user

import com.xp.lib.baseview.BaseActivity

class UserInfoAddressSettingActivity : BaseActivity(){

    override fun getLayoutResource() = 2131558536
}
