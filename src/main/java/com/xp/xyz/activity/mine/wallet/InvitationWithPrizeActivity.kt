/*
 * Shows an invitation-with-prize screen. On init it draws a clipped top image, the stored user's
 * avatar and a cached clock-in count, then calls loadData. loadData fills the course name, QR
 * code, commission, withdrawal amounts and a flipper of money-log lines from the server, and then
 * calls loadCover for the cover text, image and day count. The share and save actions each request
 * write-storage permission, call loadCover again and save a screenshot of the cover layout. Share
 * passes that path and the course URL to ShareActivity, and save shows the image in a dialog.
 * classId is state shared between loadData, the QR code and the share URL.
 */
package com.xp.xyz.activity.mine.wallet

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatButton

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageShaper
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.activity.course.ShareActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.api.WebUrls
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.ScreenshotDialog
import com.xp.xyz.entity.common.ClickInResult
import com.xp.xyz.entity.mine.ShareToPrizeCover
import com.xp.xyz.entity.mine.ShareToPrizeData
import com.xp.xyz.util.image.ScreenshotUtil
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.third.QRCodeEncoder

/**
 * 邀请有奖
 */
class InvitationWithPrizeActivity : BaseActivity() {
    /**
     * Starts as "17" and is replaced by class_id in loadData's callback; a share URL built before
     * that callback uses the initial value.
     */
    private var classId: String = "17"

    override fun getLayoutResource(): Int {
        return 2131558457
    }

    override fun initData() {
        setTitleStr(2131886628)
        findViewById<ImageView>(R.id.ivTopCover).setImageBitmap(
            ImageShaper.clipBitmap(
                547120, BitmapFactory.decodeResource(resources, 2131689615),
                UiUtil.getDimens(
                    2131165996
                )
            )
        )
        // The avatar is only loaded when stored user info exists; otherwise the header image keeps
        // its layout default.
        val userInfo = DataBaseUtil.loadUserInfo()
        if (userInfo != null) {
            ImageUrls.loadImage(userInfo.headImg).into(findViewById(R.id.ivShareWithPrizeUserHeader))
        }
        // When a cached clock-in result exists under this key, its num fills the study-day text;
        // loadCover later writes entity.day into the same TextView.
        val baseCache = DataBaseUtil.loadCacheParams<ClickInResult>(
            "CLOCK_IN_DATA",
            ClickInResult::class.java
        )
        if (baseCache != null) {
            findViewById<TextView>(R.id.tvShareWithPrizeStudyDay).text =
                UiUtil.getString(2131887075, baseCache.num)
        }
        loadData()
    }

    override fun initAction() {
        findViewById<LinearLayout>(R.id.llShareWithPriceShare).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Only onSuccess acts; onCancel is empty, so declining the permission leaves the
                // screen unchanged.
                val permissionTools = PermissionTools(this@InvitationWithPrizeActivity)
                permissionTools.requestPermission(object : PermissionTools.PermissionCallBack {
                    override fun onSuccess() {
                        //加载分享封面
                        loadCover()
                        val bundle = Bundle()
                        bundle.putString("URL", WebUrls.getCourseDetailUrl(classId))
                        // Unlike the save action, the returned path goes into the bundle under
                        // "COVER" without a null check.
                        val savePath = ScreenshotUtil.saveScreenshotFromView(findViewById(R.id.rlShareWithPrizeCover))
                        bundle.putString("COVER", savePath)
                        switchToActivity(ShareActivity::class.java, bundle)
                    }

                    override fun onCancel() {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            }
        })
        findViewById<AppCompatButton>(R.id.btWithdraw).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                switchToActivity(MineWalletActivity::class.java)
            }
        })
        findViewById<LinearLayout>(R.id.llShareWithPriceSave).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                val permissionTools = PermissionTools(this@InvitationWithPrizeActivity)
                permissionTools.requestPermission(object : PermissionTools.PermissionCallBack {
                    override fun onSuccess() {
                        //加载分享封面
                        loadCover()
                        val savedPath =
                            ScreenshotUtil.saveScreenshotFromView(findViewById(R.id.rlShareWithPrizeCover))
                        // The dialog is shown only when a screenshot path came back.
                        if (savedPath != null) {
                            ScreenshotDialog(this@InvitationWithPrizeActivity).showImage(savedPath).showAtCenter()
                        }
                    }

                    override fun onCancel() {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        })
    }

    /**
     * Only the "LOGIN" key reloads the data (which also reloads the cover); every other key is
     * ignored.
     */
    override fun onReceiveEvent(key: String?) {
        when (key) {
            "LOGIN" -> loadData()
            else -> {}
        }
    }

    private fun loadData() {
        ApiRequester(this).loadShareToPrizeData(object : ApiRequester.ResultCallback<ShareToPrizeData> {
            override fun onResult(entity: ShareToPrizeData) {
                findViewById<TextView>(R.id.tvShareWithPrizeCourse).text =
                    UiUtil.getString(2131887074, entity.classX.class_name)
                // classId is updated before the QR code is encoded, so the QR code and later
                // shares point at the server's course.
                classId = entity.classX.class_id
                findViewById<ImageView>(R.id.ivShareWithPrizeQrCode).setImageBitmap(
                    QRCodeEncoder
                        .syncEncodeQRCode(WebUrls.getCourseDetailUrl(classId), 200)
                )
                findViewById<TextView>(R.id.tvShareWithPriceRule2).text =
                    UiUtil.getString(2131887067, entity.highCommission.toString())
                findViewById<TextView>(R.id.tvShareWithPriceWithdraw).text =
                    UiUtil.getString(2131887076, entity.hasWithdrawalMoney.toString())
                findViewById<TextView>(R.id.tvShareWithPriceCanWithdraw).text =
                    UiUtil.getString(2131887076, entity.withdrawalMoney.toString())
                // The button is enabled only for a positive balance, e.g. 0 disables it and 12.5
                // enables it.
                findViewById<AppCompatButton>(R.id.btWithdraw).isEnabled =
                    entity.withdrawalMoney > 0
                val vfWithDrawUserList: ViewFlipper = findViewById(R.id.vfWithDrawUserList)
                val moneyLog = entity.moneylog
                // Old entries are cleared first so a reload, e.g. after "LOGIN", does not append
                // duplicates.
                vfWithDrawUserList.removeAllViews()
                // A null or empty log leaves the flipper empty.
                if (moneyLog != null && moneyLog.isNotEmpty()) {
                    // Each log entry becomes one single-line, end-ellipsized TextView built from
                    // the name, time and amount.
                    for (moneyLogBean in moneyLog) {
                        val textView = TextView(this@InvitationWithPrizeActivity)
                        textView.setTextSize(14f)
                        textView.setTextColor(UiUtil.getColor(2131099688))
                        textView.setMaxLines(1)
                        textView.setEllipsize(TextUtils.TruncateAt.END)
                        textView.text = UiUtil.getString(
                            2131887065, moneyLogBean.oauth_name,
                            moneyLogBean.create_time, moneyLogBean.money.toString()
                        )
                        vfWithDrawUserList.addView(textView)
                    }
                }
            }
        })
        // loadCover is called right after the request is issued, not from inside its callback, so
        // the two requests are independent.
        loadCover()
    }

    /**
     * Fills the cover content from HTML, loads the cover image and overwrites the study-day text
     * with entity.day.
     */
    private fun loadCover() {
        ApiRequester(this).loadShareToPrizeCover(object : ApiRequester.ResultCallback<ShareToPrizeCover> {
            override fun onResult(entity: ShareToPrizeCover) {
                findViewById<TextView>(R.id.tvShareWithPrizeContent).text =
                    Html.fromHtml(entity.energy.content)
                val energy = entity.energy
                ImageUrls.loadImage(energy.image)
                    .into(findViewById(R.id.ivShareWithPrizeCover))
                findViewById<TextView>(R.id.tvShareWithPrizeStudyDay).text =
                    UiUtil.getString(2131887075, entity.day)
            }
        })
    }
}
