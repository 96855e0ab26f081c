/*
 * Collects a feedback text and a contact and sends them to the server through
 * mineUtil.getHttpCommitFeedbackCreate. The submit button is enabled only while both the content
 * box and the contact box hold text. suggestUtil is given the content box together with
 * tvWriteNum. On success a fixed toast confirms the submission and the screen closes.
 */
package com.xp.xyz.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.utils.helper.InputWatcherUtil;
import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPSubmitSuggestUtil;

/**
 * 类的介绍：意见反馈界面
 */
public class OpinionFeedbackActivity extends BaseTitleBarActivity {
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, OpinionFeedbackActivity.class, bundle);
    }

    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_write_num)
    TextView tvWriteNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private MinePageUitl mineUtil;
    private XPSubmitSuggestUtil suggestUtil;

    /**
     * Uses suggestUtil, so initViews must create it before calling this method.
     */
    private void initTextWatcher() {
        // Both boxes are watched, so an empty contact also keeps submit disabled.
        InputWatcherUtil.watch(new InputWatcherUtil.Callback(){
            @Override
            public void onAllFilled() {
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onEmpty(EditText editText) {
                btnSubmit.setEnabled(false);
            }
        }, edtContent, edtContact);

        suggestUtil.initEditText(edtContent, tvWriteNum);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    public void initViews() {
        mineUtil = new MinePageUitl(getActivity());
        // Must be created before initTextWatcher runs, which reads it.
        suggestUtil = new XPSubmitSuggestUtil(this);
        //输入框监听
        initTextWatcher();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Both values are read as plain strings when the user taps and are sent as typed, contact
        // first.
        mineUtil.getHttpCommitFeedbackCreate(edtContact.getText().toString(), edtContent.getText().toString(), new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The toast text is a fixed resource, not the server's reply.
                ToastUtil.showResource(R.string.prompt_suggest_success);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        setTitleBarAction(true,getResources().getString(R.string.prompt_opinion_feedback));
        setTitleBarColor(R.color.color_mian);
        setStatusBarColor(R.color.color_mian);
    }

    @Override
    public void initViewData() {

    }

}
