/*
 * Lists one course's fully cached sentence packages and lets the user open or delete them.
 * setupRecycler attaches SentenceCacheAdapter over offlineList and starts loadCacheList. That
 * method scans the LitePal SaveWordPackageBean table on a worker thread and hands the result back
 * through handler as a 777 message. The message replaces offlineList and refreshes the adapter.
 * Tapping a row opens ReciteSentenceActivity. A row's child view leads through a confirmation
 * dialog to deleteCache. Event 49 with argument 3 runs deleteCache for every listed package.
 */
package com.xp.xyz.fragment.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.base.util.text.InputUtil;
import common.frame.base.util.json.JsonUtil;
import common.frame.base.util.recycler.CourseSearchHelper;

import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.activity.review.ReciteSentenceActivity;
import com.xp.xyz.adapter.download.SentenceCacheAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.download.DownloadCourseBean;
import com.xp.xyz.bean.download.MyOfflineBean;
import com.xp.xyz.bean.review.SelectClassIdBean;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.utils.file.CacheFileNameUtil;
import com.xp.xyz.ui.common.util.DeleteFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 缓存的例句
 */

public class CurrentCacheSentenceFragment extends BaseFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private SentenceCacheAdapter adapter;
  /**
   * Reused across item clicks; each click overwrites its test id and title before starting the
   * activity.
   */
  private SelectClassIdBean selectClassId = new SelectClassIdBean();
  /**
   * Replaced in initArguments; loadCacheList keeps only rows whose cache title contains this
   * course's name.
   */
  private DownloadCourseBean downloadCourse = new DownloadCourseBean();
  /**
   * Handed to the adapter as its data. The 777 branch clears and refills this same list object
   * rather than assigning a new one.
   */
  private List<MyOfflineBean> offlineList = new ArrayList<>();
  //刷新列表的回调
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 777) {
        offlineList.clear();
        // msg.obj is the ArrayList built by loadCacheList, cast without a check.
        offlineList.addAll((List<MyOfflineBean>) msg.obj);
        adapter.notifyDataSetChanged();
      }
      // Posts event 48 and then reruns the whole scan.
      if (msg.what == 888) {
        EventBus.getDefault().post(new EventMessage(48));
        loadCacheList();
      }
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_current_cache_sentrnce;
  }

  @Override
  protected void initArguments(Bundle bundle) {
    super.initArguments(bundle);
    // Reads the course passed under the "bean" key.
    downloadCourse = bundle.getParcelable("bean");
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

    // The adapter is created here, so loadCacheList must not run before setupRecycler, or the
    // handler would notify a null adapter.
    adapter = new SentenceCacheAdapter(offlineList);

    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
      MyOfflineBean bean = (MyOfflineBean) adapter1.getItem(position);
      confirmDelete(bean);
    });
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      MyOfflineBean bean = (MyOfflineBean) adapter1.getItem(position);
      selectClassId.setTestId(bean.getTestId());
      // Title is E + A + class name of B + course name of D. For example, with E "x", A "ab", B 1
      // and D 3 it is "xab" + getClassName(1) + getCourseName(3).
      selectClassId.setTitle(
          bean.getE() + bean.getA() + CacheFileNameUtil.getClassName(bean.getB())
              + CacheFileNameUtil.getCourseName(bean.getD()));
      ReciteSentenceActivity.start(getActivity(),3, selectClassId);
    });

    recyclerView.setAdapter(adapter);
    Context context = getContext();
    if (context != null) {
      adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }
    // Runs last, so the adapter and empty view exist when the 777 message arrives.
    loadCacheList();
  }

  private void confirmDelete(MyOfflineBean bean) {
    // The cast requires the host context to be an AppCompatActivity.
    ConfirmDialog.show((AppCompatActivity) getContext(),
        getResources().getString(R.string.delte_cache),
        new ConfirmDialog.ConfirmListener() {
          @Override
          public void onOkClick() {
            deleteCache(bean);
          }
        });
  }

  private void loadCacheList() {
    // The scan fills a separate list. The shown list is replaced with it on the 777 refresh.
    new Thread(() -> {
      List<MyOfflineBean> result = new ArrayList<>();
      // Loads every row, whatever its type; the filtering happens in the loop.
      List<SaveWordPackageBean> cacheSentenceList = LitePal.findAll(SaveWordPackageBean.class);
      if (cacheSentenceList != null && cacheSentenceList.size() != 0) {
        for (SaveWordPackageBean cacheBean : cacheSentenceList) {
          String jsonStr = parseTitle(cacheBean.getPackageTitle());
          MyOfflineBean bean = JsonUtil.fromJson(jsonStr, MyOfflineBean.class);
          // A row is kept only if its C digit is 4, its download state is 1 and its cache title
          // contains the course name.
          if (cacheBean.getCacheTitle().contains(downloadCourse.getCourseName())
              && bean.getC() == 4 && cacheBean.getDownloadState() == 1) {
            // The title yields only A to E, so ids, size, time, URLs and directory are copied from
            // the database row.
            bean.setCreateTime(cacheBean.getCreateTime());
            bean.setFileSize(cacheBean.getSize());
            bean.setClassId(cacheBean.getClassId());
            bean.setCourseId(cacheBean.getCourseId());
            bean.setTestId(cacheBean.getTestId());
            bean.setUrls(cacheBean.getUrls());
            bean.setFilePathDir(cacheBean.getPkFileDir());
            result.add(bean);
          }
        }
      }
      // Sent even when nothing matched, so an empty result clears the shown list.
      Message message = new Message();
      message.what = 777;
      message.obj = result;
      handler.sendMessage(message);
    }).start();
  }

  /**
   * Splits a package title at its first digit into JSON keys A to E. For "ab123cd", A is "ab", B
   * is 1, C is 2, D is 3 and E is "cd".
   */
  private String parseTitle(String content) {
    int length = content.length();
    // Stays 0 if the title starts with a digit or contains none.
    int firstDigitIndex = 0;
    for (int i = 0; i < length; i++) {
      char ch = content.charAt(i);
      if (ch >= '0' && ch <= '9') {
        firstDigitIndex = i;
        break;
      }
    }
    JSONObject object = new JSONObject();
    // Keys added before an exception are kept. For "ab12", A, B and C are set, but the substring
    // for D runs past the end and throws, so D and E are absent.
    try {
      object.put("A", content.substring(0, firstDigitIndex));
      object.put("B", Integer.valueOf(content.substring(firstDigitIndex, firstDigitIndex + 1)));
      object.put("C", Integer.valueOf(content.substring(firstDigitIndex + 1, firstDigitIndex + 2)));
      object.put("D", Integer.valueOf(content.substring(firstDigitIndex + 2, firstDigitIndex + 3)));
      object.put("E", content.substring(firstDigitIndex + 3));
    } catch (Exception e) {
    }
    return object.toString();
  }

  private void deleteCache(MyOfflineBean bean) {

    // All cleanup runs on a new thread, so file and database work stays off the caller's thread.
    new Thread(new Runnable() {
      @Override
      public void run() {

        // Downloads are cancelled only when the bean carries URLs.
        if (bean.getUrls() != null && !bean.getUrls().isEmpty()) {
          AriaDownloadUtils.getUtils().cancelTaskByUrlList(bean.getUrls());
        }
        if (!InputUtil.isEmpty(bean.getFilePathDir())) {
          File dirFile = new File(bean.getFilePathDir());
          if (dirFile.exists()) {
            DeleteFileUtil.deleteFile(bean.getFilePathDir());
          }
        }
        // Removes rows of type "4" matching all three ids, passed as strings.
        LitePal.deleteAll(SaveWordPackageBean.class,
            "type = ? and classId = ? and courseId = ? and testId = ?", "4",
            bean.getClassId() + "", bean.getCourseId() + "", bean.getTestId() + "");

        // The adapter is changed on the UI thread only after the database delete finishes.
        AppHelper.runOnUiThread(() -> {
          adapter.remove(bean);
        });
        // Event 48 goes out 600 ms later.
        EventBusUtils.postDelayed(48, 600L);
      }
    }).start();
  }

  @Override
  public void onEventCallBack(EventMessage event) {
    super.onEventCallBack(event);
    if (event.getCode() == 49) {
      // The first event argument is read as an int; this fragment reacts only to the value 3.
      int pos = (int) event.getArgs()[0];
      if (pos == 3) { //删除
        if (offlineList.size() == 0) return;
        // Each package gets its own deleteCache thread.
        for (MyOfflineBean bean : offlineList) {
          deleteCache(bean);
        }
      }
    }
  }

  @Override
  protected void lazyLoad() {
    loadContent();
  }
}
