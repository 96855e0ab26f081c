/*
 * Shows one detail page, either a question or a system message depending on the launch type.
 * actionStart packs type and id into a Bundle, and initData reads them back. initViewAndUtil then
 * sets the title, configures the WebView and fetches the matching bean through MinePageUitl. The
 * success callback stores the bean and fills the title, time and HTML body. Message detail also
 * announces on EventBus that the message was read.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.font.WebViewUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.QuestionDetailBean;
import com.xp.xyz.bean.SystemMessageDetailBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.mine.util.MinePageUitl;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GeneralQuestionDetailAct extends BaseTitleBarActivity {

    /**
     * Picks the branch in every method; it is TYPE_QUESTION_DETAIL or TYPE_MESSAGE_DETAIL, and any
     * other value leaves the title unchanged and fetches nothing.
     */
    private int type;
    /**
     * Server id of the question or message, passed unchanged to the fetch call.
     */
    private int id;
    public static final int TYPE_QUESTION_DETAIL=0;
    public static final int TYPE_MESSAGE_DETAIL=1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private MinePageUitl minePageUitl;
    /**
     * Filled only by the question fetch callback; initQuestionDetailUi reads it without a null
     * check, so that method must run after the callback has stored it.
     */
    private QuestionDetailBean questionDetailBean;
    /**
     * Filled only by the message fetch callback, under the same rule as questionDetailBean.
     */
    private SystemMessageDetailBean systemMessageDetailBean;

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true,getResources().getString(R.string.general_question_detail_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    public void initViewAndUtil() {
        minePageUitl=new MinePageUitl(getActivity());
        if(type==TYPE_QUESTION_DETAIL){
            setTitleText(getResources().getString(R.string.general_question_detail_title));
        }
        else if(type==TYPE_MESSAGE_DETAIL){
            setTitleText(getResources().getString(R.string.system_message_title));
        }
        initWebView();
        httpGetQuestionDetailData();
    }

    private void initWebView(){
        WebViewUtil.setWebViewSetting(webView);
    }

    /**
     * Moves the HTML load onto the UI thread, because Android requires WebView calls to run there.
     */
    private void showViewData(final String desc) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml(desc);
            }
        });
    }

    private void LoadHtml(String html) {
        WebViewUtil.loadHtml(html,webView);
    }

    /**
     * Only the success callback is handled, so a failed fetch leaves the page with its layout
     * defaults.
     */
    private void httpGetQuestionDetailData(){
        if(type==TYPE_QUESTION_DETAIL){
            minePageUitl.getHttpQuestionDetail(id, new ResultCallbackListener<QuestionDetailBean>() {
                @Override
                public void success(QuestionDetailBean data) {
                    questionDetailBean=data;
                    initQuestionDetailUi();
                }
            });
        }
        else if(type==TYPE_MESSAGE_DETAIL){
            minePageUitl.getHttpMessageDetail(id, new ResultCallbackListener<SystemMessageDetailBean>() {
                @Override
                public void success(SystemMessageDetailBean data) {
                    systemMessageDetailBean=data;
                    initQuestionDetailUi();
                    // Posted after the UI is filled and only on success, so listeners learn the
                    // message was read only when its detail actually arrived.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.READ_SYSTEM_MESSAGE_SUCCESS));
                }
            });
        }
    }

    /**
     * Each field is applied only when non-empty. An empty title or time keeps the layout's text,
     * and an empty content never touches the WebView. create_time goes through DateUtil before
     * display.
     */
    private void initQuestionDetailUi(){
        if(type==TYPE_QUESTION_DETAIL){
            if(!StringUtil.isEmpty(questionDetailBean.getQuestion())){
                tvTitle.setText(questionDetailBean.getQuestion());
            }
            if(!StringUtil.isEmpty(questionDetailBean.getCreate_time())){
                tvTime.setText(DateUtil.getDateFromDateAndTime(questionDetailBean.getCreate_time()));
            }
            if(!StringUtil.isEmpty(questionDetailBean.getContent())){
                showViewData(questionDetailBean.getContent());
            }
        }
        else if(type==TYPE_MESSAGE_DETAIL){
            if(!StringUtil.isEmpty(systemMessageDetailBean.getTitle())){
                tvTitle.setText(systemMessageDetailBean.getTitle());
            }
            if(!StringUtil.isEmpty(systemMessageDetailBean.getCreate_time())){
                tvTime.setText(DateUtil.getDateFromDateAndTime(systemMessageDetailBean.getCreate_time()));
            }
            if(!StringUtil.isEmpty(systemMessageDetailBean.getContent())){
                showViewData(systemMessageDetailBean.getContent());
            }
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_general_question_detail;
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        type=data.getInt("type");
        id=data.getInt("id");

        Locale locale = LocaleUtils.getUserLocale(getApplicationContext());
        LocaleUtils.updateLocale(this,locale);
        LocaleUtils.updateLocale(getApplicationContext(),locale);
    }

    /**
     * type should be TYPE_QUESTION_DETAIL or TYPE_MESSAGE_DETAIL; both values travel in the Bundle
     * that initData reads.
     */
    public static void actionStart(Context mContext, int type,int id){
        Bundle data=new Bundle();
        data.putInt("type",type);
        data.putInt("id",id);
        IntentUtil.intentToActivity(mContext, GeneralQuestionDetailAct.class,data);
    }
}
