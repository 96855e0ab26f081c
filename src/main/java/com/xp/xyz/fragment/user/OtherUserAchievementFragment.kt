/*
 * Shows a fixed two-column grid of six achievements, built locally from icon and title resources
 * with no request. When the "OTHER_USER_REFRESH" event arrives, it posts
 * "OTHER_USER_REFRESH_SUCCESS" straight away without reloading anything.
 */
package com.xp.xyz.fragment.user

import androidx.recyclerview.widget.GridLayoutManager
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter4.AchievementGridAdapter
import com.xp.xyz.entity.mine.AchievementGrid
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.fragment_other_user_achievement.*

/**
 * 他人详情成就
 */
class OtherUserAchievementFragment : BaseFragment() {

    private var achievementAdapter: AchievementGridAdapter? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_other_user_achievement
    }

    override fun initAction() {

    }

    override fun initData() {
        // With two columns, the six entries fill three rows.
        rvOtherUserAchievement.layoutManager = GridLayoutManager(context, 2)
        achievementAdapter = AchievementGridAdapter()
        rvOtherUserAchievement.adapter = achievementAdapter
        // The plain placeholder appears only when the adapter's list is empty.
        achievementAdapter!!.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
        achievementAdapter!!.setList(createAchievementGrids())
    }

    // 图标资源与标题资源
    private fun createAchievementGrids(): MutableList<AchievementGrid> {
        // The order of the adds is the grid order, filled left to right: guardian and magic make
        // the first row, and punch and professional the second.
        val list = ArrayList<AchievementGrid>()
        list.add(AchievementGrid(R.mipmap.achievement_icon_guardian, R.string.achievement_name_guardian))
        list.add(AchievementGrid(R.mipmap.achievement_icon_magic, R.string.achievement_name_magic))
        list.add(AchievementGrid(R.mipmap.achievement_icon_leadership, R.string.achievement_name_leadership))
        list.add(AchievementGrid(R.mipmap.achievement_icon_punch, R.string.achievement_name_punch))
        list.add(AchievementGrid(R.mipmap.achievement_icon_professional, R.string.achievement_name_professional))
        list.add(AchievementGrid(R.mipmap.achievement_icon_stable, R.string.achievement_name_stable))
        return list
    }

    // Null keys and other keys are ignored; the success reply goes out at once, because the grid
    // has no data to fetch.
    override fun onReceiveEvent(key: String?) {
        key?.let {
            when (it) {
                "OTHER_USER_REFRESH" -> EventBusUtils.post("OTHER_USER_REFRESH_SUCCESS")
            }
        }
    }

    // Only calls super; nothing else is released here.
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
