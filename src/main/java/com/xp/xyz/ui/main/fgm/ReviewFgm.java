/*
 * Shows the review home screen: the user picks a class, a course and a test type, and the app then
 * opens a review activity or downloads a word or sentence package for offline use. Course lists
 * come from two ReviewUtil requests at start-up. Each click sets currentClickType, which later
 * dialogs and callbacks read to choose their branch, while currentSelectIdBean and strTitle gather
 * the selection across the chained pickers. A download fetches the package JSON, stores it as a
 * SaveCacheInfo row, queues one Aria task per file on a worker thread, and then turns that row
 * into a SaveWordPackageBean. A repeating poll counts unfinished downloads and posts the count to
 * the handler, which updates the badge.
 */
package com.xp.xyz.ui.main.fgm;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xp.core.common.tools.base.MD5Helper;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.base.SharedPreferencesTool;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.base.UnReadUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.ClassSelectBean;
import com.xp.xyz.bean.ReciteTypeBean;
import com.xp.xyz.bean.ReciteWordOrSentenceBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveCacheInfo;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.ui.common.util.OfflinePictureInfoUtil;
import com.xp.xyz.ui.common.util.OptionPickerUtil;
import com.xp.xyz.ui.main.util.HomeTwoUtil;
import com.xp.xyz.ui.mine.act.CurrentCacheAct;
import com.xp.xyz.ui.review.act.ReciteSentenceAct;
import com.xp.xyz.ui.review.act.ReciteWordsAct;
import com.xp.xyz.ui.review.act.WrongBookAct;
import com.xp.xyz.ui.review.util.ReviewUtil;
import com.xp.xyz.widget.dialog.ReviewBuyCourseTipDialog;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * Must be registered with Aria, which initViewAndUtil does, for taskComplete to fire;
 * ReviewFgm$$DownloadListenerProxy casts the registered object back to this class.
 */
public class ReviewFgm extends BaseTitleBarFragment {
    /**
     * 课程选择用的点击类型 0是复习单词，1是复习句型，2是错题本，3是离线收藏本
     */
    public static final int TYPE_REVIEW_WORD = 0;
    public static final int TYPE_REVIEW_SENTENCE = 1;
    public static final int TYPE_WARMING_BOOK = 2;
    public static final int TYPE_COLLECTION_BOOK = 3;
    /**
     * Values 0 to 5 are click types kept in currentClickType. They are separate from the cache
     * type codes 1 to 4 and 6 that are written into SaveCacheInfo rows, SaveWordPackageBean rows
     * and task extend fields.
     */
    public static final int TYPE_DOWNLOAD_WORD = 4;
    public static final int TYPE_DOWNLOAD_SENTENCE = 5;
    /**
     * The what code of the message that carries the unfinished-download count in arg1 from the
     * counting thread to the handler.
     */
    private static final int FIND_DOWNLOAD_UN_FINISH_NUM_SUCCESS = 6;
    //文件加密用的密钥
    private static final String VIDEO_DRM_KEY = "VIDEO_DRM_KEY_PLACEHOLDER";
    /**
     * Badge and icon for unfinished downloads. ButterKnife's unbind sets both to null, which is
     * why the handler checks both before using them.
     */
    @BindView(R.id.tv_download_num)
    TextView tvDownloadNum;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    Unbinder unbinder;
    /**
     * Stays -1 until the first click. Each click overwrites it, and the picker callbacks read it
     * at the moment they run, not when their dialog was opened.
     */
    private int currentClickType = -1;
    private HomeTwoUtil homeTwoUtil;
    private ReviewBuyCourseTipDialog reviewBuyCourseTipDialog;//应该购买课程弹窗
    private SharedPreferencesTool sharedPreferencesTool;
    private XyzBaseDialog xyzBaseDialog;
    /**
     * Replaced as a whole by each course response. While it is empty, showSelectCourseDialog shows
     * the buy-course dialog instead of a picker.
     */
    private List<ClassSelectBean> wordDataList = new ArrayList<>();
    private List<ClassSelectBean> sentenceDataList = new ArrayList<>();
    private SelectClassIdBean currentSelectIdBean = new SelectClassIdBean();
    private OptionPickerUtil optionPickerUtil;
    /**
     * Reset when a class and course are picked, then extended with the test type name. For
     * example, class "A", course "B" and type "C" give cacheTitle "AB" and title "ABC".
     */
    private StringBuilder strTitle = new StringBuilder();
    //记录一下课程对应的图标
    private List<String> langWordIcon = new ArrayList<>();
    private List<String> langSentenceIcon = new ArrayList<>();
    private ReviewUtil reviewUtil;

    //定时器工具
    private ReciprocalUtil reciprocalUtil;
    /**
     * Created on the main thread together with the fragment, so handleMessage runs there and may
     * touch views even though the count comes from a worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIND_DOWNLOAD_UN_FINISH_NUM_SUCCESS:
                    int num = msg.arg1;
                    // A count of zero hides both icon and badge. Any other count shows them, with
                    // the count set as the badge text through UnReadUtil.
                    if (num == 0) {
                        if (ivDownload != null && tvDownloadNum != null) {
                            ivDownload.setVisibility(View.GONE);
                            tvDownloadNum.setVisibility(View.GONE);
                        }
                    } else {
                        if (ivDownload != null && tvDownloadNum != null) {
                            ivDownload.setVisibility(View.VISIBLE);
                            tvDownloadNum.setVisibility(View.VISIBLE);
                            UnReadUtil.setUnReadText(tvDownloadNum, num);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.fragment_home_two_fgm;
    }

    @Override
    public void initNetLink() {
    }

    @Override
    public void initViewAndUtil(View view) {
        homeTwoUtil = new HomeTwoUtil(getActivity());
        optionPickerUtil = new OptionPickerUtil(getActivity());
        reviewUtil = new ReviewUtil(getActivity());
        reciprocalUtil = new ReciprocalUtil();
        // Registration lets Aria deliver task completion to taskComplete; onDestroy undoes it.
        Aria.download(this).register();
        // Uses the same preferences file as whitDownloadAllowSettingShowDialog, which only
        // recreates the tool when this field is still null.
        sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "downloadAllow");

        // The badge poll starts before the course requests, which are asynchronous and fill the
        // lists later.
        getCurrentCacheCountAndShow();
        getClassSelectData();
    }

    private void getCurrentCacheCountAndShow() {

        // Asks ReciprocalUtil to call onCycle repeatedly with 2000 as its period, and closeAll in
        // onDestroy stops it. Each cycle starts a new counting thread, so the counts never run on
        // the main thread.
        reciprocalUtil.cycle(2000, new ReciprocalUtil.OnCycleCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCycle() {
                getCurrentDownloadCountAndShow();
            }

        });

    }

    private void getCurrentDownloadCountAndShow() {
        // Counting runs off the main thread because it reads both the Aria task list and a LitePal
        // table. The result reaches the UI only through the handler message.
        new Thread(new Runnable() {

            @Override
            public void run() {
                int currentTaskCount = 0;
                List<AbsEntity> absEntityList = Aria.download(this).getTotalTaskList();
                if (absEntityList != null && !absEntityList.isEmpty()) {
                    for (AbsEntity absEntity : absEntityList) {
                        // A task with a state other than 1 is counted only when its extend-field
                        // JSON has cache type 1 or 2, the video and audio types that taskComplete
                        // handles. For example, three such tasks plus two package rows with
                        // downloadState 0 give a badge of 5.
                        if (absEntity.getState() != 1) {
                            CacheFileBean cacheFileBean = GsonUtil.gsonToBean(absEntity.getStr(), CacheFileBean.class);
                            if (cacheFileBean.getType() == 1 || cacheFileBean.getType() == 2) {
                                currentTaskCount++;
                            }
                        }
                    }
                }
                List<SaveWordPackageBean> packageBeans = LitePal.findAll(SaveWordPackageBean.class);
                if (packageBeans != null && !packageBeans.isEmpty()) {
                    for (SaveWordPackageBean saveWordPackageBean : packageBeans) {
                        // savePackageData writes downloadState 1, so the rows it creates never add
                        // to this count.
                        if (saveWordPackageBean.getDownloadState() == 0) {
                            //代表没有下载
                            currentTaskCount++;
                        }
                    }
                }
                Message message = new Message();
                message.what = FIND_DOWNLOAD_UN_FINISH_NUM_SUCCESS;
                message.arg1 = currentTaskCount;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_review_word, R.id.tv_review_sentence, R.id.tv_warming_book, R.id.tv_collection_source,
            R.id.tv_download_word_package, R.id.tv_download_sentence_package, R.id.iv_download})
    public void onViewClicked(View view) {
        // Review and book clicks go straight to the course picker, and download clicks pass the
        // network check first. The icon opens the cache screen and leaves currentClickType
        // unchanged.
        switch (view.getId()) {
            case R.id.tv_review_word:
                currentClickType = TYPE_REVIEW_WORD;
                showSelectCourseDialog();
                break;
            case R.id.tv_review_sentence:
                //复习句型
                currentClickType = TYPE_REVIEW_SENTENCE;
                showSelectCourseDialog();
                break;
            case R.id.tv_warming_book:
                //错题本
                currentClickType = TYPE_WARMING_BOOK;
                showSelectCourseDialog();
                break;
            case R.id.tv_collection_source:
                //离线收藏本
                currentClickType = TYPE_COLLECTION_BOOK;
                showSelectCourseDialog();
                break;
            case R.id.tv_download_word_package:
                //下载单词包
                currentClickType = TYPE_DOWNLOAD_WORD;
                whitDownloadAllowSettingShowDialog();
                break;
            case R.id.tv_download_sentence_package:
                //下载句子包
                currentClickType = TYPE_DOWNLOAD_SENTENCE;
                whitDownloadAllowSettingShowDialog();
                break;
            case R.id.iv_download:
                //跳转到离线下载
                CurrentCacheAct.actionStart(getActivity());
                break;
        }
    }

    private void getClassSelectData() {
        // Type 1 requests word courses and type 2 requests sentence courses. The two responses may
        // arrive in either order, and each one updates only its own list and icon list.
        reviewUtil.httpGetClassSelectData(1, new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray jsonArray) {
                wordDataList = GsonUtil.gsonToList(jsonArray, ClassSelectBean.class);
                saveTheLanguageIconIntoList(1);
            }

        });
        reviewUtil.httpGetClassSelectData(2, new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray jsonArray) {
                sentenceDataList = GsonUtil.gsonToList(jsonArray, ClassSelectBean.class);
                saveTheLanguageIconIntoList(2);
            }

        });

    }

    /**
     * 保存图标集合到容器中
     *
     * @param type
     */
    private void saveTheLanguageIconIntoList(int type) {
        // Returns without change for an empty list or for any type other than 1 or 2.
        switch (type) {
            case 1:
                if (wordDataList.size() == 0) {
                    return;
                }
                for (ClassSelectBean classSelectBean : wordDataList) {
                    langWordIcon.add(classSelectBean.getIcon());
                }
                break;
            case 2:
                if (sentenceDataList.size() == 0) {
                    return;
                }
                for (ClassSelectBean classSelectBean : sentenceDataList) {
                    langSentenceIcon.add(classSelectBean.getIcon());
                }
                break;

        }

    }

    /**
     * 课程选择弹窗
     */
    private void showSelectCourseDialog() {
        // Sentence clicks use the sentence courses. Word review, wrong book, collection book and
        // word download all use the word courses.
        if (currentClickType == TYPE_REVIEW_SENTENCE || currentClickType == TYPE_DOWNLOAD_SENTENCE) {
            if (sentenceDataList.size() == 0) {
                showCourseNoBuyTipDilaog();
                return;
            }
            homeTwoUtil.setClassSelectData(sentenceDataList);
        } else {
            if (wordDataList.size() == 0) {
                showCourseNoBuyTipDilaog();
                return;
            }
            homeTwoUtil.setClassSelectData(wordDataList);
        }


        // The callback resets the shared selection before filling it, so values from an earlier
        // pick do not carry into this one. The class and course indexes it receives point into the
        // same list that was passed to setClassSelectData above.
        homeTwoUtil.initOptionSelector(getResources().getString(R.string.review_option_dialog_title), new HomeTwoUtil.SelectClassAndCourseCallback() {
            @Override
            public void success(int optionsClass, String classStr, int optionsCourse, String courseStr) {
                strTitle.setLength(0);
                //每次打开选择弹窗的时候，都要恢复默认值
                currentSelectIdBean.setBeanEmpty();
                // Holds class and course for now; showOptionPickerDialog later appends the test
                // type name.
                strTitle.append(classStr + courseStr);
                //设置课程图片地址
                withSelectClassSaveImgUrlToBean(optionsClass);
                //用于记录当前跳转复习单词页面的数据，标题等诸如此类的
                currentSelectIdBean.setCacheTitle(strTitle.toString());
                //用于记录下载时候要用到的不同等级名称
                currentSelectIdBean.setDownloadTitle(classStr);
                // The chosen course's type becomes the courseId, and its typeArr supplies the test
                // types for the next picker.
                if (currentClickType == TYPE_REVIEW_SENTENCE || currentClickType == TYPE_DOWNLOAD_SENTENCE) {
                    currentSelectIdBean.setClassId(sentenceDataList.get(optionsClass).getClassId());
                    currentSelectIdBean.setCourseId(sentenceDataList.get(optionsClass).getCourses().get(optionsCourse).getType());
                    showOptionPickerDialog(sentenceDataList.get(optionsClass).getCourses().get(optionsCourse).getTypeArr());
                } else {
                    currentSelectIdBean.setClassId(wordDataList.get(optionsClass).getClassId());
                    currentSelectIdBean.setCourseId(wordDataList.get(optionsClass).getCourses().get(optionsCourse).getType());
                    showOptionPickerDialog(wordDataList.get(optionsClass).getCourses().get(optionsCourse).getTypeArr());
                }


            }
        });
        homeTwoUtil.showOptionsDialog();
    }

    /**
     * 用于在不同的选择下，设置该课程的图片
     */
    private void withSelectClassSaveImgUrlToBean(int position) {
        // Only download clicks store a class image URL. Review clicks get none here, and
        // httpDownloadClassPicture skips an empty URL.
        if (currentClickType == TYPE_DOWNLOAD_WORD) {
            if (wordDataList.size() == 0) {
                return;
            }
            currentSelectIdBean.setClassImgUrl(wordDataList.get(position).getIcon());
        }
        if (currentClickType == TYPE_DOWNLOAD_SENTENCE) {
            if (sentenceDataList.size() == 0) {
                return;
            }
            currentSelectIdBean.setClassImgUrl(sentenceDataList.get(position).getIcon());
        }
    }

    /**
     * 显示购买课程提示弹窗
     */
    private void showCourseNoBuyTipDilaog() {
        // Created on first use and reused on later calls.
        if (reviewBuyCourseTipDialog == null) {
            reviewBuyCourseTipDialog = new ReviewBuyCourseTipDialog(getActivity());
        }
        reviewBuyCourseTipDialog.show();
    }

    /**
     * 在下载前检测是否允许流量下载
     */
    private void whitDownloadAllowSettingShowDialog() {
        if (sharedPreferencesTool == null) {
            sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "downloadAllow");
        }
        // Network type 0 only shows a toast, and 3 goes straight to the picker. Types 4 to 6
        // depend on the saved allowance, and any other value does nothing.
        if (PlayerUtils.getNetworkType(getActivity()) == 0) {
            //当前没有网络,直接返回
            ToastUtil.showToast(R.string.current_no_network);
        } else if (PlayerUtils.getNetworkType(getActivity()) == 3) {
            //wifi联网
            showSelectCourseDialog();
        } else if (PlayerUtils.getNetworkType(getActivity()) == 4 || PlayerUtils.getNetworkType(getActivity()) == 5 ||
                PlayerUtils.getNetworkType(getActivity()) == 6) {
            //使用流量联网
            if ((Boolean) sharedPreferencesTool.getParam("downloadAllowParame", false)) {
                //如果不是第一次使用流量联网，那么直接执行
                showSelectCourseDialog();
            } else {
                //第一次使用流量联网弹窗提示
                showNetworkSelectDialog();
            }
        }
    }

    /**
     * 网络选择弹窗
     */
    private void showNetworkSelectDialog() {
        // Reused across calls; the title, button labels and callback are set again each time.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.dialog_network_select_tip),
                getResources().getString(R.string.dialog_network_select_left),
                getResources().getString(R.string.dialog_network_select_right));
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            // Only the continue button saves the allowance. Declining leaves it false, so the
            // dialog appears again on the next download over mobile data.
            @Override
            public void rightBtn() {
                //右侧继续按钮
                showSelectCourseDialog();
                //第一次点击过后，则不需要再次弹窗了
                sharedPreferencesTool.setParam("downloadAllowParame", true);
            }
        });
        xyzBaseDialog.show();
    }

    /**
     * 显示前置选项弹窗
     */
    private void showOptionPickerDialog(List<ReciteTypeBean> testList) {
        // Names are added in the order of testList, so the picker's index maps straight back to
        // testList to get the test id.
        List<String> typeStrList = new ArrayList<>();
        typeStrList.clear();
        for (ReciteTypeBean reciteTypeBean : testList) {
            typeStrList.add(reciteTypeBean.getName());
        }
        optionPickerUtil.initSelectData(typeStrList);
        optionPickerUtil.initOptionSelector(getResources().getString(R.string.review_object_select_dialog_title), new OptionPickerUtil.SelectedFinishCallBack() {
            @Override
            public void success(int options, String typeName) {
                // Completes the strTitle begun in the class callback. testId, title and
                // cacheSubTitle are the last fields set on the selection before it is passed on.
                strTitle.append(typeName);
                currentSelectIdBean.setTestId(testList.get(options).getId());
                currentSelectIdBean.setTitle(strTitle.toString());
                //用作初中高级的显示或者是错题本艾宾浩斯
                currentSelectIdBean.setCacheSubTitle(typeName);
                // Wrong book and collection book open the same activity, with 2 and 1 as the
                // second argument. Both download types share saveWordPackageIntoDatabase, which
                // branches on currentClickType itself.
                switch (currentClickType) {
                    case TYPE_REVIEW_WORD:
                        //复习单词
                        ReciteWordsAct.actionStart(getActivity(), 0, currentSelectIdBean);
                        break;
                    case TYPE_REVIEW_SENTENCE:
                        //复习句型
                        ReciteSentenceAct.actionStart(getActivity(), 0, currentSelectIdBean);
                        break;
                    case TYPE_WARMING_BOOK:
                        //错题本
                        WrongBookAct.actionStart(getActivity(), 2, currentSelectIdBean);
                        break;
                    case TYPE_COLLECTION_BOOK:
                        //离线收藏本
                        WrongBookAct.actionStart(getActivity(), 1, currentSelectIdBean);
                        break;
                    case TYPE_DOWNLOAD_WORD:
                        //下载单词包
                        saveWordPackageIntoDatabase(currentSelectIdBean);
                        break;
                    case TYPE_DOWNLOAD_SENTENCE:
                        //下载句子包
                        saveWordPackageIntoDatabase(currentSelectIdBean);
                        break;
                }

            }
        });
        optionPickerUtil.showOptionDialog();
    }

    /**
     * 判断是是否已经下载过本句型或单词包
     *
     * @param currentSelectIdBean
     */
    private void saveWordPackageIntoDatabase(SelectClassIdBean currentSelectIdBean) {
        // For each download type the method requests its package and parses the response into
        // wordSentenceList. It stops if a saved package already has the same test id and type.
        // Otherwise it stores a SaveCacheInfo row of type 3 or 4 when the list is not empty, and
        // then calls getPackageUrlAndDownload.
        if (currentClickType == TYPE_DOWNLOAD_WORD) {
            //下载单词包
            reviewUtil.httpGetWordPackageData(currentSelectIdBean.getClassId(), currentSelectIdBean.getCourseId(),
                    currentSelectIdBean.getTestId(), new ResultCallbackListener<JSONArray>() {
                        @Override
                        public void success(JSONArray jsonArray) {
                            wordSentenceList.clear();
                            //判断当前测试Id是否已经存在于缓存，如果有，则不进行后续操作
                            wordSentenceList = GsonUtil.gsonToList(jsonArray, ReciteWordOrSentenceBean.class);
                            // A package already saved as a SaveWordPackageBean stops here with a
                            // toast, before any cache row or download is created.
                            if (checkWordOrSentencePackageIsSave(currentSelectIdBean.getTestId())) {
                                ToastUtil.showToast(R.string.download_word_package_is_save);
                                return;
                            }
                            // An empty response saves no cache row and shows no toast.
                            // getPackageUrlAndDownload then copies an empty list and queues
                            // nothing.
                            if (wordSentenceList.size() != 0) {
                                saveJsonIntoCacheBean(3, currentSelectIdBean, jsonArray);
                                ToastUtil.showToast(R.string.review_already_add_download_center);
                            }
                            // Must come after saveJsonIntoCacheBean, because
                            // downloanImgAndSaveDatabase later looks that row up by class, course,
                            // test and type.
                            getPackageUrlAndDownload(currentSelectIdBean);
                        }

                    });
        } else if (currentClickType == TYPE_DOWNLOAD_SENTENCE) {
            //下载句型包
            reviewUtil.httpGetSentencePackageData(currentSelectIdBean.getClassId(), currentSelectIdBean.getCourseId(),
                    currentSelectIdBean.getTestId(), new ResultCallbackListener<JSONArray>() {
                        @Override
                        public void success(JSONArray jsonArray) {
                            wordSentenceList.clear();
                            wordSentenceList = GsonUtil.gsonToList(jsonArray, ReciteWordOrSentenceBean.class);
                            if (checkWordOrSentencePackageIsSave(currentSelectIdBean.getTestId())) {
                                ToastUtil.showToast(R.string.download_sentence_package_is_save);
                                return;
                            }
                            if (wordSentenceList.size() != 0) {
                                saveJsonIntoCacheBean(4, currentSelectIdBean, jsonArray);
                                ToastUtil.showToast(R.string.review_already_add_download_center);
                            }
                            getPackageUrlAndDownload(currentSelectIdBean);
                        }

                    });

        }

    }

    /**
     * Written by the response callbacks and copied by getPackageUrlAndDownload for the thread it
     * starts.
     */
    private List<ReciteWordOrSentenceBean> wordSentenceList = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    /**
     * 获取 相应地句子包或者是单词包里面的URL，用于批量下载
     *
     * @param currentSelectIdBean
     */
    private void getPackageUrlAndDownload(SelectClassIdBean currentSelectIdBean) {
        // Copies the list and the click type on the calling thread, so a later response or click
        // does not change what this thread downloads.
        final List<ReciteWordOrSentenceBean> packageList = new ArrayList<>(wordSentenceList);
        final int clickType = currentClickType;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock on urls stops two package threads from clearing and filling the shared
                // list at the same time. createGroupTaskSaveInfoToTaskList and the database steps
                // that read urls also run inside this lock.
                synchronized (urls) {
                    //先清空，避免重复
                    urls.clear();
                    if (packageList.size() != 0) {
                        float packageSize = 0;
                        // Each bean adds its own file first and then one image per answer, and its
                        // size goes into the package total. For example, two beans with two
                        // answers each give six URLs, and sizes 1.5 and 2.0 give 3.5.
                        for (ReciteWordOrSentenceBean bean : packageList) {
                            urls.add(bean.getFile());
                            packageSize += bean.getSize();
                            for (ReciteWordOrSentenceBean.AnswersBean answersBean : bean.getAnswers()) {
                                urls.add(answersBean.getImage());
                            }
                        }
                        currentSelectIdBean.setWpkSize(packageSize);
                        if (clickType == TYPE_DOWNLOAD_WORD) {
                            //下载单词包
                            String packageName = ("单"+packageList.get(0).getReciteId() + packageList.get(0).getClassId() + "词" + packageList.get(0).getIsCollect() + (int) (Math.random() * 100) + "3").trim();
                            createGroupTaskSaveInfoToTaskList(3, packageName, currentSelectIdBean);
                        } else if (clickType == TYPE_DOWNLOAD_SENTENCE) {
                            //下载句子包
                            String packageName = ("句"+packageList.get(0).getReciteId() + packageList.get(0).getClassId() + "子" + packageList.get(0).getIsCollect() + (int) (Math.random() * 100) + "4").trim();
                            createGroupTaskSaveInfoToTaskList(4, packageName, currentSelectIdBean);
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * Stores the selection together with the raw package JSON, one string per array element, under
     * cache type 3 or 4, so the download step can find the row by class, course, test and type.
     */
    private void saveJsonIntoCacheBean(int type, SelectClassIdBean bean, JSONArray data) {
        SaveCacheInfo saveCacheInfo = new SaveCacheInfo();
        saveCacheInfo.setClassId(bean.getClassId());
        saveCacheInfo.setCourseId(bean.getCourseId());
        saveCacheInfo.setTestId(bean.getTestId());
        saveCacheInfo.setClassPictureInfo(GsonUtil.toJson(bean));
        saveCacheInfo.setType(type);
        JsonParser parser = new JsonParser();
        // Parsed again with Gson so each element can be written back as its own JSON string.
        JsonArray jsonArray = parser.parse(data.toString()).getAsJsonArray();
        List<String> wordList = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            wordList.add(jsonElement.toString());
        }
        saveCacheInfo.setWordList(wordList);
        saveCacheInfo.save();
    }

    /**
     * Queues one Aria download per URL and saves file i as folder/i, so each file is named by its
     * position in urls. Every task carries the same extend-field JSON, which taskComplete and the
     * badge poll read for the cache type.
     */
    private void createGroupTaskSaveInfoToTaskList(int type, String packageName, SelectClassIdBean currentSelectIdBean) {
        for (int i = 0; i < urls.size(); i++) {
            Aria.download(this)
                    .load(urls.get(i))
                    .setExtendField(OfflinePictureInfoUtil.savePictureDataToJson(type, currentSelectIdBean))     //设置定义缓存类型
                    .setFilePath(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + packageName + "/" + i) // 设置文件保存的完整路径
                    .create();   // 启动下载
        }
        // Built from the same JSON as the task extend fields, so its ids and type line up with the
        // SaveCacheInfo row written for this selection.
        CacheFileBean cacheFileBean = GsonUtil.gsonToBean(OfflinePictureInfoUtil.savePictureDataToJson(type, currentSelectIdBean), CacheFileBean.class);

        String imgAllDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + packageName;
        downloanImgAndSaveDatabase(cacheFileBean, urls, imgAllDir);


    }

    private String withCurrentSelectCreateFileName(int type, SelectClassIdBean currentSelectIdBean) {
        StringBuilder nameStr = new StringBuilder();
        if (currentSelectIdBean.getDownloadTitle() != null) {
            // The downloadTitle must end in a three-character class name, which
            // withClassNameReturnNum turns into a digit. For example, "XY初级班" with type 3,
            // courseId 7 and subtitle "Z" gives XY137Z. A null downloadTitle gives an empty
            // string.
            nameStr.append(currentSelectIdBean.getDownloadTitle().substring(0, currentSelectIdBean.getDownloadTitle().length() - 3));
            nameStr.append(withClassNameReturnNum(currentSelectIdBean.getDownloadTitle().substring(currentSelectIdBean.getDownloadTitle().length() - 3)));
            nameStr.append(type + "" + currentSelectIdBean.getCourseId());
            nameStr.append(currentSelectIdBean.getCacheSubTitle());
        }


        return nameStr.toString();
    }

    /**
     * Any name other than the three levels maps to 0, so the file name is still built but carries
     * 0 as its level digit.
     */
    private int withClassNameReturnNum(String className) {
        if (className.equals("初级班")) {
            return 1;
        } else if (className.equals("中级班")) {
            return 2;
        } else if (className.equals("高级班")) {
            return 3;
        }
        return 0;
    }

    private boolean checkWordOrSentencePackageIsSave(int testId) {
        // Click types other than the two downloads leave type as 0. The scan loads every saved
        // package and matches on test id and type only, not on class or course.
        int type = 0;
        if (currentClickType == TYPE_DOWNLOAD_WORD) {
            type = 3;
        }
        if (currentClickType == TYPE_DOWNLOAD_SENTENCE) {
            type = 4;
        }
        List<SaveWordPackageBean> packageBeans = LitePal.findAll(SaveWordPackageBean.class);
        if (packageBeans != null && packageBeans.size() != 0) {
            for (SaveWordPackageBean saveWordPackageBean : packageBeans) {
                if (saveWordPackageBean.getTestId() == testId && saveWordPackageBean.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the badge poll and removes Aria's reference to this fragment.
        reciprocalUtil.closeAll();
        Aria.download(this).unRegister();

    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // An account update reloads both course lists. A deleted cache item removes its
        // SaveCacheInfo row, using the ids and type from the JSON in the event's first message
        // element.
        if (event.getId() == MessageEvent.UPDATE_ACCOUNT_SUCCESS) {
            //刷新课程数据
            getClassSelectData();
        }
        if (event.getId() == MessageEvent.DELETE_ONE_CACHE_WORD_OR_SENTENCE_ITEM) {
            //删除某一个单词或者句子的缓存数据
            CacheFileBean cacheFileBean = GsonUtil.gsonToBean((String) event.getMessage()[0], CacheFileBean.class);
            LitePal.deleteAll(SaveCacheInfo.class, "type = ? and classId = ? and courseId = ? and testId = ?", cacheFileBean.getType() + "", cacheFileBean.getClassId() + "", cacheFileBean.getCourseId() + "", cacheFileBean.getTestId() + "");

        }

    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        CacheFileBean cacheFileBean = GsonUtil.gsonToBean(task.getExtendField(), CacheFileBean.class);

        if (cacheFileBean.getType() == 1) {
            //添加视频文件头
            addVideoFileDes(task.getFilePath(), task.getEntity().getFileName());
        }
        if (cacheFileBean.getType() == 2) {
            //添加音频文件头
            addAudioFileDes(task.getFilePath(), task.getEntity().getFileName());
        }
        EventBus.getDefault().post(new MessageEvent(MessageEvent.DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS));
    }

    /**
     * 为视频增加对应的头文件
     *
     * @param filePath
     */
    private void addVideoFileDes(String filePath, String fileName) {
        // The cipher is initialised with the derived key before encryptFile runs. The encrypted
        // copy goes to the Downloads directory under the task's file name, and the downloaded file
        // stays where it was.
        FileAesUtil.initAESCipher(MD5Helper.encrypt16(VIDEO_DRM_KEY), Cipher.ENCRYPT_MODE);
        FileAesUtil.encryptFile(MD5Helper.encrypt16(VIDEO_DRM_KEY),
                filePath, getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + fileName);
    }

    /**
     * 为音频增加对应的头文件
     *
     * @param filePath
     */
    private void addAudioFileDes(String filePath, String fileName) {
        // Same steps and the same key as addVideoFileDes.
        FileAesUtil.initAESCipher(MD5Helper.encrypt16(VIDEO_DRM_KEY), Cipher.ENCRYPT_MODE);
        FileAesUtil.encryptFile(MD5Helper.encrypt16(VIDEO_DRM_KEY),
                filePath, getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + fileName);
    }

    /**
     * 保存各种必要信息到数据库
     *
     * @param cacheFileBean
     */
    private void downloanImgAndSaveDatabase(CacheFileBean cacheFileBean, List<String> urls, String imgAllDir) {
        // Scans all cache rows and handles each row that matches the package's class, course, test
        // and type. If there are no rows at all, no package record and no class picture are
        // created.
        List<SaveCacheInfo> caches = LitePal.findAll(SaveCacheInfo.class);
        if (caches == null || caches.isEmpty()) {
            return;
        }
        for (SaveCacheInfo saveCacheInfo : caches) {
            if (saveCacheInfo.getClassId() == cacheFileBean.getClassId()
                    && saveCacheInfo.getCourseId() == cacheFileBean.getCourseId()
                    && saveCacheInfo.getTestId() == cacheFileBean.getTestId() && saveCacheInfo.getType() == cacheFileBean.getType()) {
                //保存成功后更新整个课程图片到数据库，用于显示，并下载地址
                SelectClassIdBean currentSelectIdBean = GsonUtil.gsonToBean(saveCacheInfo.getClassPictureInfo(), SelectClassIdBean.class);
                //顺便把班级照片下载一下
                httpDownloadClassPicture(currentSelectIdBean);
                // Runs once for each matching row. savePackageData deletes the matching rows
                // afterwards, so the next package finds no leftovers.
                savePackageData(saveCacheInfo.getType(), saveCacheInfo.getWordList(), currentSelectIdBean, cacheFileBean.getPkSize(), urls,imgAllDir);

            }
        }

    }

    /**
     * 下载班级照片
     *
     * @param currentSelectIdBean
     */
    private void httpDownloadClassPicture(SelectClassIdBean currentSelectIdBean) {
        // Skips an empty URL and any URL Aria already has a task for, so a class picture shared by
        // several packages is fetched once. Cache type 6 marks the picture in both the extend
        // field and the file name.
        if (!StringUtil.isEmpty(currentSelectIdBean.getClassImgUrl()) && !Aria.download(getContext()).taskExists(currentSelectIdBean.getClassImgUrl())) {
            Aria.download(getContext()).load(currentSelectIdBean.getClassImgUrl())
                    .setFilePath(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + withCurrentSelectCreateFileName(6, currentSelectIdBean) + "的图片")
                    .setExtendField(OfflinePictureInfoUtil.savePictureDataToJson(6, currentSelectIdBean))
                    .create();

        }
    }

    /**
     * 分别保存每个句子或者是单词包的数据
     *
     * @param type
     * @param wordList
     * @param currentSelectIdBean
     */
    private void savePackageData(int type, List<String> wordList, SelectClassIdBean currentSelectIdBean, float pkSize, List<String> urls, String pkFileDir) {
        // Inserts a package row only when none exists for this type, class, course and test. The
        // row gets downloadState 1 and the URL list, folder and size from the download step. The
        // event and the cache deletion happen in both cases.
        List<SaveWordPackageBean> packageBeans = LitePal.where("type = ? and classId = ? and courseId = ? and testId = ?", type + "", currentSelectIdBean.getClassId() + "", currentSelectIdBean.getCourseId() + "",
                currentSelectIdBean.getTestId() + "").find(SaveWordPackageBean.class);
        if (packageBeans == null || packageBeans.isEmpty()) {
            //在数据库没有找到该课程该单词句子,那么添加到数据库
            SaveWordPackageBean saveWordPackageBean = new SaveWordPackageBean();
            saveWordPackageBean.setType(type);
            saveWordPackageBean.setPackageTitle(withCurrentSelectCreateFileName(type, currentSelectIdBean));
            saveWordPackageBean.setClassId(currentSelectIdBean.getClassId());
            saveWordPackageBean.setCacheSubTitle(currentSelectIdBean.getCacheSubTitle());
            saveWordPackageBean.setCacheTitle(currentSelectIdBean.getCacheTitle());
            saveWordPackageBean.setCourseId(currentSelectIdBean.getCourseId());
            saveWordPackageBean.setTestId(currentSelectIdBean.getTestId());
            saveWordPackageBean.setTitle(currentSelectIdBean.getTitle());
            saveWordPackageBean.setClassImgUrl(currentSelectIdBean.getClassImgUrl());
            saveWordPackageBean.setPackageStr(OfflinePictureInfoUtil.savePictureDataToJson(type, currentSelectIdBean));
            saveWordPackageBean.setWordList(wordList);
            saveWordPackageBean.setUrls(urls);
            saveWordPackageBean.setPkFileDir(pkFileDir);
            saveWordPackageBean.setSize(pkSize);
            saveWordPackageBean.setDownloadState(1);
            saveWordPackageBean.save();


        }
        postEvent(MessageEvent.DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS);
        deleteCacheData(type, currentSelectIdBean);
    }

    private void deleteCacheData(int type, SelectClassIdBean currentSelectIdBean) {
        // Removes the temporary SaveCacheInfo row once its data is stored in SaveWordPackageBean.
        LitePal.deleteAll(SaveCacheInfo.class, "type = ? and classId = ? and courseId = ? and testId = ?", type + "", currentSelectIdBean.getClassId()
                + "", currentSelectIdBean.getCourseId() + "", currentSelectIdBean.getTestId() + "");
    }
}
