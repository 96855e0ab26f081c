/*
 * Shows a full-screen pager with one page and one tab title per official account, and lets the
 * user save the image of the page on screen. initData creates the pager adapter and asks the
 * presenter for the accounts of accountType. The presenter replies through showOfficialAccounts or
 * showError, and both hide the loading view. The loaded list is kept in accountList so the save
 * button can pick the item at the pager's current index, and save does nothing until a non-empty
 * list has arrived. Tapping outside the content or the close button finishes the activity.
 */
package com.xp.xyz.activity.user

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageRequest
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter4.OfficialAccountAdapter
import com.xp.xyz.entity.mine.OfficialAccountData
import com.xp.xyz.entity.mine.OfficialAccountList
import com.xp.xyz.mvp.view.OfficialAccountListView
import com.xp.xyz.presenter.OfficialAccountPresenter
import com.xp.xyz.widget.tablayout.CustomTabLayout
import com.xp.xyz.widget.tablayout.TabLayoutBinder
import java.io.File

class WechatPublicActivity : MVPBaseActivity<OfficialAccountListView, OfficialAccountPresenter>(), OfficialAccountListView, View.OnClickListener {
    /**
     * Titles each tab with the name of the account at the same index, so it must get the same list
     * the pager adapter shows.
     */
    private class TabTitleBinder(private val list: List<OfficialAccountData>) : TabLayoutBinder.TabConfigurationStrategy {
        override fun configureTab(tab: CustomTabLayout.TabItem, position: Int) {
            tab.setText(list[position].name)
        }
    }

    private var pagerAdapter: OfficialAccountAdapter? = null
    private var accountList: List<OfficialAccountData>? = null
    private val accountType = 1

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val vpWechatPublic: ViewPager2 get() = findViewById(R.id.vpWechatPublic)
    private val tlWechatPublic: CustomTabLayout get() = findViewById(R.id.tlWechatPublic)
    private val outTouch: View get() = findViewById(R.id.outTouch)
    private val tvWechatPublicClose: TextView get() = findViewById(R.id.tvWechatPublicClose)
    private val tvWechatPublicSave: TextView get() = findViewById(R.id.tvWechatPublicSave)

    override fun showOfficialAccounts(page: Int, data: OfficialAccountList) {
        hideLoadingView()
        // A null or empty list leaves the pager, tabs and accountList as they were.
        data.list?.takeIf { it.isNotEmpty() }?.let { list ->

            accountList = list

            // pagerAdapter is created in initData, so this relies on initData having run before
            // the presenter replies.
            pagerAdapter!!.setList(list)
            // A limit equal to the page count keeps every page built; with 4 accounts, all 4 pages
            // stay in memory while swiping.
            vpWechatPublic.offscreenPageLimit = list.size
            // A new binder is created and attached on each non-empty result.
            TabLayoutBinder(tlWechatPublic, vpWechatPublic, TabTitleBinder(list)).attach()
        }
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        outTouch.setOnClickListener(this)
        tvWechatPublicClose.setOnClickListener(this)
        tvWechatPublicSave.setOnClickListener(this)
    }

    override fun initData() {
        pagerAdapter = OfficialAccountAdapter()
        vpWechatPublic.adapter = pagerAdapter
        vpWechatPublic.isUserInputEnabled = true

        showLoadingView()

        // accountType is fixed at 1, so this screen always asks for that one kind of account.
        mPresenter!!.loadOfficialAccounts(accountType)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.outTouch, R.id.tvWechatPublicClose -> finish()
            // currentItem indexes the same list given to the adapter, so the saved image is the
            // one on screen.
            R.id.tvWechatPublicSave -> accountList?.let { list ->
                ImageUrls.loadImage(list[vpWechatPublic.currentItem].image).saveToFile(object :
                    ImageRequest.SaveCallback {
                    override fun onError(errorMessage: String) {
                        hideLoadingView()

                        toastError(errorMessage)
                    }

                    override fun onSuccess(path: String) {
                        hideLoadingView()

                        val file = File(path)
                        val uri = Uri.fromFile(file)
                        // Asks the media scanner to index the saved file so it shows up in gallery
                        // apps.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.setData(uri)
                        sendBroadcast(intent)

                        toastSuccess(2131886956)
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The background is set again on each resume, not once at creation.
        outTouch.setBackgroundResource(2131099683)
    }

    override fun getLayoutResource(): Int {
        return 2131558541
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
