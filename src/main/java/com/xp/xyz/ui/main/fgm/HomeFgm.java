/*
 * Builds the home screen: a top banner carousel and three grids of course categories, free videos
 * and service contacts, filled by four separate requests made through FirstPageUtil.
 * initViewAndUtil sets up each grid's layout manager and adapter over a list field, then starts
 * the requests. Each success callback clears its list, copies a capped number of items into it and
 * notifies the adapter. The same load runs again on pull-to-refresh and on the account-updated
 * event. View fields are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder.
 */
package com.xp.xyz.ui.main.fgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.GuideIndexUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.HomeContractCustomerAdapter;
import com.xp.xyz.adapter.HomeCourseClassifyAdapter;
import com.xp.xyz.adapter.HomeFreeVideoAdapter;
import com.xp.xyz.adapter.WebBannerAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.ContractCustomerBean;
import com.xp.xyz.bean.ContractCustomerListBean;
import com.xp.xyz.bean.CourseClassifyBean;
import com.xp.xyz.bean.CourseClassifyListBean;
import com.xp.xyz.bean.FreeVideoBean;
import com.xp.xyz.bean.FreeVideoListBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SlidesAdvertBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.home.act.CourseClassifyAct;
import com.xp.xyz.ui.home.act.CourseIntroductionAct;
import com.xp.xyz.ui.home.act.CustomerServiceAct;
import com.xp.xyz.ui.home.act.FreeStudyVideoAct;
import com.xp.xyz.ui.home.act.SearchCourseAct;
import com.xp.xyz.ui.home.act.StudyDetailAct;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.LookPictureDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * 首页
 */

public class HomeFgm extends BaseTitleBarFragment {


    /**
     * These view fields are assigned by HomeFgm_ViewBinding when ButterKnife.bind runs in
     * onCreateView and set back to null by unbind, so they hold views only between onCreateView
     * and onDestroyView.
     */
    @BindView(R.id.recyclerview_class)
    NoScrollRecyclerView recyclerviewClass;
    @BindView(R.id.recyclerview_video)
    NoScrollRecyclerView recyclerviewVideo;
    @BindView(R.id.recyclerview_server)
    NoScrollRecyclerView recyclerviewServer;
    @BindView(R.id.tv_search_course)
    TextView tvSearchCourse;
    @BindView(R.id.ll_class_classify)
    LinearLayout llClassClassify;
    @BindView(R.id.ll_free_stydy)
    LinearLayout llFreeStydy;
    @BindView(R.id.ll_customer_server)
    LinearLayout llCustomerServer;
    @BindView(R.id.llContent)
    NestedScrollView llContent;
    @BindView(R.id.sflHomePageOne)
    SwipeRefreshLayout sflHomePageOne;
    //顶部大banner
    @BindView(R.id.banner_recycler)
    BannerViewPager<SlidesAdvertBean, WebBannerAdapter.BannerViewHolder> bannerRecycler;

    /**
     * Keeps the binding made in onCreateView so onDestroyView can release it; calling unbind a
     * second time throws.
     */
    Unbinder unbinder;

    /**
     * Created with the host activity in initViewAndUtil; every home-page request goes through it,
     * so it must exist before httpGetFirstPageData runs.
     */
    private FirstPageUtil firstPageUtil;
    private final int INDEX_WIDTH = 8;
    private final int INDEX_HEIGHT = 8;
    private final int INDEX_MARGIN = 7;
    private GuideIndexUtil guideIndexUtil;

    private HomeCourseClassifyAdapter adapterClass;
    private HomeFreeVideoAdapter adapterVideo;
    private HomeContractCustomerAdapter adapterServer;

    /**
     * Created on the first tap in the service grid and reused for later taps.
     */
    private LookPictureDialog lookPictureDialog;

    /**
     * The adapters are built over these instances, and the callbacks clear and refill the same
     * lists rather than assigning new ones, then call notifyDataSetChanged.
     */
    private List<CourseClassifyBean> listClass = new ArrayList<>();
    private List<FreeVideoBean> listVideo = new ArrayList<>();
    private List<ContractCustomerBean> listServer = new ArrayList<>();


    @Override
    protected int layoutResID() {
        return R.layout.fragment_home_one_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {//初始化
        firstPageUtil = new FirstPageUtil(getActivity());

        // Only adjusts the search box background; it has no effect on the requests made below.
        withCurrentLanguageSelectImg();

        // The adapters are built before the requests start, so the success callbacks find
        // adapterClass, adapterVideo and adapterServer set.
        initRefreshListener();
        // 课程分类
        initRecyclerViewCalss();
        // 紧张热播
        initRecyclerViewFreeVideo();
        // 签约服务
        initRecyclerViewServer();
        //首页接口
        httpGetFirstPageData();
    }

    /**
     * 下拉刷新
     */
    private void initRefreshListener() {
        sflHomePageOne.setOnRefreshListener(() -> {
            // The spinner is hidden at once, and the reload runs without waiting for any response.
            sflHomePageOne.setRefreshing(false);
            httpGetFirstPageData();
        });
    }

    /**
     * 根据当前语言显示不同图片
     */
    private void withCurrentLanguageSelectImg() {
        // Only the language code is compared, so any Chinese region gets the first drawable; any
        // other non-empty language gets the second; an empty code keeps the background from the
        // layout.
        Locale locale = LocaleUtils.getCurrentLocale(getActivity());
        String language = locale.getLanguage();
        if (!StringUtil.isEmpty(language)) {
            if (language.equals("zh")) {
                tvSearchCourse.setBackgroundResource(R.drawable.rectangle_search);
            } else {
                tvSearchCourse.setBackgroundResource(R.drawable.sy_srk_yw_nor);
            }
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initNetLink() {
        // Hides the title bar provided by the base fragment, so the page shows its own search box
        // at the top instead.
        hideTitleBar();
    }


    private void initRecyclerViewCalss() {
        // Four columns, matching the at-most-four categories kept by the request callback.
        new LayoutManagerTool.Builder(getActivity(), recyclerviewClass)
                .size(4)
                .build().gridLayoutMgr();
        // Nested scrolling is off so the grid moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        recyclerviewClass.setNestedScrollingEnabled(false);
        adapterClass = new HomeCourseClassifyAdapter(listClass);
        adapterClass.setOnItemClickListener((adapter, view, position) -> {
            CourseClassifyBean item = (CourseClassifyBean) adapter.getItem(position);
            // Opens the course introduction for the tapped category's language id.
            CourseIntroductionAct.actionStart(getActivity(), item.getLangId());
        });
        recyclerviewClass.setAdapter(adapterClass);
        Context context = getContext();
        // The empty-data view is attached only while the fragment has a context.
        if (context != null)
            adapterClass.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }

    private void initRecyclerViewFreeVideo() {
        // Two columns; with at most six videos kept, the grid has up to three rows.
        new LayoutManagerTool.Builder(getActivity(), recyclerviewVideo)
                .size(2)
                .build().gridLayoutMgr();
        recyclerviewVideo.setNestedScrollingEnabled(false);
        adapterVideo = new HomeFreeVideoAdapter(listVideo);
        adapterVideo.setOnItemClickListener((adapter, view, position) -> {
            FreeVideoBean item = (FreeVideoBean) adapter.getItem(position);
            // Passes the tapped video's class id, course type, language id and cover image to the
            // detail screen.
            StudyDetailAct.actionStart(getActivity(), item.getClassId(), item.getCourseType(), item.getLangId(), false,item.getVideoImg());
        });
        recyclerviewVideo.setAdapter(adapterVideo);
        Context context = getContext();
        if (context != null)
            adapterVideo.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }

    private void initRecyclerViewServer() {
        new LayoutManagerTool.Builder(getActivity(), recyclerviewServer)
                .size(2)
                .build().gridLayoutMgr();
        recyclerviewServer.setNestedScrollingEnabled(false);
        adapterServer = new HomeContractCustomerAdapter(listServer);
        adapterServer.setOnItemClickListener((adapter, view, position) -> {
            // The dialog is built once on the first tap and reused for later ones.
            if (lookPictureDialog == null) {
                lookPictureDialog = new LookPictureDialog(getActivity());
            }
            // Shows the tapped contact's QR code image with the contact's name.
            ContractCustomerBean item = adapterServer.getItem(position);
            lookPictureDialog.setImageViewUrl(item.getQrcode(), item.getName());
            lookPictureDialog.show();
        });
        recyclerviewServer.setAdapter(adapterServer);
        Context context = getContext();
        if (context != null)
            adapterServer.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }

    /**
     * 首页接口
     */
    private void httpGetFirstPageData() {
        // 顶部轮播图
        firstPageUtil.httpIndexSlidesList(new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray jsonArray) {
                // Converts the raw JSON array into banner entries.
                List<SlidesAdvertBean> list = GsonUtil.gsonToList(jsonArray, SlidesAdvertBean.class);
                // The first load, or any load while the banner still holds no entries, sets
                // orientation 0, the adapter and the click handler and then calls create; later
                // loads only swap the data with refreshData. For example, if the first response is
                // empty, the next non-empty one goes through this setup branch again.
                if (bannerRecycler.getAdapter() == null || bannerRecycler.getData().size() == 0) {
                    bannerRecycler
                            .setOrientation(0)
                            .setAdapter(new WebBannerAdapter())
                            .setOnPageClickListener(position -> {
                                // The entry is looked up in the banner's current data when tapped,
                                // so a refreshed list is used without re-registering the handler.
                                CourseIntroductionAct.actionStart(getActivity(), bannerRecycler.getData().get(position).getLangId());
                            })
                            .create(list);
                } else {
                    bannerRecycler.refreshData(list);
                }
            }
        });
        // 课程分类
        firstPageUtil.httpGetCourseClassifList(1, 10, new ResultCallbackListener<CourseClassifyListBean>() {
            @Override
            public void success(CourseClassifyListBean bean) {
                listClass.clear();
                if (bean.getList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        listClass.add(bean.getList().get(i));
                    }
                } else
                    listClass.addAll(bean.getList());

                adapterClass.notifyDataSetChanged();
            }
        });
        // 紧张热播
        firstPageUtil.httpGetFileFreeList(1, 10, new ResultCallbackListener<FreeVideoListBean>() {
            @Override
            public void success(FreeVideoListBean bean) {
                listVideo.clear();
                if (bean.getList().size() > 6) {
                    for (int i = 0; i < 6; i++) {
                        listVideo.add(bean.getList().get(i));
                    }
                } else
                    listVideo.addAll(bean.getList());

                adapterVideo.notifyDataSetChanged();
            }
        });
        // 签约服务
        firstPageUtil.httpGetCustomerList(1, 10, new ResultCallbackListener<ContractCustomerListBean>() {
            @Override
            public void success(ContractCustomerListBean bean) {
                listServer.clear();
                if (bean.getList().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        listServer.add(bean.getList().get(i));
                    }
                } else
                    listServer.addAll(bean.getList());

                adapterServer.notifyDataSetChanged();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so the annotated fields are set
        // only after super.onCreateView returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and detaches the four click listeners after the base
        // class has torn down.
        unbinder.unbind();
    }

    /**
     * One handler serves the four entry views; each case opens its screen with the host activity.
     */
    @OnClick({R.id.tv_search_course, R.id.ll_class_classify, R.id.ll_free_stydy, R.id.ll_customer_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_course: //搜索
                SearchCourseAct.actionStart(getActivity());
                break;
            case R.id.ll_class_classify: //课程分类
                CourseClassifyAct.actionStart(getActivity());
                break;
            case R.id.ll_free_stydy: //免费学习
                FreeStudyVideoAct.actionStart(getActivity());
                break;
            case R.id.ll_customer_server: //客户服务
                CustomerServiceAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }


    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Only UPDATE_ACCOUNT_SUCCESS reloads the page; other event ids are handled by the base
        // class alone.
        switch (event.getId()) {
            case MessageEvent.UPDATE_ACCOUNT_SUCCESS:
                httpGetFirstPageData();
                break;
        }
    }

    private void initGuideIndex(int size) {
    }
}
