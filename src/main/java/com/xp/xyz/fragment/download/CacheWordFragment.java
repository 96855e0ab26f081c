/*
 * Lists stored word packages and lets the user resume, delete one, or delete all of them.
 * setupRecyclerView builds the adapter over offlineList and starts loadPackages. loadPackages
 * reads every LitePal row on a worker thread, parses each title with parseTitle, keeps the matches
 * and refills the list on the UI thread. A row click can resume downloads and a child click leads
 * to deleteCache. Both paths end in another loadPackages. EventBus code 73 reloads the list, and
 * code 39 with argument 2 deletes every listed package.
 */
package com.xp.xyz.fragment.download;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.base.util.json.JsonUtil;
import common.frame.base.util.text.InputUtil;
import common.frame.base.util.recycler.CourseSearchHelper.RecyclerSetupBuilder;

import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.adapter.download.WordCacheAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.download.MyOfflineBean;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.ui.common.util.DeleteFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 单词包缓存fragment
 */
public class CacheWordFragment extends BaseFragment {
    /**
     * CacheWordFragment_ViewBinding sets this field by id, which is why it is not private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WordCacheAdapter wordAdapter;
    /**
     * Filled only inside loadPackages' UI callback. onEventCallBack iterates over it for bulk
     * deletion.
     */
    private List<MyOfflineBean> offlineList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131493007;
    }

    @Override
    protected void initConfig() {
        applyDefaultConfig();
    }

    /**
     * Asks Aria to resume each URL in turn. A null or empty list skips the resume, but the list is
     * still reloaded either way.
     */
    private void resumeDownloads(List<String> urlList) {
        if (urlList != null && !urlList.isEmpty()) {
            for (String s : urlList) {
                AriaDownloadUtils.getUtils().resumeTaskByUrl(s);
            }
        }
        loadPackages();
    }

    @Override
    public void initView(View view) {
        setupRecyclerView();
    }

    @Override
    public void initData() {

    }

    /**
     * getContext() must be an AppCompatActivity for the cast to succeed. The delete happens only
     * from onOkClick.
     */
    private void confirmDelete(final MyOfflineBean bean) {
        ConfirmDialog.show((AppCompatActivity) getContext(), getResources().getString(2131755138), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                deleteCache(bean);
            }
        });
    }

    /**
     * Builds a new list on a worker thread from every stored package, then replaces the list's
     * contents on the UI thread. It keeps rows whose parsed C is 3 and whose download state is 0,
     * and copies ids, URLs and folder from the row.
     */
    private void loadPackages() {
        // The database read happens on a new thread. Only the final swap touches offlineList, and
        // that runs on the UI thread.
        new Thread(() -> {
            List<MyOfflineBean> result = new ArrayList<>();
            List<SaveWordPackageBean> list = LitePal.findAll(SaveWordPackageBean.class);
            if (list != null && list.size() != 0) {
                for (SaveWordPackageBean b : list) {
                    // parseTitle turns the title into A–E keys for MyOfflineBean. The ids, URLs,
                    // state and folder come from the row itself once the C and state checks pass.
                    MyOfflineBean item = JsonUtil.fromJson(parseTitle(b.getPackageTitle()), MyOfflineBean.class);
                    if (item != null && item.getC() == 3 && b.getDownloadState() == 0) {
                        item.setClassId(b.getClassId());
                        item.setCourseId(b.getCourseId());
                        item.setTestId(b.getTestId());
                        item.setUrls(b.getUrls());
                        item.setDownloadState(b.getDownloadState());
                        item.setFilePathDir(b.getPkFileDir());
                        result.add(item);
                    }
                }
            }
            // Unlike the sentence list, code 80 is posted here before the UI refill is queued. It
            // carries 3 and the kept count.
            EventBusUtils.post(80, 3, result.size());
            // RecyclerView adapters may only change on the UI thread, so the clear, addAll and
            // notify are posted there together.
            AppHelper.runOnUiThread(() -> {
                offlineList.clear();
                offlineList.addAll(result);
                wordAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Cuts the title at its first digit into A, then three single-digit numbers B, C and D, then
     * the remainder E. Example: "Pack1302end" gives index 4, A "Pack", B 1, C 3, D 0, E "2end".
     * With no digit, index 0 makes the parse of B fail. A title that ends or holds a non-digit
     * within the three digits fails at that key. The catch then returns JSON with only the keys
     * put so far.
     */
    private String parseTitle(String title) {
        int index = 0;
        for (int i = 0; i < title.length(); i++) {
            if (title.charAt(i) >= '0' && title.charAt(i) <= '9') {
                index = i;
                break;
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("A", title.substring(0, index));
            json.put("B", Integer.valueOf(title.substring(index, index + 1)));
            json.put("C", Integer.valueOf(title.substring(index + 1, index + 2)));
            json.put("D", Integer.valueOf(title.substring(index + 2, index + 3)));
            json.put("E", title.substring(index + 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * On a worker thread it cancels the package's URL tasks, removes the folder if it exists, and
     * deletes the matching rows. After 600 ms it posts code 40 and reloads the list.
     */
    private void deleteCache(final MyOfflineBean bean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                    AriaDownloadUtils.getUtils().cancelTaskByUrlList(bean.getUrls());
                }
                if (!InputUtil.isEmpty(bean.getFilePathDir())) {
                    File file = new File(bean.getFilePathDir());
                    if (file.exists()) {
                        DeleteFileUtil.deleteFile(bean.getFilePathDir());
                    }
                }
                // Only rows of type "3" whose class, course and test ids all match are removed.
                // The ids are stringified because the where arguments are strings.
                LitePal.deleteAll(SaveWordPackageBean.class, "type = ? and classId = ? and courseId = ? and testId = ?", "3", bean.getClassId() + "", bean.getCourseId() + "", bean.getTestId() + "");
                EventBusUtils.postDelayed(40, 600L);
                // The item leaves the screen only when this reload, run 600 ms later on the UI
                // thread, refills offlineList.
                AppHelper.postDelayedOnUiThread(() -> loadPackages(), 600L);
            }
        }).start();
    }

    /**
     * The adapter is assigned before loadPackages so that its UI callback finds a non-null
     * wordAdapter.
     */
    private void setupRecyclerView() {
        RecyclerSetupBuilder builder = new RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setDividerType(1);
        builder.build().apply();
        recyclerView.setNestedScrollingEnabled(false);
        wordAdapter = new WordCacheAdapter(offlineList);
        // A tap on the row itself only acts on items whose download state is 2. Any other state
        // does nothing.
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyOfflineBean item = (MyOfflineBean) adapter.getItem(position);
            if (item.getDownloadState() == 2) {//下载状态为2时，点击继续下载
                resumeDownloads(item.getUrls());
            }
        });
        // Child-view clicks open the delete confirmation for the item at that position.
        wordAdapter.setOnItemChildClickListener((adapter, view, position) -> confirmDelete((MyOfflineBean) adapter.getItem(position)));
        recyclerView.setAdapter(wordAdapter);
        Context context = getContext();
        if (context != null) {
            wordAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }
        loadPackages();
    }

    /**
     * EventBus message:
     * 73 刷新列表<br/>
     * 39 批量删除全部单词打包缓存
     *
     * @param event event
     */
    @Override
    public void onEventCallBack(EventMessage event) {
        // The base handler always runs before these codes are checked.
        super.onEventCallBack(event);
        if (event.getCode() == 73) {
            loadPackages();
        }
        if (event.getCode() == 39) {
            // args[0] is unboxed to int. Value 2 selects the word list, while the sentence
            // fragment answers 3.
            if ((int) event.getArgs()[0] == 2) {
                if (!offlineList.isEmpty()) {
                    // Each package gets its own deleteCache thread, its own delayed event and its
                    // own reload.
                    for (MyOfflineBean bean : offlineList) {
                        deleteCache(bean);
                    }
                }
            }
        }
    }
}
