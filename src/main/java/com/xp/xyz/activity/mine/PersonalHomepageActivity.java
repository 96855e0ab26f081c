/*
 * Shows another user's homepage: a profile header, a follow button with three states and that
 * user's posts in a paged list. setupList builds the adapter and hands it, with postList and a
 * page loader for userId, to XPRefreshLoadUtil. showUserInfo fills the header and sets followState
 * from the server value. Follow, unfollow, like and delete each send a request through
 * minePageUtil and update local state and views only in onSuccess. followState decides what a tap
 * on the follow button does.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.text.InputUtil;
import common.frame.app.utils.image.ImageLoader;
import common.frame.app.utils.recycler.CourseSearchHelper.RecyclerSetupBuilder;
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.widget.imageview.CircleImageView;
import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.activity.forum.PostBarDetailActivity;
import com.xp.xyz.activity.forum.PublishPostBarActivity;
import com.xp.xyz.adapter.forum.PostBarAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.forum.PostBarBean;
import com.xp.xyz.bean.forum.PostBarUserInfoBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.XyzCountUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalHomepageActivity extends BaseTitleBarActivity {
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_personal_bg)
    LinearLayout llPersonalBg;
    @BindView(R.id.iv_interest)
    ImageView ivInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * 关注状态, 0 表示未关注 ; 1表示已关注 ; 2表示互相关注
     */
    private int followState;

    /**
     * Holds the text colors tvInterest had in the layout. setUnfollowedUi restores them because
     * setFollowedUi overwrites the color.
     */
    private ColorStateList defaultInterestTextColors;

    private MinePageUitl minePageUtil;
    PostBarAdapter postAdapter;
    /**
     * The same instance goes to the adapter and to startRefresh. The like callbacks edit items
     * here by position and then notify the adapter.
     */
    private List<PostBarBean> postList = new ArrayList<>();
    XPRefreshLoadUtil<PostBarBean> refreshLoadUtil;
    /**
     * Set in onReadExtras from the launch bundle, and 0 if the key is absent. The page loader and
     * the follow calls read it at the time they run.
     */
    private int userId;

    /**
     * The user id travels under the key "userId", which onReadExtras reads back.
     */
    public static void start(Context context, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        ActivityLauncher.start(context, PersonalHomepageActivity.class, bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492930;
    }

    @Override
    public void initViews() {
        minePageUtil = new MinePageUitl(getActivity());
        // Captured before any follow UI method runs so the original colors can be restored later.
        defaultInterestTextColors = tvInterest.getTextColors();
        setupList();
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        userId = bundle.getInt("userId");
    }

    @Override
    protected void initData() {
        setRightText(true, getResources().getString(2131755477));
        setRightTextColor(2131099868);
        setStatusBarColor(2131099868);
    }

    /**
     * An empty nickname, area or signature leaves that view's current text. The head image URL
     * feeds the avatar, with a placeholder resource, and the header background; when the URL is
     * empty, the background falls back to that same resource. updateFollowState runs last and also
     * stores the state that later taps read.
     */
    final void showUserInfo(PostBarUserInfoBean userInfo) {
        ImageLoader.INSTANCE.loadImage(getActivity(), userInfo.getHeadImg(), 2131231529, ivHead);
        if (!InputUtil.isEmpty(userInfo.getHeadImg())) {
            ImageLoader.INSTANCE.loadBackground(this, userInfo.getHeadImg(), llPersonalBg);
        } else {
            llPersonalBg.setBackgroundResource(2131231529);
        }
        if (!InputUtil.isEmpty(userInfo.getNickname())) {
            tvNick.setText(userInfo.getNickname());
        }
        if (!InputUtil.isEmpty(userInfo.getArea())) {
            tvAddress.setText(userInfo.getArea());
        }
        if (!InputUtil.isEmpty(userInfo.getSignature())) {
            tvSignature.setText(userInfo.getSignature());
        }

        setSexIcon(userInfo.getSex());
        updateFollowState(userInfo.getIsFocus());
    }

    private void setupList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        RecyclerSetupBuilder recyclerSetup = new RecyclerSetupBuilder(getActivity(), recyclerView);
        recyclerSetup.setColumns(1);
        recyclerSetup.setSpacing(1);
        recyclerSetup.build().apply();
        recyclerView.setNestedScrollingEnabled(false);
        postAdapter = new PostBarAdapter(postList);
        // Child clicks branch by view id. Delete asks for confirmation first. The like toggle
        // reads the item's isPraise: 0 likes, 1 unlikes and any other value does nothing. The
        // poster's avatar opens this same screen for that poster's uid.
        postAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PostBarBean postBarBean = (PostBarBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    confirmDeleteTie(postBarBean.getTieId());
                    break;
                case R.id.tv_praise:
                    if (postBarBean.getIsPraise() == 0) {
                        praise(postBarBean.getTieId(), position);
                    } else if (postBarBean.getIsPraise() == 1) {
                        cancelPraise(postBarBean.getTieId(), position);
                    }
                    break;
                case 2131296573://发帖人头像
                    start(getActivity(), postBarBean.getUid());
                    break;
            }
        });
        // A tap on the row body opens the post detail, passing -1 as the second argument.
        postAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostBarBean postBarBean = (PostBarBean) adapter.getItem(position);
            PostBarDetailActivity.start(getActivity(), postBarBean.getTieId(), -1);
        });

        recyclerView.setAdapter(postAdapter);
        postAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this, 2131755184));
        // Each page request asks for userId's posts with a fixed 0 argument and a new
        // PostListCallback bound to this activity. userId is read when the loader runs, not when
        // the lambda is built.
        refreshLoadUtil.startRefresh(postList, postAdapter, (pageNum, pageSize) ->
                minePageUtil.getPersonalHonepageData(userId, 0, pageNum, pageSize,
                        new PostListCallback(this)));
    }


    /**
     * Acts on the last known followState: 0 follows, 1 unfollows and 2 opens the publish-post
     * screen without changing the follow. Any other value does nothing. Until showUserInfo runs,
     * followState is 0, so a tap sends a follow request.
     */
    @OnClick(R.id.ll_interest)
    public void onViewClicked() {
        if (followState == 0) {
            follow();
        } else if (followState == 1) {
            unfollow();
        } else if (followState == 2) {
            PublishPostBarActivity.start(getActivity());
        }
    }

    /**
     * Only 1 and 2 set a trailing icon on the nickname. Any other value leaves the existing
     * drawables in place.
     */
    private void setSexIcon(int sex) {
        if (sex == 1) {
            tvNick.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(2131231576), null);
        } else if (sex == 2) {
            tvNick.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(2131231577), null);
        }
    }

    /**
     * Stores the state before drawing it so that onViewClicked sees the same value. An unknown
     * state is still stored, but no UI method runs and the button keeps its previous look.
     */
    private void updateFollowState(int state) {
        followState = state;
        if (state == 0) {
            setUnfollowedUi();
        } else if (state == 1) {
            setFollowedUi();
        } else if (state == 2) {
            setMutualUi();
        }
    }

    /**
     * 关注
     */
    private void follow() {
        // On success the state becomes 1 locally without a re-fetch, event 54 is posted on the
        // event bus and the followed look is drawn. A failure changes nothing.
        minePageUtil.httpAddFocus(userId, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                followState = 1;
                EventBusUtils.post(54);
                setFollowedUi();
            }
        });
    }

    /**
     * 取消关注
     */
    private void unfollow() {
        // Reached from state 1. Success sets 0, posts event 54 and restores the unfollowed look.
        minePageUtil.httpCancelFocus(userId, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                followState = 0;
                EventBusUtils.post(54);
                setUnfollowedUi();
            }
        });
    }

    /**
     * Shows the icon again and reapplies the saved colors, because setFollowedUi hid the icon and
     * replaced the color.
     */
    private void setUnfollowedUi() {
        ivInterest.setVisibility(View.VISIBLE);
        ivInterest.setImageResource(2131231575);
        tvInterest.setText(getResources().getString(2131755474));
        tvInterest.setTextColor(defaultInterestTextColors);
        llInterest.setBackgroundResource(2131231573);
    }

    /**
     * Hides the icon and applies a fixed text color and background.
     */
    private void setFollowedUi() {
        ivInterest.setVisibility(View.GONE);
        tvInterest.setText(getResources().getString(2131755475));
        tvInterest.setTextColor(getResources().getColor(2131099977));
        llInterest.setBackgroundResource(2131231266);
    }

    /**
     * Shows the icon with the mutual-state image and text.
     */
    public void setMutualUi() {
        ivInterest.setVisibility(View.VISIBLE);
        ivInterest.setImageResource(2131231574);
        tvInterest.setText(getResources().getString(2131755476));
        llInterest.setBackgroundResource(2131231573);
    }

    /**
     * Edits the item only after the server confirms, using the position captured at tap time. For
     * example, tapping the like toggle on item 2 with isPraise 0 sends a like for its tieId with
     * type 1. Item 2's count then goes through getCorrectAddCount, and isPraise becomes 1 so the
     * next tap unlikes. The whole adapter is then notified.
     */
    private void praise(int id, int position) {
        minePageUtil.httpAddTieZhanOrCollect(id, 1, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                postList.get(position).setPraise(XyzCountUtil.getCorrectAddCount(postList.get(position).getPraise()));
                postList.get(position).setIsPraise(1);
                postAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Mirrors praise: the count goes through getCorrectReduceCount and isPraise returns to 0.
     */
    private void cancelPraise(int id, int position) {
        minePageUtil.httpCancelTieZhanOrCollect(id, 1, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                postList.get(position).setPraise(XyzCountUtil.getCorrectReduceCount(postList.get(position).getPraise()));
                postList.get(position).setIsPraise(0);
                postAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Nothing is sent until OK is pressed in the dialog. After a successful delete, event 72 is
     * posted and the whole list reloads rather than removing just the one item.
     */
    private void confirmDeleteTie(int tieId) {
        ConfirmDialog.show(this, getResources().getString(2131755152),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOkClick() {
                        minePageUtil.httpDeleteTie(tieId, new DataCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                EventBusUtils.post(72);
                                refreshLoadUtil.reloadListData();
                            }
                        });
                    }
                });
    }

    /**
     * Left empty because setup happens in initViews, onReadExtras and initData.
     */
    @Override
    public void initViewData() {

    }
}
