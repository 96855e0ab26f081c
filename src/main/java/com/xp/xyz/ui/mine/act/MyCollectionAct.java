/*
 * Lists the user's collected posts in a pull-to-refresh, paged RecyclerView. XPRefreshLoadUtil
 * owns paging and calls httpTieCollectList with each page and size. The list is shared with
 * MyCollectionAdapter, and results are merged into it by xyzRefreshListData. Row children toggle
 * praise, open the author's homepage or ask to delete the post. A row tap opens the post detail.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MyCollectionAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.MyCollectTieBean;
import com.xp.xyz.bean.MyCollectTieListBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.XyzCountUtil;
import com.xp.xyz.ui.forum.act.PersonalHomepageAct;
import com.xp.xyz.ui.forum.act.PostBarDetailAct;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyCollectionAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MinePageUitl minePageUitl;
    XPRefreshLoadUtil<MyCollectTieBean> xpRefreshLoadUtil;
    MyCollectionAdapter adapter;
    /**
     * Same list object given to the adapter and to startRefresh, so positions reported by the
     * adapter index into it directly.
     */
    private List<MyCollectTieBean> list=new ArrayList<>();
    /**
     * Created lazily and reused for every delete prompt.
     */
    private XyzBaseDialog xyzBaseDialog;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        minePageUitl=new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true,getResources().getString(R.string.my_collection_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_collection;
    }

    private void initRecyclerView(){
        xpRefreshLoadUtil=new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // Builds a vertical linear layout manager on recyclerView.
        new LayoutManagerTool.Builder(getActivity(),recyclerView).size(1).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter=new MyCollectionAdapter(this, list);
        // Praise toggles on isPraise: 0 adds, 1 cancels, and any other value does nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCollectTieBean item = (MyCollectTieBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_praise_num:
                    if (item.getIsPraise() == 0) {
                        httpAddPraise(item.getTieId(), position);
                    } else if (item.getIsPraise() == 1) {
                        httpCancelPraise(item.getTieId(), position);
                    }
                    break;
                case R.id.iv_img:
                    PersonalHomepageAct.actionStart(getActivity(), item.getUid());
                    break;
                case R.id.tv_delete:
                    showDeletePostBarDialog(item.getTieId());
                    break;
            }
        });
        adapter.setOnItemClickListener((adapter,viwe,position)->{
            MyCollectTieBean item = (MyCollectTieBean) adapter.getItem(position);
            PostBarDetailAct.actionStart(getActivity(),item.getTieId(),-1);
        });
        recyclerView.setAdapter(adapter);
        // Shown when the list is empty. Its button posts INTENT_TO_POSTED and then closes this
        // screen. It is set again on each success.
        View emptyView = EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, R.string.empty_no_collection, R.string.empty_no_collection_button, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.INTENT_TO_POSTED));
                finish();
            }
        });
        adapter.setEmptyView(emptyView);
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, pageSize) -> {
            minePageUitl.httpTieCollectList(page, pageSize, new ResultCallbackListener<MyCollectTieListBean>() {
                @Override
                public void success(MyCollectTieListBean data) {
                    adapter.setEmptyView(emptyView);
                    // The server's total count is turned into a page count so the loader knows
                    // when no more pages remain.
                    xpRefreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
                    xpRefreshLoadUtil.stopRefreshLoad();
                    hiddenLoading();
                }

                @Override
                public void error() {
                    hiddenLoading();
                    xpRefreshLoadUtil.stopRefreshLoad();
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                        showLoading();
                        xpRefreshLoadUtil.reloadListData();
                    }));
                }
            });
        });
    }

    /**
     * The item is taken from list by adapter position before the request, so the callback updates
     * that same object. Only success changes the count and flag. The second argument 1 matches the
     * one passed by httpCancelPraise.
     */
    private void httpAddPraise(int tieId,int index){
        MyCollectTieBean item = list.get(index);
        minePageUitl.httpAddTieZhanOrCollect(tieId, 1, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                item.setPraise(XyzCountUtil.getCorrectAddCount(item.getPraise()));
                item.setIsPraise(1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Mirror of httpAddPraise: after success the count goes down through XyzCountUtil and isPraise
     * goes back to 0.
     */
    private void httpCancelPraise(int tieId,int index){
        MyCollectTieBean item = list.get(index);
        minePageUitl.httpCancelTieZhanOrCollect(tieId, 1, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                item.setPraise(XyzCountUtil.getCorrectReduceCount(item.getPraise()));
                item.setIsPraise(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The callback is replaced on every call, so the right button deletes the post whose delete
     * was tapped last. After success the whole list reloads instead of removing one row. The left
     * button only closes the dialog.
     */
    private void showDeletePostBarDialog(int tieId){
        if(xyzBaseDialog==null){
            xyzBaseDialog=new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.delete_post_bar_dilog_message),null,null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                minePageUitl.httpDeleteTie(tieId, new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject data) {
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }

    public static void actionStart(Context mContext){
        Bundle data=new Bundle();
        IntentUtil.intentToActivity(mContext, MyCollectionAct.class,data);
    }
}
