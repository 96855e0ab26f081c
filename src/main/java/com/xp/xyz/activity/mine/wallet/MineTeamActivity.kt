/*
 * Shows a team screen built entirely from its layout, taking its title string resource from the
 * intent's "TITLE" extra, with a default used when the extra is absent.
 */
package com.xp.xyz.activity.mine.wallet

import android.content.Intent
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R

class MineTeamActivity : BaseActivity() {

    override fun getLayoutResource()= R.layout.mine_activity_team

    override fun initData() {
        val intent: Intent? = intent
        if (intent != null) {
            val title = intent.getIntExtra("TITLE", 2131886631)
            setTitleStr(title)
        }
    }
}
