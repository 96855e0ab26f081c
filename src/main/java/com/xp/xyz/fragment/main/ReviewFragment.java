/*
 * Runs the review tab. Each button stores a mode in type (0 to 5), and then a class/course picker
 * and a recite-type picker fill the shared selection bean step by step, with the title built up in
 * titleBuilder. Modes 0 to 3 hand the finished selection to a recite or wrong-book activity. Modes
 * 4 and 5 fetch a word or sentence package, record it as a SaveCacheInfo row in LitePal, gather
 * its audio and image URLs on a worker thread and queue them as one Aria group download. Cache
 * rows that match are then turned into SaveWordPackageBean records and deleted. Class lists load
 * in initView and again on event code 32.
 */
package com.xp.xyz.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.core.event.EventMessage;
import common.frame.app.utils.helper.PlayTimerHelper;
import common.frame.app.utils.helper.SharedPrefsStore;
import common.frame.base.util.json.JsonUtil;
import com.xp.lib.baseutil.ToastUtil;
import lib.frame.common.util.log.Logger;

import com.arialyy.aria.core.Aria;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.dialog.ConfirmDialog.ConfirmListener;
import com.xp.xyz.R;
import com.xp.xyz.activity.download.DownloadManagerActivity;
import com.xp.xyz.activity.review.ReciteSentenceActivity;
import com.xp.xyz.activity.review.ReciteWordsActivity;
import com.xp.xyz.activity.review.WrongBookActivity;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.course.ClassSelectBean;
import com.xp.xyz.bean.course.ReciteTypeBean;
import com.xp.xyz.bean.course.ReciteWordOrSentenceBean;
import com.xp.xyz.bean.download.CacheFileBean;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.bean.login.AnswersBean;
import com.xp.xyz.bean.review.SelectClassIdBean;
import com.xp.xyz.database.SaveCacheInfo;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.OfflinePictureInfoUtil;
import com.xp.xyz.utils.common.OptionPickerUtil;
import com.xp.xyz.utils.file.CacheFileNameUtil;
import com.xp.xyz.utils.request.HomeTwoUtil;
import com.xp.xyz.utils.request.ReviewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

/**
 * 描述：复习界面
 */
public class ReviewFragment extends BaseFragment {


    @BindView(R.id.ivDownload)//下载
    ImageView ivDownload;
    @BindView(R.id.tvDownloadNum)
    TextView tvDownloadNum;

    /**
     * Drives the two-level picker, class first and then one of that class's courses, fed with
     * either the word or the sentence class list.
     */
    private HomeTwoUtil homeTwoUtil;//课程数据->//班级列表筛选
    private OptionPickerUtil optionPicker;//课程复习
    private ReviewUtil reviewUtil;//复习课程详细
    private SharedPrefsStore prefs;
    /**
     * Stays -1 until a button is pressed. It persists between clicks and decides which class list,
     * which activity or which download branch the later picker callbacks take.
     */
    private int type = -1;
    private PlayTimerHelper lifecycleHelper;


    /**
     * The two download buttons go through the network check before the class picker opens; every
     * other button opens the picker directly.
     */
    @OnClick({R.id.ivDownload, R.id.tvReciteWord, R.id.tvReciteSentence, R.id.tvWrongBook,
            R.id.tvCollection, R.id.tvDownloadWord, R.id.tvDownloadSentence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDownload:
                startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
                break;
            case R.id.tvCollection:
                type = 3;
                showClassSelector();
                break;
            case R.id.tvDownloadSentence:
                //下载句包
                type = 5;
                showSelectorWithNetworkCheck();
                break;
            case R.id.tvDownloadWord:
                //下载词包
                type = 4;
                showSelectorWithNetworkCheck();
                break;
            case R.id.tvReciteSentence:
                //背句子
                type = 1;
                showClassSelector();
                break;
            case R.id.tvReciteWord:
                //背单词
                type = 0;
                showClassSelector();
                break;
            case R.id.tvWrongBook:
                type = 2;
                showClassSelector();
                break;
            default:
                break;
        }
    }

    /**
     * Reused for every pick. The class picker callback resets it with setBeanEmpty and then fills
     * class fields, and the type picker adds testId and the titles.
     */
    private SelectClassIdBean selection = new SelectClassIdBean();
        /**
         * Filled by the request with code 1. wordClassList is filled by code 2. Each stays empty
         * until its response arrives, and an empty list makes showClassSelector show the no-course
         * dialog.
         */
        private List<ClassSelectBean> sentenceClassList = new ArrayList<>();
    private List<ClassSelectBean> wordClassList = new ArrayList<>();//切换班级
    /**
     * Holds the class name and then the course name, and the type picker appends the type name.
     * For example, class "A", course "B" and type "C" give the title "ABC".
     */
    private StringBuilder titleBuilder = new StringBuilder();


        /**
         * Replaced with a freshly parsed list on every package response; prepareDownload works
         * from its own copy.
         */
        private List<ReciteWordOrSentenceBean> packageList = new ArrayList<>();
    /**
     * The worker thread clears and refills this list inside a lock on it. startDownload and
     * resumeCachedPackages read it from within that same block.
     */
    private List<String> downloadUrlList = new ArrayList<>();



    /**
     * Runs on a background thread. It uses packageList, type and the selection as they were when
     * it was called. An empty packageList downloads nothing.
     */
    private void prepareDownload(SelectClassIdBean idBean) {//准备下载任务
        final List<ReciteWordOrSentenceBean> packageList = new ArrayList<>(this.packageList);
        final int type = this.type;
        final SelectClassIdBean selectCopy = JsonUtil.parseObject(JsonUtil.toJson(idBean), SelectClassIdBean.class);
        new Thread(() -> {
            synchronized (downloadUrlList) {
            // 清理下载 urls
            downloadUrlList.clear();
            if (packageList.size() != 0) {

                // Sums the package sizes as floats; for example, items of 1.5 and 2.0 give 3.5,
                // which is stored as wpkSize.
                float count = 0;
                for (ReciteWordOrSentenceBean bean : packageList) {//大小和音频
                    //添加音频
                    downloadUrlList.add(bean.getFile());
                    count += bean.getSize();

                    //添加图片
                    for (AnswersBean answersBean : bean.getAnswers()) {
                        downloadUrlList.add(answersBean.getImage());
                    }
                }
                selectCopy.setWpkSize(count);
                //下载数据分类
                if (type == 4) {//词包
                    // Joins the fixed marker characters with the first item's reciteId, classId
                    // and isCollect, a random 0 to 99 and a trailing digit. For example, 7, 12, 0
                    // and 42 give the first marker, 7, 12, the second marker, 0, 42 and 3 run
                    // together. The random part varies the folder name between downloads.
                    String cacheTitle = ("单" + packageList.get(0).getReciteId() + packageList.get(0).getClassId() + "词" + packageList.get(0).getIsCollect()
                            + (int) (Math.random() * 100.0) + "3").trim();
                    // Word packages are stored under type 3 and sentence packages under 4, the
                    // same codes that hasPackage and saveCacheInfo use.
                    startDownload(3, cacheTitle, selectCopy);
                } else if (type == 5) {//句包
                    String cacheTitle = ("句" + packageList.get(0).getReciteId() + packageList.get(0).getClassId() + "子" + packageList.get(0).getIsCollect()
                            + (int) (Math.random() * 100.0) + "4").trim();
                    startDownload(4, cacheTitle, selectCopy);
                }
            }
            }
        }).start();
    }

    //下载
    private void startDownload(int type, String cacheTitle, SelectClassIdBean selectBean) {
        // A detached fragment returns here, so nothing is queued and no cache rows are turned into
        // packages.
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // Queues every collected URL as one group task in a folder named by cacheTitle under the
        // app's external pictures directory. The total size is not known in advance.
        Aria.download(this)
                .loadGroup(downloadUrlList)
                .setExtendField(new FileDownloadBean(selectBean.getTestId(), selectBean.getClassImgUrl(), 6, selectBean.getCacheTitle(), selectBean.getCacheTitle(), selectBean.getClassImgUrl()).toString())//要下载的字段
                .setDirPath(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + cacheTitle + "/")
                .unknownSize()
                .create();
        // The CacheFileBean built from the selection carries the class, course, test and type keys
        // used to find cache rows, as well as pkSize.
        String jsonStr =  OfflinePictureInfoUtil.savePictureDataToJson(type,selectBean);
        CacheFileBean bean = JsonUtil.parseObject(jsonStr,CacheFileBean.class);
        // The directory passed here has no trailing slash, unlike the one given to setDirPath.
        resumeCachedPackages(bean,downloadUrlList, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + cacheTitle);
    }

    /**
     * 删除缓存信息
     */
    private void deleteCacheInfo(int type, SelectClassIdBean selectClassIdBean) {
        //删除缓存关联信息
        LitePal.deleteAll(SaveCacheInfo.class, "type = ? and classId = ? and courseId = ? and testId = ?",
                type + "", selectClassIdBean.getClassId() + "", selectClassIdBean.getCourseId() + "", selectClassIdBean.getTestId() + "");
    }




    /*
    根据缓存信息保存匹配的题包
    * */
    private void resumeCachedPackages(CacheFileBean cacheFileBean, List<String> urlList, String path) {
        // Scans every cache row. Each row that matches on all four keys and whose stored selection
        // JSON parses becomes a saved package, and savePackageData also deletes those cache rows.
        List<SaveCacheInfo> packageList = LitePal.findAll(SaveCacheInfo.class);
        if (packageList != null && !packageList.isEmpty()) {
            for (SaveCacheInfo cacheInfo : packageList) {
                if (cacheInfo.getClassId() == cacheFileBean.getClassId()
                        && cacheInfo.getCourseId() == cacheFileBean.getCourseId()
                        && cacheInfo.getTestId() == cacheFileBean.getTestId()
                        && cacheInfo.getType() == cacheFileBean.getType()) {//题包和数据库里的内容一致
                    SelectClassIdBean selectBean = JsonUtil.parseObject(cacheInfo.getClassPictureInfo(), SelectClassIdBean.class);
                    if (selectBean != null)
                        savePackageData(cacheInfo.getType(), cacheInfo.getWordList(), selectBean, cacheFileBean.getPkSize(), urlList, path); //题包的类型 选择的bean 大小 URL 下载的目录
                }
            }
        }
    }











    /**
     * Sends two independent requests, code 1 for sentence classes and code 2 for word classes.
     * Either response may arrive first, and each one replaces only its own list.
     */
    private void loadClassSelectData() {

        DataCallback<JSONArray> sentenceCallback = new DataCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray data) {
                sentenceClassList = JsonUtil.parseArray(data, ClassSelectBean.class);//句子
            }
        };
        reviewUtil.httpGetClassSelectData(1, sentenceCallback);//句子
        DataCallback<JSONArray> wordCallback = new DataCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray data) {
                wordClassList = JsonUtil.parseArray(data, ClassSelectBean.class);
            }
        };

        reviewUtil.httpGetClassSelectData(2, wordCallback);
    }



    /**
     * Maps type 4 to stored code 3, type 5 to 4, and any other type to 0. It returns true when any
     * saved package has the same testId and code; for example, type 5 with testId 9 matches a row
     * with type 4 and testId 9. A null or empty table gives false.
     */
    private boolean hasPackage(int testId) {
        int storedType;
        if (type == 4) {//词包
            storedType = 3;
        } else if (type == 5) {
            storedType = 4;//句包
        } else {
            storedType = 0;
        }
        boolean isOwn = false;
        List<SaveWordPackageBean> beanList = LitePal.findAll(SaveWordPackageBean.class);
        if (beanList != null && beanList.size() != 0) {
            for (SaveWordPackageBean bean : beanList) {
                if (bean.getTestId() == testId && bean.getType() == storedType) {
                    isOwn = true;
                    break;
                }
            }
        } else {
            return false;
        }
        return isOwn;
    }//根据 testId 判断是否已下载过

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.release();
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        // Code 32 reloads the class lists. Code 41 carries a CacheFileBean as JSON in its first
        // data slot, and cache rows with the same four keys are deleted; JSON that does not parse
        // ends handling here.
        if (event.getCode() == 32) {
            loadClassSelectData();
        }
        if (event.getCode() == 41) {
            String packageInfo = (String) event.getData()[0];
            CacheFileBean bean = JsonUtil.parseObject(packageInfo, CacheFileBean.class);
            if (bean == null)
                return;
            //根据这个bean 删除缓存
            LitePal.deleteAll(SaveCacheInfo.class, "type = ? and classId = ? and courseId = ? and testId = ?", bean.getType() + "", bean.getClassId() + "", bean.getCourseId() + "", bean.getTestId() + "");

        }


    }




    // 标签页懒加载
    @Override
    protected void lazyLoad() {
        lazyInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review;
    }

    @Override
    public void initListener() {

    }

    private void showNoCourseDialog() {
        ConfirmDialog.showMessage((AppCompatActivity) getActivity(), getString(R.string.no_course_cannot_download));//没有课程，无法下载
    }

    @Override
    public void initView(View view) {
        homeTwoUtil = new HomeTwoUtil(getActivity());
        optionPicker = new OptionPickerUtil(getActivity());
        reviewUtil = new ReviewUtil(getActivity());
        lifecycleHelper = new PlayTimerHelper();

        // This store keeps the flag saved when the user accepts downloading without WiFi.
        prefs = new SharedPrefsStore(getActivity(), "downloadAllow");
        loadClassSelectData();
    }

    private void showSelectorWithNetworkCheck() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // Recreated here if it is still null, so the preference read below always has a store.
        if (prefs == null)
            prefs = new SharedPrefsStore(activity, "downloadAllow");
        int networkType = PlayerUtils.getNetworkType(activity);//网络类型
        // Network type 3 opens the selector directly. Any other type needs the stored flag, or
        // asks through showNonWifiDownloadConfirm.
        if (networkType == PlayerUtils.NETWORK_WIFI) {
            showClassSelector();
        } else {
            // Defaults to false, and only the confirm dialog sets it to true, so after one
            // acceptance later downloads skip the dialog.
            Boolean downloadAllow = (Boolean) prefs.get("downloadAllowParame", false);
            if (downloadAllow) {
                showClassSelector();
            } else {
                showNonWifiDownloadConfirm();
            }
        }
    }

    private void showClassSelector() {
        // Types 1 and 5 use the sentence classes, and 0, 2, 3 and 4 use the word classes. An empty
        // list shows the no-course dialog and stops.
        if (type != 1 && type != 5) {
            if (wordClassList.size() == 0) {
                showNoCourseDialog();
                return;
            }
            homeTwoUtil.setClassSelectData(wordClassList);
        } else {
            if (sentenceClassList.size() == 0) {
                showNoCourseDialog();
                return;
            }
            homeTwoUtil.setClassSelectData(sentenceClassList);
        }


        String title = getResources().getString(R.string.select_class_to_review);//复习
        // option1 indexes the class and option2 that class's course. courseId is taken from the
        // course entry's type value, and its typeArr feeds the next picker.
        homeTwoUtil.initOptionSelector(title, (option1, className, option2, courseName) -> {
            titleBuilder.setLength(0);//清空
            selection.setBeanEmpty();//清空
            titleBuilder.append(className).append(courseName);
            setClassImage(option1);// 设置课程图片
            selection.setCacheTitle(titleBuilder.toString());//缓存标题
            selection.setDownloadTitle(className);
            if (type != 1 && type != 5) {
                selection.setClassId(wordClassList.get(option1).getClassId());
                selection.setCourseId(wordClassList.get(option1).getCourses().get(option2).getType());
                showTypeSelector(wordClassList.get(option1).getCourses().get(option2).getTypeArr());
            } else {
                selection.setClassId(sentenceClassList.get(option1).getClassId());
                selection.setCourseId(sentenceClassList.get(option1).getCourses().get(option2).getType());
                showTypeSelector(sentenceClassList.get(option1).getCourses().get(option2).getTypeArr());
            }

        });
        homeTwoUtil.showOptionsDialog();
    }

    /**
     * Only the download modes 4 and 5 set a class image. Other modes leave the field cleared by
     * setBeanEmpty.
     */
    private void setClassImage(int classPosition) {//设置下载词包和句包的课程图片
        if (type == 4 && wordClassList.size() != 0) {
            selection.setClassImgUrl(wordClassList.get(classPosition).getIcon());
        }
        if (type == 5 && sentenceClassList.size() != 0) {
            selection.setClassImgUrl(sentenceClassList.get(classPosition).getIcon());
        }
    }


    /**
     * Names are listed in itemList order, so the picked index points back into itemList to find
     * the testId.
     */
    private void showTypeSelector(List<ReciteTypeBean> itemList) {

        List<String> optionTypeList = new ArrayList<>();
        optionTypeList.clear();
        for (ReciteTypeBean bean : itemList) {
            optionTypeList.add(bean.getName());//名字
        }

        optionPicker.initSelectData(optionTypeList);
        //请选择要背的词包/句包
        optionPicker.initOptionSelector(getResources().getString(R.string.select_recite_type),//词包 句包
                (packageIndex, title) -> {
                    // Appends to the class and course names already in the builder, so title
                    // becomes class + course + type while cacheSubTitle holds only the type name.
                    titleBuilder.append(title);//追加名字
                    selection.setTestId(itemList.get(packageIndex).getId());
                    selection.setTitle(titleBuilder.toString());
                    selection.setCacheSubTitle(title);
          final FragmentActivity fragmentActivity = getActivity();
                    // Recite screens get mode 0, and the wrong-book screen gets 2 for type 2 and 1
                    // for type 3.
                    switch (type) {
                        case 0://背单词
                            ReciteWordsActivity.start(fragmentActivity, 0, selection);
                            break;
                        case 1://背句子
                            ReciteSentenceActivity.start(fragmentActivity, 0, selection);
                            break;
                        case 2:
                            WrongBookActivity.start(fragmentActivity, 2, selection);
                            break;
                        case 3:
                            WrongBookActivity.start(fragmentActivity, 1, selection);
                            break;
                        case 4:
                        case 5://下载词包/句包
                            fetchPackageData(selection);
                            break;
                        default:
                            break;
                    }
                });

        optionPicker.showOptionDialog();
    }








        /**
         * Both branches behave the same. If a package with this testId is already saved, they only
         * show a toast. Otherwise they record cache info when the list is non-empty and then call
         * prepareDownload, which queues nothing for an empty list.
         */
        private void fetchPackageData(final SelectClassIdBean selection) {
            if (type == 4) {
                reviewUtil.httpGetWordPackageData(selection.getClassId()
                        , selection.getCourseId(),//课程id
                        selection.getTestId(), new DataCallback<JSONArray>() {
                            @Override
                            public void onSuccess(JSONArray data) {
                                packageList.clear();
                                packageList = JsonUtil.parseArray(data, ReciteWordOrSentenceBean.class);
                                if (hasPackage(selection.getTestId())) {
                                    ToastUtil.show(R.string.have_been_downloaded2);
                                    return;
                                }
                                if (packageList.size() != 0) {
                                    saveCacheInfo( 3,selection, data);
                                    ToastUtil.show(R.string.add_download_success);
                                }
                                prepareDownload(selection);
                            }
                        });
            } else if (type == 5) {
                reviewUtil.httpGetSentencePackageData(selection.getClassId(),
                        selection.getCourseId(),
                        selection.getTestId(),
                        new DataCallback<JSONArray>() {
                            @Override
                            public void onSuccess(JSONArray data) {
                                packageList.clear();
                                packageList = JsonUtil.parseArray(data, ReciteWordOrSentenceBean.class);

                                if (hasPackage(selection.getTestId())) {
                                    ToastUtil.show(R.string.have_been_downloaded1);//题包已下载
                                } else {
                                    if (packageList.size() != 0) {
                                        saveCacheInfo(4 , selection, data);
                                        ToastUtil.show(R.string.add_download_success);
                                    }

                                    prepareDownload(selection);
                                }
                            }
                        });
            }
        }

    /**
     * 保存题包的缓存信息
     */
    private void saveCacheInfo(int type, SelectClassIdBean selectBean, JSONArray data) {
        // Stores the selection as JSON so that resumeCachedPackages can rebuild it, and keeps each
        // array element as its own JSON string. An element that fails to read is skipped after its
        // stack trace is printed.
        SaveCacheInfo cacheInfo = new SaveCacheInfo();
        cacheInfo.setClassId(selectBean.getClassId());
        cacheInfo.setCourseId(selectBean.getCourseId());
        cacheInfo.setTestId(selectBean.getTestId());
        cacheInfo.setClassPictureInfo(JsonUtil.toJson(selectBean));
        cacheInfo.setType(type);
        List<String> wordList = new ArrayList<>();
        for (int index = 0; index < data.length(); index++) {
            try {
                wordList.add(data.get(index).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cacheInfo.setWordList(wordList);
        cacheInfo.save();
    }

    /**
     * 保存题包数据，然后删除对应的缓存信息
     */
    private void savePackageData(int type, List<String> wordList, SelectClassIdBean selectBean, float size, List<String> urlList, String path) {
        // Inserts a package only when none exists with the same type, class, course and test.
        // Either way it posts event 56 and deletes the matching cache rows, so repeated calls
        // leave one package and no cache rows.
        List<SaveWordPackageBean> savedList = LitePal.where("type = ? and classId = ? and courseId = ? and testId = ?", "" + type,
                "" + selectBean.getClassId(), "" + selectBean.getCourseId(), "" + selectBean.getTestId()).find(SaveWordPackageBean.class);
        if (savedList == null || savedList.isEmpty()) {
            SaveWordPackageBean packageBean = new SaveWordPackageBean();
            packageBean.setType(type);
            packageBean.setPackageTitle(getPackageTitle(type, selectBean));
            packageBean.setClassId(selectBean.getClassId());
            packageBean.setCacheSubTitle(selectBean.getCacheSubTitle());
            packageBean.setCacheTitle(selectBean.getCacheTitle());
            packageBean.setCourseId(selectBean.getCourseId());
            packageBean.setTestId(selectBean.getTestId());
            packageBean.setTitle(selectBean.getTitle());
            packageBean.setClassImgUrl(selectBean.getClassImgUrl());
            packageBean.setPackageStr(OfflinePictureInfoUtil.savePictureDataToJson(type, selectBean));
            packageBean.setWordList(wordList);
            packageBean.setUrls(urlList);
            packageBean.setPkFileDir(path);
            packageBean.setSize(size);
            // New packages start with download state 1.
            packageBean.setDownloadState(1);
            Logger.d("savePackageData == " + packageBean.save());
        }
        EventBusUtils.post(56);
        deleteCacheInfo(type, selectBean);
    }

    /*通过下载标题、题包类型和课程生成题包的 title */
    private String getPackageTitle(int type, SelectClassIdBean selectBean) {
        StringBuilder builder = new StringBuilder();
        if (selectBean.getDownloadTitle() != null) {
            // Splits downloadTitle three characters from its end: the front is kept as is and the
            // last three go through CacheFileNameUtil.withClassNameReturnNum, followed by type,
            // courseId and cacheSubTitle. For example, "ClassXYZ" keeps "Class" and converts
            // "XYZ". The title needs at least three characters, and a null title gives an empty
            // string.
            builder.append(selectBean.getDownloadTitle().substring(0, selectBean.getDownloadTitle().length() - 3));
            builder.append(CacheFileNameUtil.withClassNameReturnNum(selectBean.getDownloadTitle()
                    .substring(selectBean.getDownloadTitle().length() - 3)));
            builder.append(type);
            builder.append(selectBean.getCourseId());
            builder.append(selectBean.getCacheSubTitle());
        }
        return builder.toString();
    }

        /**
         * 非 WiFi 网络下的下载确认
         */
        private void showNonWifiDownloadConfirm() {
            Context context = getContext();
            if (context != null) {
                // Casts the context to AppCompatActivity. Pressing OK opens the class picker and
                // then stores the allow flag, while dismissing the dialog changes nothing.
                ConfirmDialog.showConfirm((AppCompatActivity) context, getResources().getString(R.string.is_downloading_operation_notice), new ConfirmListener() {
                    @Override
                    public void onOkClick() {
                        showClassSelector();
                        prefs.put("downloadAllowParame", Boolean.TRUE);
                    }
                });
            }
        }
}
