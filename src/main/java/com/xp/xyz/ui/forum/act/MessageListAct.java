/*
 * Shows the user's forum messages in a paged, pull-to-refresh list driven by XPRefreshLoadUtil,
 * which asks TiePageUtil for each page. Tapping an avatar opens the sender's homepage. Tapping a
 * comment first loads the post detail through MinePageUitl and opens PostBarDetailAct only if that
 * load succeeds. A NOTIFY_MESSAGE_LIST_UPDATE event from the event bus reloads the list.
 */
package com.xp.xyz.ui.forum.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MessageListAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.TieDetailBean;
import com.xp.xyz.bean.TieMessageBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.forum.util.TiePageUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListAct extends BaseTitleBarActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;


  /**
   * 工具
   */
  private TiePageUtil tiePageUtil;
  /**
   * Used only to check that a post's detail loads before opening it.
   */
  private MinePageUitl minePageUitl;


  /**
   * 缓存列表
   */
  private List<TieMessageBean.ListBean> list = new ArrayList<>();

  /**
   * Fills and appends to `list`, the same instance the adapter displays, so page results show
   * without a new adapter.
   */
  XPRefreshLoadUtil<TieMessageBean.ListBean> xpRefreshLoadUtil;
  MessageListAdapter adapter;

  @Override
  protected int layoutResID() {
    return R.layout.activity_message_list;
  }

  @Override
  public void initViewAndUtil() {
    // Both utilities must exist before initRecyclerView, because the refresh lambda it registers
    // calls tiePageUtil.
    tiePageUtil = new TiePageUtil(getActivity());
    minePageUitl = new MinePageUitl(this);
    initRecyclerView();
  }

  @Override
  protected void initTitle() {
    setTitle(true, getResources().getString(R.string.message_list_title));
    setTitleBarBackgroundColor(R.color.redDarkDefault);
    setStatusBarColor(R.color.redDarkDefault);
  }

  /**
   * No separate request is made here, because the first page is requested by startRefresh in
   * initRecyclerView.
   */
  @Override
  public void initNetLink() {

  }

  private void initRecyclerView() {
    xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
    new LayoutManagerTool.Builder(getActivity(), recyclerView).size(1).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();
    recyclerView.setNestedScrollingEnabled(false);
    adapter = new MessageListAdapter(list);
    // The clicked child's id picks the action, and taps on other child views are ignored.
    adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
      TieMessageBean.ListBean listBean = (TieMessageBean.ListBean) adapter.getItem(position);
      switch (view.getId()) {
        case R.id.iv_head:
          PersonalHomepageAct.actionStart(getActivity(), listBean.getFromUid());
          break;
        //跳转到帖子详情
        case R.id.tv_comment:
          httpGetPostBarDetailData(listBean.getTieId(), listBean.getCommentId());
          break;
      }
    });

    // The loader shown here is hidden in both success and error, so every request outcome
    // dismisses it.
    showLoading();
    recyclerView.setAdapter(adapter);
    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    // startRefresh is given the shared list and adapter and calls this lambda with the page number
    // and size for each refresh or load-more.
    xpRefreshLoadUtil.startRefresh(list, adapter, (pageNo, pageSize) -> tiePageUtil.getHttpTieMessageList(pageNo, pageSize, new ResultCallbackListener<TieMessageBean>() {
      @Override
      public void success(TieMessageBean tieMessageBean) {
        hiddenLoading();
        // Restores the normal empty view, because an earlier failure may have replaced it with the
        // network-error view.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(MessageListAct.this));
        // The server's total count is turned into a page count, so the utility knows when to stop
        // loading more.
        xpRefreshLoadUtil.xyzRefreshListData(tieMessageBean.getList(), GetTotalPageUtil.withCountGetTotalPage(tieMessageBean.getCount()));
        xpRefreshLoadUtil.stopRefreshLoad();
      }

      @Override
      public void error() {
        hiddenLoading();
        xpRefreshLoadUtil.stopRefreshLoad();
        // The error view's retry shows the loader again and reloads from the first page through
        // the same page lambda.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
          showLoading();
          xpRefreshLoadUtil.reloadListData();
        }));
      }
    }));
  }

  @Override
  protected boolean isBindEventBus() {
    return true;
  }

  private void httpGetPostBarDetailData(int tieId, int commentId) {
    // Requests page 1 with size 10 of the post's comments only as a check, and the fetched bean is
    // discarded before opening the detail screen.
    minePageUitl.getHttpTieDetail(tieId, commentId, 1, 10, new ResultCallbackListener<TieDetailBean>() {
      @Override
      public void success(TieDetailBean tieDetailBean) {
        PostBarDetailAct.actionStart(getActivity(), tieId, commentId);
      }
    });
  }

  public static void actionStart(Context context) {
    // Starts the activity with an empty Bundle, since it reads no extras.
    IntentUtil.intentToActivity(context, MessageListAct.class, new Bundle());
  }

  @Override
  public void onEventCallBack(MessageEvent messageEvent) {
    super.onEventCallBack(messageEvent);
    // Other event ids are left to the superclass call above.
    if (messageEvent.getId() == MessageEvent.NOTIFY_MESSAGE_LIST_UPDATE) {
      xpRefreshLoadUtil.reloadListData();
    }
  }

}
