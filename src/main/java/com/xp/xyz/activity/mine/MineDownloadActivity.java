/*
 * Lists offline-cached courses and shows how much cache space is used against the free space. The
 * user can open a course, delete its cache, or go to the in-progress downloads screen. initViews
 * sets up the list, loads it from AriaDownloadUtils into downloadList (which the adapter shows),
 * then fills the memory line. Deleting a course removes its download tasks first, then its saved
 * word packages and its row. Certain event bus codes trigger a full reload, so the list follows
 * download changes made elsewhere.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.app.utils.helper.PlayTimerHelper;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.common.helper.CachePaths;

import com.google.gson.Gson;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.activity.download.CurrentCacheActivity;
import com.xp.xyz.activity.download.OfflineDetailActivity;
import com.xp.xyz.adapter.download.DownloadAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.DownloadCourseBean;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.util.file.SDCardHelper;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.utils.file.FileSizeUtil;
import com.xp.xyz.widget.view.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import common.frame.core.event.EventMessage;

public class MineDownloadActivity extends BaseTitleBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_memory_state)
    TextView tvMemoryState;
    @BindView(R.id.tv_downloading)
    Button tvDownloading;

    DownloadAdapter adapter;
    /**
     * Created in initViews and released in onDestroy.
     */
    private PlayTimerHelper downloadUtil;
    private List<DownloadCourseBean> downloadList = new ArrayList<>();

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, MineDownloadActivity.class, bundle);
    }

    /**
     * Replaces downloadList only when the result holds at least one course. An empty result leaves
     * the list untouched, which is why onEventCallBack clears the data before calling this.
     */
    private void loadDownloadList() {
        AriaDownloadUtils.getUtils().getDownloadCourseList(bean -> {
            if (bean.size() > 0) {
                Logger.log("getLocalDownloadFile == " + new Gson().toJson(bean));
                downloadList.clear();
                downloadList.addAll(bean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Free space reads in GB once it passes 1024 and in MB otherwise, so 2048 reads "2GB" and 800
     * reads "800MB". If the size is an integer type, the division drops the remainder, so 1536
     * reads "1GB". The used part is the size of the cache directory.
     */
    private void updateMemoryState() {
        String availableSize = SDCardHelper.getSDCardAvailableSize() > 1024L ?
                SDCardHelper.getSDCardAvailableSize() / 1024L + "GB" :
                SDCardHelper.getSDCardAvailableSize() + "MB";
        tvMemoryState.setText(String.format("%s%s / %s%s", getResources().getString(R.string.str_memory_alread_text),
                FileSizeUtil.getAutoFileOrFilesSize(CachePaths.getCacheDir()), getResources().getString(R.string.str_memory_all_text),
                availableSize));
    }

    private void initRecyclerView() {
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setOrientation(1);
        builder.build().attach();

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new ItemDividerDecoration());

        adapter = new DownloadAdapter(downloadList);
        // Any exception while opening a row is printed and swallowed, so a failed tap keeps the
        // user on this screen.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                DownloadCourseBean bean = (DownloadCourseBean) adapter1.getItem(position);
                OfflineDetailActivity.start(getActivity(), bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The view id is not checked, so any child view tap on a row becomes a delete request.
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            confirmDelete((DownloadCourseBean) adapter12.getItem(position));
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, 2131755189,
                R.string.str_empty_data_no_cache_tip, () -> {
                    EventBusUtils.post(4);
                    finish();
                }));
        // Runs after the adapter and empty view are set, so the first result goes straight to the
        // adapter.
        loadDownloadList();

        tvDownloading.setOnClickListener(v -> {
            CurrentCacheActivity.launch(getActivity());
        });
    }

    /**
     * After confirmation, tasks for the course are deleted first. The callback then deletes every
     * stored word package whose cache title equals the course name, and removes the row. The row
     * leaves only through this callback, so it stays if the task deletion never calls back.
     */
    private void confirmDelete(final DownloadCourseBean bean) {
        ConfirmDialog.show(this, getResources().getString(R.string.str_dialog_delete_cache_tip), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                AriaDownloadUtils.getUtils().deleteAllTaskByCourseName(bean.getCourseName(), () -> {
                    List<SaveWordPackageBean> dataLists = LitePal.findAll(SaveWordPackageBean.class);
                    if (dataLists != null && dataLists.size() > 0) {
                        for (SaveWordPackageBean packageBean : dataLists) {
                            if (bean.getCourseName().equals(packageBean.getCacheTitle())) {
                                packageBean.delete();
                            }
                        }
                    }
                    adapter.remove(bean);
                });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_download_offline_cache;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // downloadUtil must exist by the time onDestroy releases it.
        downloadUtil = new PlayTimerHelper();
        initRecyclerView();
        updateMemoryState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadUtil.release();
    }

    @Override
    public void onEventCallBack(EventMessage msg) {
        super.onEventCallBack(msg);
        // download state changed: reload the list
        if (msg.getCode() == 48
                || msg.getCode() == 50
                || msg.getCode() == 56
                || msg.getCode() == 84) {
            // Clearing first lets the empty view appear when the reload finds nothing, since
            // loadDownloadList ignores an empty result.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadDownloadList();
        }
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.str_title_offline_cache));
        setTitleBarColor(R.color.white);
        setStatusBarColor(R.color.white);
    }

    @Override
    public void initViewData() {

    }
}
