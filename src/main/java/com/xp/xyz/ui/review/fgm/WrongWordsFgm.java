/*
 * Shows a paged, pull-to-refresh list of wrong-book or collected words or sentences for one
 * selected class and course. initData reads the recite type, page type and selection from the
 * arguments bundle. initRecyclerView hands the shared list and adapter to XPRefreshLoadUtil, whose
 * page callback asks ReviewUtil for one page. On success the total count is posted over EventBus
 * and the page goes into the list; on failure a network-error view offers a retry. Tapping a row
 * opens the detail screen, and a cancel-collect event reloads the list from the start.
 */
package com.xp.xyz.ui.review.fgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.WrongWordsAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.CollectOrWrongBean;
import com.xp.xyz.bean.CollectOrWrongListsBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.bean.WordDetailStateBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.review.act.WrongBookWordDetailAct;
import com.xp.xyz.ui.review.util.ReviewUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WrongWordsFgm extends BaseTitleBarFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private int reciteType;//1 背单词  2 句型
    public static final int RECITE_WORD = 1;//1 背单词
    public static final int RECITE_SENTENCE = 2;//2 句型
    /**
     * Read from the bundle and passed through unchanged, both to the list request and to the
     * detail screen's state bean.
     */
    private int pageType;
    /**
     * Replaced in initData by the bundle's parcelable, which can be null; the page loader then
     * makes no request.
     */
    private SelectClassIdBean currentSelectIdBean = new SelectClassIdBean();

    private ReviewUtil reviewUtil;

    /**
     * The same list instance is given to the adapter and to XPRefreshLoadUtil, so pages loaded by
     * the util appear in the adapter's data.
     */
    private List<CollectOrWrongBean> list = new ArrayList<>();
    WrongWordsAdapter adapter;
    XPRefreshLoadUtil<CollectOrWrongBean> xpRefreshLoadUtil;

    @Override
    public void initViewAndUtil(View view) {
        reviewUtil = new ReviewUtil(getActivity());
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when the key is absent, and with 0 sendWordOrSentenceTotalNumToActivity
        // posts nothing, because it only handles 1 and 2.
        reciteType = bundle.getInt("reciteType");
        pageType = bundle.getInt("pageType");
        currentSelectIdBean = bundle.getParcelable("selectIdBean");
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(1).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();
        // Stops the RecyclerView from sending nested scroll events to its parent views.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new WrongWordsAdapter(list);
        // Each tap copies the current title, recite type and page type into a new
        // WordDetailStateBean and opens the detail screen with the tapped item's id.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CollectOrWrongBean b = (CollectOrWrongBean) adapter1.getItem(position);
            WordDetailStateBean bean = new WordDetailStateBean();
            bean.setTitle(currentSelectIdBean.getTitle());
            bean.setType(reciteType);
            bean.setTypePage(pageType);
            WrongBookWordDetailAct.actionStart(getActivity(), b.getId(), bean);
        });
        recyclerView.setAdapter(adapter);

        Context context = getContext();
        // The empty view needs a context, so it is skipped while the fragment is not attached.
        if (context != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }
        // The loader calls this lambda with a page index and size for every refresh, load-more and
        // reload; all later list updates come back through the callbacks below.
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageIndex, pageSize) -> {
            if (currentSelectIdBean != null) {
                reviewUtil.httpGetCollectOrWrongBookList(currentSelectIdBean.getClassId(), currentSelectIdBean.getCourseId()
                        , pageType, reciteType, pageIndex, pageSize, new ResultCallbackListener<CollectOrWrongListsBean>() {
                    @Override
                    public void success(CollectOrWrongListsBean data) {
                        // The server's total count is posted before the page is applied, so the
                        // host activity learns the total even if the list is then empty.
                        sendWordOrSentenceTotalNumToActivity(data.getCount());//发出去
                        // The empty view is set again here because the earlier one may have been
                        // skipped or replaced by the network-error view.
                        if (getContext() != null) {
                            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(getContext()));
                        }
                        // The total page count is worked out from the server count, so the loader
                        // can tell when there are no more pages to load.
                        xpRefreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));

                        xpRefreshLoadUtil.stopRefreshLoad();
                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        // Loading and refreshing are stopped before the activity check, so both
                        // end even when the fragment is detached.
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The retry shows the loading indicator and reloads through the same
                        // loader, so it follows the same success and error path.
                        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(activity, () -> {
                            showLoading();
                            xpRefreshLoadUtil.reloadListData();
                        }));
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class has inflated the layout; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the view.
        unbinder.unbind();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_wrong_words_fgm;
    }

    /**
     * 发送 错的单词或句子数量给activity
     */
    final void sendWordOrSentenceTotalNumToActivity(int count) {
        // For example, reciteType 1 posts (WRONG_BOOK_TOTLE_NUM, 1, count) and reciteType 2 posts
        // (WRONG_BOOK_TOTLE_NUM, 2, count); any other value posts nothing.
        if (reciteType == RECITE_WORD) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.WRONG_BOOK_TOTLE_NUM, RECITE_WORD, count));
        } else if (reciteType == RECITE_SENTENCE) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.WRONG_BOOK_TOTLE_NUM, RECITE_SENTENCE, count));
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Other event ids are handled only by the base class; this one makes the list reload from
        // its first page.
        if (event.getId() == MessageEvent.COLLECTION_BOOK_CANCEL_COLLECT_SUCCESS) {
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
