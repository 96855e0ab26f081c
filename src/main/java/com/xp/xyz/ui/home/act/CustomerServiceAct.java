/*
 * Lists customer-service contacts in a two-column grid with pull-to-refresh and paging, and opens
 * a dialog with a contact's QR code when one is tapped. initViewAndUtil creates FirstPageUtil
 * before building the list, because the page loader calls it. XPRefreshLoadUtil drives paging and
 * hands the page number and size to the loader, which calls httpGetCustomerList. On success the
 * page goes into listServer through xyzRefreshListData. On failure a network-error view appears
 * whose retry reloads the list.
 */
package com.xp.xyz.ui.home.act;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CustomerServiceAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.ContractCustomerBean;
import com.xp.xyz.bean.ContractCustomerListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.LookPictureDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * [客户服务]
 */
public class CustomerServiceAct extends BaseTitleBarActivity {
    @BindView(R.id.recyclerview_server)
    RecyclerView recyclerviewServer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CustomerServiceAdapter adapterServer;
    private LookPictureDialog lookPictureDialog;

    XPRefreshLoadUtil<ContractCustomerBean> xpRefreshLoadUtil;
    /**
     * The same list instance is given to both the adapter and the refresh util.
     */
    private List<ContractCustomerBean> listServer = new ArrayList<>();
    private FirstPageUtil firstPageUtil;

    @Override
    public void initViewAndUtil() {
        firstPageUtil = new FirstPageUtil(this);
        initRecyclerViewServer();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.customer_server_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViewServer() {
        //上拉下拉工具
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        //设置列表属性
        new LayoutManagerTool.Builder(getActivity(), recyclerviewServer)
                .size(2)
                .build().gridLayoutMgr();
        recyclerviewServer.setNestedScrollingEnabled(false);
        //适配器
        adapterServer = new CustomerServiceAdapter(listServer);
        // The dialog is built on the first tap and reused. Each tap loads that item's QR code URL
        // and name into it.
        adapterServer.setOnItemClickListener((adapter, view, position) -> {
            if (lookPictureDialog == null) {
                lookPictureDialog = new LookPictureDialog(getActivity());
            }
            ContractCustomerBean bean = (ContractCustomerBean) adapter.getItem(position);
            lookPictureDialog.setImageViewUrl(bean.getQrcode(), bean.getName());
            lookPictureDialog.show();
        });
        recyclerviewServer.setAdapter(adapterServer);
        // The refresh util calls this loader with a page number and size on each refresh or
        // load-more.
        xpRefreshLoadUtil.startRefresh(listServer, adapterServer,
                (pageNum, pageSize) -> firstPageUtil.httpGetCustomerList(pageNum, pageSize,
                        new ResultCallbackListener<ContractCustomerListBean>() {
                            @Override
                            public void success(ContractCustomerListBean result) {
                                // Clears any earlier network-error view so the loaded data is
                                // visible.
                                adapterServer.removeEmptyView();
                                // The page total is derived from the server's item count, which
                                // tells the util when no more pages remain.
                                xpRefreshLoadUtil.xyzRefreshListData(result.getList(), GetTotalPageUtil.withCountGetTotalPage(result.getCount()));
                                xpRefreshLoadUtil.stopRefreshLoad();
                                hiddenLoading();
                            }

                            @Override
                            public void error() {
                                hiddenLoading();
                                xpRefreshLoadUtil.stopRefreshLoad();
                                // Retry shows the loading indicator before reloading. The next
                                // success or error hides it again.
                                adapterServer.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                                    showLoading();
                                    xpRefreshLoadUtil.reloadListData();
                                }));
                            }
                        }));
    }

    /**
     * Needs no arguments, so the bundle is empty.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CustomerServiceAct.class, bundle);
    }

}
