/*
 * Shows a horizontal ViewPager2 intro of three pages from createGuildData, with a row of dot
 * views, one per page, that tracks the selected page. initData must run before initAction, because
 * the page callback reads the lateinit guildAdapter and the dots that initData creates. On the
 * last page the enter button is revealed through AnimationUtil. Tapping that button stores
 * SHOW_GUILD as "false" and switches to main. recycleData unregisters the callback that initAction
 * registered.
 */
package com.xp.xyz.activity.main

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.GuildData
import com.xp.xyz.util.view.AnimationUtil
import com.xp.xyz.util.view.LoginCheckUtil

class GuildActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_layout_guild
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }

    /**
     * Each GuildData takes a drawable, a title string and a description string resource, in that
     * order.
     */
    private fun createGuildData(): List<GuildData> {
        val guildList = ArrayList<GuildData>()
        guildList.add(GuildData(R.drawable.ic_guild_1,R.string.guild_title1,R.string.guild_desc1))
        // Pages appear in list order, so the second page shows title2/desc2 and the third shows
        // title3/desc3.
        guildList.add(GuildData(R.drawable.ic_guild_2,R.string.guild_title2,R.string.guild_desc2))
        guildList.add(GuildData(R.drawable.ic_guild_3,R.string.guild_title3,R.string.guild_desc3))
        return guildList
    }

    private lateinit var guildAdapter: GuideAdapter

    override fun initData() {
        guildAdapter = GuideAdapter(createGuildData())
        val vp: ViewPager2 = findViewById(R.id.vpGuild)
        vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vp.adapter = guildAdapter
        // Adds one 18dp square dot per adapter item, each with a 10dp right margin and starting
        // unselected; inserting at index keeps child i matched to page i.
        for (index in 0 until guildAdapter.itemCount) {
            val imageView = View(this)
            val imageWidth = UiUtil.getDimens(R.dimen.dp18)
            val margin = UiUtil.getDimens(R.dimen.dp10)
            val params = ViewGroup.MarginLayoutParams(imageWidth, imageWidth)
            params.rightMargin = margin
            imageView.layoutParams = params
            imageView.setBackgroundResource(R.drawable.shape_guild_indicator_normal_bg)
            findViewById<LinearLayout>(R.id.llGuildIndicator).addView(imageView, index)
        }
        // Marks page 0 as selected at the start, before any page change arrives.
        findViewById<LinearLayout>(R.id.llGuildIndicator).getChildAt(0)
            .setBackgroundResource(R.drawable.shape_guild_indicator_selected_bg)
    }

    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun initAction() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    // Resets every dot, then selects the one at position; for example, moving from
                    // page 0 to 1 clears dot 0 and fills dot 1. getChildAt returns null when no
                    // child exists at an index, which is the NullPointerException caught below.
                    for (index in 0 until guildAdapter.itemCount) {
                        findViewById<LinearLayout>(R.id.llGuildIndicator).getChildAt(index)
                            .setBackgroundResource(R.drawable.shape_guild_indicator_normal_bg)
                    }
                    findViewById<LinearLayout>(R.id.llGuildIndicator).getChildAt(position)
                        .setBackgroundResource(R.drawable.shape_guild_indicator_selected_bg)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                val indicator =
                    findViewById<LinearLayout>(R.id.llGuildIndicator).getChildAt(position)
                // The reveal target is the dot's left edge minus 130 px; for example, a left of 56
                // gives -74, and marginX is half of dp53.
                val endX = indicator.left - 130
                val marginX = UiUtil.getDimens(R.dimen.dp53) / 2
                // With three items, the last index is 2. On any other page the same call is made
                // only while the button is visible; while it is hidden, nothing happens.
                if (position == guildAdapter.itemCount - 1) {
                    AnimationUtil.startRevealAnimWithView(
                        findViewById<AppCompatButton>(R.id.btInsideHome), endX, marginX
                    )
                } else if (findViewById<AppCompatButton>(R.id.btInsideHome).visibility == View.VISIBLE) {
                    AnimationUtil.startRevealAnimWithView(
                        findViewById<AppCompatButton>(R.id.btInsideHome), endX, marginX
                    )
                }
            }
        }
        findViewById<ViewPager2>(R.id.vpGuild).registerOnPageChangeCallback(pageChangeCallback)

        findViewById<AppCompatButton>(R.id.btInsideHome).setOnClickListener {
            // Stores the string "false" under SHOW_GUILD before switching to main.
            DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false")
            LoginCheckUtil.switchToMain(this@GuildActivity)
        }
    }

    override fun recycleData() {
        // pageChangeCallback is lateinit, so this needs initAction to have run first.
        findViewById<ViewPager2>(R.id.vpGuild).unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
