/*
 * Lists the users this user follows in a paged, pull-to-refresh list, loaded through
 * XPRefreshLoadUtil into collectList and shown by MineCollectAdapter. FocusListCallback receives
 * each page along with the adapter. Tapping a row opens that user's homepage, while tapping a
 * row's child view asks to unfollow. A confirmed unfollow reloads the whole list.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.adapter.mine.MineCollectAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.mine.MineCollectBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.xp.lib.baseutil.ToastUtil;

public class MineInterestActivity extends BaseTitleBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<MineCollectBean> refreshUtil;
    private List<MineCollectBean> collectList = new ArrayList<>();

    private MinePageUitl pageUtil;

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, MineInterestActivity.class, bundle);
    }

    private void initContent() {
        refreshUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setOrientation(1);
        builder.build().attach();

        recyclerView.setNestedScrollingEnabled(false);

        MineCollectAdapter adapter = new MineCollectAdapter(collectList);
        // The view id is not checked, so any child view tap becomes an unfollow request for that
        // row's uid.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            MineCollectBean bean = (MineCollectBean) adapter1.getItem(position);
            cancelFocus(bean.getUid());
        });
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            MineCollectBean bean = (MineCollectBean) adapter12.getItem(position);
            PersonalHomepageActivity.start(getActivity(), bean.getUid());
        });
        recyclerView.setAdapter(adapter);
        // With no followed users, the button posts event 5 and closes this screen.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, 2131755191,
                R.string.str_empty_data_no_focus_tip, () -> {
                    EventBusUtils.post(5);
                    finish();
                }));
        // The two values from refreshUtil pass to getHttpFocusList in the order received.
        refreshUtil.startRefresh(collectList, adapter, (pageSize, skip) -> {
            pageUtil.getHttpFocusList(pageSize, skip, new FocusListCallback(this, adapter));
        });
    }

    /**
     * Sends nothing until the user confirms. On success a toast shows and the list reloads from
     * the server, so the unfollowed user drops out. Only onSuccess is handled, so on failure the
     * list stays as it was.
     */
    private void cancelFocus(final int uid) {
        ConfirmDialog.show(this, getResources().getString(R.string.str_dialog_cancel_interest_tip), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                pageUtil.httpCancelFocus(uid, new DataCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ToastUtil.show(R.string.str_cancel_focus_tip);
                        refreshUtil.reloadListData();
                    }
                });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_interest_mine_collect;
    }

    @Override
    public void initViews() {
        // pageUtil must exist before initContent, because the page loader and the unfollow handler
        // call it.
        pageUtil = new MinePageUitl(getActivity());
        initContent();
    }

    /**
     * Sets a back-enabled title bar with the followed-users title and white title and status bars.
     */
    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.str_title_interested));
        setTitleBarColor(R.color.white);
        setStatusBarColor(R.color.white);
    }

    @Override
    public void initViewData() {

    }
}
