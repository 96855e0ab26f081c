/*
 * Shows the stored user's avatar and nickname above a fixed list of six achievement entries built
 * in code. initData fills the header from the local database, then sets up the spaced list and
 * gives it the entries from createAchievementList. It ends by rendering a summary line through
 * Html.fromHtml. No user actions are wired, so initAction is left empty.
 */
package com.xp.xyz.activity.learn

import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter2.AchievementAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.AchievementList
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_achievement.*

class AchievementActivity : BaseActivity() {

    // Assigned only in initData; reading it before then throws, because it is lateinit.
    private lateinit var achievementAdapter: AchievementAdapter

    override fun getLayoutResource() = R.layout.activity_achievement

    // Each entry pairs an icon and a title resource with three numeric fields that are all 0 here,
    // so every user sees the same six entries.
    private fun createAchievementList(): List<AchievementList> {
        val data = ArrayList<AchievementList>()
        data.add(AchievementList(R.mipmap.ic_stable_member, R.string.text_stable_member, 0, 0, 0))
        data.add(AchievementList(R.mipmap.ic_leadership_academy, R.string.text_leadership_academy,0 , 0, 0))
        data.add(AchievementList(R.mipmap.ic_professional_member, R.string.text_professional_member,0 , 0, 0))
        data.add(AchievementList(R.mipmap.ic_guardian_membership, R.string.text_guardian_membership,0 , 0, 0))
        data.add(AchievementList(R.mipmap.ic_magic_member, R.string.text_magic_member, 0, 0, 0))
        data.add(AchievementList(R.mipmap.ic_punch_settlement, R.string.text_punch_settlement, 0, 0, 0))
        return data
    }

    override fun initAction() {

    }

    override fun initData() {
        setTitleStr(R.string.achievement_data)

        // If no user is stored, the header keeps whatever the layout shows by default.
        DataBaseUtil.loadUserInfo()?.let {
            ImageUrls.loadImage(it.headImg)
                .placeholder(R.mipmap.ic_head_default)
                .into(ivUserHead)
            tvUserName.text = it.nickname
        }

        rvAchievementList.layoutManager = LinearLayoutManager(this)
        rvAchievementList.addItemDecoration(SpaceItemDecoration(UiUtil.getDimens(R.dimen.sp_15),
            android.R.color.transparent))
        achievementAdapter = AchievementAdapter()
        rvAchievementList.adapter = achievementAdapter
        achievementAdapter.setList(createAchievementList())

        // The format string receives 0 and 6, where 6 matches the six entries built above;
        // fromHtml then renders any markup the resource contains.
        tvAchievementCount.text = Html.fromHtml(UiUtil.getString(R.string.text_people_count, 0, 6))
    }
}
