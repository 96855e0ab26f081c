/*
 * Shows a centered check-in card: today's day and month/year from the device calendar, cached
 * check-in totals, the stored user profile, a cover text and image fetched from the API, and a QR
 * code for the H5 home URL. initContent looks up the views, builds the percent formatter and fills
 * the card, and onViewCreated attaches the share, save, close and refresh handlers. Those handlers
 * use lateinit views, so initContent must run before onViewCreated. The "don't show again"
 * checkbox is saved under NO_MORE_CLICK_IN on every dismiss and read back by fillClockIn the next
 * time the card is filled.
 */
package com.xp.xyz.dialog

import android.Manifest
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.xp.xyz.R
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.popup.CenterPopup
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.activity.course.ShareActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.api.WebUrls
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.ClickInResult
import com.xp.xyz.entity.mine.ShareToPrizeCover
import com.xp.xyz.util.image.ScreenshotUtil
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.util.third.QRCodeEncoder

import java.text.DecimalFormat
import java.util.Calendar

class ClockInDialog(activity: BaseActivity?) : CenterPopup(activity) {

    private lateinit var shareCoverView: ImageView
    private lateinit var clockInCloseView: ImageView
    private lateinit var clockContentLayout: RelativeLayout
    private lateinit var clockInCoverView: ImageView
    private lateinit var refreshCoverView: ImageView
    private lateinit var clockDayView: TextView
    private lateinit var clockDateView: TextView
    private lateinit var clockContentView: TextView
    private lateinit var userHeaderView: CircleImageView
    private lateinit var userNameView: TextView
    private lateinit var userIntroductionView: TextView
    private lateinit var clockHoldDayView: TextView
    private lateinit var clockBeyondPercentView: TextView
    private lateinit var appDownloadQrView: ImageView
    private lateinit var saveCoverView: ImageView
    private lateinit var noMoreShowBox: CheckBox

    /**
     * Pattern "0.##" keeps at most two decimals and drops trailing zeros, e.g. 80.0 gives "80",
     * 12.5 gives "12.5" and 33.333 gives "33.33".
     */
    private lateinit var percentFormat: DecimalFormat


    private fun fillClockIn() {
        // dismiss stores the flag as the string "true" or "false"; toBoolean yields true only for
        // "true" (any case), and a missing entry leaves the checkbox at its layout state.
        DataBaseUtil.loadCacheParams("NO_MORE_CLICK_IN", String::class.java)?.let {
            noMoreShowBox.isChecked = it.toBoolean()
        }
        // Day and month/year come from the device clock when the card is filled, not from the
        // cached result.
        val calendar = Calendar.getInstance()
        val clickInResult = DataBaseUtil.loadCacheParams("CLOCK_IN_DATA", ClickInResult::class.java)
        clockDayView.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        clockDateView.text = DateFormatUtil.getMonthYear(calendar.timeInMillis)
        // Without a cached CLOCK_IN_DATA entry the hold-day and percent views keep their layout
        // text.
        clickInResult?.let {
            clockHoldDayView.text = it.num.toString()
            // beyond is shortened by percentFormat before it is inserted into the template, so
            // percentFormat must already exist here.
            clockBeyondPercentView.text = UiUtil.getString(2131886804, percentFormat.format(it.beyond))
        }
        loadPrizeCover()
        val qrBitmap = QRCodeEncoder.syncEncodeQRCode(WebUrls.h5HomeUrl, 100)
        appDownloadQrView.setImageBitmap(qrBitmap)
    }

    private fun showUserInfo() {
        val userInfo = DataBaseUtil.loadUserInfo()
        // A null user leaves the avatar, name and introduction views unchanged.
        if (userInfo != null) {
            ImageUrls.loadImage(userInfo.headImg).loadInto(userHeaderView)
            userNameView.text = userInfo.nickname
            // A null introduction falls back to a fixed string, so the view is never set to null.
            userIntroductionView.text =
                    if (userInfo.introduction != null) userInfo.introduction else UiUtil.getString(2131886438)
        }
    }

    /**
     * Called once while filling and again on each refresh tap; every call issues a new request,
     * and its result overwrites the content text and cover image.
     */
    private fun loadPrizeCover() {
        ApiRequester(activity).loadShareToPrizeCover(object : ApiRequester.ResultCallback<ShareToPrizeCover> {
            override fun onResult(data: ShareToPrizeCover) {
                clockContentView.text = Html.fromHtml(data.energy.content)
                data.energy.image.let {
                    ImageUrls.loadImage(it).loadInto(clockInCoverView)
                }
            }
        })
    }

    override fun onViewCreated() {
        shareCoverView.setOnClickListener {

            PermissionTools(activity).requestPermission(object : PermissionTools.PermissionCallBack {
                override fun onSuccess() {
                    // The close and refresh icons are hidden while the screenshot is taken and
                    // shown again once switchToActivity returns, all between showing and hiding
                    // the loading view.
                    activity.showLoadingView()
                    clockInCloseView.visibility = View.GONE
                    refreshCoverView.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putString("URL", WebUrls.h5HomeUrl)
                    bundle.putString("COVER", ScreenshotUtil.saveScreenshotFromView(clockContentLayout))
                    activity.switchToActivity(ShareActivity::class.java, bundle)
                    clockInCloseView.visibility = View.VISIBLE
                    refreshCoverView.visibility = View.VISIBLE
                    activity.hideLoadingView()
                }

                override fun onCancel() {
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        saveCoverView.setOnClickListener {

            PermissionTools(activity).requestPermission(object : PermissionTools.PermissionCallBack {
                override fun onSuccess() {
                    // The returned string is not used here; the success toast is shown as soon as
                    // the call returns.
                    ScreenshotUtil.saveScreenshotFromView(clockContentLayout)
                    ToastUtil.success(2131886956)
                }

                override fun onCancel() {
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        clockInCloseView.setOnClickListener {
            dismiss()
        }

        refreshCoverView.setOnClickListener {
            loadPrizeCover()
        }
    }

    /**
     * Runs for every dismissal, including the close icon, so the checkbox state is saved whichever
     * way the card closes.
     */
    override fun dismiss() {
        super.dismiss()
        DataBaseUtil.cacheCacheParams("NO_MORE_CLICK_IN", noMoreShowBox.isChecked.toString())
    }

    override fun initContent() {

        shareCoverView = findViewById(R.id.ivClockInShareCover)
        refreshCoverView = findViewById(R.id.ivRefreshCover)
        clockInCloseView = findViewById(R.id.ivClockInClose)
        clockContentLayout = findViewById(R.id.rlClockContent)
        clockInCoverView = findViewById(R.id.ivClockInCover)
        clockDayView = findViewById(R.id.tvClockDay)
        clockDateView = findViewById(R.id.tvClockDate)
        clockContentView = findViewById(R.id.tvClockContent)
        userHeaderView = findViewById(R.id.ivUserHeader)
        userNameView = findViewById(R.id.tvUserName)
        userIntroductionView = findViewById(R.id.tvUserIntroduction)
        clockHoldDayView = findViewById(R.id.tvClockHoldDay)
        clockBeyondPercentView = findViewById(R.id.tvClockBeyondPercent)
        appDownloadQrView = findViewById(R.id.ivAppDownloadQrCode)
        saveCoverView = findViewById(R.id.ivClockInSaveCover)
        noMoreShowBox = findViewById(R.id.cbNoMoreShow)

        clockInCloseView.setColorFilter(UiUtil.getColor(2131099712))

        // Created before fillClockIn runs on the next lines, because fillClockIn formats the
        // cached percentage with it.
        percentFormat = DecimalFormat("0.##")

        showUserInfo()
        fillClockIn()
    }

    override fun getHorizontalMargin(): Int {
        return UiUtil.getDimens(2131165886)
    }

    override fun getLayoutId(): Int = 2131558858
}
