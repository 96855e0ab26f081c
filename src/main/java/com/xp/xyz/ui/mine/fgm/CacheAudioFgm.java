/*
 * Lists the unfinished Aria download tasks whose extra string parses to a CacheFileBean of type 2,
 * and lets the user start, stop or delete them one at a time or all at once. init registers the
 * fragment with Aria, builds mData and the adapter, and wires the row clicks. Aria state changes
 * reach the adapter through the listener proxy's calls into the package-private task methods.
 * onCreate registers on EventBus before super.onCreate, and onDestroy unregisters from both
 * EventBus and Aria. After start, resume and stop callbacks, and whenever the tab becomes visible,
 * a MessageEvent reports whether any row is in state 2 or 3.
 */
package com.xp.xyz.ui.mine.fgm;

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
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.DownloadAudioAdapter;
import com.xp.xyz.base.impl.EventBusInterface;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.databinding.FragmentCacheAudioFgmBinding;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheAudioFgm extends AbsFragment <FragmentCacheAudioFgmBinding> implements EventBusInterface {

    /**
     * The message code the handler reacts to; cancel schedules it so that DELETE_ONE_CACHE_ITEM is
     * posted after a delay instead of at once.
     */
    public static final int DELETE_CACHE_AUDIO_SUCCESS_UPDATE = 2222;

    /**
     * Filled once in init and handed to the adapter; the bulk stop and clear actions walk this
     * list.
     */
    private List<AbsEntity> mData = new ArrayList ();
    private DownloadAudioAdapter mAdapter;
    private RecyclerView recyclerView;
    private XyzBaseDialog xyzBaseDialog;

    /**
     * The no-argument Handler runs on the Looper of the thread that creates the fragment, so the
     * delayed post lands on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DELETE_CACHE_AUDIO_SUCCESS_UPDATE) {
                EventBus.getDefault ().post (new MessageEvent (MessageEvent.DELETE_ONE_CACHE_ITEM));
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cache_audio_fgm;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering lets Aria deliver task callbacks for this fragment; onDestroy undoes it with
        // unRegister.
        Aria.download (this).register ();
        List<DownloadEntity> allNotCompleteTask = Aria.download (CacheAudioFgm.this).getAllNotCompleteTask ();
        if (allNotCompleteTask != null && !allNotCompleteTask.isEmpty ()) {
            for (DownloadEntity taskEntity : allNotCompleteTask) {
                // Each task's extra string is parsed as JSON. A null result (unparseable) or any
                // type other than 2 skips the task, so tasks of type 1 never appear here.
                CacheFileBean cacheFileBean = GsonUtil.gsonToBean (taskEntity.getStr (), CacheFileBean.class);
                if (cacheFileBean != null && cacheFileBean.getType () == 2) {
                    mData.add (taskEntity);
                }
            }
        }

        // One dialog is kept and reused; showDeleteDownloadDialog creates it again if it is still
        // null.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog (getContext ());
        }

        mAdapter = new DownloadAudioAdapter (mData);

        //删除下载内容
        mAdapter.setOnItemChildClickListener ((adapter, view, position) -> showDeleteDownloadDialog ((AbsEntity) adapter.getItem (position)));
        //结束下载或开始下载
        mAdapter.setOnItemClickListener ((adapter, view, position) -> {
            // A row tap picks its action by Aria state: -1, 0, 2, 3, 5 and 6 call start, 4 calls
            // stop, and any other state does nothing. For example, a row in state 3 is resumed.
            AbsEntity absEntity = (AbsEntity) adapter.getItem (position);
            int state = absEntity.getState ();
            switch (state) {
                case -1:
                case 0:
                case 2:
                case 3:
                case 5:
                case 6:
                    start (absEntity);
                    break;
                case 4:
                    stop (absEntity);
                    break;
            }
        });

        // The vertical linear layout manager is set on the RecyclerView before the adapter is
        // attached.
        recyclerView = getBinding ().recyclerView;
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder (getActivity (), recyclerView);
        LayoutManagerTool linearLayoutTool = builder.size (1).orientation (LinearLayoutManager.VERTICAL).build ();
        linearLayoutTool.linearLayoutMgr ();
        recyclerView.setAdapter (mAdapter);

    }

    /**
     * The callback is replaced on every show, so the right button always cancels the entity from
     * the latest tap; the left button only closes.
     */
    private void showDeleteDownloadDialog(AbsEntity mAbsEntity) {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog (getContext ());
        }
        String sureDel = getContext ().getResources ().getString (R.string.current_cache_dialog_message);
        xyzBaseDialog.setDialogTitleLeftAndRightStr (sureDel, null, null);

        xyzBaseDialog.setCallbackListener (new XyzBaseDialog.Callback () {
            @Override
            public void rightBtn() {
                cancel (mAbsEntity);
            }

            @Override
            public void leftBtn() {
            }
        });
        xyzBaseDialog.show ();
    }

    /**
     * 取消下载
     */
    private void cancel(AbsEntity entity) {
        // Type 1 deletes the local file by its name, cancels the task with true, and schedules the
        // 600 ms handler message. Type 2 cancels through load and type 3 through loadFtp; neither
        // deletes a file or posts the notification. Any other type is ignored.
        switch (entity.getTaskType ()) {
            case 1:
                DownloadEntity de = (DownloadEntity) entity;
                DeleteFileUtil.deleteLocalFile (getContext (), de.getFileName ());
                Aria.download (getContext ()).load (entity.getId ()).cancel (true);
                handler.sendEmptyMessageDelayed (DELETE_CACHE_AUDIO_SUCCESS_UPDATE, 600);
                break;
            case 2:
                Aria.download (getContext ()).load (entity.getId ()).cancel (true);
                break;
            case 3:
                Aria.download (getContext ()).loadFtp (entity.getId ()).cancel (true);
                break;
        }
    }

    /**
     * Type 1 resumes a single task; type 2 restarts it as a group; other types are ignored.
     */
    private void start(AbsEntity entity) {
        switch (entity.getTaskType ()) {
            case 1:
                Aria.download (getContext ()).load (entity.getId ()).resume (true);
                break;
            case 2:
                Aria.download (getContext ()).loadGroup (entity.getId ()).reStart ();
                break;
        }
    }

    /**
     * Stops the task through the same loader kind that start uses; other types are ignored.
     */
    private void stop(AbsEntity entity) {
        switch (entity.getTaskType ()) {
            case 1:
                Aria.download (getContext ()).load (entity.getId ()).stop ();
                break;
            case 2:
                Aria.download (getContext ()).loadGroup (entity.getId ()).stop ();
                break;
        }
    }

    /**
     * onPre, onWait, cancel and fail only refresh the row from the task's entity, so the bulk
     * button state is not recomputed for them.
     */
    void onPre(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
    }

    void onWait(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
    }

    /**
     * Start, resume and stop also recompute which bulk button the host should show, since these
     * can move a row into or out of states 2 and 3.
     */
    void taskStart(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
        checkCacheListDataStateSentMessage ();
    }

    void taskResume(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
        checkCacheListDataStateSentMessage ();
    }

    void taskStop(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
        checkCacheListDataStateSentMessage ();
    }

    void taskCancel(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
    }

    void taskFail(DownloadTask task) {
        mAdapter.updateState (task.getEntity ());
    }

    /**
     * 下载整个音频文件包请求完成时回调
     */
    void taskComplete(DownloadTask task) {
        // After the row is updated, DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS is posted on the
        // default EventBus.
        mAdapter.updateState (task.getEntity ());
        EventBus.getDefault ().post (new MessageEvent (MessageEvent.DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS));
    }


    /**
     * Called repeatedly while downloading; it touches only progress, not state.
     */
    void taskRunning(DownloadTask task) {
        mAdapter.setProgress (task.getEntity ());
    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate. The isRegistered guard in registerEventBus
        // avoids EventBus's exception on a second register of the same subscriber.
        registerEventBus ();
        super.onCreate (savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Both subscriptions end here; otherwise EventBus and Aria would keep delivering to a
        // destroyed fragment.
        unregisterEventBus ();
        Aria.download (this).unRegister ();
        super.onDestroy ();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        onEventCallBack (event);
    }

    @Override
    public void registerEventBus() {
        if (!EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().register (this);
        }
    }

    @Override
    public void unregisterEventBus() {
        if (EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().unregister (this);
        }
    }

    @Override
    public void postEvent(int code, Object... obj) {
        EventBus.getDefault ().post (new MessageEvent (code, obj));
    }

    /**
     * Every bulk action acts only when the first payload element is the Integer 1 and init has
     * built the adapter. A payload that is empty or not an Integer throws at the cast.
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        //点击一键全部开始按钮
        if (event.getId () == MessageEvent.CLICK_ALL_START_BTN) {
            if ((Integer) (event.getMessage ())[0] == 1 && mAdapter != null) {
                // Resume goes through Aria's resumeAllTask instead of walking mData, so it is not
                // limited to the type-2 rows listed here.
                Aria.download (getContext ()).resumeAllTask ();
            }
        }
        //点击一键全部停止按钮
        if (event.getId () == MessageEvent.CLICK_ALL_STOP_BTN) {
            if ((Integer) (event.getMessage ())[0] == 1 && mAdapter != null) {
                // Only rows in state 4 are stopped; for states [4, 2, 4], stop runs twice.
                for (int i = 0; i < mData.size (); i++) {
                    AbsEntity absEntity = mData.get (i);
                    if (absEntity.getState () == 4) {
                        stop (absEntity);
                    }
                }
            }
        }
        //点击一键清空按钮
        if (event.getId () == MessageEvent.CLICK_CLEAR_ALL_BTN) {
            if ((Integer) (event.getMessage ())[0] == 1 && mAdapter != null) {
                // Every listed row is cancelled, and each type-1 row schedules its own delayed
                // DELETE_ONE_CACHE_ITEM.
                for (int i = 0; i < mData.size (); i++) {
                    cancel (mData.get (i));
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);
        // mAdapter is null until init runs, so an early visibility change does nothing.
        if (isVisibleToUser && mAdapter != null) {
            checkCacheListDataStateSentMessage ();
        }
    }

    /**
     * An empty list posts nothing. Otherwise, one row in state 2 or 3 is enough: states [4, 3]
     * post HAVE_ALREADY_SOTP_ITEM_SHOW_START, and [4, 4] post NO_ALREADY_SOTP_ITEM_SHOW_STOP.
     */
    private void checkCacheListDataStateSentMessage() {
        List<AbsEntity> data = mAdapter.getData ();
        if (data.size () == 0) {
            return;
        }
        boolean isChoose = false;
        for (AbsEntity absEntity : data) {
            if (absEntity.getState () == 2 || absEntity.getState () == 3) {
                isChoose = true;
                postEvent (MessageEvent.HAVE_ALREADY_SOTP_ITEM_SHOW_START);
                break;
            }
        }

        if (!isChoose) {
            postEvent (MessageEvent.NO_ALREADY_SOTP_ITEM_SHOW_STOP);
        }

    }

}
