/*
 * Lists the audio and video files that finished downloading through Aria for one course selection,
 * opens the detail screen on a tap, and deletes files on request. The selection comes from the
 * "bean" argument in initData. A worker thread reads all completed Aria tasks and keeps those
 * whose extra JSON has type 1. It parses each file name into A/B/C/D/E fields and keeps the
 * entries matching the selection with C == 1. The worker posts a runnable that swaps in the new
 * data and then sends LOAD_VIDEO_COMPLETED; both go through the same handler queue, so the list is
 * filled before the adapter refreshes. Deletion runs on the caller's thread and schedules a
 * delayed message that broadcasts DELETE_ONE_OFFLINE_ITEM_SUCCESS and reloads.
 */
package com.xp.xyz.ui.mine.fgm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CurrentCacheVideoAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.ui.mine.act.OfflintVideoDetailAct;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的-离线下载-当前缓存-音视频
 */
public class CurrentCacheVideoFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;

    private CurrentCacheVideoAdapter adapter;

    /**
     * Sent by the load worker right after its data-swap runnable; the handler only refreshes the
     * adapter.
     */
    public static final int LOAD_VIDEO_COMPLETED = 111;
    /**
     * Scheduled 600 ms after a file is deleted and its Aria task cancelled, and only when that
     * task existed.
     */
    public static final int DELETE_VIDEO_SUCCESS_UPDATE = 222;

    /**
     * The adapter shares this list, and the detail screen receives it together with the tapped
     * position.
     */
    private ArrayList<MyOfflineBean> list = new ArrayList<>();

    /**
     * Replaced by the "bean" argument; its A, B and D select which videos appear.
     */
    private MyOfflineBean rootBean = new MyOfflineBean();
    /**
     * Holds every type-1 entry before the A/B/D/C filter is applied; it is refilled on the handler
     * thread at each load.
     */
    private List<MyOfflineBean> fileList = new ArrayList<>();

    private XyzBaseDialog xyzBaseDialog;

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_current_cache_video_fgm;
    }

    /**
     * Registered here and unregistered in onDestroyView, so each new view registers again.
     */
    @Override
    public void initViewAndUtil(View rootV) {
        //注册监听
        Aria.download(this).register();

        //准备数据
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

        adapter = new CurrentCacheVideoAdapter(list);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOfflineBean bean = (MyOfflineBean) adapter.getItem(position);

            showDeleteDownloadDialog(bean);
        });
        // The detail screen gets the whole visible list and the tapped index, not just a single
        // bean.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OfflintVideoDetailAct.actionStart(getActivity(), list, position);
        });
        recyclerView.setAdapter(adapter);

        //空布局
        Context context = getContext();
        // The empty view is attached only when the fragment has a context at this point.
        if (context != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }

        withBeanGetMyOfflineVideoList();

    }

    private void withPictureUrlFindPictureAndShow(String url, ImageView imageView) {
        DownloadEntity entity = new DownloadEntity();
        if (!StringUtil.isEmpty(url))
            entity = Aria.download(getActivity()).getFirstDownloadEntity(url);
        if (entity != null) {
            GlideUtil.INSTANCE.loadImage(getActivity(), entity.getFilePath(), R.drawable.zhanweifu_8, imageView);
        } else {
            GlideUtil.INSTANCE.loadImage(getActivity(), url, R.drawable.zhanweifu_8, imageView);
        }
    }

    /**
     * 在子线程中读取已完成的下载任务,筛选出音视频后加入显示集合
     */
    private void withBeanGetMyOfflineVideoList() {
        // Cleared before the worker starts. list itself is replaced on the main thread after the worker.
        fileList.clear();

        //将 list 集合数据,转换为需要的数据,并加入显示集合
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every completed Aria task is read here; the extra string of each task is parsed
                // as a CacheFileBean to tell media files from other downloads.
                List<DownloadEntity> entityList = Aria.download(this).getAllCompleteTask();
                // With no completed tasks the lists are emptied and the adapter is still refreshed.
                if (entityList == null) entityList = new ArrayList<>();
                List<MyOfflineBean> files = new ArrayList<>();
                List<MyOfflineBean> videos = new ArrayList<>();

                for (DownloadEntity item : entityList) {
                    CacheFileBean cacheFileBean = GsonUtil.gsonToBean(item.getStr(), CacheFileBean.class);
                    if (cacheFileBean.getType() == 1) { //过滤筛选出音视频
                        // Picture and video tasks share the Aria store, so this filter on type 1
                        // keeps only the media files.
                        String nameJson = withFileNameGetJsonData(item.getFileName());
                        MyOfflineBean myOfflineBean = GsonUtil.gsonToBean(nameJson, MyOfflineBean.class);

                        myOfflineBean.setFileUrl(item.getUrl());
                        myOfflineBean.setImgUrl(cacheFileBean.getImgUrl());
                        myOfflineBean.setCreateTime(cacheFileBean.getCreateTime());
                        myOfflineBean.setFileSize(item.getFileSize());
                        myOfflineBean.setClassId(cacheFileBean.getClassId());
                        myOfflineBean.setCourseId(cacheFileBean.getCourseId());
                        myOfflineBean.setFileId(cacheFileBean.getFileId());
                        myOfflineBean.setVideoDefinition(cacheFileBean.getVideoDefinition());

                        files.add(myOfflineBean);
                    }
                }

                // Second pass: of the media files, only those with the selected A, B and D and
                // with C equal to 1 are shown.
                for (MyOfflineBean bean : files) {
                    if (bean.getA().equals(rootBean.getA()) && bean.getB() == rootBean.getB() && bean.getD() == rootBean.getD()
                            && bean.getC() == 1) { //过滤出 视频

                        videos.add(bean);
                    }
                }

                // Both lists are swapped on the handler thread; this runnable is queued ahead of
                // the message below, so notifyDataSetChanged sees the new rows.
                handler.post(() -> {
                    fileList.clear();
                    fileList.addAll(files);
                    list.clear();
                    list.addAll(videos);
                });

                Message message = new Message();
                message.what = LOAD_VIDEO_COMPLETED;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 将文件名解析为 json:A 为第一个数字前的部分,B、C、D 为其后的三位数字,E 为剩余部分
     */
    private String withFileNameGetJsonData(String fileName) {
        // index stays 0 when there is no digit or the name starts with one, so A is then the empty
        // string.
        int index = 0;//英文单词的长度就是索引,截取英文字符

        for (int i = 0; i < fileName.length(); i++) {
            if (fileName.charAt(i) >= '0' && fileName.charAt(i) <= '9') { //数字0-9的字符
                index = i;
                break;
            }
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // For "abc123xyz" this yields A "abc", B 1, C 2, D 3 and E "xyz".
            jsonObject.put("A", fileName.substring(0, index)); //文件名上有关课程的包名
            jsonObject.put("B", Integer.valueOf(fileName.substring(index, index + 1)));
            jsonObject.put("C", Integer.valueOf(fileName.substring(index + 1, index + 2)));
            jsonObject.put("D", Integer.valueOf(fileName.substring(index + 2, index + 3)));
            // If a substring or parse throws, only the keys added before it are in the returned
            // JSON.
            jsonObject.put("E", fileName.substring(index + 3));
        } catch (Exception e) {

        }

        return jsonObject.toString();
    }

    private void showDeleteDownloadDialog(MyOfflineBean deleteBean) {
        // The dialog is created once and reused; the callback set on each call binds the right
        // button to the latest tapped bean.
        if (xyzBaseDialog == null) xyzBaseDialog = new XyzBaseDialog(getActivity());

        String message = getResources().getString(R.string.offline_details_delete_dialog_message);

        xyzBaseDialog.setDialogTitleLeftAndRightStr(message, null, null);

        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                withUrlFindFileAndDelete(deleteBean);
            }
        });

        xyzBaseDialog.show();
    }


    /**
     * 根据视频url找到本地文件并删除,同时取消下载任务
     */
    private void withUrlFindFileAndDelete(MyOfflineBean bean) {

        // The lookup uses the stored URL with every "%2B/" replaced by "/", and the same form is
        // used to fetch the entity on the next line.
        if (!StringUtil.isEmpty(bean.getFileUrl()) && Aria.download(getActivity()).taskExists(bean.getFileUrl().replace("%2B/", "/"))) {
            DownloadEntity entity = Aria.download(getActivity()).getFirstDownloadEntity(bean.getFileUrl().replace("%2B/", "/"));

            //删除本地文件
            DeleteFileUtil.deleteLocalFile(getContext(), entity.getFileName());

            //删除任务记录
            Aria.download(getContext()).load(entity.getId()).cancel(true);
            // The reload is scheduled only when a task was found; if nothing matched, the list is
            // not refreshed.
            handler.sendEmptyMessageDelayed(DELETE_VIDEO_SUCCESS_UPDATE, 600);
        }

    }

    @Override
    protected void initData(@NonNull Bundle data) {
        super.initData(data);
        // Replaces the default selection; the loader's A/B/D comparison uses this bean.
        rootBean = data.getParcelable("bean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 这里销毁两个监听,一个是 ButterKnife的,另一个是Aria 的
     */
    @Override
    public void onDestroyView() {
        // Aria is unregistered together with the ButterKnife views, so the Aria registration is
        // tied to the view's lifetime.
        super.onDestroyView();
        //注销监听
        Aria.download(this).unRegister();
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR) {
            // Only the audio/video tab reacts to the all-clear broadcast; the other tabs check for
            // their own value.
            if ((int) event.getMessage()[0] == 0) {  //为 0 代表 音视频

                if (list.isEmpty()) return;

                for (MyOfflineBean item : list) {
                    // The same rewritten-URL existence check as in withUrlFindFileAndDelete; each
                    // match schedules its own delayed reload.
                    if (!StringUtil.isEmpty(item.getFileUrl()) && Aria.download(getActivity()).taskExists(item.getFileUrl().replace("%2B/", "/"))) {
                        withUrlFindFileAndDelete(item);
                    }
                }
            }
        }
    }

    /**
     * Created at construction on the fragment's thread; the load runnable and both message codes
     * all run there in the order they were queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_VIDEO_COMPLETED) {
                adapter.notifyDataSetChanged();
            }
            if (msg.what == DELETE_VIDEO_SUCCESS_UPDATE) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ONE_OFFLINE_ITEM_SUCCESS));
                // Other screens are told about the deletion first, then this tab reloads from
                // Aria.
                withBeanGetMyOfflineVideoList();
            }
        }
    };

}
