/*
 * Shows the fast translation description screen under its title; all of its content comes from the
 * layout.
 */
package com.xp.xyz.activity.mine.translate

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R

/**
 * 快速互译说明
 */
class TranslateDescriptionActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.act_translate_description
    }

    override fun initData() {
        setTitleStr(R.string.fast_translate_description)
    }
}
