/*
 * Shows word packages from the LitePal SaveWordPackageBean table whose download is unfinished and
 * whose parsed c value is 3. Rows can be tapped to resume paused Aria tasks or deleted along with
 * their tasks, folder and database rows. Loading and deleting run on new threads and report back
 * through handler messages. A finished load replaces the list contents and notifies the adapter. A
 * finished delete notifies other subscribers and triggers a reload. Row fields come from the
 * package title turned into JSON by withFileNameGetJsonData, combined with the stored record's
 * ids, urls, state and folder.
 */
package com.xp.xyz.ui.mine.fgm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CacheWordPkAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * @Description: 单词包： arialyy 下载
 */
public class CacheWordPkFgm extends BaseTitleBarFragment {

    /**
     * Handler what-codes: delete threads schedule 22, and the loader sends 33 with its result.
     */
    private final static int DELETE_ONE_WORD_CACHE_ITEM_SUCCESS = 22;
    private final static int FIND_CACHE_WORD_PK_SUCCESS = 33;
    /**
     * Bound view that must be set before initViewAndUtil runs initRecyclerView, which uses it at
     * once.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CacheWordPkAdapter adapter;
    private XyzBaseDialog xyzBaseDialog;

    /**
     * Adapter's backing list. Only the handler changes its contents, clearing and refilling it in
     * place, so the adapter keeps the same list object.
     */
    private List<MyOfflineBean> list = new ArrayList<>();

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the fragment; worker threads hand results to it and never touch list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FIND_CACHE_WORD_PK_SUCCESS) {
                list.clear();
                list.addAll((List<MyOfflineBean>) msg.obj);
                // Posted with the arguments 3 and the new count; for example, two unfinished
                // packages post (3, 2).
                postEvent(MessageEvent.UPDATE_WORD_OR_SENTENCE_LIST_SUCCESS, 3, list.size());
                adapter.notifyDataSetChanged();
            }
            if (msg.what == DELETE_ONE_WORD_CACHE_ITEM_SUCCESS) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ONE_CACHE_ITEM));
                withBeanGetMyOfflineWordList();
            }
        }
    };

    @Override
    public void initViewAndUtil(View view) {
        //设置布局管理器
        initRecyclerView();
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_cache_word_pk_fgm;
    }


    private void initRecyclerView() {
        //设置布局管理器
        LayoutManagerTool manager = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(LinearLayoutManager.VERTICAL)
                .build();
        manager.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new CacheWordPkAdapter(list);
        // A tap acts only on rows in state 2 (paused); a child-view tap opens the delete prompt
        // instead.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyOfflineBean dBeans = (MyOfflineBean) adapter.getItem(position);
            switch (dBeans.getDownloadState()) {
                case 2: //暂停
                    resumeTaskDownload(dBeans.getUrls());
                    break;
                default:break;
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOfflineBean dBeans = (MyOfflineBean) adapter.getItem(position);
            showDeleteDownloadDialog(dBeans);
        });
        recyclerView.setAdapter(adapter);

        Context context = getContext();
        if (context != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }
        // Starts the first background load; rows appear once the handler receives the result.
        withBeanGetMyOfflineWordList();
    }


    /**
     * 恢复下载
     *
     * @param urls
     */
    private void resumeTaskDownload(List<String> urls) {
        // For each non-empty url that Aria knows, the first entity stored for it is resumed if it
        // is waiting (3) or paused (2); urls without a task are skipped. The list is reloaded
        // afterwards even when nothing was resumed.
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                if (!StringUtil.isEmpty(url) && Aria.download(getActivity()).taskExists(url)) {
                    //FIXME 处理多任务的情况。。。getFirstDownloadEntity 方法是找task没建组 ，尽量避免这种情况
                    DownloadEntity downloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(url);
                    //等待中或暂停中
                    if (downloadEntity.getState() == 3
                            || downloadEntity.getState() == 2) {
                        Aria.download(this)
                                .load(downloadEntity.getId())
                                .resume(true);
                    }
                }
            }
        }
        withBeanGetMyOfflineWordList();
    }


    /**
     * 取出本地数据库文章，词包数据并启动ui线程更新。
     */
    private void withBeanGetMyOfflineWordList() {
        // The list is replaced on the main thread when FIND_CACHE_WORD_PK_SUCCESS arrives, and
        // the adapter is told then.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MyOfflineBean> loaded = new ArrayList<>();
                // The database read and JSON parsing happen on this worker thread; only the
                // finished list reaches the handler.
                List<SaveWordPackageBean> all = LitePal.findAll(SaveWordPackageBean.class);
                if (all == null || all.size() == 0) {
                    //没有离线内容
                } else {
                    for (SaveWordPackageBean bean : all) {
                        // Each stored title is turned into JSON and parsed to MyOfflineBean. Only
                        // beans with c equal to 3 and a stored state of 0 are kept. The record's
                        // ids, urls, state and folder then overwrite the parsed values.
                        MyOfflineBean dBean = GsonUtil.gsonToBean(withFileNameGetJsonData(bean.getPackageTitle()), MyOfflineBean.class);
                        if (dBean.getC() == 3 && bean.getDownloadState() == 0 /*未下载完成*/) {
                            dBean.setClassId(bean.getClassId());
                            dBean.setCourseId(bean.getCourseId());
                            dBean.setTestId(bean.getTestId());
                            dBean.setUrls(bean.getUrls());
                            dBean.setDownloadState(bean.getDownloadState());
                            dBean.setFilePathDir(bean.getPkFileDir());
                            loaded.add(dBean);
                        }
                    }
                }

                // An empty result is still sent, so the list is cleared when nothing is left.
                Message message = new Message();
                message.what = FIND_CACHE_WORD_PK_SUCCESS;
                message.obj = loaded;
                handler.sendMessage(message);
            }
        }).start();
    }


    /**
     * 通过urls 获取当前的下载状态 暂停 or 恢复下载
     *
     * @param urls
     * @return
     */
    private int withUrlsGetCurrentDownloadState(List<String> urls) {
        // Scans urls in order and returns at the first known task. It returns 0 if that task is
        // downloading (4) or waiting (3), and 2 if it is paused (2). Tasks in other states are
        // passed over. It returns 1 when nothing matches or urls is null or empty. For example,
        // states [1, 2, 4] return 2, because the paused task is reached first.
        if (urls != null && !urls.isEmpty()) {
            //只要检测到列表中有任务正在下载，则直接跳出来
            for (String url : urls) {
                if (!StringUtil.isEmpty(url) && Aria.download(getActivity()).taskExists(url)) {
                    DownloadEntity downloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(url);
                    //下载中或等待中
                    if (downloadEntity.getState() == 4
                            || downloadEntity.getState() == 3) {
                        return 0;
                    }
                    //暂停中
                    if (downloadEntity.getState() == 2) {
                        return 2;
                    }
                }
            }
        }
        return 1;
    }


    private void showDeleteDownloadDialog(final MyOfflineBean dBeans) {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getContext());
        }
        // One dialog is reused; each call swaps in a callback bound to the tapped package.
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getContext().getResources().getString(R.string.current_cache_dialog_message), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                deleteTaskRecordAndFile(dBeans);
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }


    /**
     * 删除当前记录与磁盘文件
     *
     * @param dBeans
     */
    private void deleteTaskRecordAndFile(MyOfflineBean dBeans) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //删除下载任务的记录
                if (dBeans.getUrls() != null && !dBeans.getUrls().isEmpty()) {
                    for (String url : dBeans.getUrls()) {
                        if (Aria.download(this).taskExists(url)) {
                            //FIXME 这种只能删除一个下载项的任务。如果现在传进来的是个组的话需要判断下载状态  然后执行删除
                            DownloadEntity downloadEntity = Aria.download(this).getFirstDownloadEntity(url);
                            Aria.download(getContext())
                                    .load(downloadEntity.getId())
                                    .cancel(true);
                        }
                    }
                }
                //删除本地磁盘文件
                if (!StringUtil.isEmpty(dBeans.getFilePathDir())
                        && new File(dBeans.getFilePathDir()).exists()) {
                    DeleteFileUtil.deleteFile(dBeans.getFilePathDir());
                }
                //删除SaveWordPackageBean表 中的记录
                LitePal.deleteAll(SaveWordPackageBean.class,
                        "type = ? and classId = ? and courseId = ? and testId = ?",
                        "3",
                        "" + dBeans.getClassId(),
                        "" + dBeans.getCourseId(),
                        "" + dBeans.getTestId());

                // After 600 ms the handler notifies subscribers and reloads, which drops the
                // deleted package from the list.
                handler.sendEmptyMessageDelayed(DELETE_ONE_WORD_CACHE_ITEM_SUCCESS, 600);
            }
        }).start();

    }


    /**
     * 由文件名解析生成json文本
     *
     * @param resource 文件名
     */
    private String withFileNameGetJsonData(String resource) {
        String jsonData = "";
        int position = 0;
        // Finds the index of the first digit. If there is none, position stays 0.
        for (int i = 0; i < resource.length(); i++) {
            if (resource.charAt(i) >= '0' && resource.charAt(i) <= '9') {
                position = i;
                break;
            }
        }
        JSONObject object = new JSONObject();
        try {
            // The text before the first digit becomes A, the next three characters become integers
            // B, C and D, and the remainder becomes E. For example, "abc123xyz" gives A "abc", B
            // 1, C 2, D 3, E "xyz". A failing parse stops at that key, and the keys already put
            // are still returned.
            object.put("A", resource.substring(0, position));
            object.put("B", Integer.valueOf(resource.substring(position, position + 1)));
            object.put("C", Integer.valueOf(resource.substring(position + 1, position + 2)));
            object.put("D", Integer.valueOf(resource.substring(position + 2, position + 3)));
            object.put("E", resource.substring(position + 3));
        } catch (Exception e) {
        }
        jsonData = object.toString();
        return jsonData;
    }


    @Override
    public void onEventCallBack(MessageEvent msg) {
        super.onEventCallBack(msg);

        // A state change reported elsewhere triggers a fresh load from the database.
        if (msg.getId() == MessageEvent.UPDATE_WORD_OR_SENTENCE_STATE_SUCCESS) {
            withBeanGetMyOfflineWordList();
        }

        // Clear-all acts only when the first argument is 2. It starts one delete thread per listed
        // package, and each thread later schedules its own reload.
        if(msg.getId() == MessageEvent.CLICK_CLEAR_ALL_BTN && (int)msg.getMessage()[0] == 2) {
            if(!list.isEmpty()) {
                for(MyOfflineBean bean : list) {
                    deleteTaskRecordAndFile(bean);
                }
            }
        }
    }
}
