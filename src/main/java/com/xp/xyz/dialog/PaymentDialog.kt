/*
 * Lets the user pick one of two payment entries shown in a RecyclerView, then reports the choice
 * as an integer code to a PaymentSelectListener when submit is pressed. The init block fills the
 * list and wires clicks, so it depends on initContent having already assigned the lateinit views.
 * setTotalAmount only changes the displayed amount.
 */
package com.xp.xyz.dialog

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.adapter5.PaymentAdapter
import com.xp.xyz.entity.order.Payment

/**
 * 支付方式选择界面
 */
class PaymentDialog(activity: BaseActivity?, private val listener: PaymentSelectListener?) : TitlePopup(activity, 2) {
    private lateinit var paymentTypeList: RecyclerView
    private lateinit var totalAmount: TextView
    private lateinit var submitButton: TextView

    private lateinit var paymentAdapter: PaymentAdapter

    init {
        initRecyclerView()
        bindListeners()
    }

    private fun createPaymentList(): List<Payment> {
        return ArrayList<Payment>().apply {
            add(Payment(R.drawable.dialog_pay_wx, R.string.dialog_pay_wx, true))
            add(Payment(R.drawable.dialog_pay_ali, R.string.dialog_pay_ali, false))
        }
    }

    fun bindListeners() {
        // Tapping a row makes that position the adapter's selected payment.
        paymentAdapter.setOnItemClickListener { _, _, position -> paymentAdapter.selectPayment(position) }
        submitButton.setOnClickListener {
            // Maps the selected entry's name resource to a code: dialog_pay_wx gives 2 and
            // dialog_pay_ali gives 1. Any other entry reports nothing, and the dialog is still
            // dismissed afterwards.
            listener?.apply {
                when (paymentAdapter.selectedPayment.name) {
                    R.string.dialog_pay_wx -> onPaymentSelected(2)
                    R.string.dialog_pay_ali -> onPaymentSelected(1)
                    else -> {
                    }
                }
            }
            dismiss()
        }
    }

    fun initRecyclerView() {
        setTitleRes(R.string.dialog_pay_title)
        paymentTypeList.layoutManager = LinearLayoutManager(activity)
        paymentAdapter = PaymentAdapter()
        paymentTypeList.adapter = paymentAdapter
        paymentAdapter.setList(createPaymentList())
    }


    /**
     * Returns this, so the amount can be set in a chain right after construction.
     */
    fun setTotalAmount(string: String?): PaymentDialog {
        totalAmount.text = string
        return this
    }


    interface PaymentSelectListener {
        fun onPaymentSelected(type: Int)
    }

    override fun initContent() {
        paymentTypeList = findView(R.id.rvPaymentTypeList)
        totalAmount = findView(R.id.tvPaymentTotalAmount)
        submitButton = findView(R.id.tvPaymentSubmit)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_payment
    }
}
