/*
 * Shows a paged list of course files for one class and course type, with three buttons that open
 * word recitation, sentence recitation and homework. initView depends on the ids that initBundle
 * reads from the arguments. It creates the request helpers, starts two recite-type lookups and
 * then sets up the list. List pages come from firstPageUtil and are handed to
 * StudySourceFileListCallback. Tapping a file either offers to leave for the course introduction
 * or starts a download, gated by the network type and a stored "downloadAllow" flag; an event with
 * code 7 reloads the list.
 */
package com.xp.xyz.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import common.frame.core.event.EventMessage;
import com.xp.lib.baseutil.ToastUtil;
import common.frame.base.util.json.JsonUtil;
import common.frame.app.utils.helper.SharedPrefsStore;
import common.frame.base.util.recycler.CourseSearchHelper;

import xyz.doikki.videoplayer.util.PlayerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.ClassHomeworkActivity;
import com.xp.xyz.activity.course.CourseIntroductionActivity;
import com.xp.xyz.activity.review.ReciteSentenceActivity;
import com.xp.xyz.activity.review.ReciteWordsActivity;
import com.xp.xyz.adapter.study.CourseDetailAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.course.CourseDetailBean;
import com.xp.xyz.bean.course.ReciteTypeBean;
import com.xp.xyz.bean.review.SelectClassIdBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.widget.dialog.CourseDownloadDialog;
import com.xp.xyz.utils.common.OptionPickerUtil;
import com.xp.xyz.utils.request.FirstPageUtil;
import com.xp.xyz.utils.request.MyCourseUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class StudySourceFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_review_word)
    TextView tvReviewWord;
    @BindView(R.id.tv_review_sentence)
    TextView tvReviewSentence;
    @BindView(R.id.tv_homework)
    TextView tvHomework;

    XPRefreshLoadUtil<CourseDetailBean> refreshLoadUtil;
    CourseDetailAdapter courseAdapter;
    int listMode;// 0: tapping a file asks to buy the course; any other value downloads it

    /**
     * Read from the arguments; Bundle.getInt yields 0 for a missing key. classId and courseType
     * key every request made here.
     */
    private int classId, courseType, langId;
    /**
     * Decides whether leaving through showExitDialog only finishes the host or opens the
     * introduction first.
     */
    private boolean isFromIntroduce;
    /**
     * One instance is reused for every picker choice, so its title and test id are overwritten
     * each time before a recite screen is started.
     */
    SelectClassIdBean selectClassIdBean = new SelectClassIdBean();
    private OptionPickerUtil optionPicker;
    private FirstPageUtil firstPageUtil;
    private MyCourseUtil myCourseUtil;
    private CourseDownloadDialog downloadDialog;

    /**
     * Shared by the adapter and refreshLoadUtil, which fills it page by page.
     */
    private List<CourseDetailBean> courseDetails = new ArrayList<>();
    /**
     * Filled asynchronously by loadReciteTypes, so a picker opened before a response arrives lists
     * fewer or no options. Picker positions index straight into these lists.
     */
    private List<ReciteTypeBean> reciteWordTypes = new ArrayList<>(),reciteSentenceTypes = new ArrayList<>();
    private SharedPrefsStore downloadAllowPref;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        classId = bundle.getInt("classId");
        courseType = bundle.getInt("courseType");
        langId = bundle.getInt("langId");
        isFromIntroduce = bundle.getBoolean("isFromIntroduce");
    }

    @Override
    protected int getLayoutId() {
        return 2131493021;
    }

    @Override
    public void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the inflated root; before this
        // the @BindView fields are null.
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
        // Only code 7 is handled here; every other code is left to the base class.
        if (eventMessage.getCode() == 7) {
            refreshLoadUtil.reloadListData();
        }
    }

    @Override
    protected void lazyLoad() {
        lazyInit();
    }

    @Override
    public void initView(View view) {
        optionPicker = new OptionPickerUtil(getActivity());
        firstPageUtil = new FirstPageUtil(getActivity());
        myCourseUtil = new MyCourseUtil(getActivity());
        downloadAllowPref = new SharedPrefsStore(getActivity(), "downloadAllow");
        // courseType is stored as the course id, the same value the requests pass as course type.
        selectClassIdBean.setClassId(classId);
        selectClassIdBean.setCourseId(courseType);
        loadReciteTypes();
        initList();
    }

    /**
     * Starts two independent requests: type 1 fills reciteWordTypes and type 2 fills
     * reciteSentenceTypes. Only onSuccess is overridden, so whatever else DataCallback does on a
     * failed request is left to it.
     */
    private void loadReciteTypes() {
        myCourseUtil.httpGetReciteTypeList(classId, courseType, 1, new DataCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray data) {
                List<ReciteTypeBean> reciteList = JsonUtil.parseArray(data, ReciteTypeBean.class);
                reciteWordTypes.addAll(reciteList);
            }
        });
        myCourseUtil.httpGetReciteTypeList(classId, courseType, 2, new DataCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray data) {
                List<ReciteTypeBean> reciteList = JsonUtil.parseArray(data, ReciteTypeBean.class);
                reciteSentenceTypes.addAll(reciteList);

            }
        });
    }

    private void initList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setOrientation(1);
        builder.setDividerType(1);
        builder.build().apply();

        // Stops the RecyclerView from taking part in nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);

        courseAdapter = new CourseDetailAdapter(courseDetails);
        // The click is handled on child views of a row. With listMode 0 the file is not
        // downloaded; otherwise the tapped row's file id goes through the network check.
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (listMode == 0) {
                showExitDialog();
            } else {
                CourseDetailBean courseDetailBean = (CourseDetailBean) adapter.getItem(position);
                checkNetworkAndDownload(courseDetailBean.getFileId());
            }
        });
        recyclerView.setAdapter(courseAdapter);

        // For each page load, refreshLoadUtil supplies the page index and size. The results reach
        // StudySourceFileListCallback, which holds this fragment so it can update the list.
        refreshLoadUtil.startRefresh(courseDetails, courseAdapter, (pageIndex, pageSize) -> {
            firstPageUtil.httpGetFileList(classId, courseType, 3, pageIndex, pageSize,new StudySourceFileListCallback(this));
        });
    }

    @OnClick({R.id.tv_review_word,R.id.tv_review_sentence,R.id.tv_homework})
    public void onViewClicked(View view) {
        // Word and sentence buttons pass 1 and 2, the same type codes loadReciteTypes used to fill
        // the matching lists.
        switch (view.getId()){
            case R.id.tv_review_word:
                showSelectDialog(1);
                break;
            case R.id.tv_review_sentence:
                showSelectDialog(2);
                break;
            case R.id.tv_homework:
                ClassHomeworkActivity.start(getActivity(), classId,courseType);
                break;
            default:
                break;
        }

    }

    /**
     * Two-choice dialog. On OK, a screen reached from the introduction only finishes its host;
     * otherwise it first starts the introduction for langId, then finishes.
     */
    private void showExitDialog() {
        ConfirmDialog.showChoiceDialog((AppCompatActivity) getActivity(), getString(2131755157),
                Arrays.asList(getString(2131755447), getString(2131755156)),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOkClick() {
                        if (isFromIntroduce) {
                            getActivity().finish();
                        } else {
                            CourseIntroductionActivity.start(getActivity(), langId);
                            getActivity().finish();
                        }
                    }
                });
    }

    private void showDownloadConfirm(int fileId) {
        Context context = getContext();
        // getContext is null once the fragment is detached; then no dialog is shown and nothing is
        // downloaded.
        if (context != null) {
            ConfirmDialog.showConfirmDialog(
                    (AppCompatActivity) context, getResources().getString(2131755158),
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOkClick() {
                            // Storing true means later mobile-network downloads in
                            // checkNetworkAndDownload skip this prompt and start at once.
                            downloadFile(fileId);
                            downloadAllowPref.put("downloadAllowParame", Boolean.TRUE);
                        }
                    });
        }
    }
    /**
     * Builds the option names in list order so the picker's position maps back to the same
     * recite-type entry. A type other than 1 or 2 gives an empty picker and a choice that starts
     * nothing.
     */
    private void showSelectDialog(final int type){
        List<String> selectedItems = new ArrayList<>();
        selectedItems.clear();
        if (type == 1) {
            for (ReciteTypeBean reciteWordTypeBean : reciteWordTypes) {
                selectedItems.add(reciteWordTypeBean.getName());
            }
        } else if (type == 2) {
            for (ReciteTypeBean reciteSentenceTypeBean : reciteSentenceTypes) {
                selectedItems.add(reciteSentenceTypeBean.getName());
            }
        }
        optionPicker.initSelectData(selectedItems);
        optionPicker.initOptionSelector("", new OptionPickerUtil.SelectedFinishCallBack() {
            @Override
            public void success(int position, String selectedItem) {
                // The chosen name becomes the title and the entry's id becomes the test id. The
                // activity is then started with the shared selectClassIdBean.
                selectClassIdBean.setTitle(selectedItem);
                if (type == 1) {
                    selectClassIdBean.setTestId(reciteWordTypes.get(position).getId());
                    ReciteWordsActivity.start(getActivity(), 0, selectClassIdBean);
                } else if (type == 2) {
                    selectClassIdBean.setTestId(reciteSentenceTypes.get(position).getId());
                    ReciteSentenceActivity.start(getActivity(), 0, selectClassIdBean);
                }
            }
        });
        optionPicker.showOptionDialog();
    }
    /**
     * The dialog is created once and reused. Its listener is replaced on each call so onConfirm
     * downloads the most recently tapped file. The dialog hides only when the download request
     * succeeds, toasting the returned text.
     */
    private void downloadFile(int fileId) {
        if (downloadDialog == null) {
            downloadDialog = new CourseDownloadDialog(getActivity());
        }

        downloadDialog.setDownloadListener(new CourseDownloadDialog.DownloadListener() {
            @Override
            public void onConfirm(String downloadUrl) {
                myCourseUtil.httpFileDownload(fileId, downloadUrl, new DataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.show(data);
                        downloadDialog.hideDialog();
                    }
                });
            }
        });

        downloadDialog.showDialog();
    }

    private void checkNetworkAndDownload(int fileId) {
        // Created here as well in case this runs before initView has set the preference.
        if (downloadAllowPref == null) {
            downloadAllowPref = new SharedPrefsStore(getActivity(), "downloadAllow");
        }

        // Network type is read again for each comparison. With no network a toast is shown, on
        // Wi-Fi the download starts directly, and on mobile or types 5 and 6 the stored flag
        // decides. Any other type does nothing.
        if (PlayerUtils.getNetworkType(getActivity()) == PlayerUtils.NO_NETWORK) {
            ToastUtil.show(getResources().getString(2131755140));
        } else if (PlayerUtils.getNetworkType(getActivity()) == PlayerUtils.NETWORK_WIFI) {
            downloadFile(fileId);
        } else if (PlayerUtils.getNetworkType(getActivity()) == PlayerUtils.NETWORK_MOBILE || PlayerUtils.getNetworkType(getActivity()) == 5 ||
                PlayerUtils.getNetworkType(getActivity()) == 6) {
            // Defaults to false, so the first download on these networks always asks for
            // confirmation until the user accepts once.
            boolean downloadAllow = (Boolean) downloadAllowPref.get("downloadAllowParame", Boolean.FALSE);

            if (downloadAllow) {
                downloadFile(fileId);
            } else {
                showDownloadConfirm(fileId);
            }
        }
    }

}
