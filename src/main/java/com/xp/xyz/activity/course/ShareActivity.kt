/*
 * Presents a full-screen sheet of eight share platforms in a four-column grid; tapping one hands
 * the content to ShareUtil and closes the sheet. initData fills the adapter and reads the extras,
 * while initAction dereferences the adapter with !!, so it depends on initData having run first. A
 * non-empty COVER is treated as a local image file: it is shown in the preview and, for every
 * platform except QZone, shared as an image instead of a link. Title, content and head image are
 * read only when TYPE is 2.
 */
package com.xp.xyz.activity.course

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.whatsapp.WhatsApp
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.adapter.ShareAdapter
import com.xp.xyz.entity.course.ShareItem
import com.xp.xyz.util.view.ShareUtil

class ShareActivity : BaseActivity() {

    /**
     * Created in initData; initAction uses it with !!.
     */
    private var adapter: ShareAdapter?=null
    @SuppressLint("WrongConstant")
    override fun getLayoutResource(): Int {
        return 2131558520
    }

    /**
     * Local file path, decoded with BitmapFactory for the preview and passed to imageShare.
     */
    private var cover: String? = null
    private var headImage: String?=null
    private var title: String?=null
    private var content: String?=null
    private var shareType = 0
    private var url: String? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initAction() {
        // Both the cancel text and the root layout close the sheet without sharing.
        findViewById<TextView>(R.id.tvShareCancel).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlRoot).setOnClickListener {
            finish()
        }
        // The when below uses the same numbers that appear second in each ShareItem built in
        // initData; an item whose number matches no branch shares nothing but still closes the
        // sheet.
        adapter!!.setOnItemClickListener { _, _, position ->
            adapter!!.getItem(position)?.let {
                when (it.nameString) {
                    2131887053 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(Facebook.NAME, cover)
                        }else {
                            ShareUtil.share(Facebook.NAME, title, headImage, content, url)
                        }
                    }
                    2131887054 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(Instagram.NAME, cover)
                        }else{
                            ShareUtil.share(Instagram.NAME, title, headImage, content, url)
                        }
                    }
                    2131887055 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(WechatMoments.NAME, cover)
                        }else{
                            ShareUtil.share(WechatMoments.NAME, title, headImage, content, url)
                        }
                    }
                    2131887056 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(QQ.NAME, cover)
                        }else{
                            ShareUtil.share(QQ.NAME, title, headImage, content, url)
                        }
                    }
                    2131887057 -> {
                        // QZone ignores cover and always shares the link fields.
                        ShareUtil.share(QZone.NAME, title, headImage, content, url)
                    }
                    2131887059 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(Twitter.NAME, cover)
                        }else{
                            ShareUtil.share(Twitter.NAME, title, headImage, content, url)
                        }
                    }
                    2131887060 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(Wechat.NAME, cover)
                        }else{
                            ShareUtil.share(Wechat.NAME, title, headImage, content, url)
                        }
                    }
                    2131887061 -> {
                        if (!TextUtils.isEmpty(cover)){
                            ShareUtil.imageShare(WhatsApp.NAME, cover)
                        }else{
                            ShareUtil.share(WhatsApp.NAME, title, headImage, content, url)
                        }
                    }
                }
                // Runs after any tapped item that the adapter returns, even one that no branch
                // handled.
                finish()
            }
        }
    }

    override fun initData() {
        // With four columns, the eight items form two rows.
        findViewById<RecyclerView>(R.id.rvSharePlatform).layoutManager = GridLayoutManager(this,4)
        adapter = ShareAdapter()
        adapter?.setList(listOf(ShareItem(2131689613,2131887060),ShareItem(2131689609,2131887055),
        ShareItem(2131689610,2131887056), ShareItem(2131689611,2131887057),
        ShareItem(2131689606,2131887053), ShareItem(2131689612,2131887059),
        ShareItem(2131689608,2131887054), ShareItem(2131689614,2131887061)))
        findViewById<RecyclerView>(R.id.rvSharePlatform).adapter = adapter
        intent?.let {
            cover = it.getStringExtra("COVER")
            url = it.getStringExtra("URL")
            // An empty or missing cover hides the preview; otherwise the file at that path is
            // decoded into it.
            if (TextUtils.isEmpty(cover)){
                findViewById<RoundImageView>(R.id.ivShareCover).visibility = View.GONE
            } else {
                findViewById<RoundImageView>(R.id.ivShareCover).visibility = View.VISIBLE
                findViewById<RoundImageView>(R.id.ivShareCover).setImageBitmap(BitmapFactory.decodeFile(cover))
            }
            // The default of 1 applies when TYPE is absent, and only 2 fills title, content and
            // headImage, so other types share a link with those left null.
            shareType = this@ShareActivity.intent.getIntExtra("TYPE",1)
            if (shareType == 2){
                content = it.getStringExtra("CONTENT")
                title = it.getStringExtra("TITLE")
                headImage = it.getStringExtra("HEAD_IMG")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scheduled 300 ms after every resume, so it runs each time the screen returns to the
        // front, not only the first time it is shown.
        UiUtil.postDelayed({
            findViewById<RelativeLayout>(R.id.rlRoot).setBackgroundResource(2131099683)
        },300)
    }
}
