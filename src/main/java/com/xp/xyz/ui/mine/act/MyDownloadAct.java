/*
 * Lists the user's finished offline downloads, grouped into one row per course entry, and shows
 * storage use and a title-bar badge with the count of unfinished downloads. The list is rebuilt on
 * worker threads from two sources: completed Aria download tasks (video and audio) and
 * SaveWordPackageBean rows in LitePal (word packages). The metadata of each entry is parsed out of
 * its file name by withFileNameGetJsonData. classifyFindFile merges the entries into
 * finalFileList, the adapter's backing list, and results reach the views only through handler
 * messages. Deleting a row removes every matching task, file and database row, then a delayed
 * message clears and reloads the list, while the unfinished count is polled on a repeating cycle
 * and refreshed on download events.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.base.UnReadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MyDownloadAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.ui.common.util.FileSizeUtil;
import com.xp.xyz.util.file.SDCardHelper;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 我的缓存
 */
public class MyDownloadAct extends BaseTitleBarActivity {
    public static final int TYPE_IS_VOICE_COURSE = 1;
    /**
     * Message codes for handler: 999 redraws the list and posts an event, 11 clears and reloads
     * after a delete, and the private 9 carries the unfinished count in arg1.
     */
    public static final int LOAD_MY_DOWNLOAD_DATA_SUCCESS = 999;
    public static final int DELETE_MY_DOWNLOAD_ITEM_SUCCESS_UPDATE = 11;
    private static final int FIND_DOWNLOAD_UN_FINISH_NUM_SUCCESS = 9;
    private ReciprocalUtil reciprocalUtil;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_monery_state)
    TextView tvMoneryState;
    /**
     * finalFileList is the adapter's list of merged rows and is only changed on the UI thread;
     * fileList is the flat scratch list that getLocalDownloadFile rebuilds on a worker thread.
     */
    private List<MyOfflineBean> finalFileList = new ArrayList<>();
    private List<MyOfflineBean> fileList = new ArrayList<>();
    private MyDownloadAdapter adapter;
    private XyzBaseDialog xyzBaseDialog;

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * looper and every branch below touches views on the UI thread even when worker threads send
     * the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_MY_DOWNLOAD_DATA_SUCCESS) {
                // Broadcasts MY_DOWNLOAD_DELETE_ITEM_SUCCESS through postEvent, then redraws from
                // whatever finalFileList holds now.
                postEvent(MessageEvent.MY_DOWNLOAD_DELETE_ITEM_SUCCESS);
                adapter.notifyDataSetChanged();
            }
            //删除章节下的所有下载
            if (msg.what == DELETE_MY_DOWNLOAD_ITEM_SUCCESS_UPDATE) {
                // Clearing and notifying first empties the screen at once; the reload then refills
                // it asynchronously and ends in a 999 message.
                finalFileList.clear();
                adapter.notifyDataSetChanged();
                getLocalDownloadFile();
            }
            if (msg.what == FIND_DOWNLOAD_UN_FINISH_NUM_SUCCESS) {
                int num = msg.arg1;
                // A count of zero hides both the download icon and the badge; any other count
                // shows them, so for example 3 shows the icon with a badge of 3.
                if (num != 0) {
                    ivRight.setVisibility(View.VISIBLE);
                    tvUnReadNum.setVisibility(View.VISIBLE);
                    UnReadUtil.setUnReadText(tvUnReadNum, num);
                } else {
                    ivRight.setVisibility(View.GONE);
                    tvUnReadNum.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    public void initViewAndUtil() {
        // reciprocalUtil has to exist before getCurrentCacheCountAndShow starts its cycle and
        // before onDestroy closes it.
        reciprocalUtil = new ReciprocalUtil();
        initRecyclerView();
        initMoneryUserCondition();
        getCurrentCacheCountAndShow();
    }

    private void initMoneryUserCondition() {

        // The available size is read as MB: above 1024 it is divided by 1024 and labelled GB,
        // otherwise it is labelled MB; the size is read afresh for each use in this expression.
        String freeSpaceText = SDCardHelper.getSDCardAvailableSize() > 1024
                ?
                SDCardHelper.getSDCardAvailableSize() / 1024 + "GB"
                : SDCardHelper.getSDCardAvailableSize() + "MB";

        // Builds "<used label><size of the app's external files folder> / <free label><free
        // space>".
        String moneryCondition = String.format("%s%s / %s%s",
                getResources().getString(R.string.monery_use_condition_alarady),
                FileSizeUtil.getAutoFileOrFilesSize("/storage/emulated/0/Android/data/com.xp.xyz/files/"),
                getResources().getString(R.string.monery_use_condition_can_use),
                freeSpaceText
        );
        tvMoneryState.setText(moneryCondition);


    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.my_download_title), R.drawable.downloading_white);
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
        // Kept in fields because handler shows or hides these two views each time a new unfinished
        // count arrives.
        tvUnReadNum = getTitleLayout().findViewById(R.id.tv_unread_num);
        ivRight = getRightImage();
        getRightImage().setOnClickListener(v -> {
            CurrentCacheAct.actionStart(getActivity());
        });
    }

    private ImageView ivRight;
    private TextView tvUnReadNum;

    private void getCurrentCacheCountAndShow() {
        // Re-counts unfinished downloads on every cycle of 2000 so the badge follows download
        // progress; onStart does nothing.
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

    /**
     * Counts unfinished items from both sources and hands the number to handler, which updates the
     * badge on the UI thread.
     */
    private void getCurrentDownloadCountAndShow() {
        int unFinishNum = 0;
        List<AbsEntity> total = Aria.download(this).getTotalTaskList();
        if (total == null || total.isEmpty()) {
        } else {
            for (AbsEntity task : total) {
                // Any Aria task whose state is not 1 counts as unfinished, but only when its str
                // JSON has type 1 or 2, the same types the list shows.
                if (task.getState() != 1) {
                    CacheFileBean cacheFileBean = GsonUtil.gsonToBean(task.getStr(), CacheFileBean.class);
                    if (cacheFileBean.getType() == 1 || cacheFileBean.getType() == 2) {
                        unFinishNum++;
                    }
                }
            }
        }

        List<SaveWordPackageBean> wordPackageList = LitePal.findAll(SaveWordPackageBean.class);
        if (wordPackageList == null || wordPackageList.isEmpty()) {

        } else {
            for (SaveWordPackageBean saveWordPackageBean : wordPackageList) {
                // A word package counts as unfinished while its downloadState is 0; state 1 is
                // what getLocalDownloadFile treats as finished.
                if (saveWordPackageBean.getDownloadState() == 0) {
                    unFinishNum++;
                }
            }
        }
        Message message = new Message();
        message.what = FIND_DOWNLOAD_UN_FINISH_NUM_SUCCESS;
        message.arg1 = unFinishNum;
        handler.sendMessage(message);
    }

    private void initRecyclerView() {
        LayoutManagerTool tool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(RecyclerView.VERTICAL)
                .build();
        tool.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyDownloadAdapter(finalFileList);
        // Tapping a row opens its detail screen with the merged bean; every child click is handled
        // as a delete request.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OfflineDetailAct.actionStart(getActivity(), (MyOfflineBean) adapter.getItem(position));
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //都是操作删除
            MyOfflineBean bean = (MyOfflineBean) adapter.getItem(position);
            showDeleteDownloadDialog(bean, position);
        });
        recyclerView.setAdapter(adapter);
        // The empty view's button posts INTENT_TO_HOME and closes this screen.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, R.string.empty_no_download, R.string.empty_no_download_button, () -> {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.INTENT_TO_HOME));
            finish();
        }));
        // The first load starts as soon as the adapter is attached, and the empty view shows until
        // rows arrive.
        getLocalDownloadFile();
    }

    /**
     * 查看已经下载好的视频
     */
    private void getLocalDownloadFile() {
        // Runs off the UI thread because it reads the Aria task list and LitePal; fileList is
        // refilled from scratch on each run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fileList.clear();
                List<DownloadEntity> entitys = Aria.download(this).getAllCompleteTask();
                if (entitys == null || entitys.size() == 0) {
                } else {
                    for (DownloadEntity downloadEntity : entitys) {
                        // The task's str JSON supplies only the type and image URL; the grouping
                        // fields A, B, C and D come from the file name through
                        // withFileNameGetJsonData.
                        CacheFileBean local = GsonUtil.gsonToBean(downloadEntity.getStr(), CacheFileBean.class);
                        if (local.getType() == 1 || local.getType() == 2) {
                            //可使用str存储json字符串
                            MyOfflineBean bean = GsonUtil.gsonToBean(withFileNameGetJsonData(downloadEntity.getFileName()), MyOfflineBean.class);
                            bean.setClassImgUrl(local.getClassImgUrl());
                            fileList.add(bean);
                        }
                    }
                }
                List<SaveWordPackageBean> wordPackageList = LitePal.findAll(SaveWordPackageBean.class);
                if (wordPackageList == null || wordPackageList.size() == 0) {

                } else {
                    for (SaveWordPackageBean saveWordPackageBean : wordPackageList) {
                        // Only packages with downloadState 1 are listed, and the package title is
                        // parsed the same way as a file name.
                        if (saveWordPackageBean.getDownloadState() == 1) {
                            MyOfflineBean bean = GsonUtil.gsonToBean(withFileNameGetJsonData(saveWordPackageBean.getPackageTitle()), MyOfflineBean.class);
                            bean.setClassImgUrl(saveWordPackageBean.getClassImgUrl());
                            fileList.add(bean);
                        }
                    }
                }
                // When nothing is found, classifyFindFile is skipped and only the redraw message
                // is sent; the reload paths clear finalFileList before calling this, so the empty
                // view appears.
                if (fileList.size() != 0) {
                    classifyFindFile();
                } else {
                    Message msg = new Message();
                    msg.what = LOAD_MY_DOWNLOAD_DATA_SUCCESS;
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }

    /**
     * 用哈希表得到每一个下载的音频或者视频
     */
    private void classifyFindFile() {
        // Groups entries by the string A+B+D, so entries that differ only in C (media kind) or E
        // share one row; for example A "abc", B 1, D 3 gives the key "abc13".
        Map<String, List<MyOfflineBean>> fileMap = new HashMap<>();
        //分类遍历
        for (int i = 0; i < fileList.size(); i++) {
            MyOfflineBean bean = fileList.get(i);
            if (fileMap.containsKey(bean.getA() + bean.getB() + bean.getD())) {
                List<MyOfflineBean> curBeanList = fileMap.get(bean.getA() + bean.getB() + bean.getD());
                curBeanList.add(bean);
            } else {
                List<MyOfflineBean> curBeanList = new ArrayList<>();
                curBeanList.add(bean);
                fileMap.put((bean.getA() + bean.getB() + bean.getD()), curBeanList);
            }
        }
        List<MyOfflineBean> rows = new ArrayList<>();
        // Keys come out in HashMap order, so rows are not in the order the entries were found.
        for (String key : fileMap.keySet()) {
            MyOfflineBean rootBean = new MyOfflineBean();
            // The row bean starts as the group's first entry and is replaced by each later entry
            // with a non-empty image URL, so the row shows the last entry that has an image and
            // the counts are written onto it; for example two entries with C 1 and one with C 3
            // give videoNum 2 and wordNum 1.
            MyOfflineBean cMyOfflineBean = fileMap.get(key).get(0);
            int videoNum = 0, audioNum = 0, wordNum = 0, sentenceNum = 0;
            for (MyOfflineBean bean : fileMap.get(key)) {
                // Entries with a C outside 1 to 4 stay in the group but add to no count.
                if (bean.getC() == 1) {
                    videoNum++;
                } else if (bean.getC() == 2) {
                    audioNum++;
                } else if (bean.getC() == 3) {
                    wordNum++;
                } else if (bean.getC() == 4) {
                    sentenceNum++;
                }
                if (!StringUtil.isEmpty(bean.getClassImgUrl())) {
                    cMyOfflineBean = bean;
                }
            }
            cMyOfflineBean.setVideoNum(videoNum);
            cMyOfflineBean.setAudioNum(audioNum);
            cMyOfflineBean.setWordNum(wordNum);
            cMyOfflineBean.setSentenceNum(sentenceNum);
            rows.add(cMyOfflineBean);
        }
        // The adapter's list is refilled on the UI thread, where it is drawn and scrolled.
        handler.post(() -> {
            finalFileList.clear();
            finalFileList.addAll(rows);
        });
        // Queued on the same handler after the post above, so finalFileList is refilled before the
        // redraw runs.
        Message msg = new Message();
        msg.what = LOAD_MY_DOWNLOAD_DATA_SUCCESS;
        handler.sendMessage(msg);
    }

    /**
     * 根据图片的路径找到已经下载好的图片
     */
    private void withPictureUrlFindPictureAndShow(String url, ImageView iv) {
        // With an empty url no lookup is made and the file path of the fresh, non-null entity is
        // loaded; a lookup that returns null falls back to loading url directly.
        DownloadEntity downloadEntity = new DownloadEntity();
        if (!StringUtil.isEmpty(url)) {
            downloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(url);
        }
        if (downloadEntity != null) {
            GlideUtil.INSTANCE.loadImage(getActivity(), downloadEntity.getFilePath(), iv);
        } else {
            GlideUtil.INSTANCE.loadImage(getActivity(), url, iv);
        }
    }

    private void showDeleteDownloadDialog(MyOfflineBean bean, int selectPosition) {
        // One dialog is reused, and its callback is replaced on every show so the confirm button
        // deletes the bean of the row tapped last.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.delete_download_dialog_message), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {
            }

            @Override
            public void rightBtn() {
                //根据url找到item并删除
                deleteMyDownloadItemBean(bean);
            }
        });
        xyzBaseDialog.show();
    }

    private void deleteMyDownloadItemBean(MyOfflineBean rootBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread and rescans the completed tasks; a task matches when its
                // parsed A equals the row's A and its B and D equal the row's, the same fields
                // that formed the group key.
                List<DownloadEntity> entitys = Aria.download(this).getAllCompleteTask();
                if (entitys == null || entitys.size() == 0) {
                } else {
                    for (DownloadEntity downloadEntity : entitys) {
                        CacheFileBean local = GsonUtil.gsonToBean(downloadEntity.getStr(), CacheFileBean.class);
                        if (local.getType() == 1 || local.getType() == 2) {
                            //可使用str存储json字符串
                            MyOfflineBean bean = GsonUtil.gsonToBean(withFileNameGetJsonData(downloadEntity.getFileName()), MyOfflineBean.class);
                            // fileUrl is filled from the task because deleteVideoOrAudio looks the
                            // task up by it.
                            bean.setFileUrl(downloadEntity.getUrl());
                            if (bean.getA().equals(rootBean.getA()) && bean.getB() == rootBean.getB() && (bean.getD() == rootBean.getD())) {
                                deleteVideoOrAudio(bean);
                            }
                        }
                    }
                }
                List<SaveWordPackageBean> wordPackageList = LitePal.findAll(SaveWordPackageBean.class);
                if (wordPackageList == null || wordPackageList.size() == 0) {

                } else {
                    for (SaveWordPackageBean saveWordPackageBean : wordPackageList) {
                        // Every package is parsed and matched whatever its downloadState, so
                        // unfinished packages of the same group are removed too.
                        MyOfflineBean bean = GsonUtil.gsonToBean(withFileNameGetJsonData(saveWordPackageBean.getPackageTitle()), MyOfflineBean.class);
                        if (bean.getA().equals(rootBean.getA()) && bean.getB() == rootBean.getB() && (bean.getD() == rootBean.getD())) {
                            deleteDownloadWordData(saveWordPackageBean);
                        }
                    }
                }
                // After a delay of 800 the handler clears the list and reloads it from what is
                // left.
                handler.sendEmptyMessageDelayed(DELETE_MY_DOWNLOAD_ITEM_SUCCESS_UPDATE, 800);
            }
        }).start();
    }

    private void deleteVideoOrAudio(MyOfflineBean item) {
        // "%2B/" in the URL is turned into "/" before the lookup; the local file is deleted by its
        // name, then the task is cancelled with true.
        if (Aria.download(getActivity()).taskExists(item.getFileUrl().replace("%2B/", "/"))) {
            DownloadEntity downloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(item.getFileUrl().replace("%2B/", "/"));
            DeleteFileUtil.deleteLocalFile(getActivity(), downloadEntity.getFileName());
            Aria.download(this).load(downloadEntity.getId()).cancel(true);
        }
    }


    private void deleteDownloadWordData(SaveWordPackageBean saveWordPackageBean) {
        // Each of the package's URLs that still has an Aria task is cancelled before the package
        // folder and its database rows are removed.
        if (saveWordPackageBean.getUrls() != null && !saveWordPackageBean.getUrls().isEmpty()) {
            for (String url : saveWordPackageBean.getUrls()) {
                if (Aria.download(this).taskExists(url)) {
                    DownloadEntity downloadEntity = Aria.download(this).getFirstDownloadEntity(url);
                    Aria.download(this).load(downloadEntity.getId()).cancel(true);
                }
            }
        }
        if (!StringUtil.isEmpty(saveWordPackageBean.getPkFileDir()) && new File(saveWordPackageBean.getPkFileDir()).exists()) {
            DeleteFileUtil.deleteFile(saveWordPackageBean.getPkFileDir());
        }
        // Rows are deleted by classId, courseId and testId, passed as strings, so every row with
        // the same three ids goes at once.
        LitePal.deleteAll(SaveWordPackageBean.class, "classId = ? and courseId = ? and testId = ?", "" + saveWordPackageBean.getClassId(), "" + saveWordPackageBean.getCourseId(), "" + saveWordPackageBean.getTestId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the repeating count started in getCurrentCacheCountAndShow.
        reciprocalUtil.closeAll();
    }

    public static void actionStart(Context context) {
        // Opens this screen with an empty Bundle.
        IntentUtil.intentToActivity(context, MyDownloadAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_download;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Deletions made on the detail screen clear and reload the list; starting a word or
        // sentence package download recounts the badge at once instead of waiting for the next
        // cycle.
        if (event.getId() == MessageEvent.DELETE_ONE_OFFLINE_ITEM_SUCCESS || event.getId() == MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR_SUCCESS) {
            finalFileList.clear();
            adapter.notifyDataSetChanged();
            getLocalDownloadFile();
        }
        if (event.getId() == MessageEvent.START_DOWNLOAD_WORD_OR_SENTENCE_PACKAGE) {
            getCurrentDownloadCountAndShow();
        }
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Parses a name made of a prefix, three single digits and a rest, where index is the first
     * digit; for example "abc123xyz" gives A "abc", B 1, C 2, D 3, E "xyz". With no digit, index
     * stays 0, so A is empty and B is read from the first character. A parse or range error stops
     * the filling, and the keys already put are still returned.
     */
    public String withFileNameGetJsonData(String fileName) {
        int index = 0;
        for (int i = 0; i < fileName.length(); i++) {
            if (fileName.charAt(i) >= '0' && fileName.charAt(i) <= '9') {
                index = i;
                break;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("A", fileName.substring(0, index));
            jsonObject.put("B", Integer.valueOf(fileName.substring(index, index + 1)));
            jsonObject.put("C", Integer.valueOf(fileName.substring(index + 1, index + 2)));
            jsonObject.put("D", Integer.valueOf(fileName.substring(index + 2, index + 3)));
            jsonObject.put("E", fileName.substring(index + 3));
        } catch (Exception ex) {

        }
        return jsonObject.toString();
    }
}
