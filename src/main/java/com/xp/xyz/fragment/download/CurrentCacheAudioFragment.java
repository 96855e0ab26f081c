/*
 * Shows the downloaded audio files of one course and lets the user open, remove or clear them. The
 * course name comes from the "bean" argument. loadAudioList passes it to AriaDownloadUtils, whose
 * callback fills the adapter. A row click opens OfflineAudioDetailActivity, and a child click
 * confirms and cancels one file's task. EventBus code 49 with argument 1 cancels every listed file
 * and empties the list. Unlike the package lists, nothing here touches LitePal or deletes folders.
 */
package com.xp.xyz.fragment.download;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.base.util.recycler.CourseSearchHelper.RecyclerSetupBuilder;

import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.activity.download.OfflineAudioDetailActivity;
import com.xp.xyz.adapter.download.AudioCacheAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.download.DownloadCourseBean;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 音频文件缓存fragment
 */
public class CurrentCacheAudioFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AudioCacheAdapter audioAdapter;
    /**
     * Only the starting data for the adapter. After setup the code reads and changes
     * audioAdapter's data instead.
     */
    private List<FileDownloadBean> audioList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131493010;
    }

    @Override
    protected void initConfig() {
        applyDefaultConfig();
    }

    @Override
    public void initView(View view) {
        setupRecyclerView();
    }

    @Override
    public void initData() {

    }

    /**
     * After OK, the file's task is cancelled by URL and the item is dropped from the adapter at
     * once. Code 48 is then posted after 600 ms.
     */
    private void confirmRemove(FileDownloadBean fileBean) {
        ConfirmDialog.show((AppCompatActivity) getContext(), getResources().getString(2131755445), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                AriaDownloadUtils.getUtils().cancelTaskByUrl(fileBean.getFileUrl());
                audioAdapter.remove(fileBean);
                EventBusUtils.postDelayed(48, 600L);
            }
        });
    }

    /**
     * Missing arguments or a missing "bean" make requireNonNull throw. The catch prints it, and
     * the list keeps its empty starting data.
     */
    private void loadAudioList() {
        try {
            DownloadCourseBean parcelable = Objects.requireNonNull(getArguments()).getParcelable("bean");
            // The callback replaces the adapter's list with whatever file list Aria returns for
            // this course.
            AriaDownloadUtils.getUtils().getDownloadFileList(2, Objects.requireNonNull(parcelable).getCourseName(), filesList -> audioAdapter.setList(filesList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        RecyclerSetupBuilder builder = new RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setDividerType(1);
        builder.build().apply();
        recyclerView.setNestedScrollingEnabled(false);
        audioAdapter = new AudioCacheAdapter(audioList);
        audioAdapter.setOnItemChildClickListener((adapter, view, position) -> confirmRemove((FileDownloadBean) adapter.getItem(position)));
        // A row tap opens the detail screen with the file's URL and name.
        audioAdapter.setOnItemClickListener((adapter, view, position) -> {
            FileDownloadBean bean = (FileDownloadBean) adapter.getItem(position);
            OfflineAudioDetailActivity.launch(getActivity(), bean.getFileUrl(), bean.getFileName());
        });
        recyclerView.setAdapter(audioAdapter);
        Context context = getContext();
        if (context != null) {
            audioAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }
        // loadAudioList runs last, so audioAdapter is already set when its callback arrives.
        loadAudioList();
    }

    /**
     * EventBus message:
     * 49 批量删除全部音频缓存
     *
     * @param event event
     */
    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        if (event.getCode() == 49) {
            // args[0] must unbox to int; only the value 1 clears audio.
            if ((int) event.getArgs()[0] == 1) {
                if (!audioAdapter.getData().isEmpty()) {
                    List<String> urls = new ArrayList<>();
                    for (FileDownloadBean bean : audioAdapter.getData()) {
                        urls.add(bean.getFileUrl());
                    }
                    // All URLs are collected first and then cancelled in one call.
                    AriaDownloadUtils.getUtils().cancelTaskByUrlList(urls);
                    audioAdapter.getData().clear();
                    audioAdapter.notifyDataSetChanged();
                    // Code 50 is posted only when the list was non-empty. An empty list sends
                    // nothing.
                    EventBusUtils.postDelayed(50, 600L);
                }
            }
        }
    }
}
