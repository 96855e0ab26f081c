/*
 * Shows a fixed four-row menu and opens a different destination for each row tapped. initData
 * builds the list and assigns menuAdapter, and initAction installs the click handler that reads
 * from that adapter, so initData must run before initAction. Each tap is routed by the title
 * string resource stored in its Setting row, not by the row's position. The four destinations are
 * an external web page, the in-app protocol screen, the WeChat public screen, or a WeChat mini
 * program.
 */
package com.xp.xyz.activity.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.login.ProtocolActivity
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.api.UserApi
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.widget.SpaceItemDecoration

class AboutUsActivity : BaseActivity() {

    /**
     * Assigned only in initData; reading it before then throws because it is lateinit.
     */
    private lateinit var menuAdapter: SettingAdapter
    @SuppressLint("SetTextI18n")
    override fun initAction() {
        findViewById<ImageView>(R.id.ivAboutLogo).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
            }
        })
        menuAdapter.setOnItemClickListener(object : OnItemClickListener {

            // The tapped row's title resource id picks the branch, so reordering menuData does not
            // change which action a row triggers.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val setting = menuAdapter.getItem(position) as Setting
                // The when has no else branch, so a row whose title is not listed here does
                // nothing when tapped.
                when (setting.title) {
                    R.string.contact_business ->{
                        val uri = Uri.parse("http://www.company.example/")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                    R.string.user_protocol ->{
                        // ProtocolActivity gets the heading under the key TITLE and the agreement
                        // from UserApi.userAgreement() under the key PROTOCOL.
                        val bundle = Bundle()
                        bundle.putString("TITLE",getString(R.string.user_protocol))
                        bundle.putString("PROTOCOL",UserApi.userAgreement())
                        switchToActivity(ProtocolActivity::class.java,bundle)
                    }
                    R.string.wechat_public -> switchToActivity(WechatPublicActivity::class.java)
                    R.string.discover -> {
                        // A new WeChat API object is created on every tap of this row and is used
                        // only to send this one launch request.
                        val api: IWXAPI = WXAPIFactory.createWXAPI(
                            this@AboutUsActivity,
                            "YOUR_WECHAT_APP_ID"
                        )
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE//可选打开 开发版，体验版和正式版
                        api.sendReq(req)
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        setTitleStr(R.string.about_us)
        menuAdapter = SettingAdapter()
        findViewById<RecyclerView>(R.id.rvAboutUsMenu).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAboutUsMenu).addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.rvAboutUsMenu).adapter = menuAdapter
        // Rows use three Setting forms: title only, title plus a value string, and title plus
        // value plus an integer argument.
        val menuData = listOf(
            Setting(
                R.string.contact_business,
                "http://www.company.example/"),
            Setting(R.string.wechat_public),
            Setting(R.string.discover, UiUtil.getString(com.xp.xyz.R.string.app_name), 5),
            Setting(R.string.user_protocol)
        )

        // setList replaces whatever the adapter held with these four rows.
        menuAdapter.setList(menuData)
    }

    override fun getLayoutResource(): Int = R.layout.x_activity_about_us
}
