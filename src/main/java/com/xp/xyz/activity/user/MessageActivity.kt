/*
 * Builds the message screen: a title bar with a coloured "clear" text on the right, and five
 * message fragments paged in a ViewPager2 that is tied to a tab layout. The fragment list and the
 * tab title list are handed together to ViewPager2Helper, which pairs them by index.
 */
package com.xp.xyz.activity.user

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.message.AccountMessageFragment
import com.xp.xyz.fragment.message.CommentMessageFragment
import com.xp.xyz.fragment.message.LikeMessageFragment
import com.xp.xyz.fragment.message.ReviewMessageFragment
import com.xp.xyz.fragment.message.SystemMessageFragment
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_message.*

/**
 * 消息界面
 */
class MessageActivity : BaseActivity() {

    override fun initData() {
        setTitleStr(R.string.message)
        titleBar.showRightText().setRightTextColor(R.color.message_clear).setRightText(R.string.clear)
        // 顶部
        val fragments = listOf(
            SystemMessageFragment(),
            ReviewMessageFragment(),
            CommentMessageFragment(),
            LikeMessageFragment(),
            AccountMessageFragment()
        )
        // These must match the fragments one to one and in the same order. For example, index 2
        // pairs CommentMessageFragment with tab_comment, so reordering only one list mislabels the
        // tabs.
        val titles = listOf(
            R.string.tab_system,
            R.string.tab_review,
            R.string.tab_comment,
            R.string.tab_like,
            R.string.tab_account
        )
        // The same ViewPager2Helper setup is used by the other-user home screen.
        ViewPager2Helper.initCustomTabLayoutRes(vpMessagePager, tlMessageTab, fragments, titles)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_message
    }
}
