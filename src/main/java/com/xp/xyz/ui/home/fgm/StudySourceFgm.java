/*
 * Shows a paged list of course files for one class and course type, and lets the user pick a word
 * or sentence recitation topic or open homework. Setup fetches both recitation topic lists and
 * starts the file list through XPRefreshLoadUtil. Each page callback from that loader requests
 * files and records the list title and the purchase flag. Tapping a file either offers purchase
 * or, depending on network type and a stored allowance flag, opens an email dialog that passes the
 * file id and address to httpFileDownload. initData must fill classId, courseType and langId
 * before initViewAndUtil reads them, and a payment-success event reloads the list.
 */
package com.xp.xyz.ui.home.fgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import xyz.doikki.videoplayer.util.PlayerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.base.SharedPreferencesTool;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.StudySourceAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.CourseDetailBean;
import com.xp.xyz.bean.CourseDetailListBean;
import com.xp.xyz.bean.ReciteTypeBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.OptionPickerUtil;
import com.xp.xyz.ui.curriculum.act.ClassHomeworkAct;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.home.act.CourseIntroductionAct;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.ui.review.act.ReciteSentenceAct;
import com.xp.xyz.ui.review.act.ReciteWordsAct;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.BuyTipDialog;
import com.xp.xyz.widget.dialog.InputEmailDialog;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 学习资源
 */
public class StudySourceFgm extends BaseTitleBarFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_review_word)
    TextView tvReviewWord;
    @BindView(R.id.tv_review_sentence)
    TextView tvReviewSentence;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.recyclerView)

    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Picker types for showOptionPickerDialog; they match the type values 1 and 2 passed when
     * fetching the word and sentence topic lists.
     */
    public static final int TYPE_RECITE_WORD = 1;
    public static final int TYPE_RECITE_SENTENCE = 2;

    private OptionPickerUtil optionPickerUtil;
    private FirstPageUtil firstPageUtil;
    private MyCourseUtil myCourseUtil;

    private BuyTipDialog buyTipDialog;
    private XyzBaseDialog xyzBaseDialog;
    private InputEmailDialog inputEmailDialog;
    private SharedPreferencesTool sharedPreferencesTool;

    StudySourceAdapter adapter;
    XPRefreshLoadUtil<CourseDetailBean> xpRefreshLoadUtil;
    /**
     * Carries class id, course id, title and chosen topic id into the recitation screens; this one
     * instance is mutated and reused for every pick.
     */
    SelectClassIdBean currentSelectIdBean = new SelectClassIdBean();
    /**
     * Read once from the fresh bean when the fragment is built, then replaced by the list response
     * title whenever that title is non-empty.
     */
    private String listTitle = currentSelectIdBean.getTitle();

    /**
     * Handed to both the adapter and startRefresh, so the loader and the adapter work on the same
     * list object.
     */
    private List<CourseDetailBean> list = new ArrayList<>();
    /**
     * Filled by the two requests in httpGetReciteTypeDataList; they only ever grow, so they stay
     * empty until those responses arrive and a picker opened earlier shows no options.
     */
    private List<ReciteTypeBean> reciteWordList = new ArrayList<>();
    private List<ReciteTypeBean> reciteSententList = new ArrayList<>();

    private int classId;
    private int courseType;
    private int langId;

    private boolean isFromIntroduce;
    /**
     * Purchase flag copied from each file-list response; while it is 0, tapping an item shows the
     * buy dialog instead of the download flow, and it is 0 before the first response.
     */
    int hasBuy;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_study_source_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {
        optionPickerUtil = new OptionPickerUtil(getActivity());
        firstPageUtil = new FirstPageUtil(getActivity());
        myCourseUtil = new MyCourseUtil(getActivity());

        buyTipDialog = new BuyTipDialog(getActivity());
        xyzBaseDialog = new XyzBaseDialog(getActivity());
        sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "downloadAllow");

        // classId and courseType must already be set by initData here; if not, the bean and the
        // requests below carry 0.
        currentSelectIdBean.setClassId(classId);
        currentSelectIdBean.setCourseId(courseType);

        httpGetReciteTypeDataList();
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1).orientation(LinearLayoutManager.VERTICAL)
                .build().linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StudySourceAdapter(list);
        // Item child clicks are gated by hasBuy as it stood after the latest list response.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (hasBuy == 0) {
                showBuyTipDialog();
            } else {
                CourseDetailBean courseDetailBean = (CourseDetailBean) adapter.getItem(position);
                whitDownloadAllowSettingShowDialog(courseDetailBean.getFileId());
            }
        });
        recyclerView.setAdapter(adapter);

        // Each page load asks firstPageUtil for files of this class and course type with the
        // loader's page and page size; the callback feeds the result back into the same loader.
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, pageSize) -> firstPageUtil.httpGetFileList(classId, courseType,
                3, page, pageSize, new ResultCallbackListener<CourseDetailListBean>() {
                    @Override
                    public void success(CourseDetailListBean data) {
                        // An empty title leaves the earlier listTitle in place, so the picker
                        // prefix survives responses that lack one.
                        if (!StringUtil.isEmpty(data.getTitle())) {
                            listTitle = data.getTitle();
                            currentSelectIdBean.setTitle(listTitle);
                        }
                        hasBuy = data.getHasBuy();
                        // Hands the page items and a page total derived from the item count to the
                        // loader, then ends the refresh or load-more spinner.
                        xpRefreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // Clears any network error view left by an earlier failed load.
                        adapter.removeEmptyView();
                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // The fragment may be detached when the request fails; without a context
                        // no error view is shown, but loading and refresh are already stopped.
                        Context context = getContext();
                        if (context != null) {
                            // The error view's retry shows the loading indicator and reruns the
                            // list load through reloadListData.
                            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(context, () -> {
                                showLoading();
                                xpRefreshLoadUtil.reloadListData();
                            }));
                        }

                    }
                }));
    }

    /**
     * Routes a file tap by network type: no network shows a toast, Wi-Fi goes straight to the
     * email dialog, and mobile or types 5 and 6 check the stored downloadAllowParame flag first.
     * Any other network type does nothing.
     */
    private void whitDownloadAllowSettingShowDialog(int fildId) {
        // Recreated here in case the field has not been set up yet.
        if (sharedPreferencesTool == null) {
            sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "downloadAllow");
        }
        if (PlayerUtils.getNetworkType(getActivity()) == PlayerUtils.NO_NETWORK) {
            ToastUtil.showToast(getResources().getString(R.string.current_no_network));
        } else if (PlayerUtils.getNetworkType(getActivity()) == PlayerUtils.NETWORK_WIFI) {
            showReceiveEmailDialog(fildId);
        } else if (PlayerUtils.getNetworkType(getActivity()) == PlayerUtils.NETWORK_MOBILE ||
                PlayerUtils.getNetworkType(getActivity()) == 5 ||
                PlayerUtils.getNetworkType(getActivity()) == 6) {//设置是否点击下载允许

            // Defaults to false, so the first download on mobile asks for confirmation; once the
            // user accepts, the flag is saved and later taps skip the question.
            boolean downloadAllowSettingTip = (boolean) sharedPreferencesTool.getParam("downloadAllowParame", false);
            if (downloadAllowSettingTip) {
                showReceiveEmailDialog(fildId);
            } else {
                showNetworkSelectDialog(fildId);
            }
        }
    }

    private void showNetworkSelectDialog(int fildId) {
        if (xyzBaseDialog == null)
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.dialog_network_select_tip),
                getResources().getString(R.string.dialog_network_select_left),
                getResources().getString(R.string.dialog_network_select_right));
        // The listener is replaced on each call so rightBtn uses the current fileId on the reused
        // dialog.
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                showReceiveEmailDialog(fildId);
                // Persisting the flag means later taps on mobile networks go straight to the email
                // dialog.
                sharedPreferencesTool.setParam("downloadAllowParame", true);
            }
        });
        xyzBaseDialog.show();
    }


    private void showBuyTipDialog() {
        if (buyTipDialog == null) {
            buyTipDialog = new BuyTipDialog(getActivity());
        }
        // gotoBuy always finishes the host activity; only when isFromIntroduce is false does it
        // first start CourseIntroductionAct for langId.
        buyTipDialog.setCallbackListener(new BuyTipDialog.Callback() {
            @Override
            public void gotoBuy() {
                if (isFromIntroduce) {
                    getActivity().finish();
                } else {
                    CourseIntroductionAct.actionStart(getActivity(), langId);
                    getActivity().finish();
                }
            }
        });
        buyTipDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields after the base class inflates the layout; unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second call throws, since the binder
        // refuses to unbind twice.
        unbinder.unbind();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_review_word, R.id.tv_review_sentence, R.id.tv_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_review_word:
                showOptionPickerDialog(TYPE_RECITE_WORD);
                break;
            case R.id.tv_review_sentence:
                showOptionPickerDialog(TYPE_RECITE_SENTENCE);
                break;
            case R.id.tv_homework:
                // Homework opens directly, while the two review buttons first need a topic choice.
                ClassHomeworkAct.actionStart(getActivity(), classId, courseType);
                break;
            default:
                break;
        }
    }

    /**
     * 显示接收资源邮箱输入框
     */
    private void showReceiveEmailDialog(int fileId) {
        if (inputEmailDialog == null) {
            inputEmailDialog = new InputEmailDialog(getActivity());
        }
        // Reset on each call so email() requests the file tapped most recently; the dialog is
        // dismissed only in the success callback.
        inputEmailDialog.setCallbackListener(new InputEmailDialog.Callback() {
            @Override
            public void email(String content) {
                // Sends the file id with the entered address and shows the returned string as a
                // toast.
                myCourseUtil.httpFileDownload(fileId, content, new ResultCallbackListener<String>() {
                    @Override
                    public void success(String data) {
                        ToastUtil.showToast(data);
                        inputEmailDialog.dismiss();
                    }
                });
            }
        });
        inputEmailDialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Values are read from the Bundle passed in; keys missing from it yield 0 or false.
        classId = savedInstanceState.getInt("classId");
        courseType = savedInstanceState.getInt("courseType");
        langId = savedInstanceState.getInt("langId");
        isFromIntroduce = savedInstanceState.getBoolean("isFromIntroduce");
    }

    @Override
    public void initNetLink() {

    }

    /**
     * 获取背单词，背单词句型话题
     */
    private void httpGetReciteTypeDataList() {
        // Two independent requests, type 1 for words and type 2 for sentences; their results
        // append to separate lists, so a repeat call would add duplicates.
        myCourseUtil.httpGetReciteTypeList(classId, courseType, 1, new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray data) {
                List<ReciteTypeBean> lists = GsonUtil.gsonToList(data, ReciteTypeBean.class);
                reciteWordList.addAll(lists);
            }
        });
        myCourseUtil.httpGetReciteTypeList(classId, courseType, 2, new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray data) {
                List<ReciteTypeBean> lists = GsonUtil.gsonToList(data, ReciteTypeBean.class);
                reciteSententList.addAll(lists);
            }
        });
    }

    /**
     * Builds picker options from topic names in list order, so the chosen position indexes the
     * same bean in the matching list.
     */
    private void showOptionPickerDialog(int type) {
        List<String> options = new ArrayList<>();
        options.clear();
        if (type == TYPE_RECITE_WORD) {
            for (ReciteTypeBean word : reciteWordList) {
                options.add(word.getName());
            }
        } else if (type == TYPE_RECITE_SENTENCE) {
            for (ReciteTypeBean sentence : reciteSententList) {
                options.add(sentence.getName());
            }
        }
        optionPickerUtil.initSelectData(options);
        optionPickerUtil.initOptionSelector("", new OptionPickerUtil.SelectedFinishCallBack() {
            @Override
            public void success(int positions, String item) {
                // The picked name is appended to the title from the list response. For example, title "Unit" and
                // item "Food" give "UnitFood".
                currentSelectIdBean.setTitle(listTitle + item);
                if (type == TYPE_RECITE_WORD) {
                    // The topic id goes into the shared bean along with the combined title before
                    // the recite screen starts.
                    currentSelectIdBean.setTestId(reciteWordList.get(positions).getId());
                    ReciteWordsAct.actionStart(getActivity(), 0, currentSelectIdBean);
                } else if (type == TYPE_RECITE_SENTENCE) {
                    currentSelectIdBean.setTestId(reciteSententList.get(positions).getId());
                    ReciteSentenceAct.actionStart(getActivity(), 0, currentSelectIdBean);
                }
            }
        });
        optionPickerUtil.showOptionDialog();
    }
    @Override
    public void onEventCallBack(MessageEvent msgEvent) {
        super.onEventCallBack(msgEvent);
        // A payment success reloads the list so hasBuy reflects the purchase once the next
        // response arrives.
        if(msgEvent.getId()==MessageEvent.PAY_SUCCESS){
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
