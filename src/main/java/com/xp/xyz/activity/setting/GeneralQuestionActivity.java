/*
 * Lists general questions in a single-column list that loads page by page, and opens a question's
 * detail screen when a row is tapped. initViews builds mineUtil before the list, because the page
 * loader calls mineUtil.getHttpQuestionList with a QuestionListCallback. questionList is one list
 * shared by the adapter and refreshLoadUtil, so it should only be changed in place.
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
import com.xp.xyz.adapter.setting.QuestionAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.setting.QuestionBean;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneralQuestionActivity extends BaseTitleBarActivity {
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, GeneralQuestionActivity.class, bundle);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MinePageUitl mineUtil;
    XPRefreshLoadUtil<QuestionBean> refreshLoadUtil;

    QuestionAdapter questionAdapter;


    private List<QuestionBean> questionList = new ArrayList<>();

    private void initRecyclerView() {
        refreshLoadUtil = new XPRefreshLoadUtil(getActivity(), refreshLayout);
        CourseSearchHelper.Builder builder = new CourseSearchHelper.Builder(getActivity(), recyclerView);
        // One span with linear() lays the rows out in a single column.
        builder.setSpanCount(1);
        builder.setSpace(1);
        builder.build().linear();
        recyclerView.setNestedScrollingEnabled(false);
        questionAdapter = new QuestionAdapter(questionList);
        questionAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            QuestionBean questionBean = (QuestionBean) adapter.getItem(position);
            // Type 0 makes the detail screen load a question, not a system message, for this
            // item's id.
            GeneralQuestionDetailActivity.start(this, 0, questionBean.getId());
        });

        recyclerView.setAdapter(questionAdapter);
        // Each page request uses the page and limit that refreshLoadUtil passes in.
        refreshLoadUtil.startRefresh(questionList, questionAdapter, (page, limit) -> {
            mineUtil.getHttpQuestionList(page, limit, new QuestionListCallback(this));
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_general_question;
    }

    @Override
    public void initViews() {
        // Must precede initRecyclerView, whose page loader reads mineUtil.
        mineUtil = new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.prompt_general_question));
        setTitleBarColor(R.color.color_mian);
        setStatusBarColor(R.color.color_mian);
    }

    @Override
    public void initViewData() {

    }


}
