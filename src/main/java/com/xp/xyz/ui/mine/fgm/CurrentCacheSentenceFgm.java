/*
 * Lists the sentence packages saved for offline use that match one course selection, and deletes
 * them one at a time or all together. The selection comes from the "bean" argument in initData. A
 * worker thread reads every SaveWordPackageBean row and parses each package title into a
 * MyOfflineBean. It keeps fully parsed sentence packages (C == 4, download state 1) whose A, B and
 * D match the selection, then hands the result to the main-thread handler. Each deletion cancels
 * the Aria tasks, removes the files and the database rows on its own thread, then messages the
 * handler, which broadcasts DELETE_ONE_OFFLINE_ITEM_SUCCESS and reloads the list.
 */
package com.xp.xyz.ui.mine.fgm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CurrentCacheSentenceAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.ui.common.util.MyOfflineUtil;
import com.xp.xyz.ui.review.act.ReciteSentenceAct;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 我的-离线下载-当前缓存-句子
 */
public class CurrentCacheSentenceFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;

    private CurrentCacheSentenceAdapter adapter;
    private int type;

    /**
     * The delete worker sends this to the handler 600 ms after it finishes; the handler answers by
     * posting an EventBus event and reloading.
     */
    public static final int DELETE_SENTENCE_SUCCESS_UPDATE = 888;//deleteTaskRecordAndFile() 删除任务及文件后回掉回来
    private static final int LOAD_SENTENCE_COMPLETED = 777;//从数据库加载到句包数据加载完成

    /**
     * One instance is reused for every row click; testId and title are overwritten before each
     * launch of the recite screen.
     */
    private SelectClassIdBean currentSelectIdBean = new SelectClassIdBean();

    /**
     * Replaced in initData by the "bean" argument; its A, B and D decide which stored packages the
     * loader keeps.
     */
    private MyOfflineBean rootBean = new MyOfflineBean();
    /**
     * The adapter holds this same list object, so rows change only when the handler clears and
     * refills it and then notifies the adapter.
     */
    private List<MyOfflineBean> list = new ArrayList<>();

    private XyzBaseDialog xyzBaseDialog;

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_current_cache_sentence_fgm;
    }

    /**
     * Registered here and unregistered in onDestroy, so the registration outlives view recreation.
     */
    @Override
    public void initViewAndUtil(View rootV) {
        //注册监听
        Aria.download(this).register();

        //数据
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(LinearLayoutManager.VERTICAL)
                .build()
                .linearLayoutMgr();

        recyclerView.setNestedScrollingEnabled(false);

        adapter = new CurrentCacheSentenceAdapter(list);

        // The child view of a row asks for confirmation before anything is deleted.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOfflineBean bean = (MyOfflineBean) adapter.getItem(position);
            showDeleteDownloadDialog(bean);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyOfflineBean bean = (MyOfflineBean) adapter.getItem(position);
            currentSelectIdBean.setTestId(bean.getTestId());
            // The title is E + A + class name from B + course name from D; for A "abc", B 1, D 3,
            // E "xyz" it starts with "xyzabc", followed by the two looked-up names.
            currentSelectIdBean.setTitle(bean.getE() + bean.getA() + MyOfflineUtil.withTypeGetClassName(bean.getB())
                    + MyOfflineUtil.withCourseTypeGetCourseName(bean.getD()));
            ReciteSentenceAct.actionStart(getActivity(), 3, currentSelectIdBean);
        });

        recyclerView.setAdapter(adapter);

        // Started after the adapter is attached, so the handler's notifyDataSetChanged has an
        // adapter to refresh.
        withBeanGetMyOfflineSentenceList();
    }

    /**
     * 在子线程中从数据库读取句包,筛选后加入显示集合
     */
    private void withBeanGetMyOfflineSentenceList() {

        // Each worker fills its own list, which replaces the shown rows on the handler thread, so a
        // reload never shows stale rows together with new ones.

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread and reads every saved package row; the filtering
                // happens below.
                List<SaveWordPackageBean> saveWordPackageBeans = LitePal.findAll(SaveWordPackageBean.class);
                List<MyOfflineBean> loaded = new ArrayList<>();

                if (saveWordPackageBeans != null && saveWordPackageBeans.size() != 0) {
                    for (SaveWordPackageBean saveWord : saveWordPackageBeans) {
                        // The stored package title uses the same name layout as a file name, so it
                        // goes through the same A/B/C/D/E split before Gson maps it.
                        String titleJson = withFileNameGetJsonData(saveWord.getPackageTitle());
                        MyOfflineBean myOfflineBean = GsonUtil.gsonToBean(titleJson, MyOfflineBean.class);

                        // A is compared as a string and B and D as numbers. A package appears only
                        // if all three match the selected course and C is 4.
                        if (myOfflineBean.getA().equals(rootBean.getA())
                                && myOfflineBean.getB() == rootBean.getB()
                                && myOfflineBean.getD() == rootBean.getD()
                                && myOfflineBean.getC() == 4) { // 筛选出句包

                            //数据库中的句包已解析完成
                            if (saveWord.getDownloadState() == 1) {

                                // The display bean gets its size, ids, URLs and directory from the
                                // database row; the delete path later needs the URLs, the
                                // directory and the three ids.
                                myOfflineBean.setCreateTime(saveWord.getCreateTime());
                                myOfflineBean.setFileSize(saveWord.getSize());
                                myOfflineBean.setClassId(saveWord.getClassId());
                                myOfflineBean.setCourseId(saveWord.getCourseId());
                                myOfflineBean.setTestId(saveWord.getTestId());
                                myOfflineBean.setUrls(saveWord.getUrls());
                                myOfflineBean.setFilePathDir(saveWord.getPkFileDir());

                                loaded.add(myOfflineBean);
                            }
                        }
                    }
                }

                // The result travels in message.obj so that the worker never touches the shared
                // list.
                Message message = new Message();
                message.what = LOAD_SENTENCE_COMPLETED;
                message.obj = loaded;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 将文件名解析为 json:A 为第一个数字前的部分,B、C、D 为其后的三位数字,E 为剩余部分
     */
    private String withFileNameGetJsonData(String fileName) {
        // index stays 0 when the name has no digit or starts with one; in both cases A becomes the
        // empty string.
        int index = 0;//英文单词的长度就是索引,截取英文字符

        for (int i = 0; i < fileName.length(); i++) {
            if (fileName.charAt(i) >= '0' && fileName.charAt(i) <= '9') { //数字0-9的字符
                index = i;
                break;
            }
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // For "abc123xyz" the first digit is at 3, giving A "abc", B 1, C 2, D 3 and E "xyz".
            jsonObject.put("A", fileName.substring(0, index)); //文件名上有关课程的包名
            jsonObject.put("B", Integer.valueOf(fileName.substring(index, index + 1)));
            jsonObject.put("C", Integer.valueOf(fileName.substring(index + 1, index + 2)));
            jsonObject.put("D", Integer.valueOf(fileName.substring(index + 2, index + 3)));
            // If a substring or parse throws, the keys added before the failure stay in the JSON
            // and the later ones are left out.
            jsonObject.put("E", fileName.substring(index + 3));
        } catch (Exception e) {

        }

        return jsonObject.toString();
    }

    private void showDeleteDownloadDialog(MyOfflineBean bean) {
        // The dialog is built once, but its callback is replaced on every call, so confirming
        // always deletes the bean that was tapped last.
        if (xyzBaseDialog == null) xyzBaseDialog = new XyzBaseDialog(getActivity());

        String message = getResources().getString(R.string.offline_details_delete_dialog_message);

        xyzBaseDialog.setDialogTitleLeftAndRightStr(message, null, null);

        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                deleteTaskRecordAndFile(bean);
            }
        });

        xyzBaseDialog.show();
    }

    /**
     * Each call starts its own thread. The steps are: cancel the Aria tasks for every URL, delete
     * the package directory, remove the database rows, then notify the handler.
     */
    private void deleteTaskRecordAndFile(MyOfflineBean dBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                //删除aria的下载记录
                if (dBean.getUrls() != null && !dBean.getUrls().isEmpty()) {
                    for (String s : dBean.getUrls()) {
                        if (Aria.download(this).taskExists(s)) {
                            DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(s);
                            Aria.download(getContext()).load(entity.getId()).cancel(true);
                        }
                    }
                }

                //删除文件及目录
                if (!StringUtil.isEmpty(dBean.getFilePathDir())) {
                    // The directory is deleted only if the path is non-empty and exists on disk.
                    File file = new File(dBean.getFilePathDir());
                    if (file.exists()) {
                        DeleteFileUtil.deleteFile(dBean.getFilePathDir());
                    }
                }

                //数据库删除数据
                LitePal.deleteAll(SaveWordPackageBean.class, "type = ? and classId = ? and courseId = ? and testId = ?",
                        "4", dBean.getClassId() + "", dBean.getCourseId() + "", dBean.getTestId() + "");

                // Every deleted package produces its own message, so each one triggers a separate
                // event and a separate reload.
                handler.sendEmptyMessageDelayed(DELETE_SENTENCE_SUCCESS_UPDATE, 600);//人为延迟更新

            }
        }).start();
    }

    @Override
    protected void initData(@NonNull Bundle data) {
        super.initData(data);
        // Replaces the default empty selection; the loader filters against whatever this returns.
        rootBean = data.getParcelable("bean");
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
        // Releases the views bound in onCreateView; recyclerView must not be used after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // The all-clear broadcast reaches every offline tab; this tab acts only when the first
        // message element is 3.
        if (event.getId() == MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR) {
            if ((int) event.getMessage()[0] == 3) { //为 3 代表 句包

                if (list.size() == 0) return;

                for (MyOfflineBean item : list) {
                    // Iterates the current rows and starts one delete thread per package; the
                    // threads run in parallel.
                    deleteTaskRecordAndFile(item);
                }
            }

        }
    }

    /**
     * Created on the thread that constructs the fragment, so both messages are handled there and
     * the shared list is changed only on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_SENTENCE_COMPLETED) {
                // Clearing before addAll makes each load replace the rows instead of appending to
                // them.
                list.clear();
                list.addAll((List<MyOfflineBean>) msg.obj);
                adapter.notifyDataSetChanged();
            }
            if (msg.what == DELETE_SENTENCE_SUCCESS_UPDATE) {
                // Other screens hear about the deletion before this tab reloads its own list.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ONE_OFFLINE_ITEM_SUCCESS));
                withBeanGetMyOfflineSentenceList();
            }
        }
    };

}
