/*
 * Full-screen image preview with the title and status bars hidden. actionStart packs a list of
 * image addresses and a start index into a Bundle. initData unpacks them into list and position,
 * and initViewPager builds a MyImageAdapter on that list and opens the pager at the start index.
 */
package com.xp.xyz.ui.common.act;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MyImageAdapter;
import com.xp.xyz.adapter.PhotoViewPager;
import com.xp.xyz.base.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 图片预览界面
 */
public class PhotoViewAct extends BaseTitleBarActivity {

    @BindView(R.id.viewPager)
    PhotoViewPager viewPager;

    private MyImageAdapter adapter;
    /**
     * Filled only in initData; it stays empty, with position 0, when no bundle arrives.
     */
    private List<String> list = new ArrayList<>();
    private int position;

    @Override
    protected int layoutResID() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            list.clear();
            // requireNonNull throws if the bundle has no "list" entry, so the screen fails before
            // the pager is built.
            list.addAll(Objects.requireNonNull(bundle.getStringArrayList("list")));
            position = bundle.getInt("position");
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        initViewPager();
    }

    private void initViewPager() {
        adapter = new MyImageAdapter(list);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);

            }
        });
    }

    /**
     * 预览图片
     *
     * @param list     图片地址
     * @param position 预览当前所在的位置
     */
    public static void actionStart(Context context, List<String> list, int position) {
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("list", (ArrayList<String>) list);
        bundle.putInt("position", position);
        IntentUtil.intentToActivity(context, PhotoViewAct.class, bundle);
    }
}
