/*
 * Lists the offline files that belong to one album, identified by the MyOfflineBean passed as
 * "bean". A worker thread scans the downloader's completed tasks and keeps those whose stored type
 * is 2. It parses each kept file name into fields A to E, keeps the entries matching rootBean, and
 * hands the result to handler, which replaces list and redraws. A delete, confirmed in a dialog,
 * removes the local file and cancels its task, then after a delay notifies other screens through
 * EventBus and rescans. A clear-all event deletes every listed file the same way.
 */
package com.xp.xyz.ui.mine.fgm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.xp.xyz.adapter.CurrentCacheAudioAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.ui.mine.act.OfflineAudioDetailAct;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 当前缓存页-模块里专辑列表的音频页
 */
public class CurrentCacheAudioFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private CurrentCacheAudioAdapter adapter;

    /**
     * Holds the album whose files are shown; initData replaces it with the "bean" argument, and
     * the scan compares entries against its A, B and D.
     */
    private MyOfflineBean rootBean = new MyOfflineBean();

    /**
     * Backs the adapter and is modified only in handleMessage, so every change is followed by a
     * redraw there.
     */
    private List<MyOfflineBean> list = new ArrayList<>();
    private List<MyOfflineBean> fileList = new ArrayList<>();
    /**
     * Created on the first delete request and reused for every later confirmation.
     */
    private XyzBaseDialog xyzBaseDialog;

    public static final int LOAD_AUDIO_COMPLETED = 333;//遍历拿到数据
    public static final int DELETE_AUDIO_SUCCESS_UPDATE = 444;//删除成功后刷新

    @Override
    protected int layoutResID() {
        return R.layout.fragment_current_cache_audio_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {
        Aria.download(this).register();
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the worker thread posts its
     * result here so list and adapter are only touched on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The worker thread's result replaces list here, then the list is redrawn.
            if (msg.what == LOAD_AUDIO_COMPLETED) {
                list.clear();
                list.addAll((List<MyOfflineBean>) msg.obj);
                adapter.notifyDataSetChanged();
            }

            // Arrives 600 ms after a delete; it notifies other screens that an offline item was
            // removed, then rescans so the removed file drops out of the list.
            if (msg.what == DELETE_AUDIO_SUCCESS_UPDATE) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ONE_OFFLINE_ITEM_SUCCESS));
                withBeanGetMyOfflineAudioList();
            }
        }
    };

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(RecyclerView.VERTICAL)
                .build()
                .linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CurrentCacheAudioAdapter(list);
        // A tap on a child view asks for delete confirmation, while a tap on the row opens the
        // detail screen with the file URL and the E field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOfflineBean bean = (MyOfflineBean) adapter.getItem(position);
            showDeleteDownloadDialog(bean);
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MyOfflineBean bean = (MyOfflineBean) adapter.getItem(position);
            OfflineAudioDetailAct.actionStart(getActivity(), bean.getFileUrl(), bean.getE());
        });
        recyclerView.setAdapter(adapter);
        Context context = getContext();
        if (context != null)
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        // The first scan starts as soon as the list is set up, and it compares against rootBean,
        // so the argument must already have been read.
        withBeanGetMyOfflineAudioList();
    }

    //遍历已完成的下载，找出A、B、D与rootBean相同且C为2的音频文件
    private void withBeanGetMyOfflineAudioList() {
        fileList.clear();
        // With no completed downloads the thread returns early. It posts an empty result, so
        // list is emptied.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MyOfflineBean> files = new ArrayList<>();
                List<MyOfflineBean> result = new ArrayList<>();
                List<DownloadEntity> downloadEntities = Aria.download(this).getAllCompleteTask();
                if (downloadEntities == null || downloadEntities.size() == 0) {
                    handler.obtainMessage(LOAD_AUDIO_COMPLETED, result).sendToTarget();
                    return;
                }
                for (DownloadEntity entity : downloadEntities) {
                    // Each task's stored string is JSON carrying type, creation time and class,
                    // course and file ids; the other fields of a kept entry come from parsing its
                    // file name.
                    CacheFileBean cacheFileBean = GsonUtil.gsonToBean(entity.getStr(), CacheFileBean.class);
                    if (cacheFileBean.getType() == 2) {
                        MyOfflineBean object = GsonUtil.gsonToBean(withFileNameGetJsonData(entity.getFileName()), MyOfflineBean.class);
                        object.setFileUrl(entity.getUrl());
                        object.setImgUrl(object.getImgUrl());
                        object.setCreateTime(cacheFileBean.getCreateTime());
                        object.setFileSize(entity.getFileSize());
                        object.setClassId(cacheFileBean.getClassId());
                        object.setCourseId(cacheFileBean.getCourseId());
                        object.setFileId(cacheFileBean.getFileId());
                        files.add(object);
                    }
                }
                // Keeps files of the same album: A equal, B and D equal to rootBean's values, and
                // C equal to 2.
                for (MyOfflineBean bean : files) {
                    if (bean.getA().equals(rootBean.getA()) &&
                            bean.getB() == rootBean.getB() &&
                            bean.getD() == rootBean.getD() &&
                            bean.getC() == 2)
                        result.add(bean);
                }
                // Sent even when result is empty, so a rescan after the last matching file is
                // deleted empties the list.
                Message message = new Message();
                message.what = LOAD_AUDIO_COMPLETED;
                message.obj = result;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Splits a name at its first digit: the text before it is A, the next three characters are
     * parsed as single digits B, C and D, and the rest is E. For example, "abc123xyz" gives A
     * "abc", B 1, C 2, D 3 and E "xyz".
     */
    private String withFileNameGetJsonData(String fileName) {
        JSONObject jsonObject = new JSONObject();
        int numPosition = 0; //分隔出的位置
        //找到第一个数字出现的位置
        for (int i = 0; i < fileName.length(); i++) {
            if (fileName.charAt(i) <= '9' && fileName.charAt(i) >= '0') {
                numPosition = i;
                break;
            }
        }
        // A failure stops at the key being parsed and is ignored, so the JSON keeps only the keys
        // put before it. A name with no digit yields just an empty A, and a name that ends within
        // three characters of its first digit lacks the later keys.
        try {
            jsonObject.put("A", fileName.substring(0, numPosition)); //字符串a
            jsonObject.put("B", Integer.valueOf(fileName.substring(numPosition, numPosition + 1))); //数字b
            jsonObject.put("C", Integer.valueOf(fileName.substring(numPosition + 1, numPosition + 2))); //数字c
            jsonObject.put("D", Integer.valueOf(fileName.substring(numPosition + 2, numPosition + 3))); //数字d
            jsonObject.put("E", fileName.substring(numPosition + 3)); //字符串e
        } catch (Exception e) {

        }
        return jsonObject.toString();
    }

    //删除下载文件的确认弹窗
    private void showDeleteDownloadDialog(MyOfflineBean bean) {
        if (xyzBaseDialog == null) xyzBaseDialog = new XyzBaseDialog(getActivity());
        // The callback is replaced on every show, so the right button deletes the bean of the
        // latest tap; the left button does nothing here.
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.offline_details_delete_dialog_message), null, null);
        final MyOfflineBean deleteBean = bean;
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                withUrlFindFileAndDelete(deleteBean);
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }

    /**
     * 点击某个文件删除文件和删除数据库这条数据缓存
     */
    private void withUrlFindFileAndDelete(MyOfflineBean bean) {
        // Occurrences of "%2B/" in the stored URL are turned back into "/" before the task lookup;
        // nothing happens if the URL is empty or no task matches.
        if (!StringUtil.isEmpty(bean.getFileUrl()) &&
                Aria.download(getActivity())
                        .taskExists(bean.getFileUrl().replace("%2B/","/"))) {
            DownloadEntity downloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(bean.getFileUrl().replace("%2B/", "/"));
            DeleteFileUtil.deleteLocalFile(getContext(), downloadEntity.getFileName());
            // The task is cancelled by its id after the local file is removed, and the list update
            // waits 600 ms through the handler rather than running at once.
            Aria.download(getContext())
                    .load(downloadEntity.getId())
                    .cancel(true);
            handler.sendEmptyMessageDelayed(DELETE_AUDIO_SUCCESS_UPDATE, 600);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Requires a non-null bundle; rootBean becomes whatever was stored under "bean".
        rootBean = bundle.getParcelable("bean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewAndUtil.
        Aria.download(this).unRegister();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        //全部清除的回调刷新该页面
        if (event.getId() == MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR){
            // The first payload element must be an Integer; only the value 1 triggers clearing.
            int blocakPosition = (Integer) event.getMessage()[0]; //转换获取下标
            if (blocakPosition == 1 && !list.isEmpty()){
                //删除数据库和文件
                for (MyOfflineBean bean : list) {
                    if (!StringUtil.isEmpty(bean.getFileUrl())){
                        if (Aria.download(getActivity())
                                .taskExists(bean.getFileUrl().replace("%2B/","/"))) {
                            withUrlFindFileAndDelete(bean);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initNetLink() {
    }
}
