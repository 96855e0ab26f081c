/*
 * Lists saved packages from the LitePal SaveWordPackageBean table whose decoded title has c equal
 * to 4 and whose download state is 0, and deletes them on request. Loading runs on a worker thread
 * and hands its result to the handler, which replaces the list, refreshes the adapter and posts
 * the count. Deleting also runs on a worker thread: it cancels matching Aria tasks, removes the
 * package directory and the database rows, then has the handler announce the deletion and reload.
 * A reload also follows UPDATE_WORD_OR_SENTENCE_STATE_SUCCESS, and a clear-all event with payload
 * 3 deletes every listed package.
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
import com.xp.xyz.adapter.CacheSentencePkAdapter;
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

public class CacheSentencePkFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CacheSentencePkAdapter adapter;

    private List<MyOfflineBean> list = new ArrayList<> ();

    private XyzBaseDialog xyzBaseDialog;

    private static final int FIND_CACHE_SENTENCE_PK_SUCCESS = 34;

    private static final int DELETE_ONE_SENTENCE_CACHE_ITEM_SUCCESS = 35;

    /**
     * Worker threads send their results here, so the list and the adapter are changed only on the
     * thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FIND_CACHE_SENTENCE_PK_SUCCESS) {
                list.clear ();
                // msg.obj is the list built in withBeanGetMyOfflineWordList. The contents are
                // swapped in place, keeping the same list object the adapter was built with.
                list.addAll ((List<MyOfflineBean>) msg.obj);
                adapter.notifyDataSetChanged ();
                // Posts the code 4 and the new row count, for example 4 and 0 once every package
                // is gone.
                postEvent (MessageEvent.UPDATE_WORD_OR_SENTENCE_LIST_SUCCESS, 4, list.size ());
            }

            if (msg.what == DELETE_ONE_SENTENCE_CACHE_ITEM_SUCCESS) {
                EventBus.getDefault ().post (new MessageEvent (MessageEvent.DELETE_ONE_CACHE_ITEM));
                // Reloads from the database after the delete notification so the removed rows
                // disappear.
                withBeanGetMyOfflineWordList ();
            }
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.fragment_cache_sentence_pk_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {
        initRecyclerView ();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        hideTitleBar ();
    }


    private void initRecyclerView() {
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder (getActivity (), recyclerView);
        LayoutManagerTool linearLayoutTool = builder.size (1).orientation (LinearLayoutManager.VERTICAL).build ();
        linearLayoutTool.linearLayoutMgr ();
        recyclerView.setNestedScrollingEnabled (false);

        adapter = new CacheSentencePkAdapter (list);
        adapter.setOnItemChildClickListener ((adapter, view, position) -> {
            MyOfflineBean myOfflineBean = (MyOfflineBean) adapter.getData ().get (position);
            showDeleteDownloadDialog (myOfflineBean);
        });

        recyclerView.setAdapter (adapter);
        Context context = getContext ();
        // The empty view needs a Context, so it is skipped while the fragment is detached.
        if (context != null) {
            adapter.setEmptyView (EmptyDataUtil.INSTANCE.getEmptyView (context));
        }

        // First load; later loads come from the handler and from onEventCallBack.
        withBeanGetMyOfflineWordList ();
    }


    /**
     * The rows are collected on a worker thread. The list is replaced and the adapter is told
     * about the change only through the handler, after the loop ends.
     */
    private void withBeanGetMyOfflineWordList() {
        new Thread (() -> {
            List<MyOfflineBean> found = new ArrayList<> ();
            List<SaveWordPackageBean> findAll = LitePal.findAll (SaveWordPackageBean.class);
            // With no rows, found stays empty but is still sent, which clears the displayed list.
            if (findAll != null && findAll.size () != 0) {
                for (SaveWordPackageBean saveWordPackageBean : findAll) {
                    String json = withFileNameGetJsonData (saveWordPackageBean.getPackageTitle ());
                    MyOfflineBean myOfflineBean = GsonUtil.gsonToBean (json, MyOfflineBean.class);
                    // The title decodes only to the A–E fields, so the ids, urls, download state
                    // and directory are copied from the database row onto the bean.
                    if (myOfflineBean.getC () == 4 && saveWordPackageBean.getDownloadState () == 0) {
                        myOfflineBean.setClassId (saveWordPackageBean.getClassId ());
                        myOfflineBean.setCourseId (saveWordPackageBean.getCourseId ());
                        myOfflineBean.setTestId (saveWordPackageBean.getTestId ());
                        myOfflineBean.setUrls (saveWordPackageBean.getUrls ());
                        myOfflineBean.setDownloadState (saveWordPackageBean.getDownloadState ());
                        myOfflineBean.setFilePathDir (saveWordPackageBean.getPkFileDir ());
                        found.add (myOfflineBean);
                    }
                }
            }
            Message message = new Message ();
            message.what = FIND_CACHE_SENTENCE_PK_SUCCESS;
            message.obj = found;
            handler.sendMessage (message);
        }).start ();
    }


    /**
     * 删除整个句子PK包
     */
    private void showDeleteDownloadDialog(MyOfflineBean dBean) {
        // The dialog is reused, and its callback is replaced each time so the right button deletes
        // the bean from the latest tap.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog (getContext ());
        }
        String sureDel = getString (R.string.current_cache_dialog_message);
        xyzBaseDialog.setDialogTitleLeftAndRightStr (sureDel, null, null);

        xyzBaseDialog.setCallbackListener (new XyzBaseDialog.Callback () {
            @Override
            public void rightBtn() {
                deleteTaskRecordAndFile (dBean);
            }

            @Override
            public void leftBtn() {
            }
        });
        xyzBaseDialog.show ();
    }


    private String withFileNameGetJsonData(String fileName) {
        // Splits the title at its first digit: the prefix goes to A, the next three single digits
        // to B, C and D, and the rest to E. For "abc412xyz", index is 3, giving A "abc", B 4, C 1,
        // D 2 and E "xyz". With no digit, index stays 0 and B parses the first character. A parse
        // failure or a short tail throws, and the catch keeps only the keys already put.
        int index = 0;
        for (int i = 0; i < fileName.length (); i++) {
            char charAt = fileName.charAt (i);
            if (charAt >= '0' && charAt <= '9') {
                index = i;
                break;
            }
        }
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ("A", fileName.substring (0, index));
            jsonObject.put ("B", Integer.valueOf (fileName.substring (index, index + 1)));
            jsonObject.put ("C", Integer.valueOf (fileName.substring (index + 1, index + 2)));
            jsonObject.put ("D", Integer.valueOf (fileName.substring (index + 2, index + 3)));
            jsonObject.put ("E", fileName.substring (index + 3));
        } catch (Exception e) {
        }
        return jsonObject.toString ();
    }


    private void deleteTaskRecordAndFile(MyOfflineBean dBean) {
        new Thread (new Runnable () {
            @Override
            public void run() {
                // Each url with an existing Aria task has its first download entity looked up and
                // cancelled with true.
                if (dBean.getUrls () != null && !dBean.getUrls ().isEmpty ()) {
                    for (String url : dBean.getUrls ()) {
                        if (Aria.download (this).taskExists (url)) {
                            DownloadEntity firstDownloadEntity = Aria.download (this).getFirstDownloadEntity (url);
                            Aria.download (getContext ()).load (firstDownloadEntity.getId ()).cancel (true);
                        }
                    }
                }
                if (!StringUtil.isEmpty (dBean.getFilePathDir ())) {
                    File file = new File (dBean.getFilePathDir ());
                    if (file.exists ()) {
                        DeleteFileUtil.deleteFile (dBean.getFilePathDir ());
                    }

                }
                // Row values are passed as strings: type "4" and each id joined with "", for
                // example classId 7 becomes "7".
                LitePal.deleteAll (SaveWordPackageBean.class, "type = ? and classId = ? and courseId = ? and testId = ?",
                        "4", dBean.getClassId () + "", dBean.getCourseId () + "", dBean.getTestId () + "");
                // 600 ms later, the handler posts DELETE_ONE_CACHE_ITEM and reloads the list.
                handler.sendEmptyMessageDelayed (DELETE_ONE_SENTENCE_CACHE_ITEM_SUCCESS, 600);
            }
        }).start ();
    }


    @Override
    public void onEventCallBack(MessageEvent event) {
        // The base class handles its own events first.
        super.onEventCallBack (event);
        if (event.getId () == MessageEvent.UPDATE_WORD_OR_SENTENCE_STATE_SUCCESS) {
            withBeanGetMyOfflineWordList ();
        }
        //清空所有句子
        if (event.getId () == MessageEvent.CLICK_CLEAR_ALL_BTN) {
            // Acts only when the first payload element is the Integer 3; an empty or non-Integer
            // payload throws at the cast. Each package starts its own delete thread and its own
            // delayed reload, so clearing three packages reloads three times.
            if ((Integer) (event.getMessage ())[0] == 3) {
                if (list.isEmpty ()) {
                    return;
                }
                for (MyOfflineBean myOfflineBean : list) {
                    deleteTaskRecordAndFile (myOfflineBean);
                }
            }
        }

    }


}
