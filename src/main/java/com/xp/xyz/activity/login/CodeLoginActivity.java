/*
 * Screen for signing in with a phone number and a verification code. initViews creates the
 * XPCodeLoginUtil through which both the code request and the login go, and starts watching the
 * mobile field to enable or disable the login button. The country prefix, 86 by default, comes
 * back from PickCountryActivity through onActivityResult with request code 1 and is passed on
 * every code request, while the login call receives only the two input fields. Clicks from all
 * four bound views arrive in onViewClicked, which dispatches on the view id.
 */
package com.xp.xyz.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.utils.helper.InputWatcherUtil;
import common.framework.app.launch.ActivityLauncher;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.CountryBean;
import com.xp.xyz.utils.request.XPCodeLoginUtil;

public class CodeLoginActivity extends BaseTitleBarActivity {
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvAccountPwsLogin)
    TextView tvAccountPwsLogin;
    @BindView(R.id.tvPrefix)
    TextView tvPrefix;

    private XPCodeLoginUtil loginUtil;
    /**
     * Dialing prefix sent with each code request; for example a picked country with code 44 turns
     * tvPrefix into "+44" and makes the next request use 44.
     */
    private int countryCode = 86;

    public static void start(Context context) {
        ActivityLauncher.start(context, CodeLoginActivity.class);
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492901;
    }

    @Override
    public void afterInit() {

    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        loginUtil.httpGetCode(editMobile, btnCode, countryCode);
    }

    /**
     * 监听输入框的变化，控制按钮
     */
    private void watchMobileInput() {
        // Only editMobile is watched, so the login button's state depends on the mobile field
        // alone and the code field is not checked before httpCodeLogin.
        InputWatcherUtil.watch(new InputWatcherUtil.Callback() {
            @Override
            public void onValid() {
                btnLogin.setEnabled(true);
            }

            @Override
            public void onInvalid(EditText editText) {
                btnLogin.setEnabled(false);
            }
        }, editMobile);
    }

    @Override
    public void initViews() {
        loginUtil = new XPCodeLoginUtil(this);
        watchMobileInput();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call for PickCountryActivity in
        // onViewClicked; results for other request codes are ignored.
        if (requestCode != 1) return;
        if (resultCode == RESULT_OK && data != null) {
            String countryJson = data.getStringExtra("country");
            CountryBean countryBean = CountryBean.fromJson(countryJson);
            // If CountryBean.fromJson yields null, both the prefix text and countryCode keep their
            // previous values.
            if (countryBean != null) {
                tvPrefix.setText("+" + countryBean.code);
                countryCode = countryBean.code;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // loginUtil is assigned in initViews, so this step expects initViews to have run for this
        // activity.
        loginUtil.closeReciprocal();
        super.onDestroy();
    }

    @OnClick({R.id.btnCode, R.id.btnLogin, R.id.tvAccountPwsLogin, R.id.tvPrefix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCode:
                sendCode();
                break;
            case R.id.btnLogin:
                loginUtil.httpCodeLogin(editMobile, editCode);
                break;
            case R.id.tvAccountPwsLogin:
                LoginOneClickActivity.start(this);
                break;
            case R.id.tvPrefix:
                startActivityForResult(new Intent(getApplicationContext(), PickCountryActivity.class), 1);
                break;
        }
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(2131755315));
        setTitleBarColor(2131099868);
        setStatusBarColor(2131099868);
    }
}
