/*
 * Shows one detail item, either a general question (type 0) or a system message (type 1), fetched
 * from the server by id. onReadExtras stores type and id from the launch extras and applies the
 * user's locale. initViews then sets the title for the type, prepares the web view and requests
 * the detail. On success the callback keeps the bean and bindDetail fills the title, the time and
 * the HTML content. A message also posts event 9 through EventBusUtils.
 */
package com.xp.xyz.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import common.frame.base.util.text.InputUtil;
import common.framework.app.helper.util.TimeUtil;
import common.framework.app.helper.web.WebViewUtil;
import common.framework.app.launch.ActivityLauncher;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.setting.QuestionDetailBean;
import com.xp.xyz.bean.setting.SystemMessageDetailBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.request.MinePageUitl;

import java.util.Locale;

public class GeneralQuestionDetailActivity extends BaseTitleBarActivity {
    /**
     * type selects what is loaded: 0 for a question and 1 for a system message. Any other value
     * loads nothing.
     */
    public static void start(Context context, int type, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        ActivityLauncher.start(context, GeneralQuestionDetailActivity.class, bundle);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private int type;
    private int id;

    private MinePageUitl mineUtil;
    private QuestionDetailBean questionDetail;
    private SystemMessageDetailBean messageDetail;

    private void loadContent(String htmlText){
        WebViewUtil.loadHtml(htmlText, webView);
    }

    private void requestDetail() {
        // Types other than 0 and 1 send no request, so the views stay as the layout left them.
        if (type == 0) {
            mineUtil.getHttpQuestionDetail(id, new DataCallback<QuestionDetailBean>() {
                @Override
                public void onSuccess(QuestionDetailBean questionDetailBean) {
                    questionDetail = questionDetailBean;
                    bindDetail();
                }    }
            );
        } else if (type == 1) {
            mineUtil.getHttpMessageDetail(id, new DataCallback<SystemMessageDetailBean>() {
                @Override
                public void onSuccess(SystemMessageDetailBean bean) {
                    messageDetail = bean;
                    bindDetail();
                    // Posted only after a message has been bound, never for a question.
                    EventBusUtils.post(9);
                }
            });
        }
    }

    private void bindDetail() {
        if (type == 0) {
            // Each part is set only when its text is not empty, so a missing field leaves that
            // view unchanged.
            if (!InputUtil.isEmpty(questionDetail.getQuestion())) {
                tvTitle.setText(questionDetail.getQuestion());
            }
            if (!InputUtil.isEmpty(questionDetail.getCreate_time())) {
                // create_time is handed to TimeUtil.formatTime as the string the bean holds.
                tvTime.setText(TimeUtil.formatTime(questionDetail.getCreate_time()));
            }
            if (!InputUtil.isEmpty(questionDetail.getContent())){
                loadContentOnUi(questionDetail.getContent());
            }
        } else if (type == 1) {
            if (!InputUtil.isEmpty(messageDetail.getTitle())) {
                tvTitle.setText(messageDetail.getTitle());
            }
            if (!InputUtil.isEmpty(messageDetail.getCreate_time())) {
                tvTime.setText(TimeUtil.formatTime(messageDetail.getCreate_time()));
            }
            if (!InputUtil.isEmpty(messageDetail.getContent())) {
                loadContentOnUi(messageDetail.getContent());
            }
        }
    }

    /**
     * The web load is passed to runOnUiThread, which runs it at once on the UI thread or otherwise
     * queues it there.
     */
    private void loadContentOnUi(String htmlStr) {
        runOnUiThread(() -> loadContent(htmlStr));
    }

    private void initWebView(){
        WebViewUtil.init(webView);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_general_question_detail;
    }

    @Override
    public void initViews() {
        mineUtil = new MinePageUitl(getActivity());
        // Reads the type stored by onReadExtras; if that has not run, type is 0 and the question
        // title is used. Other types leave the title unset here.
        switch (type){
            case 0:
                configureTitleBar(getResources().getString(R.string.prompt_general_question_detail));
                break;
            case 1:
                configureTitleBar(getResources().getString(R.string.prompt_sys_message_detail));
                break;
        }

        // The web view is set up before the request, so content that arrives later loads into a
        // prepared view.
        initWebView();
        requestDetail();
    }
    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        // Both values default to 0 when the extra is absent, which selects the question branch.
        this.type = bundle.getInt("type");
        this.id = bundle.getInt("id");
        // The user's saved locale is applied to the activity and to the application context, so
        // text on this screen follows it.
        Locale language = LocaleUtils.getUserLocale(this.getApplicationContext());
        LocaleUtils.updateLocale(this, language);
        LocaleUtils.updateLocale(this.getApplicationContext(), language);
    }
    @Override
    protected void initData() {
        setTitleBarAction(true,getResources().getString(R.string.prompt_general_question_detail));
        setTitleBarColor(R.color.color_mian);
        setStatusBarColor(R.color.color_mian);
    }

    @Override
    public void initViewData() {

    }


}
