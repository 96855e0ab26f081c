/*
 * Lists the cached video files of one course and lets the user play or delete them. setupRecycler
 * attaches VideoCacheAdapter. It then asks AriaDownloadUtils for the course's download files of
 * kind 1, and the callback loads them into the adapter. Tapping a row opens
 * OfflineVideoDetailActivity. A row's child view cancels that file's download after confirmation.
 * Event 49 with argument 0 cancels every listed file at once and empties the adapter.
 */
package com.xp.xyz.fragment.download;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.base.util.recycler.CourseSearchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.activity.download.OfflineVideoDetailActivity;
import com.xp.xyz.adapter.download.VideoCacheAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.download.DownloadCourseBean;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CurrentCacheVideoFragment extends BaseFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private VideoCacheAdapter adapter;
  /**
   * Passed to the adapter as its initial data and handed with a position to
   * OfflineVideoDetailActivity.
   */
  private ArrayList<FileDownloadBean> fileList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_current_cache_video;
  }

  @Override
  public void initView(View view) {
    setupRecycler();
  }

  @Override
  public void onCleanup() {

  }

  private void setupRecycler() {
    CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(
        getActivity(), recyclerView);
    builder.setOrientation(RecyclerView.VERTICAL);
    builder.setDividerOrientation(RecyclerView.VERTICAL);
    builder.build().attach();
    recyclerView.setNestedScrollingEnabled(false);
    adapter = new VideoCacheAdapter(fileList);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, final int position) {
          FileDownloadBean bean = (FileDownloadBean)adapter.getItem(position);
          confirmDelete(bean);
      }
    });

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, int position) {
        // The activity receives the whole list plus the tapped index.
        OfflineVideoDetailActivity.start(getActivity(), fileList, position);
      }
    });

    recyclerView.setAdapter(adapter);
    Context context = getContext();
    if (context != null) {
      adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }

    try {
      // A missing argument bundle or "bean" throws here. The catch prints the exception and the
      // list stays empty.
      DownloadCourseBean bean = Objects.requireNonNull(getArguments()).getParcelable("bean");
      AriaDownloadUtils.getUtils()
          .getDownloadFileList(1, Objects.requireNonNull(bean).getCourseName(), list -> adapter.setList(list));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void confirmDelete(FileDownloadBean bean) {
    ConfirmDialog.show((AppCompatActivity) getContext(),
        getResources().getString(R.string.delte_cache),
        new ConfirmDialog.ConfirmListener() {
          @Override
          public void onOkClick() {
            // Cancels by this file's URL, removes the row, then posts event 48 after 600 ms.
            AriaDownloadUtils.getUtils().cancelTaskByUrl(bean.getFileUrl());
            adapter.remove(bean);
            EventBusUtils.postDelayed(48, 600L);
          }
        });
  }

  @Override
  public void onEventCallBack(EventMessage event) {
    super.onEventCallBack(event);
    if (event.getCode() == 49) {
      int pos = (int) event.getArgs()[0];
      if (pos == 0) { //删除
        if (fileList.isEmpty()) return;
        // Collects every URL so one cancelTaskByUrlList call covers all files.
        List<String> urlList = new ArrayList<>();
        for (FileDownloadBean bean : fileList) {
          urlList.add(bean.getFileUrl());
        }
        AriaDownloadUtils.getUtils().cancelTaskByUrlList(urlList);
        // Clears the adapter's data in place and then redraws; event 50 follows 600 ms later.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        EventBusUtils.postDelayed(50, 600L);
      }
    }
  }

  @Override
  protected void lazyLoad() {
    loadContent();
  }
}
