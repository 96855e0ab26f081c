/*
 * Shows customer contacts in a two-column grid that loads page by page, and opens a dialog with a
 * contact's qrcode and name when one is tapped. initViews creates firstPageUtil and then builds
 * the list. The list's page loader calls firstPageUtil.httpGetCustomerList with a
 * CustomerListCallback. customerList is one list shared by the adapter and refreshLoadUtil.
 */
package com.xp.xyz.activity.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.main.CustomerAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.main.ContractCustomerBean;
import com.xp.xyz.widget.dialog.CustomerDialog;
import com.xp.xyz.utils.request.FirstPageUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseTitleBarActivity {
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, CustomerServiceActivity.class, bundle);
    }

    @BindView(2131296732)
    RecyclerView recyclerviewServer;
    @BindView(2131296734)
    SmartRefreshLayout refreshLayout;

    private CustomerDialog customerDialog;

    CustomerAdapter customerAdapter;

    private FirstPageUtil firstPageUtil;
    XPRefreshLoadUtil<ContractCustomerBean> refreshLoadUtil;
    /**
     * The same instance goes to both the adapter and startRefresh. Replacing it after
     * initRecyclerView would leave them holding the old list, so change it only in place.
     */
    private List<ContractCustomerBean> customerList = new ArrayList<>();

    private void initRecyclerView() {
        refreshLoadUtil = new XPRefreshLoadUtil(getActivity(), refreshLayout);
        CourseSearchHelper.Builder builder = new CourseSearchHelper.Builder(getActivity(), recyclerviewServer);
        // Two spans with grid() lay the contacts out two per row.
        builder.setSpanCount(2);
        builder.build().grid();
        recyclerviewServer.setNestedScrollingEnabled(false);
        customerAdapter = new CustomerAdapter(customerList);
        customerAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The dialog is built on the first tap and reused afterwards; each tap only resets its
            // data before showing it.
            if (customerDialog == null) {
                customerDialog = new CustomerDialog(getActivity());
            }
            ContractCustomerBean item = (ContractCustomerBean) adapter.getItem(position);
            customerDialog.setData(item.getQrcode(), item.getName());
            customerDialog.show();
        });
        recyclerviewServer.setAdapter(customerAdapter);
        // refreshLoadUtil supplies page and limit to this loader. The loader reads firstPageUtil,
        // so that field must be set before this runs.
        refreshLoadUtil.startRefresh(customerList, customerAdapter, (page, limit) -> {
            firstPageUtil.httpGetCustomerList(page, limit, new CustomerListCallback(this));
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initViews() {
        // Must come before initRecyclerView, whose page loader uses it.
        firstPageUtil = new FirstPageUtil(this);
        initRecyclerView();
    }


    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.service_contract_customer));
        setTitleBarColor(R.color.color_mian);
        setStatusBarColor(R.color.color_mian);
    }

    @Override
    public void initViewData() {

    }


}
