/*
 * Lists common questions in a paged RecyclerView with pull-to-refresh, and opens the detail screen
 * for a tapped item. The list, the adapter and the paging helper share one ArrayList. The helper
 * requests each page through the loader lambda, which calls MinePageUitl and passes the results
 * back to the helper. On failure the empty area becomes a network-error view whose retry reloads
 * the list.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.GeneralQuestionAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.QuestionListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题列表页面
 */
public class GeneralQuestionAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same instance is handed to the adapter and to the paging helper, so it must not be
     * reassigned.
     */
    private List<QuestionListBean.ListBean> list = new ArrayList<>();
    GeneralQuestionAdapter adapter;
    XPRefreshLoadUtil<QuestionListBean.ListBean> xpRefreshLoadUtil;
    private MinePageUitl minePageUitl;

    @Override
    public void initViewAndUtil() {
        // Created before initRecyclerView because the loader lambda passed to startRefresh calls
        // it.
        minePageUitl = new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.general_question_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(RecyclerView.VERTICAL);
        builder.build().linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GeneralQuestionAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            QuestionListBean.ListBean question = (QuestionListBean.ListBean) adapter1.getItem(position);
            // The first argument is passed as 0, and the item's id selects which question the
            // detail screen opens.
            GeneralQuestionDetailAct.actionStart(getActivity(), 0, question.getId());
        });
        recyclerView.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageIndex, pageSize)
                -> minePageUitl.getHttpQuestionList(pageIndex, pageSize, new ResultCallbackListener<QuestionListBean>() {
            @Override
            public void success(QuestionListBean data) {
                adapter.removeEmptyView();
                // The total page count is derived from the server's item count, which tells the
                // helper when there are no more pages to load.
                xpRefreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
                xpRefreshLoadUtil.stopRefreshLoad();
                hiddenLoading();
            }

            @Override
            public void error() {
                hiddenLoading();
                xpRefreshLoadUtil.stopRefreshLoad();
                // Retry shows the loading indicator before reloading, and the success or error
                // path hides it again.
                adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                    showLoading();
                    xpRefreshLoadUtil.reloadListData();
                }));
            }
        }));
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_general_question;
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, GeneralQuestionAct.class, bundle);
    }
}
