/*
 * Shows one user's forum homepage: a header with avatar, blurred avatar background, nickname,
 * area, signature, sex icon and a follow button, above a paged list of that user's posts. The user
 * id comes from the launch bundle and is read by the page loader each time a page is fetched. Each
 * successful page also refreshes the header. What the follow button does depends on focusType,
 * which the server's isFocus value sets and the follow and unfollow calls change. Row actions
 * like, unlike, delete or open posts through MinePageUitl and update the shared list in place.
 */
package com.xp.xyz.ui.forum.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.http.okhttp.OkHttpUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.imageview.MyCircleImageView;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.PersonalHomepageAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.PersonalHomepageBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.PuctureBlurUtil;
import com.xp.xyz.ui.common.util.XyzCountUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalHomepageAct extends BaseTitleBarActivity {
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
    MyCircleImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * Drives pull-to-refresh and paging for list; startRefresh in initRecyclerView wires it to the
     * page loader lambda.
     */
    XPRefreshLoadUtil<PersonalHomepageBean.ListBean> xpRefreshLoadUtil;
    PersonalHomepageAdapter adapter;
    /**
     * Backing list shared with the adapter and filled by xpRefreshLoadUtil; the like and unlike
     * callbacks edit its items in place by position.
     */
    private List<PersonalHomepageBean.ListBean> list = new ArrayList<>();
    private MinePageUitl minePageUitl;
    private XyzBaseDialog xyzBaseDialog;
    /**
     * Holds one of the FOCUS_TYPE_ constants and decides what a tap on the follow button does. It
     * starts at 0, so a tap before the first page arrives acts as follow.
     */
    private int focusType;
    /**
     * 未关注
     */
    public static final int FOCUS_TYPE_NO=0;
    /**
     * 已关注
     */
    public static final int FOCUS_TYPE_ALREADY=1;
    /**
     * 是我的主页，当前登陆用户跟显示用户同一人
     */
    public static final int FOCUS_TYPE_IS_MYSELF=2;
    /**
     * Id of the user whose page is shown, read from the launch bundle under the key userId;
     * Bundle.getInt gives 0 if the key is absent.
     */
    private int userId;
    @Override
    protected int layoutResID() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.personal_homepage_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    public void initViewAndUtil() {
        // Created before initRecyclerView because the page loader and every row action call
        // through it.
        minePageUitl=new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    private void initRecyclerView() {
        xpRefreshLoadUtil=new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(LinearLayout.VERTICAL)
                .build()
                .linearLayoutMgr();
        // Stops the list from handling nested scroll events itself, so scrolling is left to its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PersonalHomepageAdapter(this, list);
        // Child taps: the picture opens this same screen for the post's author, and the like
        // counter toggles by isPraise (0 likes, 1 unlikes, any other value does nothing). Delete
        // asks for confirmation first.
        adapter.setOnItemChildClickListener((mAdapter, view, position) -> {
            PersonalHomepageBean.ListBean bean = (PersonalHomepageBean.ListBean) mAdapter.getItem(position);
            switch (view.getId()){
                case R.id.iv_img:
                    actionStart(getActivity(),bean.getUid());
                    break;
                case R.id.tv_praise_num:
                    if (bean.getIsPraise()==0){
                        httpAddPraise(bean.getTieId(),position);
                    }else if (bean.getIsPraise()==1){
                        httpCancelPraise(bean.getTieId(),position);
                    }

                    break;
                case R.id.tv_delete:
                    showDeletePostBarDialog(bean.getTieId());
                    break;
            }

        });
        // A tap anywhere else on a row opens that post's detail screen.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            PersonalHomepageBean.ListBean bean = (PersonalHomepageBean.ListBean) baseQuickAdapter.getItem(i);
            PostBarDetailAct.actionStart(getActivity(),bean.getTieId(), -1);
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this, R.string.empty_my_posted));
        // The loader receives the page number and page size from xpRefreshLoadUtil and reads
        // userId when it runs, not when the lambda is created.
        xpRefreshLoadUtil.startRefresh(list, adapter, (mPage, pageSize) -> {
            minePageUitl.getPersonalHonepageData(userId, 0, mPage, pageSize, new ResultCallbackListener<PersonalHomepageBean>() {
                @Override
                public void success(PersonalHomepageBean bean) {
                    LogUtil.e("getPersonalHonepageData == success");
                    // Restores the normal empty view, because an earlier error may have replaced
                    // it with the network error view.
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(PersonalHomepageAct.this, R.string.empty_my_posted));
                    if (bean.getUserInfo()!=null){
                        initHomepageUserInfoUi(bean.getUserInfo());
                    }
                    // Hands the page to the loader with a total page count derived from the
                    // server's item count, then ends the refresh or load-more animation.
                    xpRefreshLoadUtil.xyzRefreshListData(bean.getList(), GetTotalPageUtil.withCountGetTotalPage(bean.getCount()));
                    xpRefreshLoadUtil.stopRefreshLoad();
                    hiddenLoading();
                }

                @Override
                public void error() {
                    hiddenLoading();
                    LogUtil.e("getPersonalHonepageData == error2");
                    xpRefreshLoadUtil.stopRefreshLoad();
                    // On failure the empty view becomes a retry view; retrying shows the loading
                    // indicator and reloads the list.
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                        showLoading();
                        xpRefreshLoadUtil.reloadListData();
                    }));
                }
            });
        });
    }
   /**
    * Fills the header from the user info. A text field keeps its previous text when the server
    * value is empty. The avatar URL is used twice, loaded into the circle image and downloaded for
    * the blurred background, and a default drawable stands in when it is empty.
    */
   final void initHomepageUserInfoUi(PersonalHomepageBean.UserInfoBean userInfoBean){
       GlideUtil.INSTANCE.loadImageMyCircle(getActivity(),userInfoBean.getHeadImg(),R.drawable.user_pic_head,ivHead);
       if (!StringUtil.isEmpty(userInfoBean.getHeadImg())){
           withUrlDownloadFileSetBackground(userInfoBean.getHeadImg());
       }else {
           llPersonalBg.setBackgroundResource(R.drawable.user_pic_head);
       }
       if (!StringUtil.isEmpty(userInfoBean.getNickname())){
           tvNick.setText(userInfoBean.getNickname());
       }
       if (!StringUtil.isEmpty(userInfoBean.getArea())){
           tvAddress.setText(userInfoBean.getArea());
       }
       if (!StringUtil.isEmpty(userInfoBean.getSignature())){
           tvSignature.setText(userInfoBean.getSignature());
       }
       withSexSelectShowImage(userInfoBean.getSex());
       withStateShowInterestUi(userInfoBean.getIsFocus());
    }
    /**
     * 加载性别图标
     * @param sex 1 男性 2 女性
     */
    private void withSexSelectShowImage(int  sex){
        // Any value other than 1 or 2 leaves the nickname's drawable unchanged.
        if (sex==1){
            tvNick.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.yhzy_icon_nanxing_dis), null);
        }
        else if (sex==2){
            tvNick.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.yhzy_icon_nvxing_dis), null);
        }
    }

    /**
     *
     * @param state  0、未关注，显示关注按钮   1、已关注，显示已关注字样  2、是我的主页，发布帖子
     */
    private void withStateShowInterestUi(int  state){
        // Stores the state before drawing it, so onViewClicked acts on what is shown. Values
        // outside 0 to 2 are stored but leave the button as it was.
        focusType=state;
        if (state==FOCUS_TYPE_NO){
            showUnFocusUi();
        }else if (state==FOCUS_TYPE_ALREADY){
            showAlreadyFocusUi();
        }else if (state==FOCUS_TYPE_IS_MYSELF){
            showIsMyHomepageUi();
        }
    }

    /**
     *功能描述 通过图片的路径获取一张图片为虚化模糊的Bitmap

     */
    private void withUrlDownloadFileSetBackground(String url) {
        // The success callback posts to the UI thread before touching the view; on error the
        // background stays as it was.
        OkHttpUtil.downFileToBitmap(url, new OkHttpUtil.OnMyDownloadCallback() {
            @Override
            public void success(Bitmap bitmap) {
                getActivity().runOnUiThread(()-> {
                    llPersonalBg.setBackground(PuctureBlurUtil.renderBlurBitmap(getActivity(), bitmap));
                });
            }
            @Override
            public void error(Exception error) {

            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Runs with the launch bundle and stores userId for the page loader.
        userId=bundle.getInt("userId");
    }

    /**
     * Starts this screen for a user; the bundle key must match the one initData reads.
     */
    public static void actionStart(Context context,int userId){
        Bundle bundle=new Bundle();
        bundle.putInt("userId",userId);
        IntentUtil.intentToActivity(context,PersonalHomepageAct.class,bundle);
    }


    private void showDeletePostBarDialog(int tieId) {
        // The dialog is built once and reused. Each call replaces its text and listener, so
        // confirming deletes the post from the latest call.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.delete_post_bar_dilog_message), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {
            }

            @Override
            public void rightBtn() {
                minePageUitl.httpDeleteTie(tieId, new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject data) {
                        // Other screens are notified of the deletion, then the list reloads so the
                        // removed post disappears.
                        postEvent(MessageEvent.DELETE_TIE_SUCCESS);
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }
        });
        xyzBaseDialog.show();

    }

    /**
     * Follows, unfollows or opens the post composer depending on focusType.
     */
    @OnClick(R.id.ll_interest)
    public void onViewClicked() {
        if (focusType==FOCUS_TYPE_NO){
            httpAddFocus();
        }else if (focusType==FOCUS_TYPE_ALREADY){
            httpCancelFocus();
        }else if (focusType==FOCUS_TYPE_IS_MYSELF){
            PublishPostBarAct.actionStart(getActivity());
        }
    }

    private void httpAddFocus() {
        minePageUitl.httpAddFocus(userId, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                // focusType changes only after the server accepts the request, so the button keeps
                // matching the server; the event tells other screens.
                focusType=FOCUS_TYPE_ALREADY;
                postEvent(MessageEvent.FOCUS_OR_CANCEL_PERSONAL_SUCCESS);
                showAlreadyFocusUi();
            }
        });

    }

    private void httpCancelFocus() {
        minePageUitl.httpCancelFocus(userId, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                focusType=FOCUS_TYPE_NO;
                postEvent(MessageEvent.FOCUS_OR_CANCEL_PERSONAL_SUCCESS);
                showUnFocusUi();
            }
        });
    }
    /**
     * 点赞接口
     */
    private void httpAddPraise(int tieId,int  index) {
        minePageUitl.httpAddTieZhanOrCollect(tieId,1, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                // Updates the cached row at index instead of refetching: the count goes through
                // XyzCountUtil, isPraise becomes 1, and the whole adapter redraws.
                list.get(index).setPraise(XyzCountUtil.getCorrectAddCount(list.get(index).getPraise()));
                list.get(index).setIsPraise(1);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 取消点赞接口
     */
    private void httpCancelPraise(int tieId,int  index) {
        minePageUitl.httpCancelTieZhanOrCollect(tieId,1, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                // Counterpart of httpAddPraise: XyzCountUtil reduces the count and isPraise goes
                // back to 0.
                list.get(index).setPraise(XyzCountUtil.getCorrectReduceCount(list.get(index).getPraise()));
                list.get(index).setIsPraise(0);
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Followed look: the icon is hidden, and the label, text colour and background switch to the
     * followed style.
     */
    private void showAlreadyFocusUi(){
        ivInterest.setVisibility(View.GONE);
        tvInterest.setText(getResources().getString(R.string.personal_homepage_already_interest));
        ColorUtil.setTextColor(tvInterest,R.color.white);
        llInterest.setBackgroundResource(R.drawable.yhzy_btn_yiguanzhu_nor);
    }

    private void showUnFocusUi(){
        ivInterest.setVisibility(View.VISIBLE);
        ivInterest.setImageResource(R.drawable.yhzy_icon_jiahao_nor);
        tvInterest.setText(getResources().getString(R.string.personal_homepage_add_interest));
        llInterest.setBackgroundResource(R.drawable.yhzy_btn_weiguanzhu_nor);
    }

    /**
     * Own page: shows the publish icon and label on the same background the unfollowed state uses.
     */
    public void showIsMyHomepageUi(){
        ivInterest.setVisibility(View.VISIBLE);
        ivInterest.setImageResource(R.drawable.yhzy_icon_fabu_nor);
        tvInterest.setText(getResources().getString(R.string.personal_homepage_public_postbar));
        llInterest.setBackgroundResource(R.drawable.yhzy_btn_weiguanzhu_nor);
    }
}
