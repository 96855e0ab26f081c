/*
 * Lists unfinished Aria downloads whose stored extra string parses to a CacheFileBean of type 1,
 * and lets the user start, pause or delete them. init registers the fragment with Aria, collects
 * the tasks and builds the adapter. After that, Aria events arrive through the package-private
 * observer methods, which refresh rows. For start, resume and stop they also recompute whether any
 * row is paused or waiting and post the result over EventBus. Incoming MessageEvents drive
 * start-all, stop-all and clear-all, and a delete reaches other listeners through a delayed
 * handler message.
 */
package com.xp.xyz.ui.mine.fgm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.frame.core.AbsFragment;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.DownloadVideoAdapter;
import com.xp.xyz.base.impl.EventBusInterface;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.databinding.FragmentCacheVideoFgmBinding;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 缓存视频页
 */
public class CacheVideoFgm extends AbsFragment<FragmentCacheVideoFgmBinding> implements EventBusInterface {

    /**
     * What-code the handler matches; cancel schedules it 600 ms after a single-file task is
     * cancelled.
     */
    public final static int DELETE_CACHE_VIDEO_SUCCESS_UPDATE = 1111;

    /**
     * Backing list handed to the adapter in init and filled only there; later code reads rows
     * through mAdapter.getData().
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownloadVideoAdapter mAdapter;
    private XyzBaseDialog xyzBaseDialog;
    private RecyclerView recyclerView;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. Its only job is to turn the delayed delete message into a
     * DELETE_ONE_CACHE_ITEM post.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DELETE_CACHE_VIDEO_SUCCESS_UPDATE) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ONE_CACHE_ITEM));
            }
        }
    };

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cache_video_fgm;
    }


    @Override
    protected void init(Bundle bundle) {
        //注册实时的下载进度。在页面中的使用在这个方法之后
        Aria.download(this).register();
        // Only tasks Aria reports as not complete are considered. Each task's getStr() is parsed
        // as JSON into CacheFileBean, and only type 1 is kept, so other downloads in the same Aria
        // store are left out. A string that parses to null is dropped too.
        List<DownloadEntity> absEntities = Aria.download(this).getAllNotCompleteTask();
        if (absEntities != null && !absEntities.isEmpty()) {
            for (DownloadEntity entity : absEntities) {
                LogUtil.e("DownloadEntity == " + entity.getStr());
                CacheFileBean fileBean = GsonUtil.gsonToBean(entity.getStr(), CacheFileBean.class);
                if (fileBean != null && fileBean.getType() == 1) {
                    mData.add(entity);
                }
            }
        }

        // One dialog is created lazily and reused for every delete prompt;
        // showDeleteDownloadDialog repeats this check.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getContext());
        }
        mAdapter = new DownloadVideoAdapter(mData);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //任务列表只处理删除逻辑。
            AbsEntity entity = (AbsEntity) adapter.getItem(position);
            showDeleteDownloadDialog(entity);

        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AbsEntity entity = (AbsEntity) adapter.getItem(position);
            // Aria state codes pick the action. Paused (2) and the failed, unknown, waiting and
            // pre states (0, -1, 3, 5, 6) all go through start. Running (4) goes through stop.
            // Complete (1) and any other code do nothing. For example, tapping a row in state 4
            // calls stop, and the later taskStop callback refreshes that row.
            int state = entity.getState();
            switch (state) {
                case 2:   //暂停中
                    //执行恢复下载逻辑
                    start(entity);
                    break;
                case 0:  //下载失败
                case -1: //暂时没找到
                case 3: //等待中，预处理中
                case 5: //等待中，预处理中
                case 6: //预处理完成
                    //任务初始化状态，没有处理进度的，建议通过这种方式判断；
                    //执行开始下载逻辑
                    start(entity);
                    break;
                case 1:  //完成
                    break;
                case 4:   //开始下载
                    //执行暂停下载逻辑
                    stop(entity);
                    break;
            }
        });

        //设置布局管理器
        recyclerView = getBinding().recyclerView;
        // Configured as one column, vertical, and linearLayoutMgr is invoked before the adapter is
        // attached.
        LayoutManagerTool manager = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(LinearLayoutManager.VERTICAL)
                .build();
        manager.linearLayoutMgr();
        recyclerView.setAdapter(mAdapter);

        // getContext can be null when the fragment is not attached, so the empty view is set only
        // when a context exists.
        Context context = getContext();
        if (context != null) {
            mAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }
    }


    private void showDeleteDownloadDialog(final AbsEntity entity) {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getContext());
        }
        // The title and callback are replaced on every call, so confirming always deletes the
        // entity from the latest tap. The left button does nothing.
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getContext().getResources().getString(R.string.current_cache_dialog_message), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                cancel(entity);
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }


    /**
     * 删除任务
     * 删除任务，如果任务正在下载，会停止下载，并且删除已经下载的文件
     *
     * @param entity 下载实体
     */
    private void cancel(AbsEntity entity) {
        // Single-file tasks (type 1) also lose their local file by name before Aria cancels them,
        // and they schedule the delete notification. Group tasks (type 2) are only cancelled in
        // Aria and post nothing. Any other type is ignored.
        switch (entity.getTaskType()) {
            case 1: //单任务下载
                DownloadEntity downloadEntity = (DownloadEntity) entity;
                DeleteFileUtil.deleteLocalFile(getContext(), downloadEntity.getFileName());
                Aria.download(getContext())
                        .load(downloadEntity.getId())
                        .cancel(true);//true表示同时删除已经下载的文件。
                // Delivered through the handler after 600 ms; a clear-all run queues one such
                // message for each single-file task.
                handler.sendEmptyMessageDelayed(DELETE_CACHE_VIDEO_SUCCESS_UPDATE, 600);
                break;
            case 2: //任务组下载
                Aria.download(getContext())
                        .load(entity.getId())
                        .cancel(true);//true表示同时删除已经下载的文件。
                break;
        }
    }


    /**
     * 开始任务
     *
     * @param entity 实体
     */
    private void start(AbsEntity entity) {
        // Single tasks resume by id through load; groups restart through loadGroup with the same
        // id. Unknown types are ignored.
        switch (entity.getTaskType()) {
            case 1: //单任务下载
                Aria.download(getContext())
                        .load(entity.getId())
                        .resume(true);
                break;
            case 2: //任务组下载
                Aria.download(getContext())
                        .loadGroup(entity.getId())
                        .reStart();
                break;
        }
    }

    /**
     * 停止任务
     *
     * @param entity 任务实体
     */
    private void stop(AbsEntity entity) {
        // Mirrors start: single tasks stop through load and groups through loadGroup, keyed by the
        // entity id.
        switch (entity.getTaskType()) {
            case 1: //单任务下载
                Aria.download(getContext())
                        .load(entity.getId())
                        .stop();
                break;
            case 2: //任务组下载

                Aria.download(getContext())
                        .loadGroup(entity.getId())
                        .stop();
                break;
        }
    }


    /********************* 观測者方法 *********************/
    void onPre(DownloadTask task) {
        // Each observer passes the task's entity to the adapter, which refreshes that row's state.
        mAdapter.updateState(task.getEntity());
    }

    void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskStart(DownloadTask task) {
        // Start, resume and stop can change whether any row is paused or waiting, so only these
        // three recompute the bottom start/stop option.
        mAdapter.updateState(task.getEntity());
        checkCacheListDataStateSentMessage();
    }

    void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        checkCacheListDataStateSentMessage();
    }

    void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        checkCacheListDataStateSentMessage();
    }

    void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }


    void taskFail(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }


    void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        //下载完成时通知刷新列表
        EventBus.getDefault().post(new MessageEvent(MessageEvent.DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS));
    }

    void taskRunning(DownloadTask task) {
        // Running ticks update progress only; they neither change row state nor trigger a
        // recompute.
        mAdapter.setProgress(task.getEntity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration happens before super.onCreate; onDestroy undoes it together with
        // the Aria registration made in init.
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        // Dropping the Aria registration stops task callbacks from reaching this fragment's
        // adapter after destroy.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * MAIN thread mode makes the bulk handlers below run on the UI thread, where they read the
     * adapter and call stop and cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        onEventCallBack(msg);
    }


    @Override
    public void registerEventBus() {
        // The isRegistered guard makes repeated calls harmless, because EventBus throws when the
        // same subscriber registers twice.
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
    public void postEvent(int message, Object... objects) {
        EventBus.getDefault().post(new MessageEvent(message, objects));
    }


    @Override
    public void onEventCallBack(MessageEvent msg) {
        // Each bulk command is acted on only when its first message argument is 0; other values
        // are ignored here. The message must therefore carry an Integer first argument.
        if(msg.getId() == MessageEvent.CLICK_ALL_START_BTN && (int)msg.getMessage()[0] == 0) {
            // Resume-all is sent to Aria as a whole, not limited to the rows in this list.
            Aria.download(getContext()).resumeAllTask();
        }
        if(msg.getId() == MessageEvent.CLICK_ALL_STOP_BTN && (int)msg.getMessage()[0] == 0) {
            //stopAllTask
            if(mAdapter != null) {
                for(int i = 0; i < mAdapter.getData().size(); i++) {
                    AbsEntity entity = mAdapter.getData().get(i);
                    // Stop-all stops only rows in state 4 (downloading); waiting and paused rows
                    // are left alone.
                    if(entity.getState() == 4) {
                        stop(entity);
                    }
                }
            }

        }
        if(msg.getId() == MessageEvent.CLICK_CLEAR_ALL_BTN && (int)msg.getMessage()[0] == 0) {
            //clearAllTask
            if(mAdapter != null) {
                for(int i = 0; i < mAdapter.getData().size(); i++) {
                    AbsEntity entity = mAdapter.getData().get(i);
                    // Clear-all cancels every row, and each single-file row queues its own delayed
                    // delete notification.
                    cancel(entity);
                }
            }
        }
    }


    //表示当前fragment 的UI对用户可见或不可见的状态。
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on tab switches. The mAdapter check covers calls made before init has built the
        // adapter.
        if (isVisibleToUser) {
            //当前fragment正显示，并且添加到返回栈才能更新。
            if (mAdapter == null) {
                return;
            }

            checkCacheListDataStateSentMessage();
        }
    }


    /**
     * 检测当前缓存列表下载项的数据状态发送消息给Activity更新底部bottom的开始/暂停 选项
     */
    private void checkCacheListDataStateSentMessage() {
        // Relies on mAdapter already existing. An empty list posts nothing, so the bottom option
        // keeps its last state. Otherwise one paused (2) or waiting (3) row is enough. For
        // example, states [4, 2] post HAVE_ALREADY_SOTP_ITEM_SHOW_START, while [4, 1] post
        // NO_ALREADY_SOTP_ITEM_SHOW_STOP.
        List<AbsEntity> data = mAdapter.getData();
        if (data.size() == 0) {
            return;
        }
        boolean condition = false;
        for (AbsEntity mDEntity : data) {
            //暂停中或等待中
            if (mDEntity.getState() == 2 || mDEntity.getState() == 3) {
                condition = true;
                break;
            }
        }
        if (condition) {
            postEvent(MessageEvent.HAVE_ALREADY_SOTP_ITEM_SHOW_START);
        } else {
            postEvent(MessageEvent.NO_ALREADY_SOTP_ITEM_SHOW_STOP);
        }
    }
}
