/*
 * Lists the word packages saved offline that match the topic, unit and type of the "bean"
 * argument, and lets the user open one for recitation or delete it. A background thread reads
 * every SaveWordPackageBean row with LitePal and rebuilds a MyOfflineBean from each package title.
 * It keeps the matching rows and posts them to the handler, which swaps them into the list the
 * adapter shows. Deleting cancels any Aria download tasks for the package's URLs, removes its
 * folder and database rows, then posts a delayed message that broadcasts the deletion on the
 * EventBus and reloads the list.
 */
package com.xp.xyz.ui.mine.fgm;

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
import com.xp.xyz.adapter.CurrentCacheWordAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.ui.common.util.MyOfflineUtil;
import com.xp.xyz.ui.review.act.ReciteWordsAct;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 当前缓存包界面
 */
public class CurrentCacheWordFgm extends BaseTitleBarFragment{

    @Override
    protected int layoutResID() {
        return R.layout.fragment_current_cache_word_fgm;
    }

    @Override
    public void initViewAndUtil(View v) {
        // Registers with Aria before the first load; the matching unRegister call is in onDestroy.
        Aria.download(this).register();
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CurrentCacheWordAdapter adapter;
    /**
     * Message codes for the handler below: 555 carries a freshly loaded list, 666 asks for the
     * post-delete broadcast and reload.
     */
    public static final int LOAD_WORD_COMPLETED = 555;//加载单词完成
    public static final int DELETE_WORD_SUCCESS_UPDATE = 666;//删除单词成功后刷新
    private XyzBaseDialog xyzBaseDialog;
    /**
     * One instance is reused for every item click; its test id and title are overwritten before
     * each launch.
     */
    private SelectClassIdBean currentSelectIdBean = new SelectClassIdBean();

    /**
     * Sets up a vertical single-column layout, wires both click listeners over the shared list,
     * adds an empty view when a context exists, and starts the first background load.
     */
    private void initRecyclerView(){
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(),recyclerView).size(1).orientation(RecyclerView.VERTICAL).build();
        layoutManagerTool.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CurrentCacheWordAdapter(list);
        // A tap on an item's child view opens the delete confirmation for that package.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOfflineBean itemData = (MyOfflineBean) adapter.getItem(position);
            showDeleteDownloadDialog(itemData);
        });
        adapter.setOnItemClickListener((adapter,view,position)->{
                MyOfflineBean itemData = (MyOfflineBean) adapter.getItem(position);
                currentSelectIdBean.setTestId(itemData.getTestId());
                // The title joins E, A, the class name looked up from B and the course name looked
                // up from D, in that order.
                currentSelectIdBean.setTitle(itemData.getE() + itemData.getA() + MyOfflineUtil.withTypeGetClassName(itemData.getB()) + MyOfflineUtil.withCourseTypeGetCourseName(itemData.getD()));
                ReciteWordsAct.actionStart(getActivity(),3,currentSelectIdBean);
        });
        recyclerView.setAdapter(adapter);
        if (getContext() != null){
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(getContext()));
        }
        withBeanGetMyOfflineWordList();
    }

    /**
     * Filter key for the loader. initData replaces it with the "bean" parcelable, and a package is
     * shown only when its A, B and D equal this bean's.
     */
    private MyOfflineBean rootBean = new MyOfflineBean();
    /**
     * Backing list handed to the adapter. It is cleared and refilled only in handleMessage, never
     * on a worker thread.
     */
    private List<MyOfflineBean> list = new ArrayList<>();
    /**
     * Runs on a new thread so the database read and JSON parsing stay off the UI thread. Results
     * return through a LOAD_WORD_COMPLETED message instead of touching the list directly.
     */
    private void withBeanGetMyOfflineWordList() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<MyOfflineBean> loaded = new ArrayList<>();
                // Loads every saved package row; all filtering happens in memory below.
                List<SaveWordPackageBean> findAll = LitePal.findAll(SaveWordPackageBean.class);
                if (findAll != null && findAll.size() != 0) {
                    for (SaveWordPackageBean saveWordPackageBean : findAll){
                        // The package title encodes fields A to E. It is turned into JSON and
                        // parsed back into a bean, so the filters below read values decoded from
                        // the name.
                        MyOfflineBean myOfflineBean = GsonUtil.gsonToBean(withFileNameGetJsonData(saveWordPackageBean.getPackageTitle()), MyOfflineBean.class);
                        if (myOfflineBean.getA().equals(rootBean.getA())) {//根据主题名称
                            if (myOfflineBean.getB() == rootBean.getB()) {//根据单元或者msgindex
                                if (myOfflineBean.getD() == rootBean.getD()) {//根据类型
                                    if (myOfflineBean.getC() == 3) {//只获取单词
                                        // Only rows with download state 1 are kept. Their database
                                        // fields are copied onto the parsed bean so later delete
                                        // and recite steps have the ids, URLs and folder path.
                                        if (saveWordPackageBean.getDownloadState() == 1){
                                            myOfflineBean.setCreateTime(saveWordPackageBean.getCreateTime());
                                            myOfflineBean.setFileSize(saveWordPackageBean.getSize());
                                            myOfflineBean.setClassId(saveWordPackageBean.getClassId());
                                            myOfflineBean.setCourseId(saveWordPackageBean.getCourseId());
                                            myOfflineBean.setTestId(saveWordPackageBean.getTestId());
                                            myOfflineBean.setUrls(saveWordPackageBean.getUrls());
                                            myOfflineBean.setFilePathDir(saveWordPackageBean.getPkFileDir());
                                            loaded.add(myOfflineBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Posted even when nothing matched, so the list is still replaced and the adapter
                // refreshed.
                Message message = new Message();
                message.what = LOAD_WORD_COMPLETED;
                message.obj = loaded;
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * 根据文件名，获取文件数据对象
     */
    private String withFileNameGetJsonData(String fileName) {
        //获取文件名数字位置
        int numberIndex = 0;
        // Splits a title at its first digit: the text before it becomes A, the next three
        // characters become integers B, C and D, and the rest becomes E. For example,
        // "Topic123Extra" finds its first digit at index 5 and yields A "Topic", B 1, C 2, D 3 and
        // E "Extra". Each of B, C and D is read from a single character.
        for (int i = 0; i < fileName.length(); i++) {
            if (fileName.charAt(i) >= '0' && fileName.charAt(i) <= '9') {
                numberIndex = i;
                break;
            }
        }
        JSONObject jsonObject = new JSONObject();
        // If a substring or parse call throws, the keys put before it stay and the later ones are
        // absent from the returned JSON. A title with no digit leaves numberIndex at 0, so B is
        // parsed from the first character.
        try {
            jsonObject.put("A",fileName.substring(0,numberIndex));
            jsonObject.put("B",Integer.valueOf(fileName.substring(numberIndex,numberIndex + 1)));
            jsonObject.put("C",Integer.valueOf(fileName.substring(numberIndex + 1,numberIndex + 2)));
            jsonObject.put("D",Integer.valueOf(fileName.substring(numberIndex + 2,numberIndex + 3)));
            jsonObject.put("E",fileName.substring(numberIndex + 3));
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * The default Handler constructor binds to the looper of the thread that creates the fragment.
     * Both worker threads post here, so the list and adapter are changed only on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_WORD_COMPLETED ){
                // Clearing and refilling keeps the same list object the adapter was built with, so
                // notifyDataSetChanged shows the new rows.
                list.clear();
                list.addAll((List<MyOfflineBean>) msg.obj);
                adapter.notifyDataSetChanged();
            }
            if(msg.what == DELETE_WORD_SUCCESS_UPDATE){
                // Tells other screens that one offline item was removed, then reloads this
                // screen's own list.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ONE_OFFLINE_ITEM_SUCCESS));
                withBeanGetMyOfflineWordList();
            }
        }
    };

    /**
     * The dialog is built once and reused. Its callback is replaced on every call, so the right
     * button deletes the most recently tapped package; the left button does nothing here.
     */
    private void showDeleteDownloadDialog(MyOfflineBean myOfflineBean){
        if (xyzBaseDialog == null){
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.offline_details_delete_dialog_message),null,null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                deleteTaskRecordAndFile(myOfflineBean);
            }
            @Override
            public void leftBtn() {}
        });
        xyzBaseDialog.show();
    }

    /**
     * 删除数据库任务记录和文件
     */
    private void deleteTaskRecordAndFile(MyOfflineBean dBean){
        // Runs off the UI thread in order: cancel downloads, delete the folder, delete the rows,
        // then schedule the refresh.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                if (dBean.getUrls() != null && !dBean.getUrls().isEmpty()){//删除正在进行的下载任务
                    for (String url : dBean.getUrls()){
                        // Inside the Runnable, this is the Runnable instance, so both of these
                        // Aria calls receive it, while the cancel call goes through getContext().
                        if (Aria.download(this).taskExists(url)){
                            DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(url);
                            Aria.download(getContext()).load(entity.getId()).cancel(true);
                        }
                    }
                }

                // The folder is removed only when a path is set and the folder still exists on
                // disk.
                if (!StringUtil.isEmpty(dBean.getFilePathDir()) && new File(dBean.getFilePathDir()).exists()){
                    DeleteFileUtil.deleteFile(dBean.getFilePathDir());
                }
                // Matches rows on type "3" plus the package's class, course and test ids, passed
                // as strings for the placeholders. Every saved row for that package is removed.
                LitePal.deleteAll(SaveWordPackageBean.class,"type = ? and classId = ? and courseId = ? and testId = ?",  "3","" + dBean.getClassId(),"" + dBean.getCourseId(),"" + dBean.getTestId());
                // The handler broadcasts and reloads 600 ms later.
                handler.sendEmptyMessageDelayed(DELETE_WORD_SUCCESS_UPDATE,600);
            }
        });
        thread.start();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Replaces the default rootBean; the loader filters against whatever rootBean holds when
        // its thread runs.
        rootBean = bundle.getParcelable("bean");
    }

    @Override
    public void initNetLink() {

    }


    Unbinder unbinder;
    private int type;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }
    @Override
    public void onEventCallBack(MessageEvent msg) {
        super.onEventCallBack(msg);
        // A clear-all event carries a download state as its first element. Only state 2 triggers
        // deletion, and each listed package gets its own delete thread and its own delayed reload.
        if (msg.getId() == MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR){//清空所有缓存记录和文件从mainFgm传递过来的状态
            int downState = (int) msg.getMessage()[0];
            if (downState == 2){//正在下载
                if (list != null){
                    for (MyOfflineBean bean : list){
                        deleteTaskRecordAndFile(bean);
                    }
                }
            }
        }
    }
}
