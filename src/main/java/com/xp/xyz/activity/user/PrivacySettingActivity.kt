/*
 * Lists four privacy rows with switches in a RecyclerView. Each row is built with false as its
 * second argument. initData creates and fills the adapter, and initAction registers a switch
 * listener on it, so initData must run first or the `!!` throws.
 */
package com.xp.xyz.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_privacy_setting.*

/**
 * 隐私设置界面
 */
class PrivacySettingActivity : BaseActivity() {

    private var adapter: SettingAdapter? = null

    override fun initAction() {
        adapter!!.setSwitchListener(object : SettingAdapter.SwitchListener {
            override fun onItemSwitch(position: Int, isChecked: Boolean) {
                val item = adapter!!.getItem(position) as Setting
                // The row is looked up by position and then matched on its title resource id, so
                // reordering the list in initData does not change which branch a row reaches.
                when (item.title) {
                    R.string.hide_station_letter -> {
                    }
                    R.string.hide_fans_number -> {
                    }
                    R.string.hidden_achievement -> {
                    }
                    R.string.hide_fans_user_info -> {
                    }
                }
            }

        })
    }

    override fun initData() {
        setTitleStr(R.string.privacy_setting)
        rvPrivacyMenu.layoutManager = LinearLayoutManager(this)
        rvPrivacyMenu.addItemDecoration(SpaceItemDecoration())
        adapter = SettingAdapter()
        rvPrivacyMenu.adapter = adapter
        // This order sets the display order: fans number, station letter, achievement, fans user
        // info.
        adapter!!.setList(
            listOf(
                Setting(R.string.hide_fans_number, false),
                Setting(R.string.hide_station_letter, false),
                Setting(R.string.hidden_achievement, false),
                Setting(R.string.hide_fans_user_info, false)
            )
        )
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_privacy_setting
    }
}
