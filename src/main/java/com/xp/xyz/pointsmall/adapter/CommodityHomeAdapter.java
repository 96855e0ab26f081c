/*
 * Shows points-mall categories as rows, each holding its own nested RecyclerView of goods, either
 * a vertical list or a two-column grid, with a "load more" footer for paging. A full bind builds
 * or refills a row's inner adapter and resets that category's page counter to 1. Tapping load-more
 * bumps the counter and asks the PageLoadListener for the next page. The caller then delivers that
 * page back to the row as a JSON payload, which is appended to the inner adapter or ends paging.
 * Goods taps are forwarded to the GoodsClickListener.
 */
package com.xp.xyz.pointsmall.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.pointsmall.CommodityData;
import com.xp.xyz.entity.pointsmall.PointsMallCommodity;
import com.xp.xyz.util.third.GsonUtil;
import com.xp.xyz.widget.LoadMoreFooterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CommodityHomeAdapter extends BaseQuickAdapter<CommodityData, BaseViewHolder> {

    private PageLoadListener pageListener;
    private GoodsClickListener clickListener;
    /**
     * Last page number requested per category id. Every full bind of a row sets its category back
     * to 1.
     */
    private final Map<Integer, Integer> pageCounts = new HashMap<>();
    /**
     * Inner adapters keyed by the outer row's adapter position, not by category id. Payload binds
     * find the adapter to append to here.
     */
    private final Map<Integer, BaseQuickAdapter<PointsMallCommodity, BaseViewHolder>> childAdapters = new HashMap<>();

    public CommodityHomeAdapter() {
        super(R.layout.item_pointsmall_home);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommodityData data) {
        Logs.i("PointsMallHomeAdapter", data.toString());
        holder.setText(R.id.cate_title, data.getName());

        final RecyclerView recycler = holder.getView(R.id.recycler);
        int cateId = data.getId();
        // The position can map to an adapter that is now attached to a different recycled row
        // view, so the check below also compares it with the view's current adapter.
        BaseQuickAdapter<PointsMallCommodity, BaseViewHolder> childAdapter = childAdapters.get(holder.getAdapterPosition());
        // goods type 2 is shown as a vertical list, everything else as a two-column grid
        if (data.getGoods_type() == 2) {
            // A bind builds the inner list when this row's view does not yet show the position's
            // adapter; other binds just replace its items.
            if (childAdapter == null || recycler.getAdapter() != childAdapter) {
                GoodsListAdapter goodsListAdapter = new GoodsListAdapter(data.getGoods());
                BaseLoadMoreModule loadMoreModule = goodsListAdapter.getLoadMoreModule();
                loadMoreModule.setEnableLoadMore(true);
                // Auto load-more is off, so scrolling to the end does not fetch another page by
                // itself; the footer drives each request.
                loadMoreModule.setAutoLoadMore(false);
                loadMoreModule.setEnableLoadMoreEndClick(true);
                loadMoreModule.setLoadMoreView(new LoadMoreFooterView());
                // The lambda keeps the holder, so the position reported to the page listener is
                // read when the footer fires, not when the row was bound.
                loadMoreModule.setOnLoadMoreListener(() -> requestListPage(cateId, holder));
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler.setNestedScrollingEnabled(false);
                recycler.setAdapter(goodsListAdapter);
                childAdapters.put(holder.getAdapterPosition(), goodsListAdapter);
                goodsListAdapter.setOnItemClickListener((adapter, view, position) -> onListItemClick(data, adapter, view, position));
            } else {
                childAdapter.setList(data.getGoods());
            }
        } else {
            if (childAdapter == null || recycler.getAdapter() != childAdapter) {
                GoodsGridAdapter goodsGridAdapter = new GoodsGridAdapter(data.getGoods());
                BaseLoadMoreModule loadMoreModule = goodsGridAdapter.getLoadMoreModule();
                loadMoreModule.setEnableLoadMore(true);
                loadMoreModule.setAutoLoadMore(false);
                loadMoreModule.setEnableLoadMoreEndClick(true);
                loadMoreModule.setLoadMoreView(new LoadMoreFooterView());
                loadMoreModule.setOnLoadMoreListener(() -> requestGridPage(cateId, holder));
                recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // Grid rows can be rebuilt on the same recycled view, and this guard keeps the
                // spacing decoration from being added more than once.
                if (recycler.getItemDecorationCount() == 0) {
                    recycler.addItemDecoration(new GridSpacingItemDecoration(2, UiUtil.getDimens(R.dimen.dp_8), false));
                }
                recycler.setNestedScrollingEnabled(false);
                recycler.setAdapter(goodsGridAdapter);
                childAdapters.put(holder.getAdapterPosition(), goodsGridAdapter);
                goodsGridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(data, adapter, view, position));
            } else {
                childAdapter.setList(data.getGoods());
            }
        }
        // Paging restarts on every full bind, so the next load-more request always asks for page
        // 2.
        pageCounts.put(cateId, 1);
    }

    /**
     * Handles partial binds. With no payload it falls back to a full bind; otherwise only the
     * first payload is read and the row's existing goods are kept.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommodityData data, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(holder, data);
        } else {
            // the payload carries the next page of goods as JSON
            String pageJson = payloads.get(0).toString();
            // If no inner adapter is recorded for this position, the parsed page is dropped.
            BaseQuickAdapter<PointsMallCommodity, BaseViewHolder> adapter = childAdapters.get(holder.getAdapterPosition());
            try {
                List<PointsMallCommodity> list = GsonUtil.gsonToList(pageJson, PointsMallCommodity.class);
                if (adapter != null) {
                    // A non-empty page is appended and the footer is re-armed. An empty page marks
                    // the end of the list and stops the "end" footer from triggering more
                    // requests.
                    if (!list.isEmpty()) {
                        adapter.addData(list);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
                    }
                }
            } catch (Exception e) {
                // A payload that fails to parse is handled like an empty page, so this category
                // stops paging.
                if (adapter != null) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
                }
            }
        }
    }

    /**
     * The page is advanced before the result comes back. For example, after a bind stored 1, the
     * first tap sends page 2 and stores 2, and the next tap sends 3. Without a page listener,
     * nothing is requested and the counter stays unchanged.
     */
    private void requestListPage(int cateId, BaseViewHolder holder) {
        if (pageListener != null) {
            Integer page = pageCounts.get(cateId);
            if (page == null) {
                page = 1;
            }
            page += 1;
            pageListener.onPageLoad(holder.getAdapterPosition(), page, cateId);
            pageCounts.put(cateId, page);
        }
    }

    private void requestGridPage(int cateId, BaseViewHolder holder) {
        if (pageListener != null) {
            Integer page = pageCounts.get(cateId);
            if (page == null) {
                page = 1;
            }
            page += 1;
            pageListener.onPageLoad(holder.getAdapterPosition(), page, cateId);
            pageCounts.put(cateId, page);
        }
    }

    /**
     * Passes the row's goods type along with the tapped item, so one listener can tell list taps
     * from grid taps.
     */
    private void onListItemClick(CommodityData data, BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            Object object = adapter.getItem(position);
            clickListener.onGoodsClick(position, data.getGoods_type(), (PointsMallCommodity) object);
        }
    }

    private void onGridItemClick(CommodityData data, BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            Object object = adapter.getItem(position);
            clickListener.onGoodsClick(position, data.getGoods_type(), (PointsMallCommodity) object);
        }
    }

    /**
     * Optional; while null, goods taps are ignored.
     */
    public void setClickListener(GoodsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Optional; while null, load-more taps request nothing and the page counters do not move.
     */
    public void setPageListener(PageLoadListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface GoodsClickListener {
        void onGoodsClick(int pos, int type, PointsMallCommodity commodity);
    }

    /**
     * pos is the outer row position, which the caller should use when sending the page payload
     * back so the right inner adapter receives it.
     */
    public interface PageLoadListener {
        void onPageLoad(int pos, int page, int cateId);
    }
}
