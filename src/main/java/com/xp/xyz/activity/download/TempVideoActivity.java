/*
 * initViews reads the directory once, so files added later appear only when the screen is
 * recreated. Each click maps the adapter position straight into the same list and launches the
 * player with that file's absolute path and name.
 */
package com.xp.xyz.activity.download;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.framework.app.launch.ActivityLauncher;
import lib.frame.common.helper.CachePaths;

import com.xp.xyz.R;
import com.xp.xyz.activity.course.FullScreenVideoActivity;
import com.xp.xyz.adapter.file.FileListAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists every entry in the temp video directory and plays the tapped one in
 * FullScreenVideoActivity.
 */
public class TempVideoActivity extends BaseTitleBarActivity {

    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    public static void start(Context context){
        ActivityLauncher.start(context, TempVideoActivity.class, null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_temp_video;
    }

    @Override
    public void initViews() {
        File folder = new File(CachePaths.getTempVideoDir());
        List<File> files = new ArrayList<>();
        // A missing directory, or listFiles returning null because the path is not a directory or
        // an I/O error occurred, leaves the list empty. Entries keep the order listFiles returns,
        // which is unsorted.
        if (folder.exists()) {
            File[] children = folder.listFiles();
            if (children != null && children.length > 0) {
                files.addAll(Arrays.asList(children));
            }
        }

        FileListAdapter adapter = new FileListAdapter(files);
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        rvFileList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes the same list given to the adapter, which is not modified
            // afterwards.
            File f = files.get(position);
            Bundle extras = new Bundle();
            // The extras under "URL" and "TITLE" are passed to FullScreenVideoActivity; the URL
            // here is a local absolute path, not a web address.
            extras.putString("URL", f.getAbsolutePath());
            extras.putString("TITLE", f.getName());
            ActivityLauncher.start(TempVideoActivity.this, FullScreenVideoActivity.class, extras);
        });
    }

    @Override
    public void initViewData() {}

    @Override
    protected void initData() {
        setTitleBarAction(true,getString(R.string.tempvideo));
        setStatusBarColor(R.color.me_bg);
    }
}
