package com.xp.xyz.utils.request;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paged loading of a list under a pull-to-refresh layout: pulling down loads page 1 again,
 * pulling up the next page while there are more. Pages are 10 items (GetTotalPageUtil).
 */
public class XPRefreshLoadUtil<T> {

    private static final int PAGE_SIZE = 10;

    private final SmartRefreshLayout refreshLayout;
    private List<T> list;
    private BaseQuickAdapter<T, ?> adapter;
    private PageLoader loader;
    private int pageIndex = 1;
    private int loadingPage = 1;

    public interface PageLoader {
        void load(int pageIndex, int pageSize);
    }

    public XPRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** Loads page 1 now and on every pull down, the next page on a pull up. */
    public void startRefresh(List<T> list, BaseQuickAdapter<T, ?> adapter, PageLoader loader) {
        this.list = list;
        this.adapter = adapter;
        this.loader = loader;
        refreshLayout.setOnRefreshListener(layout -> reloadListData());
        refreshLayout.setOnLoadMoreListener(layout -> loader.load(loadingPage = pageIndex + 1, PAGE_SIZE));
        reloadListData();
    }

    public void reloadListData() {
        pageIndex = 1;
        loadingPage = 1;
        loader.load(pageIndex, PAGE_SIZE);
    }

    /** Page 1 replaces the list, later pages add to it. */
    public void xyzRefreshListData(List<T> data, int totalPage) {
        pageIndex = loadingPage;
        if (pageIndex == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        adapter.setList(list);
        refreshLayout.setEnableLoadMore(pageIndex < totalPage);
    }

    public void stopRefreshLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
