/*
 * Lists coupons in a popup and reports the user's choice. initView creates the CouponAdapter, the
 * list, a blank footer and the empty view; initListener then hooks item clicks onto that adapter,
 * so it depends on initView having run. A tap marks the row, waits 300 ms, passes the chosen item
 * or null to the listener and dismisses. selectPosition and setCoupons do nothing while adapter is
 * still null.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xp.xyz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.adapter.coupon.CouponAdapter;
import com.xp.xyz.entity.mine.CouponItem;
import com.xp.xyz.widget.EmptyViewFactory;

import java.util.List;

public class CouponPopupWindows extends BasePopupWindow
{
    private CouponAdapter adapter;

    private CouponSelectListener selectListener;
    @BindView(2131297130)
    RecyclerView rvPopupWindowsCouponList;

    public CouponPopupWindows(BaseActivity activity) {
        super(activity, 2);
    }

    @Override
    protected int getLayoutId() {
        return 2131493275;
    }


    /**
     * The first parameter shadows the field, so this.adapter is used explicitly for the selection.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectPosition(position);

        // Close after a short delay so the new selection is shown first
        UiUtil.postDelayed(() -> notifySelection(position), 300);
    }


    /**
     * Sends the item only if the adapter now reports it selected, otherwise null, so a listener
     * can read null as no coupon. The popup is dismissed even when no listener is set.
     */
    private void notifySelection(int position) {
        if (selectListener != null) {
            CouponItem item = adapter.getItem(position);
            if (item.isSelect()) {
                selectListener.onCouponSelected(position, item);
            } else {
                selectListener.onCouponSelected(position, null);
            }
        }
        dismiss();
    }


    /**
     * -1 means no preselection and is ignored, as is any call made before initView.
     */
    public CouponPopupWindows selectPosition(int position) {
        if (position != -1 && adapter != null) {
            adapter.setSelectPosition(position);
        }
        return this;
    }


    /**
     * isLoadMore true appends the page to the current rows; false replaces them, as on a refresh.
     */
    public CouponPopupWindows setCoupons(boolean isLoadMore, List<CouponItem> list) {
        if (adapter != null) {

            if (isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setList(list);
            }
        }
        return this;
    }

    public CouponPopupWindows setOnCouponSelectListener(CouponSelectListener listener) {
        this.selectListener = listener;
        return this;
    }


    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    @Override
    protected void initView() {
        setTitleText(2131820680);

        adapter = new CouponAdapter();
        rvPopupWindowsCouponList.setLayoutManager(new LinearLayoutManager(activity));
        rvPopupWindowsCouponList.setAdapter(adapter);

        // Empty spacer row px_120 high below the last coupon.
        View footer = new View(activity);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(R.dimen.px_120)));
        adapter.addFooterView(footer);

        adapter.setEmptyView(EmptyViewFactory.create(activity, 2131820814));
    }

    /**
     * Counts only data items, not the footer view; returns 0 before initView.
     */
    public int getCouponCount() {
        if (adapter != null) {
            return adapter.getData().size();
        }
        return 0;
    }

    public interface CouponSelectListener
    {
        void onCouponSelected(int position, CouponItem couponItem);

    }
}
