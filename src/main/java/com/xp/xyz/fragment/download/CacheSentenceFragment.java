/*
 * Shows the stored sentence packages as a list and lets the user delete one package or all of
 * them. setupRecyclerView creates the adapter over offlineList and then calls loadPackages.
 * loadPackages reads the LitePal table on a worker thread, uses parseTitle to split each title
 * into fields, keeps the rows that match and refills offlineList on the UI thread. A child click
 * opens a confirm dialog, and OK hands the item to deleteCache. deleteCache cancels the item's
 * downloads, removes its folder and rows, and then schedules another loadPackages. EventBus code
 * 73 reloads the list, and code 39 with argument 3 deletes every listed package.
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
import com.xp.xyz.adapter.download.SentenceCacheAdapter;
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
 * 课程完整句子缓存fragment
 */
public class CacheSentenceFragment extends BaseFragment {
    /**
     * CacheSentenceFragment_ViewBinding sets this field by view id. ButterKnife can only write
     * fields that are not private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SentenceCacheAdapter sentenceAdapter;
    /**
     * loadPackages replaces the contents of this list on the UI thread, and the bulk delete in
     * onEventCallBack iterates over it.
     */
    private List<MyOfflineBean> offlineList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131493005;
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
     * getContext() is cast to AppCompatActivity, so the host must be one. Nothing is deleted
     * unless the user presses OK.
     */
    private void confirmDelete(final MyOfflineBean bean) {
        ConfirmDialog.show((AppCompatActivity) getContext(), getString(2131755138), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                deleteCache(bean);
            }
        });
    }

    /**
     * Builds a new list on a worker thread from every stored package, then refills the list on the
     * UI thread. It keeps rows whose parsed C is 4 and whose download state is 0, and copies ids,
     * URLs and folder from the row.
     */
    private void loadPackages() {
        // LitePal.findAll queries the database, so it runs off the main thread. result is local,
        // and the shared list is not touched on this thread.
        new Thread(() -> {
            List<MyOfflineBean> result = new ArrayList<>();
            List<SaveWordPackageBean> list = LitePal.findAll(SaveWordPackageBean.class);
            if (list != null && list.size() != 0) {
                for (SaveWordPackageBean b : list) {
                    // Each title becomes JSON through parseTitle and is mapped onto MyOfflineBean.
                    // The row's ids, URLs and folder are copied in after the filter passes.
                    MyOfflineBean item = JsonUtil.fromJson(parseTitle(b.getPackageTitle()), MyOfflineBean.class);
                    if (item != null && item.getC() == 4 && b.getDownloadState() == 0) {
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
            // The swap and notify are queued to the UI thread because a RecyclerView adapter's
            // data may only change there.
            AppHelper.runOnUiThread(() -> {
                offlineList.clear();
                offlineList.addAll(result);
                sentenceAdapter.notifyDataSetChanged();
            });
            // Code 80 is posted from the worker with 4 and the kept count. The refill above is
            // only queued, so this event can arrive before the list on screen changes.
            EventBusUtils.post(80, 4, result.size());
        }).start();
    }

    /**
     * Splits the title at its first digit. The text before that digit becomes A, the next three
     * single digits become B, C and D, and the rest becomes E. Example: "Unit2405rest" gives index
     * 4, so A "Unit", B 2, C 4, D 0, E "5rest". If there is no digit, index stays 0 and B fails to
     * parse. If a non-digit or the end of the title comes too early, the step that reads it fails
     * instead. In every failure case the caught exception leaves the JSON holding only the keys
     * already put.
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
     * Runs on a worker thread. It cancels the package's download tasks if it has URLs and deletes
     * its folder if the path is set and exists. It then removes the matching LitePal rows and, 600
     * ms later, posts code 40 and reloads.
     */
    private void deleteCache(final MyOfflineBean bean) {
        new Thread(() -> {
            if (bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                AriaDownloadUtils.getUtils().cancelTaskByUrlList(bean.getUrls());
            }
            if (!InputUtil.isEmpty(bean.getFilePathDir())) {
                File file = new File(bean.getFilePathDir());
                if (file.exists()) {
                    DeleteFileUtil.deleteFile(bean.getFilePathDir());
                }
            }
            // The ids become strings with + "" because LitePal where arguments are strings. All
            // rows of type "4" whose three ids match are removed, including duplicates.
            LitePal.deleteAll(SaveWordPackageBean.class,
                    "type = ? and classId = ? and courseId = ? and testId = ?", "4",
                    bean.getClassId() + "", bean.getCourseId() + "", bean.getTestId() + "");
            EventBusUtils.postDelayed(40, 600L);
            // The deleted item stays on screen until this delayed reload refills offlineList.
            // Nothing removes it earlier.
            AppHelper.postDelayedOnUiThread(() -> loadPackages(), 600L);
        }).start();
    }

    /**
     * The adapter must exist before loadPackages runs, because the UI callback in loadPackages
     * calls notifyDataSetChanged on it.
     */
    private void setupRecyclerView() {
        RecyclerSetupBuilder builder = new RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setDividerType(1);
        builder.build().apply();
        recyclerView.setNestedScrollingEnabled(false);
        sentenceAdapter = new SentenceCacheAdapter(offlineList);
        // Only child-view clicks, not row clicks, open the delete dialog. The item is read from
        // the adapter's data at that position.
        sentenceAdapter.setOnItemChildClickListener((adapter, view, position) -> confirmDelete((MyOfflineBean) adapter.getData().get(position)));
        recyclerView.setAdapter(sentenceAdapter);
        Context context = getContext();
        if (context != null) {
            // The empty view is attached only while the fragment still has a context.
            sentenceAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }
        loadPackages();
    }

    /**
     * EventBus message:
     * 73 刷新列表<br/>
     * 39 批量删除全部句子缓存
     *
     * @param event event
     */
    @Override
    public void onEventCallBack(EventMessage event) {
        // The base handler runs first for every code.
        super.onEventCallBack(event);
        if (event.getCode() == 73) {
            loadPackages();
        }
        if (event.getCode() == 39) {
            // args[0] is unboxed to int. Value 3 selects this sentence list; the word fragment
            // reacts to 2 for the same code.
            if ((int) event.getArgs()[0] == 3) {
                if (!offlineList.isEmpty()) {
                    // Each deleteCache call starts its own thread and schedules its own event and
                    // reload. Deleting three items therefore causes three reloads.
                    for (MyOfflineBean bean : offlineList) {
                        deleteCache(bean);
                    }
                }
            }
        }
    }
}
