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
        // Six entries in two columns make three rows.
        rvOtherUserAchievement.layoutManager = GridLayoutManager(context, 2)
        achievementAdapter = AchievementGridAdapter()
        rvOtherUserAchievement.adapter = achievementAdapter
        achievementAdapter!!.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
        achievementAdapter!!.setList(createAchievementGrids())
    }

    // 图标资源与标题资源
    private fun createAchievementGrids(): MutableList<AchievementGrid> {
        val list = ArrayList<AchievementGrid>()
        // Each entry takes the icon value first and the title value second. The list is rebuilt on
        // every call.
        list.add(AchievementGrid(2131689472, 2131886109))
        list.add(AchievementGrid(2131689474, 2131886115))
        list.add(AchievementGrid(2131689473, 2131886114))
        list.add(AchievementGrid(2131689478, 2131886120))
        list.add(AchievementGrid(2131689476, 2131886118))
        list.add(AchievementGrid(2131689479, 2131886121))
        return list
    }

    override fun onReceiveEvent(key: String?) {
        key?.let {
            when (it) {
                "OTHER_USER_REFRESH" -> EventBusUtils.post("OTHER_USER_REFRESH_SUCCESS")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
