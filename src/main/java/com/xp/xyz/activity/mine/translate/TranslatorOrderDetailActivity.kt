/*
 * Shows one translator order and moves it through its status codes. initData reads the order id
 * from the intent, clears its notification, posts a sticky refresh event and loads the detail.
 * DetailLoadCallback fills the views and stores orderId and orderStatus, which the submit button's
 * click handler reads to choose between accepting the order and submitting text. For status 2 with
 * addOrderStatus 1, a timer task refreshes a countdown until time runs out; then the input is
 * hidden and reviewExpired keeps the button disabled. Each successful accept or submit reloads the
 * detail.
 */
package com.xp.xyz.activity.mine.translate

import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.lzx.starrysky.utils.TimerTaskManager
import com.xp.lib.VersionInfo
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.TimeFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.translate.TranslatorOrderDetail
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.message.NotifyUtil

import kotlinx.android.synthetic.main.activity_translate_order_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * 译者接订单 详情
 */
class TranslatorOrderDetailActivity : BaseActivity() {

    private val progressTimer = TimerTaskManager()
    private var elapsedMillis: Long = 0L
    /**
     * Set once the countdown reaches zero and never cleared, so editing the text cannot re-enable
     * the button afterwards.
     */
    private var reviewExpired = false
    private var orderId = 0
    /**
     * Starts at 1, so a click before the detail arrives takes the accept branch.
     */
    private var orderStatus: Int = 1

    override fun getLayoutResource(): Int = R.layout.activity_translate_order_detail

    override fun initData() {
        setTitleStr(R.string.translateOrderDetail)
        var detailId = 0
        intent?.apply {
            // Falls back to 1 when the intent has no ID extra.
            detailId = getIntExtra("ID", 1)
            orderId = detailId
            NotifyUtil.clearNotification(VersionInfo.latestBuildDate + orderId)
            EventBus.getDefault().postSticky("REFRESH_MSG_COUNT")
            loadData()
        }
    }

    override fun initAction() {
        etTranslateResultInput.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The button is enabled only for non-empty text on an order whose review window
                // has not expired.
                btTranslateSubmit.isEnabled = !TextUtils.isEmpty(s) && !reviewExpired
            }
        })
        btTranslateSubmit.setOnClickListener {
            // Status 1 accepts the order and status 2 submits the typed text; any other status
            // makes the click do nothing.
            when (orderStatus) {
                1 -> {
                    ApiRequester(this).acceptTranslatorOrder(orderId, object : ApiRequester.ResultCallback<List<*>> {
                        override fun onResult(data: List<*>) {
                            loadData()
                        }
                    })
                }

                2 -> {
                    ApiRequester(this).submitContent(orderId, etTranslateResultInput.text.toString(),
                        object : ApiRequester.ResultCallback<List<*>> {
                            override fun onResult(data: List<*>) {
                                loadData()
                                // After a successful submit the countdown stops, so it no longer
                                // rewrites the button label.
                                progressTimer.stopToUpdateProgress()
                                progressTimer.removeUpdateProgressTask()
                            }
                        },
                    )
                }
            }
        }
        tvTranslateReviewModify.setOnClickListener {
            llTranslateReviewResult.visibility = View.GONE
            tvTranslateReviewContent.visibility = View.GONE
            slTranslateReviewInput.visibility = View.VISIBLE
            slSubmit.visibility = View.VISIBLE
            btTranslateSubmit.setText(R.string.submitContentOnly)
            btTranslateSubmit.isEnabled = true
            // Switching to 2 makes the next click submit content instead of accepting the order.
            orderStatus = 2
        }
    }

    override fun recycleData() {
        // Removes the timer task on teardown so it stops updating views.
        progressTimer.removeUpdateProgressTask()
    }

    private fun loadData() {
        ApiRequester(this).loadTranslatorOrderDetail(orderId, DetailLoadCallback())
    }

    private fun updateCountdownState(detail: TranslatorOrderDetail): Boolean {
        // add_order_time is in seconds and desc_order_time in minutes. For example, an allowance
        // of 30 and an order added 600 s ago gives 1,800,000 − 600,000 = 1,200,000 ms left, so the
        // label shows the countdown and the method returns false.
        elapsedMillis = System.currentTimeMillis() - detail.add_order_time * 1000L
        val remainingMillis = detail.desc_order_time * 60 * 1000L - elapsedMillis
        return if (remainingMillis > 0L) {
            btTranslateSubmit.text = UiUtil.getString(
                R.string.submitContentCountdown,
                TimeFormatUtil.formatVideoTime(remainingMillis),
            )
            false
        } else {
            reviewExpired = true
            slTranslateReviewInput.visibility = View.GONE
            btTranslateSubmit.isEnabled = false
            tvTranslateReviewError.visibility = View.VISIBLE
            tvTranslateReviewError.setText(R.string.reviewSubmitExpired)
            slSubmit.visibility = View.GONE
            progressTimer.stopToUpdateProgress()
            progressTimer.removeUpdateProgressTask()
            true
        }
    }

    private fun showReviewError() {
        llTranslateReviewResult.visibility = View.GONE
        slTranslateReviewInput.visibility = View.GONE
        slSubmit.visibility = View.GONE
        tvTranslateReviewError.visibility = View.VISIBLE
        tvTranslateReviewError.setText(R.string.reviewKeyErrorSubmit)
    }

    private inner class DetailLoadCallback :
        ApiRequester.ResultCallback<TranslatorOrderDetail> {
        override fun onResult(data: TranslatorOrderDetail) {
            Logs.i(data.toString())
            // The server's id and status replace the local ones; the click handler relies on
            // orderStatus.
            orderId = data.id
            orderStatus = data.status
            tvTranslateShortReviewFrom.text = data.form_cate_id
            tvTranslateShortReviewTo.text = data.to_cate_id
            tvTranslateContent.text = data.content
            etTranslateResultInput.setText(data.to_content)
            // Review text stays hidden unless the status is 3.
            tvTranslateReviewContent.visibility = View.GONE
            tvTranslateReviewContent.text = data.to_content
            when (data.status) {
                1 -> {
                    slTranslateReviewInput.visibility = View.GONE
                    btTranslateSubmit.setText(R.string.submitContent)
                    btTranslateSubmit.isEnabled = true
                }

                2 -> {
                    // Any addOrderStatus other than 1 or 0 leaves the views unchanged.
                    if (data.addOrderStatus == 1) {
                        slTranslateReviewInput.visibility = View.VISIBLE
                        // The repeating task starts only if the window is still open; the first
                        // call has already set the label.
                        if (!updateCountdownState(data)) {
                            progressTimer.setUpdateProgressTask(ProgressUpdateTask(data))
                            progressTimer.startToUpdateProgress()
                        }
                    } else if (data.addOrderStatus == 0) {
                        showReviewError()
                    }
                }

                3 -> {
                    llTranslateReviewResult.visibility = View.VISIBLE
                    tvTranslateReviewContent.visibility = View.VISIBLE
                    slTranslateReviewInput.visibility = View.GONE
                    slSubmit.visibility = View.GONE
                }
            }
        }

        /**
         * Each run measures the same detail snapshot against the current clock.
         */
        private inner class ProgressUpdateTask(private val detail: TranslatorOrderDetail) : Runnable {
            override fun run() {
                Logs.i("setUpdateProgressTask")
                updateCountdownState(detail)
            }
        }
    }
}
