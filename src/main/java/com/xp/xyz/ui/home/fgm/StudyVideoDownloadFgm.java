/*
 * Shows a paged list of course videos, lets the user choose one to play, and queues offline video
 * downloads through Aria. init reads the fragment arguments, registers with Aria and builds the
 * list. Each successful page load records the purchase flag and posts it to the host. The first
 * load also picks a starting video after 500 ms. The page data then goes to a background query
 * that sets each row's download state from Aria's task list. A download tap runs a network check,
 * an optional mobile-data prompt, and a state dialog or definition picker before the address
 * request creates the Aria tasks. Aria callbacks and host EventBus events then update the shared
 * list, haveBuy, currentSelectVideoIndex and classTitle.
 */
package com.xp.xyz.ui.home.fgm;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.frame.core.AbsFragment;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.base.SharedPreferencesTool;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.StudyVideoDownloadAdapter;
import com.xp.xyz.base.impl.EventBusInterface;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.ContinuityPlayVideoIdBean;
import com.xp.xyz.bean.CourseDetailBean;
import com.xp.xyz.bean.CourseDetailListBean;
import com.xp.xyz.bean.FileWatchBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveCacheInfo;
import com.xp.xyz.databinding.FragmentStudyVideoDownloadFgmBinding;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.OfflinePictureInfoUtil;
import com.xp.xyz.ui.common.util.OptionPickerUtil;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.home.act.CourseIntroductionAct;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.ui.mine.act.MyDownloadAct;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.BuyTipDialog;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StudyVideoDownloadFgm extends AbsFragment<FragmentStudyVideoDownloadFgmBinding> implements EventBusInterface {

    /**
     * Compared with getIsFree() when the first load looks for a video that may be played without
     * purchase.
     */
    public static final int IS_FREE_VIDEO = 1;

    /**
     * 文件下载状态（已下载、等待中、无）
     */
    public static final int DOWNLOAD_STATE_HAVE = 1, DOWNLOAD_STATE_WAITING = 2, DOWNLOAD_STATE_NO = 3;
    private static final String KEY_STR = "xyz";
    XPRefreshLoadUtil<CourseDetailBean> xpRefreshLoadUtil;
    private int classId, langId,
            courseType;

    private String classTitle;
    //选择视频清晰度的下拉菜单
    private OptionPickerUtil optionPickerUtil;

    private BuyTipDialog buyTipDialog;

    private FileAesUtil fileAesUtil;

    /**
     * True at creation and again after PAY_SUCCESS; while true, a successful page load schedules
     * firstIntoInit, and that delayed task clears it.
     */
    boolean isFirstLoading = true;
    private XyzBaseDialog xyzBaseDialog;
    private SharedPreferencesTool sharedPreferencesTool;

    private boolean isFromIntroduce;

    //本地全部下载任务，用于判断列表中文件的下载状态
    private List<DownloadEntity> totalList = new ArrayList<>();

    /**
     * Handler message codes; handleMessage answers both with a full adapter refresh.
     */
    private static final int GET_DOWNLOAD_STATE_SUCCESS = 9;

    private static final int
            //下载已开始
            DOWNLOAD_VIDEO_START_CHANGE_IMAGE = 10;


    /**
     * Index in list of the selected video; it starts at 0, so the first row counts as selected
     * until a tap, the first-load choice or an auto-play event changes it.
     */
    private int currentSelectVideoIndex;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private FirstPageUtil firstPageUtil;

    private MyCourseUtil myCourseUtil;
    /**
     * Reused list of continuity-play entries: it is cleared and refilled on every page load and
     * the same object is posted each time, so a holder of the posted reference sees it change.
     */
    private List<ContinuityPlayVideoIdBean> vidoeList = new ArrayList<>();

    private List<CourseDetailBean> list = new ArrayList<>();
    /**
     * Purchase flag from the last page response, 0 until one arrives. A value of 1 unlocks every
     * row; any other value limits taps to free rows. A value of 0 also raises the buy dialog on a
     * locked row or on any download tap, while other values let downloads proceed.
     */
    int haveBuy;
    StudyVideoDownloadAdapter adapter;


    public StudyVideoDownloadFgm() {


    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    /**
     * Aria registration happens before the first page request so download callbacks can reach this
     * fragment. Arguments are read before initRecyclerView because the page request uses classId
     * and courseType.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        firstPageUtil = new FirstPageUtil(getContext());

        optionPickerUtil = new OptionPickerUtil(getContext());


        myCourseUtil = new MyCourseUtil(getActivity());

        fileAesUtil = new FileAesUtil();

        sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "downloadAllow");

        Aria.download(this).register();

        initActivityArgument();

        smartRefreshLayout = getBinding().refreshLayout;
        recyclerView = getBinding().recyclerView;

        initRecyclerView();
    }

    /**
     * 初始化并拿取Activity传输过来的数据
     */
    private void initActivityArgument() {
        // Without arguments, classId, courseType and langId stay 0 and isFromIntroduce stays
        // false.
        Bundle extras = getArguments();
        if (extras != null) {
            classId = extras.getInt("classId");
            courseType = extras.getInt("courseType");
            langId = extras.getInt("langId");
            isFromIntroduce = extras.getBoolean("isFromIntroduce");
        }
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);

        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(RecyclerView.VERTICAL)
                .build();

        layoutManagerTool.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);

        // The index and purchase flag are passed once, at creation, when haveBuy is still 0; later
        // changes reach the adapter only through selectPosition and the shared list.
        adapter = new StudyVideoDownloadAdapter(currentSelectVideoIndex, haveBuy, list);


        // Tapping the current row only toggles its playing flag; tapping another row switches the
        // selection when the course is bought or the row is free. Example: with haveBuy 0 and row
        // 0 current, a tap on free row 3 sets the index to 3, marks row 3 playing, posts
        // CLICK_VIDEO_LIST_ITEM with its file id and moves the adapter selection.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDetailBean item = (CourseDetailBean) adapter.getItem(position);

            if (currentSelectVideoIndex == position) {
                if (item.isPlaying()) {
                    item.setPlaying(false);
                } else {
                    item.setPlaying(true);
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.CLICK_PLAYING_VIDEO_ITEM));
                adapter.notifyItemChanged(position);
            }
            if (haveBuy == 1) {
                if (currentSelectVideoIndex != position) {
                    currentSelectVideoIndex = position;
                    item.setPlaying(true);
                    clickItemNotifyPlayVideo(item.getFileId(), true);
                    this.adapter.selectPosition(position);
                }
            } else {
                if (item.getIsFree() == 1) {
                    if (currentSelectVideoIndex != position) {
                        currentSelectVideoIndex = position;
                        item.setPlaying(true);
                        clickItemNotifyPlayVideo(item.getFileId(), true);
                        this.adapter.selectPosition(position);
                    }
                } else {
                    if (haveBuy == 0) {
                        //未购买则弹出对话框
                        showBuyTipDialog();
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // A download tap needs purchase; the row's downloadState, as set by the last state
                // query, decides which dialog follows.
                case R.id.iv_download:
                    if (haveBuy == 0) {
                        //未购买则弹出对话框
                        showBuyTipDialog();
                    } else {
                        CourseDetailBean downloadBean = (CourseDetailBean) adapter.getItem(position);
                        whitDownloadAllowSettingShowDialog(downloadBean.getDownloadState(), downloadBean);
                    }
                    break;
                case R.id.cbSelect:
                    ((CheckBox) view).isChecked();
                    break;
            }
        });


        recyclerView.setAdapter(adapter);

        Context context = getContext();
        if (context != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }

        // Requests page pageNo of this class and course's file list with type argument 1.
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageNo, pageSize) -> firstPageUtil.httpGetFileList(classId, courseType, 1, pageNo, pageSize, new ResultCallbackListener<CourseDetailListBean>() {
            @Override
            public void success(CourseDetailListBean obj) {
                // The purchase state goes to the host before haveBuy is updated; values other than
                // 0 and 1 post nothing.
                if (obj.getHasBuy() == 0) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.THIS_CLASS_NEED_BUY));
                } else if (obj.getHasBuy() == 1) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.THIS_CLASS_HAS_BUY));
                }
                haveBuy = obj.getHasBuy();
                if (getContext() != null) {
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(getContext()));
                }
                // GetTotalPageUtil derives the total page count from the item count before the
                // page is merged into list.
                xpRefreshLoadUtil.xyzRefreshListData(obj.getList(), GetTotalPageUtil.withCountGetTotalPage(obj.getCount()));
                if (isFirstLoading) {

                    // isFirstLoading is cleared only inside the delayed task, so a second success
                    // within the 500 ms window schedules firstIntoInit again.
                    handler.postDelayed(() -> {
                        firstIntoInit(obj);

                        isFirstLoading = false;

                    }, 500);
                }
                // States are re-queried after every page so that the newly merged rows get a
                // download state.
                selectVideoCurrentState();

                dataUpdateNotifyActUpdateVideoList();

                xpRefreshLoadUtil.stopRefreshLoad();
                hiddenLoading();
            }

            @Override
            public void error() {
                xpRefreshLoadUtil.stopRefreshLoad();
                hiddenLoading();

                Context context = getContext();
                if (context != null) {
                    // On failure the empty view becomes a network-error view whose retry shows the
                    // loader and reloads the list.
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(context, () -> {
                        showLoading();
                        xpRefreshLoadUtil.reloadListData();
                    }));
                }
            }
        }));

    }


    //点击下载设置判断需要弹出几个对话框，以及最终执行请求执行下载
    private void whitDownloadAllowSettingShowDialog(int state, CourseDetailBean downloadBean) {

        if (sharedPreferencesTool == null) {
            sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "downloadAllow");
        }

        // A network type of 0 only shows a toast. Type 3 goes straight to the state dialog, and
        // types 4, 5 and 6 need the stored permission or the confirmation prompt. Any other type
        // does nothing.
        if (PlayerUtils.getNetworkType(getActivity()) == 0) {
            ToastUtil.showToast(getResources().getString(R.string.current_no_network));
        } else if (PlayerUtils.getNetworkType(getActivity()) == 3) {
            withStateShowDialog(state, downloadBean);

        } else if (PlayerUtils.getNetworkType(getActivity()) == 4 || PlayerUtils.getNetworkType(getActivity()) == 5 || PlayerUtils.getNetworkType(getActivity()) == 6) {
            // The flag defaults to false and only the prompt's right button sets it, so after one
            // confirmation later downloads skip the prompt.
            Boolean downloadAllowParamet = (Boolean) sharedPreferencesTool.getParam("downloadAllowParame", false);

            if (downloadAllowParamet) {
                withStateShowDialog(state, downloadBean);
            } else {
                showNetworkSelectDialog(state, downloadBean);
            }

        }

    }

    /**
     * 执行对话框的设置
     *
     * @param state        当前文件下载状态，确定此状态后确定弹出什么对话框
     * @param downloadBean 用于文件下载依赖的操作，例如文件名称
     */
    private void showNetworkSelectDialog(int state, CourseDetailBean downloadBean) {
        // This dialog instance is shared with showVideoIsAlreadySaveDialog; its texts and callback
        // are reset on every show, so the last caller's callback wins.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.dialog_network_select_tip),
                getResources().getString(R.string.dialog_network_select_left),
                getResources().getString(R.string.dialog_network_select_right));
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                withStateShowDialog(state, downloadBean);
                sharedPreferencesTool.setParam("downloadAllowParame", true);
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }

    //列表数据更新后，通知Activity更新连续播放的视频列表
    final void dataUpdateNotifyActUpdateVideoList() {
        vidoeList.clear();
        // One entry per loaded row, in list order, each carrying the course-wide purchase flag
        // rather than a per-row value.
        for (CourseDetailBean bean : list) {
            ContinuityPlayVideoIdBean continuityPlayVideoIdBean = new ContinuityPlayVideoIdBean();
            continuityPlayVideoIdBean.setHasBuy(haveBuy);
            continuityPlayVideoIdBean.setIsFree(bean.getIsFree());
            continuityPlayVideoIdBean.setVideoId(bean.getFileId());
            continuityPlayVideoIdBean.setVideoImg(bean.getVideoImg());
            vidoeList.add(continuityPlayVideoIdBean);
        }
        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CONTINUITY_VIDEO_LIST, vidoeList));
    }

    /**
     * classTitle is set only here and only from a non-empty title; downloads need it, because
     * httpGetDownloadVideoInfo returns early while it is null and file names are built from it.
     */
    final void firstIntoInit(CourseDetailListBean obj) {
        if (!StringUtil.isEmpty(obj.getTitle())) {
            classTitle = obj.getTitle();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_STUDY_DETAIL_TITLE, obj.getTitle()));
        }

        checkTheOneVideoIsFreeAndPlay();
    }

    /**
     * 查询视频的当前下载状态
     */
    final void selectVideoCurrentState() {

        // totalList is cleared and refilled on the handler's thread, together with the state
        // update, so getLocalSaveState always sees a complete task list.
        // The Aria task lookup runs off the main thread. The state update and the adapter refresh
        // run on the handler's thread. Inside run(), this refers to the Runnable, not the fragment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DownloadEntity> allCompleteTask = Aria.download(this).getAllCompleteTask();
                List<DownloadEntity> allNotCompleteTask = Aria.download(this).getAllNotCompleteTask();
                handler.post(() -> {
                    totalList.clear();
                    // Completed tasks are added before unfinished ones, so getLocalSaveState meets
                    // a completed match first.
                    if (allCompleteTask != null && !allCompleteTask.isEmpty()) {
                        totalList.addAll(allCompleteTask);
                    }
                    if (allNotCompleteTask != null && !allNotCompleteTask.isEmpty()) {
                        totalList.addAll(allNotCompleteTask);
                    }

                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setDownloadState(getLocalSaveState(list.get(i).getFileName()));
                        }
                    }

                    // Sent after every row is updated, so handleMessage refreshes the adapter once
                    // with the full result.
                    Message msg = new Message();
                    msg.what = GET_DOWNLOAD_STATE_SUCCESS;
                    handler.sendMessage(msg);
                });
            }
        }).start();


    }

    /**
     * Scans the tasks in order, parsing each extend field into a CacheFileBean. The first task
     * that matches class, course (courseId against courseType), type 1 and file name, and whose
     * Aria state is 3 or 1, gives WAITING or HAVE. Matching tasks in other states are passed over,
     * and no decisive match gives DOWNLOAD_STATE_NO.
     */
    private int getLocalSaveState(String fileName) {
        if (!totalList.isEmpty()) {
            for (DownloadEntity entity : totalList) {

                // Each task's extend field, picture tasks included, must parse to a non-null bean,
                // because its getters are called without a null check.
                CacheFileBean cacheFileBean = GsonUtil.gsonToBean(entity.getStr(), CacheFileBean.class);

                if (classId == cacheFileBean.getClassId()) {
                    if (courseType == cacheFileBean.getCourseId()) {
                        if (cacheFileBean.getType() == 1 && cacheFileBean.getFileName().equals(fileName)) {
                            if (entity.getState() == 3) {
                                return DOWNLOAD_STATE_WAITING;
                            } else if (entity.getState() == 1) {
                                return DOWNLOAD_STATE_HAVE;
                            }
                        }
                    }
                }
            }
        }
        return StudyVideoDownloadFgm.DOWNLOAD_STATE_NO;
    }

    /**
     * 根据文件当前下载状态弹出对应的对话框
     *
     * @param state        文件当前下载状态
     * @param downloadBean 文件类实体
     */
    private void withStateShowDialog(int state, CourseDetailBean downloadBean) {

        // HAVE and WAITING both lead to the already-saved dialog; only NO opens the definition
        // picker, and any other value shows nothing.
        switch (state) {
            case DOWNLOAD_STATE_HAVE:
                showVideoIsAlreadySaveDialog();
                break;
            case DOWNLOAD_STATE_WAITING:
                showVideoIsAlreadySaveDialog();

                break;
            case DOWNLOAD_STATE_NO:


                showOptionPickerDialog(downloadBean);

                break;
        }
    }

    //展示对话框，文件已经在下载（等待中）
    private void showVideoIsAlreadySaveDialog() {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.dialog_video_already_save_tip),
                getResources().getString(R.string.dialog_buy_cancel),
                getResources().getString(R.string.dialog_video_already_save_right));
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                //跳转至下载信息列表
                MyDownloadAct.actionStart(getActivity());
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }


    //显示选择视频清晰度的下拉菜单
    private void showOptionPickerDialog(CourseDetailBean downloadBean) {
        // This local list shadows the field list. The options are ordered sub_one, sub_three,
        // sub_two, which withSelectDefinitionReturnType maps to types 2, 1 and 3.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add(getResources().getString(R.string.select_video_type_sub_one));
        list.add(getResources().getString(R.string.select_video_type_sub_three));
        list.add(getResources().getString(R.string.select_video_type_sub_two));
        optionPickerUtil.initSelectData(list);
        optionPickerUtil.initOptionSelector("", new OptionPickerUtil.SelectedFinishCallBack() {
            @Override
            public void success(int position, String item) {

                // Example: picking the third option gives position 2, so the request asks for type
                // 3, while the extend JSON stores videoDefinition 2, the position rather than the
                // type.
                int definitionType = withSelectDefinitionReturnType(position);

                httpGetDownloadVideoInfo(definitionType, downloadBean, saveFileDataToJson(downloadBean, position));

            }
        });
        optionPickerUtil.showOptionDialog();

    }


    //视频下载时，保存视频下载前缀字段
    private String saveFileDataToJson(CourseDetailBean downloadBean, int videoDefinition) {
        // The SaveCacheInfo row is saved as soon as a definition is picked, before the address
        // request and before the classTitle check in httpGetDownloadVideoInfo.
        SaveCacheInfo cacheTable = new SaveCacheInfo();
        cacheTable.setType(1);
        cacheTable.setClassId(downloadBean.getClassId());
        cacheTable.setCourseId(downloadBean.getCourseType());
        cacheTable.setFileId(downloadBean.getFileId());
        cacheTable.save();

        // getLocalSaveState and the task callbacks parse this string back into CacheFileBean and
        // read classId, courseId, type and fileName; courseId holds the course type.
        JSONObject jsonObject = new JSONObject();
        // A failing put is swallowed, and the string returned then holds only the keys added
        // before it.
        try {
            jsonObject.put("fileId", downloadBean.getFileId());
            jsonObject.put("type", 1);
            jsonObject.put("imgUrl", downloadBean.getVideoImg());
            jsonObject.put("fileName", downloadBean.getFileName());
            jsonObject.put("courseName", "下载的课程名");
            jsonObject.put("createTime", downloadBean.getCreateTime());
            jsonObject.put("classImgUrl", downloadBean.getIcon());
            jsonObject.put("classId", downloadBean.getClassId());
            jsonObject.put("courseId", downloadBean.getCourseType());
            jsonObject.put("testId", 0);
            jsonObject.put("videoDefinition", videoDefinition);

            jsonObject.put("pkSize", 0.0);
        } catch (Exception ignored) {
        }

        return jsonObject.toString();
    }

    /**
     * 下载视频封面及课程图片
     *
     * @param type        图片类型
     * @param classImgUrl 图片地址
     */
    private void httpDownloadClassPicture(int type, String classImgUrl) {
        // Empty URLs and URLs that already have an Aria task are skipped, so a cover or icon
        // shared by several videos is queued only once. The file goes to the app's external
        // pictures directory under the generated name plus a fixed suffix.
        if (!StringUtil.isEmpty(classImgUrl) && (!Aria.download(getContext()).taskExists(classImgUrl))) {
            Aria.download(getContext()).load(classImgUrl)
                    .setFilePath(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + withCurrentSourceCreateFileName(type) + "的图片")
                    .setExtendField(OfflinePictureInfoUtil.savePictureDataToJson(type, null))
                    .create();
        }
    }


    /**
     * 根据视频清晰度获取不同视频源，拿到文件具体信息
     *
     * @param videoDefinitionType 视频清晰度
     * @param downloadBean        实体类
     * @param extendStr           下载任务保存的文件信息
     */
    private void httpGetDownloadVideoInfo(int videoDefinitionType, CourseDetailBean downloadBean, String extendStr) {
        // While no title has been stored, nothing is queued, although the SaveCacheInfo row has
        // already been saved.
        if (classTitle == null) {
            return;
        }
        // Only the success callback is handled. The video is saved under video/ in the internal
        // files directory, named by the type-1 prefix plus the file name. Its extend field is
        // extendStr, which the Aria callbacks parse.
        myCourseUtil.httpGetVideoTransferFile(downloadBean.getFileId(), videoDefinitionType, new ResultCallbackListener<FileWatchBean>() {
            @Override
            public void success(FileWatchBean obj) {

                Aria.download(getContext()).load(obj.getFile())
                        .setFilePath(getActivity().getFilesDir().getPath() + "/video/" + withCurrentSourceCreateFileName(1) + downloadBean.getFileName())
                        .setExtendField(extendStr)
                        .create();

                // The cover (type 5) and class icon (type 6) are queued after the video task.
                httpDownloadClassPicture(5, downloadBean.getVideoImg());
                httpDownloadClassPicture(6, downloadBean.getIcon());

            }
        });
    }


    /**
     * Joins the title minus its last three characters, the level number of those three characters,
     * the type and courseType. Example: title ABC中级班, type 1 and courseType 4 give ABC214. A null
     * title gives an empty string, and a title under three characters makes substring throw.
     */
    private String withCurrentSourceCreateFileName(int type) {
        StringBuilder createFileTime = new StringBuilder();
        createFileTime.setLength(0);

        if (classTitle != null) {
            createFileTime.append(classTitle.substring(0, classTitle.length() - 3));
            String className = classTitle.substring(classTitle.length() - 3);

            createFileTime.append(withClassNameReturnNum(className));

            createFileTime.append(type + "");
            createFileTime.append(courseType);


        }
        return createFileTime.toString();
    }

    /**
     * Any level name other than the three listed maps to 0.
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


    /**
     * Confirming always leaves the screen. Opened from the introduction page, it just finishes the
     * activity; otherwise it first opens the introduction for langId.
     */
    private void showBuyTipDialog() {
        if (buyTipDialog == null) {
            buyTipDialog = new BuyTipDialog(getActivity());
        }
        buyTipDialog.setCallbackListener(() -> {
            if (isFromIntroduce) {
                getActivity().finish();
            } else {
                CourseIntroductionAct.actionStart(getActivity(), langId);

                getActivity().finish();
            }
        });
        buyTipDialog.show();
    }

    //首次进入时选择要播放的视频：已购买播放第一个视频；未购买播放第一个免费视频，没有免费视频则通知第一个视频不可播放
    private void checkTheOneVideoIsFreeAndPlay() {
        // An empty list posts nothing. The chosen row is marked not playing. Only the free-video
        // branch moves currentSelectVideoIndex and the adapter selection; the bought branch leaves
        // the index as it is.
        if (list.size() == 0) {
        } else {

            if (haveBuy == 1) {
                list.get(0).setPlaying(false);
                sendMessageNoticeActPlayThisVideo(list.get(0).getFileId(), true);
            } else {
                boolean isHaveFreeVideo = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsFree() == IS_FREE_VIDEO) {
                        list.get(i).setPlaying(false);
                        currentSelectVideoIndex = i;
                        adapter.selectPosition(i);
                        sendMessageNoticeActPlayThisVideo(list.get(i).getFileId(), true);
                        isHaveFreeVideo = true;
                        break;
                    }
                }
                if (!isHaveFreeVideo) {
                    list.get(0).setPlaying(false);
                    sendMessageNoticeActPlayThisVideo(list.get(0).getFileId(), false);
                }
            }

        }
    }

    //通知Activity播放某个视频，以及是否可播放
    private void sendMessageNoticeActPlayThisVideo(int videoId, boolean canPlay) {
        // Uses SELECT_VIDEO_NOTIFY_PALY, a different event id from the tap event
        // CLICK_VIDEO_LIST_ITEM.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_VIDEO_NOTIFY_PALY, videoId, canPlay));
    }

    //点击列表项，通知播放此视频
    private void clickItemNotifyPlayVideo(int videoId, boolean canPlay) {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CLICK_VIDEO_LIST_ITEM, videoId, canPlay));
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_study_video_download_fgm;
    }

    /**
     * Aria callbacks, also reached through the listener proxy. For video tasks, marked by extend
     * type 1, a wait or a completion re-runs the full state query.
     */
    @Download.onWait
    void taskWait(DownloadTask task) {

        CacheFileBean cacheFileBean = GsonUtil.gsonToBean(task.getExtendField(), CacheFileBean.class);
        if (cacheFileBean.getType() == 1) {
            selectVideoCurrentState();
        }
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        downloadVideoStartNotifyListUpdate(task);

    }

    /**
     * Stop, cancel, fail and resume are forwarded by the proxy but change nothing here, so row
     * states stay as last queried.
     */
    void taskStop(DownloadTask task) {
    }

    void taskCancel(DownloadTask task) {

    }

    void taskFail(DownloadTask task) {
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        CacheFileBean cacheFileBean = GsonUtil.gsonToBean(task.getExtendField(), CacheFileBean.class);
        if (cacheFileBean.getType() == 1) {
            selectVideoCurrentState();
        }
        // Posted for every completed task, video or picture alike.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS));

    }

    void taskResume(DownloadTask task) {
    }

    /**
     * 下载开始，进行UI显示更改
     */
    private void downloadVideoStartNotifyListUpdate(DownloadTask task) {
        // Marks rows whose file name matches the started video task as WAITING. The class and
        // course test does not depend on the row, so a task from another class or course marks
        // nothing. The refresh message is sent only when the list is non-empty.
        CacheFileBean cacheFileBean = GsonUtil.gsonToBean(task.getExtendField(), CacheFileBean.class);
        if (cacheFileBean.getType() == 1) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {

                            if (cacheFileBean.getClassId() == classId) {
                                if (cacheFileBean.getCourseId() == courseType) {
                                    if (list.get(i).getFileName().equals(cacheFileBean.getFileName())) {
                                        list.get(i).setDownloadState(DOWNLOAD_STATE_WAITING);
                                    }
                                }
                            }
                        }

                        Message msg = new Message();
                        msg.what = DOWNLOAD_VIDEO_START_CHANGE_IMAGE;
                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * Bound to the looper of the thread that builds the fragment. The runnables posted by the
     * state query and the start callback run on that same looper, so their list writes and the
     * adapter refreshes share one thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == GET_DOWNLOAD_STATE_SUCCESS) {
                adapter.notifyDataSetChanged();

            } else if (msg.what == DOWNLOAD_VIDEO_START_CHANGE_IMAGE) {

                adapter.notifyDataSetChanged();

            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Both the EventBus and the Aria registrations end here, so neither delivers to a
        // destroyed fragment.
        unregisterEventBus();
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so onEventCallBack may change the list and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        onEventCallBack(event);
    }

    @Override
    public void registerEventBus() {
        // The check prevents EventBus from throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void postEvent(int what, Object... obj) {
        EventBus.getDefault().post(new MessageEvent(what, obj));
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        // message[0] is the previous index and message[1] the new one, and both must be valid rows
        // since list.get is unchecked. Example: {2, 3} stops row 2, then selects and plays row 3.
        if (messageEvent.getId() == MessageEvent.AUTO_PLAY_NEXT_VIDEO_UPDATE_LIST) {
            list.get((int) messageEvent.getMessage()[0]).setPlaying(false);
            currentSelectVideoIndex = (int) messageEvent.getMessage()[1];
            list.get((int) messageEvent.getMessage()[1]).setPlaying(true);
            adapter.notifyDataSetChanged();
        }

        if (messageEvent.getId() == MessageEvent.ACTIVITY_STOP_OR_START_VIDEO) {//暂停或开始

            if ((int) messageEvent.getMessage()[0] == 1) {//开始
                // The size check skips the change when the index is past the loaded rows, but the
                // adapter refreshes either way.
                if (list.size() > currentSelectVideoIndex) {
                    list.get(currentSelectVideoIndex).setPlaying(true);
                }

                adapter.notifyDataSetChanged();
            } else if ((int) messageEvent.getMessage()[0] == 2) {//停止
                if (list.size() > currentSelectVideoIndex) {
                    list.get(currentSelectVideoIndex).setPlaying(false);
                }

                adapter.notifyDataSetChanged();
            }
        }

        // Resetting isFirstLoading makes the reload pick a starting video again under the new
        // purchase state.
        if (messageEvent.getId() == MessageEvent.PAY_SUCCESS) {
            isFirstLoading = true;
            xpRefreshLoadUtil.reloadListData();

        }


    }

    /**
     * Maps a picker position to the definition type sent to the server: 0 gives 2, 1 gives 1 and 2
     * gives 3. Any other position falls back to 2.
     */
    private int withSelectDefinitionReturnType(int position) {
        if (position == 0) {
            return 2;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 3;
        }
        return 2;
    }
}
