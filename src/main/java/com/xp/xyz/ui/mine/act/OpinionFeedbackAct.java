/*
 * Feedback screen with a content box, a contact box and a submit button. The button is disabled
 * when EditUtil reports an empty box and enabled when both boxes are filled, and
 * XPSubmitSuggestUtil ties the content box to the count label. A click sends the contact and
 * content through MinePageUitl, and the screen closes after a success toast.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.EditUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.ui.setting.util.XPSubmitSuggestUtil;

/**
 * 意见反馈
 *
 */
public class OpinionFeedbackAct extends BaseTitleBarActivity {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_write_num)
    TextView tvWriteNum;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private MinePageUitl minePageUitl;
    private XPSubmitSuggestUtil xpSubmitSuggestUtil;

    @Override
    public void initNetLink() {
    }

    @Override
    public void initViewAndUtil() {
        // Both helpers are created here before setEditTextListener uses xpSubmitSuggestUtil, so
        // this order must be kept.
        minePageUitl = new MinePageUitl(getActivity());
        xpSubmitSuggestUtil = new XPSubmitSuggestUtil(this);
        setEditTextListener();
    }

    private void setEditTextListener() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText v) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, edtContent, edtContact);
        xpSubmitSuggestUtil.initEditText(edtContent, tvWriteNum);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.mine_opinion));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_opinion_feedback;
    }

    /**
     * Opens the screen with an empty bundle, since it takes no arguments.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, OpinionFeedbackAct.class, bundle);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The contact goes first and the content second; finish is called only from success, so
        // otherwise the screen stays open with the typed text.
        minePageUitl.getHttpCommitFeedbackCreate(edtContact.getText().toString(), edtContent.getText().toString(),
                new ResultCallbackListener<String>() {
                    @Override
                    public void success(String data) {
                        ToastUtil.showToast(R.string.mine_opinion_commit_success);
                        finish();
                    }
                });
    }
}
