/*
 * Shows a paged list of a class's audio files, lets the user download them, and keeps each row's
 * download state in step with Aria. Each fetched page updates classTitle and hasBuy, then looks up
 * every row's file URL among Aria tasks to set its state. A download-button tap passes a purchase
 * check, then a network check, then a state dialog; only a row that is not yet downloaded fetches
 * the real file URL and creates an Aria task. Aria start, wait and complete callbacks rewrite
 * matching rows, and a PAY_SUCCESS event reloads the list. Aria is registered in init and EventBus
 * in onCreate; onDestroy releases both.
 */
package com.xp.xyz.ui.home.fgm;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.frame.core.AbsFragment;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.base.SharedPreferencesTool;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.StudyAudioDownloadAdapter;
import com.xp.xyz.base.impl.EventBusInterface;
import com.xp.xyz.bean.CourseDetailBean;
import com.xp.xyz.bean.CourseDetailListBean;
import com.xp.xyz.bean.FileWatchBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.databinding.FragmentStudyAudioDownloadFgmBinding;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.OfflinePictureInfoUtil;
import com.xp.xyz.ui.curriculum.act.StudyAudioDetailAct;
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

/*
音频下载列表界面
 */
public class StudyAudioDownloadFgm extends AbsFragment<FragmentStudyAudioDownloadFgmBinding> implements EventBusInterface {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter and the refresh helper, which fill it in place, so row state changes
     * here show after a notify.
     */
    private List<CourseDetailBean> list = new ArrayList<>();
    private StudyAudioDownloadAdapter adapter;
    XPRefreshLoadUtil<CourseDetailBean> xpRefreshLoadUtil;
    private FirstPageUtil firstPageUtil;
    //章节id
    private int classId;
    /**
     * Stays null until the first page arrives; while null, downloads are not started, because file
     * names are built from it.
     */
    String classTitle;//章节名称
    private int courseType;
    private BuyTipDialog buyTipDialog;
    private SharedPreferencesTool sharedPreferencesTool;
    private XyzBaseDialog xyzBaseDialog;
    private MyCourseUtil myCourseUtil ;
    /**
     * Starts at 0, so taps before the first page loads show the buy dialog; any nonzero value lets
     * taps through.
     */
    int hasBuy;//0 需要购买、1不需要购买
    private int langId;
    /**
     * Decides whether gotoBuy only closes the activity or opens the course introduction first.
     */
    private boolean isFromIntroduce;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_study_audio_download_fgm;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        firstPageUtil = new FirstPageUtil(getContext());
        myCourseUtil = new MyCourseUtil(getActivity());
        sharedPreferencesTool = new SharedPreferencesTool(getActivity(),"downloadAllow");
        // Registers this fragment so Aria delivers the annotated task callbacks; onDestroy undoes
        // it.
        Aria.download(this).register();
        // If there are no arguments, classId, courseType and langId stay 0 and isFromIntroduce
        // stays false.
        initActivityArgument();
        // The views must be taken from the binding before initRecyclerView, which passes them to
        // the helpers.
        smartRefreshLayout =  getBinding().refreshLayout;
        recyclerView = getBinding().recyclerView;
        initRecyclerView();
    }
    private void initActivityArgument(){
        Bundle bundle = getArguments();
        if (bundle!=null) {
            classId = bundle.getInt("classId");
            courseType = bundle.getInt("courseType");
            langId = bundle.getInt("langId");
            isFromIntroduce = bundle.getBoolean("isFromIntroduce");
        }
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(),smartRefreshLayout);
         //用来设置布局管理器LinearLayoutManager的类
        LayoutManagerTool linearLayoutUtil =  new LayoutManagerTool.Builder(getActivity(), recyclerView)
                //设置列数为itemSize的值
                .size(1)
                //设置排列方式为垂直排列
                .orientation(OrientationHelper.VERTICAL)
                //创建自定义LinearLayoutManager工具类
                .build();
        //调用工具类的方法来设置recyclerView的布局管理器
        linearLayoutUtil.linearLayoutMgr();
        //禁止滑动
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StudyAudioDownloadAdapter(list);
        // Handles the row's download button: the purchase check comes first, then the network and
        // state checks.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            //状态[1：下载完成 2：等待或下载中 3：还没下载]
            if (hasBuy==0){
                showBuyTipDialog();
                return;
            }
            CourseDetailBean downloadBean = (CourseDetailBean) adapter1.getItem(position);
            whitDownloadAllowSettingShowDialog(downloadBean.getDownloadState(),downloadBean);
        });
        // A tap on the row itself opens the audio detail screen for that file, after the same
        // purchase check.
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            if (hasBuy==0){
                if (buyTipDialog==null){
                    buyTipDialog = new BuyTipDialog(getActivity());
                }
                buyTipDialog.show();
                return;
            }
            CourseDetailBean downloadBean = (CourseDetailBean)adapter12.getItem(position);
            StudyAudioDetailAct.actionStart(getActivity(),classId,downloadBean.getFileId(),downloadBean.getFileName());
        });
        // On each page, classTitle and hasBuy are overwritten, the page count is derived from the
        // total count, and rows get their states only after the new items are merged into list.
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageNumber, pageSize) -> firstPageUtil.httpGetFileList(classId, courseType, 2, pageNumber, pageSize, new ResultCallbackListener<CourseDetailListBean>() {
            @Override
            public void success(CourseDetailListBean data) {
                classTitle = data.getTitle();
                hasBuy = data.getHasBuy();
                xpRefreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
                selectItemDownloadState();
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        }));
        recyclerView.setAdapter(adapter);
        Context context = getContext();
        if (context!=null){
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }

    }
    /**
     * With no network only a toast shows; Wi-Fi goes straight on; the mobile types go on only if
     * the user has allowed mobile downloads before, otherwise they are asked. Any other network
     * type does nothing.
     */
    private void whitDownloadAllowSettingShowDialog(final int state, final CourseDetailBean downloadBean){
        // Recreated here in case the field is null when this runs.
        if (sharedPreferencesTool==null){
            sharedPreferencesTool = new SharedPreferencesTool(getActivity(),"downloadAllow");
        }
        if (PlayerUtils.getNetworkType(getActivity())== PlayerUtils.NO_NETWORK){//无网络(断网）
            ToastUtil.showToast(getResources().getString(R.string.current_no_network));

        }else if (PlayerUtils.getNetworkType(getActivity())== PlayerUtils.NETWORK_WIFI){//WiFi
            withStateShowDialog(state, downloadBean);
        }else if (PlayerUtils.getNetworkType(getActivity())== PlayerUtils.NETWORK_MOBILE ||PlayerUtils.getNetworkType(getActivity())== 5 || PlayerUtils.getNetworkType(getActivity())== 6){//流量
            // The stored flag defaults to false, so the first mobile download always asks.
            if ((boolean)sharedPreferencesTool.getParam("downloadAllowParame",false)){
                withStateShowDialog(state, downloadBean);
            }else {
                showNetworkSelectDialog(state, downloadBean);
            }
        }
    }
    private void showNetworkSelectDialog(final int state, final CourseDetailBean downloadBean){
        if (xyzBaseDialog==null){
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        // The same dialog instance is used for the "already saved" prompt, so the title and
        // callback are set again before each show.
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.dialog_network_select_tip),getResources().getString(R.string.dialog_network_select_left),getResources().getString(R.string.dialog_network_select_right));
        // Left closes without action; right starts the download and saves the flag, so later
        // mobile downloads skip this dialog.
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {
            }

            @Override
            public void rightBtn() {
                withStateShowDialog(state, downloadBean);
                sharedPreferencesTool.setParam("downloadAllowParame",true);
            }
        });
        xyzBaseDialog.show();
    }
    //状态[1：下载完成 2：等待或下载中 3：还没下载]
    public static final int DOWNLOAD_STATE_HAVE = 1;
    public static final int DOWNLOAD_STATE_WAITING = 2;
    public static final int DOWNLOAD_STATE_NO = 3;
    /**
     * Rows with an empty file URL keep their previous state. An empty list still notifies, so the
     * adapter can show its empty view.
     */
    final void selectItemDownloadState(){
        if (list.size()==0){
            adapter.notifyDataSetChanged();
            return;
        }
        for (int i=0;i<list.size();i++){
            if (StringUtil.isEmpty(list.get(i).getFile())) {
               continue;
            }
            int useState;
            // "%2B/" is replaced with "/" so the URL matches the key Aria stores; the task
            // callbacks below normalize in the same way.
            String downloadUrl = list.get(i).getFile().replace("%2B/", "/");
            useState = withUrlReturnState(downloadUrl);
            list.get(i).setDownloadState(useState);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Aria entity state 3 or running maps to waiting and 1 to done. Any other value, or no task for the URL,
     * stays DOWNLOAD_STATE_NO.
     */
    private int withUrlReturnState(String url){
        int state = DOWNLOAD_STATE_NO;
        // If no task exists, or the entity comes back null, the state stays DOWNLOAD_STATE_NO.
        if (Aria.download(getContext()).taskExists(url)){
            DownloadEntity downloadEntity = Aria.download(getContext()).getFirstDownloadEntity(url);
            if (downloadEntity!=null){
                if (downloadEntity.getState() == 3 || downloadEntity.getState() == IEntity.STATE_RUNNING){//等待中或下载中
                    state = DOWNLOAD_STATE_WAITING;
                }else if (downloadEntity.getState() == 1){//已完成
                    state = DOWNLOAD_STATE_HAVE;
                }
            }
        }
        return state;
    }


    private void withStateShowDialog( int state, CourseDetailBean downloadBean) {
        // Finished and in-progress rows both get the same prompt; only DOWNLOAD_STATE_NO starts a
        // download, and other values are ignored.
        switch (state){
            case DOWNLOAD_STATE_HAVE:
                showVideoIsAlreadySaveDialog();
                break;
            case DOWNLOAD_STATE_WAITING:
                showVideoIsAlreadySaveDialog();
                break;
            case DOWNLOAD_STATE_NO:
                String downloadInfo = saveFileDataToJson(downloadBean);
                httpGetDownloadAudioInfo(downloadBean,downloadInfo);
                break;
            default:break;
        }
    }
    /**
     * Builds the extend field stored with the Aria task. courseName is a fixed literal, courseId
     * comes from getCourseType, and testId, videoDefinition and pkSize are always 0. If a put
     * throws, the fields added so far are still returned.
     */
    private String saveFileDataToJson(CourseDetailBean bean){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fileId",bean.getFileId());
            jsonObject.put("type",2);
            jsonObject.put("imgUrl",bean.getVideoImg());
            jsonObject.put("fileName",bean.getFileName());
            jsonObject.put("courseName","下载的音频名称");
            jsonObject.put("createTime",bean.getCreateTime());
            jsonObject.put("classImgUrl",bean.getIcon());
            jsonObject.put("classId",bean.getClassId());
            jsonObject.put("courseId",bean.getCourseType());
            jsonObject.put("testId",0);
            jsonObject.put("videoDefinition",0);
            jsonObject.put("pkSize",0.0);
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }
    private void httpDownloadClassPicture(String imgUrl){
        // Skips an empty URL, and skips a URL that already has a task, so a class icon is queued
        // once for all its files.
        if (StringUtil.isEmpty(imgUrl)){
            return;
        }
        if (!Aria.download(getContext()).taskExists(imgUrl)) {
            // Saved in the external pictures directory under the class-derived name for type 6,
            // with "的图片" added.
            Aria.download(getContext()).load(imgUrl)//文件下载地址
                    .setFilePath(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + withCurrentSourceCreateFileName(6) +"的图片")
                    .setExtendField(OfflinePictureInfoUtil.savePictureDataToJson(6,null))
                    .create();
        }
    }
    private void httpGetDownloadAudioInfo(final CourseDetailBean downloadBean,final String downloadInfo) {
        // A null classTitle means no page has loaded yet, and the tap is dropped silently.
        if (classTitle == null){
            return;
        }
            // The list item does not give the download URL, so the file-watch data is fetched and
            // its file URL becomes the Aria task key. A row's state updates only when its
            // normalized file URL equals that key.
            myCourseUtil.httpGetFileWatchData(downloadBean.getFileId(), new ResultCallbackListener<FileWatchBean>() {
                @Override
                public void success(FileWatchBean data) {
                    // Stored under filesDir/audio/, named with the class-derived prefix for type 2
                    // and then the file name; the class icon is queued after the audio task.
                    Aria.download(getContext()).load(data.getFile())//文件下载地址
                            .setFilePath(getActivity().getFilesDir().getPath() + "/audio/" + withCurrentSourceCreateFileName(2)+ downloadBean.getFileName())
                            .setExtendField(downloadInfo)
                            .create();
                   httpDownloadClassPicture(downloadBean.getIcon());
                }
            });

    }
    /**
     * Needs a classTitle of at least three characters. Example: "ABC初级班", type 2, courseType 1
     * gives "ABC" + "1" + "21" = "ABC121"; type and courseType are joined as text, not added. A
     * null title gives "".
     */
    private String withCurrentSourceCreateFileName(int type){
        StringBuilder fileName = new StringBuilder();
        if (classTitle!=null){
            fileName.append(classTitle.substring(0,classTitle.length()-3));
            fileName.append(withClassNameReturnNum(classTitle.substring(classTitle.length()-3)));
            fileName.append(""+type+courseType);
        }
        return fileName.toString();
    }
    /**
     * Maps the last three characters of the title to 1, 2 or 3; any other suffix gives 0.
     */
    private int withClassNameReturnNum(String classTitle){
        int num = 0;
        if (classTitle.equals("初级班")){
            num = 1;
        }else if (classTitle.equals("中级班")){
            num = 2;
        }else if (classTitle.equals("高级班")){
            num = 3;
        }
        return num;
    }
    //需要购买提示
    private void showBuyTipDialog(){
        if (buyTipDialog==null){
            buyTipDialog = new BuyTipDialog(getActivity());
        }
        // The callback is set again on each show. When the user came from the introduction,
        // closing the activity returns there; otherwise the introduction for langId opens first.
        buyTipDialog.setCallbackListener(new BuyTipDialog.Callback() {

            @Override
            public void gotoBuy() {
                if (isFromIntroduce){
                    getActivity().finish();
                }else {
                    CourseIntroductionAct.actionStart(getActivity(),langId);
                    getActivity().finish();
                }

            }

        });
        buyTipDialog.show();
    }
    //视频已存在提示
    private void showVideoIsAlreadySaveDialog(){
      if (xyzBaseDialog==null){
          xyzBaseDialog = new XyzBaseDialog(getActivity());
      }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.dialog_video_already_save_tip),getResources().getString(R.string.dialog_buy_cancel),getResources().getString(R.string.dialog_video_already_save_right));
        // Left only closes; right opens the My Downloads screen, where saved files are listed.
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback(){

            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                MyDownloadAct.actionStart(getActivity());
            }
        });
        xyzBaseDialog.show();
    }
    /**
     * Every row whose normalized file URL equals the task key is marked waiting. The adapter is
     * notified only if at least one row matched.
     */
    @Download.onWait
    void taskWait(DownloadTask task) {
        if (StringUtil.isEmpty(task.getKey())){
            return;
        }
        if (list.size()==0){
            return;
        }
        boolean hasSameItem = false;
        for (int i=0;i<list.size();i++){
            if (!StringUtil.isEmpty(list.get(i).getFile()) && list.get(i).getFile().replace("%2B/", "/").equals(task.getKey())){
                list.get(i).setDownloadState(DOWNLOAD_STATE_WAITING);
                hasSameItem = true;
            }
        }
        if (hasSameItem){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Does nothing, so a cancelled task leaves its row in the last state set.
     */
    void taskCancel(DownloadTask task) {
    }

    /**
     * Works like taskWait: matching rows move to DOWNLOAD_STATE_WAITING as soon as the transfer
     * starts.
     */
    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        if (StringUtil.isEmpty(task.getKey())){
            return;
        }
        if (list.size()==0){
            return;
        }
        boolean hasSameItem = false;
        for (int i=0;i<list.size();i++){
            if (!StringUtil.isEmpty(list.get(i).getFile()) && list.get(i).getFile().replace("%2B/", "/").equals(task.getKey())){
                list.get(i).setDownloadState(DOWNLOAD_STATE_WAITING);
                hasSameItem = true;
            }
        }
        if (hasSameItem){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing; a resumed row already shows waiting from its earlier start.
     */
    void taskResume(DownloadTask task) {
    }

    /**
     * Does nothing, so a stopped row keeps showing waiting until the list reloads.
     */
    void taskStop(DownloadTask task) {
    }

    /**
     * Does nothing; a failed row keeps its waiting state until selectItemDownloadState runs again.
     */
    void taskFail(DownloadTask task) {

    }

    /**
     * Marks matching rows as downloaded.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (!StringUtil.isEmpty(task.getKey()) && list.size()!=0){
            boolean hasSameItem = false;
            for (int i=0;i<list.size();i++){
                if (!StringUtil.isEmpty(list.get(i).getFile()) && list.get(i).getFile().replace("%2B/", "/").equals(task.getKey())){
                    list.get(i).setDownloadState(DOWNLOAD_STATE_HAVE);
                    hasSameItem = true;
                }
            }
            if (hasSameItem){
                adapter.notifyDataSetChanged();
            }
        }
        // Posted for every completed task, including icon downloads and tasks with no matching
        // row.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS));
    }
    @Override
    protected void dataCallback(int result, Object obj) {

    }

    /**
     * 懒加载
     */
    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, and only when not already registered; onDestroy pairs
        // with this.
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        // Pairs with the Aria register in init, so callbacks stop reaching a destroyed fragment.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, because the handler reloads data bound to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        onEventCallBack(messageEvent);
    }

    @Override
    public void registerEventBus() {
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterEventBus() {
        //取消注册事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void postEvent(int type, Object... submit) {
        EventBus.getDefault().post(new MessageEvent(type, submit));
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        // Only a successful payment reloads the list; the refetch sets hasBuy, so download taps
        // then go through. Other events, including the download-complete event this fragment
        // posts, are ignored.
        if(messageEvent.getId()==MessageEvent.PAY_SUCCESS) {
            //购买成功更新列表数据
            xpRefreshLoadUtil.reloadListData();
        }
    }

}
