/*
 * Entry screen for translation, with a fixed list of three modes, links to translation orders and
 * history, and a help link in the title bar. Each list entry holds string resource IDs, and the
 * click handler branches on the name ID to open the matching screen. Every destination except the
 * robot and the description first goes through LoginCheckUtil.isLogin. initData also requests the
 * supported languages and stores them as cached JSON through LanguageCacheCallback.
 */
package com.xp.xyz.activity.mine.translate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.mine.wallet.MineOrderActivity
import com.xp.xyz.adapter4.TranslateEnterAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.TranslateEnter
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.LoginCheckUtil

/**
 * 快速互译
 */
class TranslateActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created with the activity, so both initAction and initData can use it no matter which runs
     * first.
     */
    private val adapter = TranslateEnterAdapter()

    override fun getLayoutResource(): Int {
        return R.layout.act_translate
    }

    override fun initAction() {
        titleBar.setRightClickListener {
            switchToActivity(TranslateDescriptionActivity::class.java)
        }

        findViewById<TextView>(R.id.tvMineTranslateOrder).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMineTranslateHistory).setOnClickListener(this)

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { item ->
                when (item.name) {
                    R.string.translate_robot -> switchToActivity(TranslateRobotActivity::class.java)
                    R.string.translate_short -> LoginCheckUtil.isLogin(this) {
                        switchToActivity(TranslateShortActivity::class.java)
                    }
                    R.string.translate_long -> LoginCheckUtil.isLogin(this) {
                        switchToActivity(TranslateLongActivity::class.java)
                    }
                }
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.act_mine_translate)
        titleBar.setRightText(R.string.fast_translate_description)

        findViewById<RecyclerView>(R.id.rvTranslateEnter).run {
            layoutManager = LinearLayoutManager(this@TranslateActivity)
            adapter = this@TranslateActivity.adapter
            isNestedScrollingEnabled = false
        }

        adapter.setList(
            arrayListOf(
                TranslateEnter(
                    R.string.translate_robot,
                    R.string.translate_robot_description
                ),
                TranslateEnter(
                    R.string.translate_short,
                    R.string.translate_short_description
                ),
                TranslateEnter(
                    R.string.translate_long,
                    R.string.translate_long_description
                )
            )
        )

        // LanguageCacheCallback is a nested class without inner, so it holds no reference to this
        // activity, and a late result only writes to the cache.
        ApiRequester(this).loadTranslateLanguages(LanguageCacheCallback())
    }

    override fun onClick(view: View) {
        // Both links require login; the order screen gets POSITION 3 in its bundle.
        when (view.id) {
            R.id.tvMineTranslateOrder -> {
                LoginCheckUtil.isLogin(this) {
                    val bundle = Bundle()
                    bundle.putInt("POSITION", 3)
                    switchToActivity(MineOrderActivity::class.java, bundle)
                }
            }

            R.id.tvMineTranslateHistory -> {
                LoginCheckUtil.isLogin(this) {
                    switchToActivity(TranslateHistoryActivity::class.java)
                }
            }
        }
    }

    /**
     * Caches the loaded translate languages as JSON.
     */
    class LanguageCacheCallback : ApiRequester.ResultCallback<List<TranslateLanguage>> {
        override fun onResult(data: List<TranslateLanguage>) {
            // Serializes the whole language list with Gson and stores it under the
            // TRANSLATE_LANGUAGE key.
            DataBaseUtil.cacheCacheParams("TRANSLATE_LANGUAGE", GsonUtil.toJson(data))
        }
    }
}
