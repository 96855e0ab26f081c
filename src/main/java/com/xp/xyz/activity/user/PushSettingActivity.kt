/*
 * Lists the user's push options as switches and saves each change at once. initData loads the
 * stored PushSetting for the logged-in user's phone, or makes a fresh one when there is no user or
 * no stored record. It then builds one Setting row per flag. Toggling a row maps its title
 * resource back to the matching flag, sets it in place and caches the whole object.
 */
package com.xp.xyz.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.PushSetting
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.widget.SpaceItemDecoration

class PushSettingActivity : BaseActivity() {

    private var settingAdapter: SettingAdapter? = null
    /**
     * Backs every switch; initData makes sure it is non-null before the rows are built, and the
     * switch listener changes it in place.
     */
    private var pushSetting: PushSetting? = null

    override fun getLayoutResource() = 2131558513

    override fun initAction() {
        settingAdapter!!.setSwitchListener(object : SettingAdapter.SwitchListener{
            override fun onItemSwitch(position: Int, isChecked: Boolean) {
                val item = settingAdapter!!.getItem(position) as Setting
                // items are matched by their title string resource
                when(item.title){
                    2131887022 -> pushSetting!!.isOpenNotDisturb = isChecked
                    2131887026 -> pushSetting!!.isReceiveSystemMessage = isChecked
                    2131887029 -> pushSetting!!.isReceiveVibrateMessage = isChecked
                    2131887021 -> pushSetting!!.isReceiveCommendMessage = isChecked
                    2131887023 -> pushSetting!!.isReceiveFollowMessage = isChecked
                    2131887024 -> pushSetting!!.isReceiveLikeMessage = isChecked
                    2131887025 -> pushSetting!!.isReceiveVoiceMessage = isChecked
                }
                // The whole object is written on each toggle, so the cache holds every change made
                // so far.
                DataBaseUtil.cachePushSetting(pushSetting)
            }
        })
    }

    override fun initData() {
        setTitleStr(2131887028)
        val userInfo = DataBaseUtil.loadUserInfo()
        if(userInfo != null) {
            pushSetting = DataBaseUtil.loadPushSetting(userInfo.phone)
        }
        findViewById<RecyclerView>(R.id.rvPushSettingMenu).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPushSettingMenu).addItemDecoration(SpaceItemDecoration())
        settingAdapter = SettingAdapter()
        findViewById<RecyclerView>(R.id.rvPushSettingMenu).adapter = settingAdapter
        // This default covers both a missing user and a user with no stored settings.
        if(pushSetting == null){
            pushSetting = PushSetting()
        }
        // The order of this list sets the display order. The listener matches rows by title, not
        // by position, so reordering them does not change which flag a switch sets.
        settingAdapter!!.setList(listOf(Setting(2131887026, pushSetting!!.isReceiveSystemMessage),
            Setting(2131887021, pushSetting!!.isReceiveCommendMessage),
            Setting(2131887023, pushSetting!!.isReceiveFollowMessage),
            Setting(2131887024, pushSetting!!.isReceiveLikeMessage),
            Setting(2131887025, pushSetting!!.isReceiveVoiceMessage),
            Setting(2131887029, pushSetting!!.isReceiveVibrateMessage),
            Setting(2131887022, pushSetting!!.isOpenNotDisturb)))
    }
}
