/*
 * Shows a single forum post with its paged comment list, and lets the user praise, collect,
 * comment on or delete it. actionStart puts tieId and commentId into the bundle, initData reads
 * them back, and initRecyclerView registers a refresh callback that fetches the whole post detail
 * through minePageUitl for each page. On success the response is stored in tieDetailBean, the
 * header is drawn by initTieDetailUi, and the comments go to xpRefreshLoadUtil. Every successful
 * action posts a MessageEvent and calls reloadListData, which fetches the detail again and redraws
 * the header. tieDetailBean stays null until the first load succeeds, and the click handlers read
 * it when they run.
 */
package com.xp.xyz.ui.forum.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import xyz.doikki.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.PostBarDetailAdapter;
import com.xp.xyz.adapter.SufPictureAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.SufFileBean;
import com.xp.xyz.bean.TieDetailBean;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.act.PhotoViewAct;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.GetVideoFirstPageUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.DeletePostBarEvaluationDialog;
import com.xp.xyz.widget.dialog.EvaluationDialog;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import exo.ExoMediaPlayerFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import videocontroller.StandardVideoController;

/**
 * 描述：帖子详情
 */

public class PostBarDetailAct extends BaseTitleBarActivity {

    /**
     * Sent as the type argument to the add and cancel requests; after success only TYPE_COLLECT
     * updates the local isCollect flag and shows a toast.
     */
    public static final int TYPE_PRAISE = 1; //点赞
    public static final int TYPE_COLLECT = 2; //收藏

    public static final int TYPE_IS_MY_POST_BAR = 1; //是我自己的帖子

    public static final int TYPE_IS_OTHER_POST_BAR = 2; //不是我自己的帖子

    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete_post_bar)
    TextView tvDeletePostBar;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerViewPicture; //图片列表
    @BindView(R.id.tv_content)
    TextView tvContent; //内容
    @BindView(R.id.tv_classify_type)
    TextView tvClassifyType; //类型
    @BindView(R.id.iv_collection)
    ImageView ivCollection; //收藏
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum; //点赞
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum; //评论
    @BindView(R.id.recyclerViewComment)
    NoScrollRecyclerView recyclerViewComment; //评论列表
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cv_video)
    CardView cvVideo;

    @BindView(R.id.player)
    VideoView player;

    /**
     * Loads the first frame of the post's video so it can be shown as the player controller's
     * thumbnail.
     */
    GetVideoFirstPageUtil getVideoFirstPageUtil;

    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;

    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Created on first use and then reused; its callback is replaced each time it is shown, so it
     * always deletes the comment that was tapped last.
     */
    private DeletePostBarEvaluationDialog deleteDialog;    //删除评论弹框
    /**
     * Post deletion confirm dialog; created on first use and then reused.
     */
    private XyzBaseDialog xyzBaseDialog;

    /**
     * Created once in initViewAndUtil and attached to player only when the post's first file is a
     * video; its thumb receives the loaded first frame.
     */
    private StandardVideoController controller;

    /**
     * Drives refresh and paging for the comment list; it calls the refresh callback with the
     * current page and page size.
     */
    XPRefreshLoadUtil<TieDetailBean.CommentListBean.ListBean> xpRefreshLoadUtil;
    /**
     * Latest detail response, written before initTieDetailUi runs; the collect handlers also
     * change its isCollect flag locally.
     */
    TieDetailBean tieDetailBean;
    /**
     * Backing list shared by the adapter and xpRefreshLoadUtil, which fills it with each page of
     * comments.
     */
    private List<TieDetailBean.CommentListBean.ListBean> list = new ArrayList<>();
    PostBarDetailAdapter adapter;
    private MinePageUitl minePageUitl;
    /**
     * Read from the bundle in initData and sent with every detail request.
     */
    private int tieId;
    /**
     * Compared with a tapped comment's fromUid to choose between the delete dialog and the reply
     * dialog.
     */
    private int mySelfId; //我自己的id
    /**
     * Sent with every detail request; when it is not -1, a successful load also posts
     * NOTIFY_MESSAGE_LIST_UPDATE.
     */
    private int commentId;
    /**
     * Created on first use; its collect icon is synced with tieDetailBean whenever the collect
     * state changes.
     */
    private EvaluationDialog evaluationDialog; //评论弹框

    @Override
    protected int layoutResID() {
        return R.layout.activity_post_bar_detail;
    }

    @Override
    public void initViewAndUtil() {
        // The helpers are created before initRecyclerView, because the refresh callback it
        // registers calls minePageUitl.
        minePageUitl = new MinePageUitl(getActivity());
        getVideoFirstPageUtil = new GetVideoFirstPageUtil(getActivity());

        controller = new StandardVideoController(getActivity());

        //获取自己的id
        mySelfId = UserData.getInstance().getUid();

        initRecyclerView();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.past_bar_detail_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 封装照片
     *
     * @param recyclerViewPicture
     * @param mList
     */
    private void initSufPictureRecyclerView(NoScrollRecyclerView recyclerViewPicture, List<SufFileBean> mList) {
        List<SufFileBean> sufFileBeanList = new ArrayList<>();
        sufFileBeanList.clear();
        sufFileBeanList.addAll(mList);

        // -10dp is converted to pixels and passed to the builder as paddingTop.
        int space = PixelsTools.dip2Px(getActivity(), -10);

        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerViewPicture)
                .paddingTop(space)
                .size(3);
        builder.build().gridLayoutMgr();

        SufPictureAdapter adapter = new SufPictureAdapter(sufFileBeanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<String> arrayList = new ArrayList<>();
                arrayList.clear();

                for (SufFileBean bean : sufFileBeanList) {
                    arrayList.add(bean.getFile());
                }

                PhotoViewAct.actionStart(getActivity(), arrayList, position);
            }
        });

        recyclerViewPicture.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * The comment list cannot scroll and has nested scrolling turned off, so scrolling is left to
     * the surrounding refresh layout.
     */
    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerViewComment)
                .size(1)
                .orientation(RecyclerView.VERTICAL)
                .canScroll(false);
        builder.build().linearLayoutMgr();
        recyclerViewComment.setNestedScrollingEnabled(false);

        adapter = new PostBarDetailAdapter(list);

        // Tapping your own comment offers to delete it by its commentId; tapping anyone else's
        // comment opens the reply dialog with that author as toUid.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TieDetailBean.CommentListBean.ListBean collectTieBean = (TieDetailBean.CommentListBean.ListBean) adapter.getItem(position);

                if(mySelfId == collectTieBean.getFromUid()){
                    showDeleteEvaluationDialog(collectTieBean.getCommentId());
                }else {
                    showEvaluationDialog(collectTieBean.getFromUid());
                }

            }
        });

        // Every page request fetches the full post detail, so the header is drawn again on each
        // refresh and each page load.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshCallback() {
            @Override
            public void refresh(int currentPage, int pageSize) {
                minePageUitl.getHttpTieDetail(tieId, commentId, currentPage, pageSize, new ResultCallbackListener<TieDetailBean>() {
                    @Override
                    public void success(TieDetailBean tieDetailBean) {
                        // Must be stored before initTieDetailUi, which reads only this field.
                        PostBarDetailAct.this.tieDetailBean = tieDetailBean;

                        notifyMessageListUpdate(); //通知我的消息列表置为已读

                        initTieDetailUi();

                        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(PostBarDetailAct.this));
                        // The total page count is derived from the server's comment count, so
                        // xpRefreshLoadUtil knows when to stop loading more pages.
                        xpRefreshLoadUtil.xyzRefreshListData(PostBarDetailAct.this.tieDetailBean.getCommentList().getList(),
                                GetTotalPageUtil.withCountGetTotalPage(tieDetailBean.getCommentList().getCount()));

                        // Posted on every successful load, whether or not commentId is -1.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.READ_MY_MESSAGE_SUCCESS)); //通知我的消息置为已读

                        xpRefreshLoadUtil.stopRefreshLoad();

                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // On failure the empty view becomes a network-error view; its retry action
                        // shows loading and reloads the list from the start.
                        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(),()->{
                            showLoading();
                            xpRefreshLoadUtil.reloadListData();
                        }));
                    }
                });

            }
        });


        recyclerViewComment.setAdapter(adapter);

        // Shown until the first response comes back and replaces it.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    }

    /**
     * 初始化帖子信息
     */
    void initTieDetailUi() {

        if (!StringUtil.isEmpty(tieDetailBean.getHeadImg())) {
            GlideUtil.INSTANCE.loadImage(getActivity(), tieDetailBean.getHeadImg(), R.drawable.user_pic_head, ivImg);
        }

        if (!StringUtil.isEmpty(tieDetailBean.getNickname())) {
            tvNick.setText(tieDetailBean.getNickname());
        }

        if (!StringUtil.isEmpty(tieDetailBean.getCreateTime())) {
            tvTime.setText(tieDetailBean.getCreateTime());
        }

        if (tieDetailBean.getIsTop() == 0) { //未置顶
            tvToTop.setVisibility(View.GONE);
        } else if (tieDetailBean.getIsTop() == 1) { //已经置顶
            tvToTop.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(tieDetailBean.getContent())) {
            tvContent.setText(tieDetailBean.getContent());
        }

        if (!StringUtil.isEmpty(tieDetailBean.getName())) {
            tvClassifyType.setText(tieDetailBean.getName());
        }

        if (tieDetailBean.getCanDelete() == 1) { //可以删除
            tvDeletePostBar.setVisibility(View.VISIBLE);
        } else if (tieDetailBean.getCanDelete() == 0) { //不可删除
            tvDeletePostBar.setVisibility(View.GONE);
        }

        tvPraiseNum.setText(tieDetailBean.getPraise());
        tvCommentNum.setText(tieDetailBean.getComments());

        if (tieDetailBean.getIsPraise() == 1) { //已赞
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.tieba_icon_dianzan_nor), null, null, null);
        } else if (tieDetailBean.getIsPraise() == 0) { //未赞
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.icon_dianzan_nor), null, null, null);
        }

        // Only the first file's type decides the media block: type 1 shows all files in the image
        // grid, and type 2 plays the first file's URL as video. With any other type, neither
        // view's visibility is changed.
        if (tieDetailBean.getFiles().size() != 0) {
            if (tieDetailBean.getFiles().get(0).getType() == 1) { //有图片 无视频
                cvVideo.setVisibility(View.GONE);
                recyclerViewPicture.setVisibility(View.VISIBLE);

                initSufPictureRecyclerView(recyclerViewPicture, tieDetailBean.getFiles());

            } else if (tieDetailBean.getFiles().get(0).getType() == 2) { //有视频 无图片

                cvVideo.setVisibility(View.VISIBLE);
                recyclerViewPicture.setVisibility(View.GONE);

                controller.setTitle("");

                player.setVideoController(controller);
                // The controller and ExoPlayer factory are set before setUrl, so the player has
                // its factory before it is given a source.
                player.setPlayerFactory(ExoMediaPlayerFactory.create(this));

                player.setUrl(tieDetailBean.getFiles().get(0).getFile());

                getVideoFirstPageUtil.getNetVideoBitmap(tieDetailBean.getFiles().get(0).getFile(), new GetVideoFirstPageUtil.FirstFrameCallback() {
                    @Override
                    public void finish(Bitmap bitmap) {
                        controller.getThumb().setImageBitmap(bitmap);
                    }
                });

            }
        }

        // Set again on each render, replacing the previous listener; it reads tieDetailBean when
        // clicked. isPraise is not changed locally on success, so the new state only appears after
        // the reload.
        tvPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tieDetailBean.getIsPraise() == 0) {

                    httpAddPraiseOrCollect(tieDetailBean.getTieId(), TYPE_PRAISE);

                } else if (tieDetailBean.getIsPraise() == 1) {

                    httpCancelPraiseOrCollect(tieDetailBean.getTieId(), TYPE_PRAISE);
                }
            }
        });

        // This replaces the click listener that ButterKnife bound to this view, so after the first
        // load, deletion uses the tieId from the response rather than the one from the bundle.
        tvDeletePostBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeletePostBarDialog(tieDetailBean.getTieId());
            }
        });

        if (tieDetailBean.getIsCollect() == 1) { //已收藏
            ivCollection.setImageResource(R.drawable.tzxq_icon_shoucang_selected);
        } else if (tieDetailBean.getIsCollect() == 0) { //未收藏
            ivCollection.setImageResource(R.drawable.tzxq_icon_shoucang_nor);
        }
    }


    @OnClick({R.id.iv_collection, R.id.iv_expression, R.id.tv_delete_post_bar, R.id.ll_evaluation})
    public void onViewClicked(View view) {
        // Every branch except post deletion reads tieDetailBean, so clicks before the first load
        // are ignored; deletion uses the tieId field from the bundle instead.
        if (tieDetailBean == null && view.getId() != R.id.tv_delete_post_bar) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_collection:  //是否收藏
                if (tieDetailBean.getIsCollect() == 0) { //未收藏
                    httpAddPraiseOrCollect(tieDetailBean.getTieId(), TYPE_COLLECT);
                } else if (tieDetailBean.getIsCollect() == 1) {//已收藏
                    httpCancelPraiseOrCollect(tieDetailBean.getTieId(), TYPE_COLLECT);
                }

                break;

            case R.id.iv_expression: //表情评论
                // toUid 0 here, unlike a comment tap, which passes the comment author's uid.
                showEvaluationDialog(0);
                break;
            case R.id.tv_delete_post_bar: //删除帖子bar
                showDeletePostBarDialog(tieId); //显示删除帖子
                break;

            case R.id.ll_evaluation: //评论
                showEvaluationDialog(0);

                break;
        }
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        tieId = bundle.getInt("tieId");
        commentId = bundle.getInt("commentId");
    }

    /**
     * 动作启动
     *
     * @param context
     * @param tieId
     * @param commentId
     */
    public static void actionStart(Context context, int tieId, int commentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("tieId", tieId);
        bundle.putInt("commentId", commentId);
        IntentUtil.intentToActivity(context, PostBarDetailAct.class, bundle);
    }


    /**
     * 显示删除评论dialog
     */
    private void showDeleteEvaluationDialog(int deleteCommentCommentId) {
        if (deleteDialog == null) {
            deleteDialog = new DeletePostBarEvaluationDialog(getActivity());
        }
        // The listener is set again on every call so the lambda captures the current comment id.
        // On success it shows the server's message, notifies other screens and reloads comments
        // from page one.
        deleteDialog.setCallbackListener(() ->
                minePageUitl.getHttpTieDeleteComment(deleteCommentCommentId, new ResultCallbackListener<String>() {
                    @Override
                    public void success(String result) {
                        ToastUtil.showToast(result);

                        postEvent(MessageEvent.COMMENT_COLLECT_POST_BAR_SUCCESS);

                        //请求数据 刷新列表
                        xpRefreshLoadUtil.reloadListData();
                    }
                }));

        deleteDialog.show();
    }

    /**
     * 显示删除帖子dialog
     */
    private void showDeletePostBarDialog(int tieId) {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }

        // Only the message is supplied; null is passed for both button labels.
        xyzBaseDialog.setDialogTitleLeftAndRightStr(
                getResources().getString(R.string.delete_post_bar_dilog_message),
                null, null
        );

        // The left button does nothing; the right button deletes the post, posts an event and
        // closes this screen.
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                minePageUitl.httpDeleteTie(tieId, new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject result) {
                        postEvent(MessageEvent.COMMENT_COLLECT_POST_BAR_SUCCESS);
                        finish();
                    }
                });

            }
        });
        xyzBaseDialog.show();
    }


    /**
     * tieDetailBean must already be loaded: comment taps exist only after a load, and
     * onViewClicked returns early while it is null.
     */
    private void showEvaluationDialog(int toUid) {
        if (evaluationDialog == null) {
            evaluationDialog = new EvaluationDialog(getActivity());
        }

        // Syncs the dialog's collect icon with the current flag before each showing.
        evaluationDialog.setDialogCollcetImg(tieDetailBean.getIsCollect());
        // Replaced on every call so commit uses this call's toUid.
        evaluationDialog.setXPReplyEvalupteDialogListener(new EvaluationDialog.XPReplyEvalupteDialogListener() {
            @Override
            public void commit(String replyContent) {
                minePageUitl.getHttpTieComment(tieDetailBean.getTieId(), toUid, replyContent, new ResultCallbackListener<String>() {
                    @Override
                    public void success(String result) {

                        ToastUtil.showToast(result);

                        //清空评论框
                        evaluationDialog.setEditTextStringNull();
                        // Clears the input and hides the dialog only after a successful post, so a
                        // failed post keeps the typed text.
                        evaluationDialog.hideDialog();

                        postEvent(MessageEvent.COMMENT_COLLECT_POST_BAR_SUCCESS);

                        //请求数据 刷新列表
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }

            @Override
            public void collect() {
                // Same toggle as the collection icon: 0 sends an add request and 1 sends a cancel
                // request.
                if (tieDetailBean.getIsCollect() == 0) { //未收藏
                    httpAddPraiseOrCollect(tieDetailBean.getTieId(), TYPE_COLLECT);
                } else if (tieDetailBean.getIsCollect() == 1) {//已收藏
                    httpCancelPraiseOrCollect(tieDetailBean.getTieId(), TYPE_COLLECT);
                }
            }
        });

        evaluationDialog.showDialog();
    }

    /**
     * 添加点赞和收藏成功
     *
     * @param tieId
     * @param type
     */
    private void httpAddPraiseOrCollect(int tieId, final int type) {
        minePageUitl.httpAddTieZhanOrCollect(tieId, type, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject result) {
                if (type == PostBarDetailAct.TYPE_COLLECT) {
                    tieDetailBean.setIsCollect(1);
                }

                // The dialog exists only after it has been opened once, so this is skipped until
                // then.
                if (evaluationDialog != null) {
                    evaluationDialog.setDialogCollcetImg(tieDetailBean.getIsCollect());
                }

                postEvent(MessageEvent.COMMENT_COLLECT_POST_BAR_SUCCESS);

                if (type == PostBarDetailAct.TYPE_COLLECT) {
                    postEvent(MessageEvent.COLLECTION_OR_CANCEL_POST_BAR_SUCCESS); //收藏或取消成功
                    ToastUtil.showToast(getResources().getString(R.string.post_bar_collect_success));
                }

                xpRefreshLoadUtil.reloadListData();
            }
        });
    }

    /**
     * 取消点赞和收藏成功
     *
     * @param tieId
     * @param type
     */
    private void httpCancelPraiseOrCollect(int tieId, final int type) {
        minePageUitl.httpCancelTieZhanOrCollect(tieId, type, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject result) {

                if (type == PostBarDetailAct.TYPE_COLLECT) {
                    tieDetailBean.setIsCollect(0);
                }

                if (evaluationDialog != null) {
                    evaluationDialog.setDialogCollcetImg(tieDetailBean.getIsCollect());
                }

                postEvent(MessageEvent.COMMENT_COLLECT_POST_BAR_SUCCESS);

                if (type == PostBarDetailAct.TYPE_COLLECT) {

                    postEvent(MessageEvent.COLLECTION_OR_CANCEL_POST_BAR_SUCCESS); //收藏或取消成功

                    ToastUtil.showToast(getResources().getString(R.string.post_bar_cancel_collect_success));
                }


                xpRefreshLoadUtil.reloadListData();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        // Pauses video playback when the screen leaves the foreground.
        player.pause(); //暂停播放
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the activity is destroyed.
        player.release(); //释放

    }


    /**
     * 通知我的消息列表置为已读
     */
    void notifyMessageListUpdate() {
        if (commentId != -1) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.NOTIFY_MESSAGE_LIST_UPDATE));
        }
    }
}
