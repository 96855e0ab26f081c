/*
 * Shows a help menu of three rows in a RecyclerView and opens the screen for the row that was
 * tapped. initData creates the adapter and fills it. initAction then attaches the click listener
 * to that same adapter, so initData must run first or the `!!` throws. The feedback row opens only
 * after a login check.
 */
package com.xp.xyz.activity.user

import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.course.OperateHelperActivity
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_helper.*

/**
 * 帮助页面
 */
class HelperActivity : BaseActivity() {

    private var adapter: SettingAdapter? = null

    override fun initAction() {
        adapter!!.setOnItemClickListener { _, _, position ->
            val item = adapter!!.getItem(position) as Setting
            // Rows are matched on their title string resource id, so renaming a row's text
            // resource changes which branch it hits; an unmatched title does nothing.
            when (item.title) {
                R.string.common_problem -> switchToActivity(CommonProblemActivity::class.java)
                R.string.operate_helper -> switchToActivity(OperateHelperActivity::class.java)
                R.string.about_article -> {
                    // FeedbackActivity opens only from the Runnable handed to
                    // LoginCheckUtil.isLogin, not directly from the click.
                    LoginCheckUtil.isLogin(this, Runnable {
                        switchToActivity(FeedbackActivity::class.java)
                    })
                }
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.helper_feedback)
        rvHelperMenuList.layoutManager = LinearLayoutManager(this)
        rvHelperMenuList.addItemDecoration(SpaceItemDecoration())
        adapter = SettingAdapter()
        rvHelperMenuList.adapter = adapter
        // The list order sets the display order: operate help, then about article, then common
        // problem.
        adapter!!.setList(
            listOf(
                Setting(R.string.operate_helper),
                Setting(R.string.about_article),
                Setting(R.string.common_problem)
            )
        )
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_helper
    }
}
