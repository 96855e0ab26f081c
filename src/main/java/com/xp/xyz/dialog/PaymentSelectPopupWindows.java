/*
 * Lets the user pick one of two payment entries in a list and reports the choice as an integer
 * type. The constructor fills the list, then wires the item and submit clicks. The adapter tracks
 * which row is selected, and the submit handler maps the selected entry's name value to type 1 or
 * 2 before dismissing. setTotalAmount can be chained to show the amount text.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.R;
import com.xp.xyz.adapter.common.PaymentAdapter;
import com.xp.xyz.entity.order.Payment;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class PaymentSelectPopupWindows extends BasePopupWindow {

    /**
     * Receives the mapped type on submit; when it is null, submit only dismisses.
     */
    private final PaymentTypeListener listener;

    private PaymentAdapter paymentAdapter;
    @BindView(R.id.rvPaymentTypeList)
    RecyclerView rvPaymentTypeList;
    @BindView(R.id.tvPaymentTotalAmount)
    TextView tvPaymentTotalAmount;
    @BindView(R.id.tvPaymentSubmit)
    TextView tvPaymentSubmit;

    public PaymentSelectPopupWindows(BaseActivity context
            , PaymentTypeListener listener) {
        super(context, 2);
        this.listener = listener;
        // Order matters: setListeners registers on paymentAdapter, which setupList creates, and
        // both read views that must already be bound when super returns.
        setupList();
        setListeners();
    }

    /**
     * Only moves the adapter's selection; nothing is reported until submit.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        paymentAdapter.setSelectedPosition(position);
    }

    private void onSubmitClick(View view) {
        if (listener != null) {
            // The case values are the name values given to the two entries in createPaymentList:
            // the first, pre-selected entry yields type 2 and the second yields type 1. Any other
            // name sends nothing, yet the popup still dismisses.
            switch (paymentAdapter.getSelectedPayment().getName()) {
                case 2131821153:
                    listener.onTypeSelected(1);
                    break;
                case 2131821161:
                    listener.onTypeSelected(2);
                    break;
            }
        }
        dismiss();
    }

    public PaymentSelectPopupWindows setTotalAmount(String amount) {
        // Null-checked so the call does nothing if the view is not bound.
        if (tvPaymentTotalAmount != null) {
            tvPaymentTotalAmount.setText(amount);
        }
        return this;
    }

    protected void setListeners() {
        paymentAdapter.setOnItemClickListener((adapter, view, position)
                -> onItemClick(adapter, view, position));
        tvPaymentSubmit.setOnClickListener(this::onSubmitClick);
    }

    protected void setupList() {
        setTitle(2131821159);
        paymentAdapter = new PaymentAdapter(createPaymentList());
        rvPaymentTypeList.setLayoutManager(new LinearLayoutManager(activity));
        rvPaymentTypeList.setAdapter(paymentAdapter);
    }

    private List<Payment> createPaymentList() {
        List<Payment> list = new ArrayList<>();
        list.add(new Payment(2131624036, 2131821161, true));
        list.add(new Payment(2131624033, 2131821153, false));
        return list;
    }

    @Override
    protected int getLayoutId() {
        return 2131493279;
    }

    public interface PaymentTypeListener {
        void onTypeSelected(int type);
    }
}
