/*
 * Shows two FriendsFragment pages in a ViewPager2 with matching tabs and opens on the page given
 * by the intent.
 */
package com.xp.xyz.activity.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.user.FriendsFragment
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_friends.*

class FriendsActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_friends
    }

    override fun initData() {
        setTitleStr(R.string.myFriend)
        //绑定ViewPager2,初始化TabLayout
        //用于存放列表fragment
        val list: MutableList<Fragment> = mutableListOf()
        // Each fragment gets TYPE 0 or 1 from the loop index, matching the title order below: all
        // friends first, recommendations second.
        repeat(2) {
            val fragment = FriendsFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", it)
            fragment.arguments = bundle
            list.add(fragment)
        }
        val titles = listOf(R.string.allFriends, R.string.friendRecommend)
        ViewPager2Helper.initCustomTabLayoutRes(this.vpFriendsPager,this.tlFriendsTab, list, titles)
        val bundle = this.intent
        bundle?.let {
            // POSITION selects the starting page and defaults to 0 when the extra is absent.
            this.vpFriendsPager.currentItem = it.getIntExtra("POSITION", 0)
        }
    }
}
