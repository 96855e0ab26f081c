/*
 * Lets the user change the login password using three boxes: old, new and repeat. The submit
 * button is enabled only while all three boxes hold text. A tap passes the boxes themselves, with
 * the current user's uid, to mineUtil.httpUpdateUserPassward. On success the server's msg is shown
 * as a toast and the screen closes.
 */
package com.xp.xyz.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.utils.helper.InputWatcherUtil;
import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.request.MinePageUitl;

import org.json.JSONObject;

/**
 * 类的介绍：修改登录密码界面
 */
public class ModifyPasswordActivity extends BaseTitleBarActivity {
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, ModifyPasswordActivity.class, bundle);
    }

    @BindView(R.id.edt_old_pws)
    EditText edtOldPws;
    @BindView(R.id.edt_new_pws)
    EditText edtNewPws;
    @BindView(R.id.edt_repeat_pws)
    EditText edtRepeatPws;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private MinePageUitl mineUtil;

    /**
     * onAllFilled enables the button and onEmpty disables it, so the button tracks whether every
     * watched box has text.
     */
    private void initTextWatcher() {
        InputWatcherUtil.watch(new InputWatcherUtil.Callback(){
            @Override
            public void onAllFilled() {
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onEmpty(EditText editText) {
                btnSubmit.setEnabled(false);
            }
        }, edtOldPws, edtNewPws, edtRepeatPws);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initViews() {
        // Created here because onViewClicked uses it on every tap.
        mineUtil = new MinePageUitl(this);
        //输入监听
        initTextWatcher();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The EditText views are passed in, not their strings, so their text is read inside
        // httpUpdateUserPassward.
        mineUtil.httpUpdateUserPassward(UserData.getInstance().getUid(), edtOldPws, edtNewPws, edtRepeatPws, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // optString returns an empty string when msg is missing, so the toast never
                // receives null.
                ToastUtil.showText(data.optString("msg"));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        setTitleBarAction(true,getResources().getString(R.string.prompt_modify_login_psws));
        setTitleBarColor(R.color.color_mian);
        setStatusBarColor(R.color.color_mian);
    }

    @Override
    public void initViewData() {

    }

}
