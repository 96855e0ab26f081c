/*
 * Shows a paged list of wrong-book or collected entries for the class and course in the
 * "selectIdBean" argument, narrowed by the reciteType and pageType arguments. Pages are requested
 * through reviewUtil and handed to WrongWordsListCallback, which holds this fragment. Tapping a
 * row opens the word detail screen with the shared title, recite type and page type. An event with
 * code 64 reloads the list.
 */
package com.xp.xyz.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.frame.core.event.EventMessage;
import common.frame.base.util.recycler.CourseSearchHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.activity.review.WrongBookWordDetailActivity;
import com.xp.xyz.adapter.study.WrongWordAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.review.CollectOrWrongBean;
import com.xp.xyz.bean.review.SelectClassIdBean;
import com.xp.xyz.bean.review.WordDetailStateBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.request.ReviewUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class WrongWordsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Both come from the arguments and are sent unchanged with every list request and to the
     * detail screen.
     */
    private int reciteType,pageType;

    XPRefreshLoadUtil<CollectOrWrongBean> refreshLoadUtil;
    WrongWordAdapter wordAdapter;

    private List<CollectOrWrongBean> wrongWords = new ArrayList<>();
    private ReviewUtil reviewUtil;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        reciteType = bundle.getInt("reciteType");
        pageType = bundle.getInt("pageType");
        // getParcelable returns null when the key is absent, replacing the default instance. The
        // page loader then skips the request, so the list stays empty.
        selectClassIdBean = (SelectClassIdBean) bundle.getParcelable("selectIdBean");
    }

    /**
     * Field initializers run at construction, before initBundle, so this default holds only until
     * the arguments are read.
     */
    private SelectClassIdBean selectClassIdBean = new SelectClassIdBean();

    /**
     * Posts event 17 with 1 or 2 matching reciteType and the given type. Any other reciteType
     * posts nothing.
     */
    final void notifyReciteChanged(int type) {
        if (this.reciteType == 1) {
            EventBusUtils.post(17, 1, type);
        } else if (this.reciteType == 2) {
            EventBusUtils.post(17, 2, type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_words_fgm;
    }

    @Override
    public void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(EventMessage eventMessage) {
        super.onEventCallBack(eventMessage);
        // Code 64 reloads the list; other codes are left to the base class.
        if (eventMessage.getCode() == 64) {
            refreshLoadUtil.reloadListData();
        }
    }

    @Override
    protected void lazyLoad() {
        lazyInit();
    }

    @Override
    public void initView(View view) {
        reviewUtil = new ReviewUtil(getActivity());
        initList();
    }

    private void initList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setOrientation(1);
        builder.setDividerType(1);
        builder.build().apply();

        recyclerView.setNestedScrollingEnabled(false);

        wordAdapter = new WrongWordAdapter(wrongWords);
        // Row clicks pass the entry's id and a state bean carrying the title from
        // selectClassIdBean plus reciteType and pageType.
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectOrWrongBean wrongWordBean = (CollectOrWrongBean) adapter.getItem(position);
            WordDetailStateBean wordDetailStateBean = new WordDetailStateBean();
            wordDetailStateBean.setTitle(selectClassIdBean.getTitle());
            wordDetailStateBean.setType(reciteType);
            wordDetailStateBean.setTypePage(pageType);
            WrongBookWordDetailActivity.start(getActivity(), wrongWordBean.getId(), wordDetailStateBean);

        });
        recyclerView.setAdapter(wordAdapter);
        // The empty view needs a context, so a detached fragment gets none.
        Context context = getContext();
        if (context != null) {
            wordAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }

        // Each page load passes the class and course ids from selectClassIdBean along with
        // pageType, reciteType, page index and size.
        refreshLoadUtil.startRefresh(wrongWords, wordAdapter, (pageIndex, pageSize) -> {
            if (selectClassIdBean != null) {
                reviewUtil.httpGetCollectOrWrongBookList(selectClassIdBean.getClassId(), selectClassIdBean.getCourseId(), pageType, reciteType, pageIndex, pageSize,new WrongWordsListCallback(this));
            }
        });
    }
}
