/*
 * Shows a fast translation order in two passes. initData first binds the copy passed under
 * "ENTITY", then loadData requests the current record by id and binds again when it arrives. Both
 * passes go through bindOrderViews, which reads the shared order field, so the callback must set
 * order before calling it.
 */
package com.xp.xyz.activity.order

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.mine.FastTranslateOrderData
import kotlinx.android.synthetic.main.activity_order_translate_fast_detail.*

class OrderTranslateFastDetailActivity : BaseActivity() {
    // Fallback id used when the Intent has no "ID" extra; getIntExtra is given the same default of
    // 1.
    private var orderId = 1
    private var order: FastTranslateOrderData? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_order_translate_fast_detail
    }

    private fun bindOrderViews() {
        // Does nothing while order is null, so the first pass is a no-op when no entity was
        // passed.
        order?.let {
            // Only status 0 to 3 are mapped. Any other value leaves the icon and state text
            // unchanged. 0 is unpaid, 1 paid and 2 taken by a translator, 3 translated, as the
            // order lists, the result screen and the translator's screens read them.
            when(it.status){
                0 -> {
                    ivOrderTranslateIcon.setImageResource(R.mipmap.ic_order_detail_un_pay)
                    tvOrderTranslateState.setText(R.string.order_tran_state_un_pay)
                }
                1, 2 -> {
                    ivOrderTranslateIcon.setImageResource(R.mipmap.ic_order_detail_translating)
                    tvOrderTranslateState.setText(R.string.order_tran_state_translating)
                }
                3 -> {
                    ivOrderTranslateIcon.setImageResource(R.mipmap.ic_order_detail_completed)
                    tvOrderTranslateState.setText(R.string.order_tran_state_finished)
                }
            }
            tvOrderTranslateContent.text = it.content
            // The order number and price go through format strings; content, create_time and
            // payType are shown as received.
            tvOrderTranslateNo.text = UiUtil.getString(R.string.order_no_value, it.order_sn)
            tvOrderTranslateDate.text = it.create_time
            tvOrderTranslatePayment.text = it.payType
            tvOrderTranslatePay.text = UiUtil.getString(R.string.payment_money_value, it.price)
        }
    }

    private fun loadData(){
        ApiRequester(this).loadFastTranslateOrder(orderId, object : ApiRequester.ResultCallback<FastTranslateOrderData>{
            override fun onResult(data: FastTranslateOrderData) {
                order = data
                bindOrderViews()
            }
        })
    }

    override fun initData() {
        setTitleStr(R.string.translate_order_detail)
        intent?.let {
            // The passed entity is bound before the request so the screen fills at once; the
            // request's result then replaces it with server data.
            order = it.getParcelableExtra("ENTITY")
            orderId = it.getIntExtra("ID", 1)
            bindOrderViews()
            loadData()
        }
    }
}
