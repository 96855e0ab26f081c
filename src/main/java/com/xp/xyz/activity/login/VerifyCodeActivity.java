/*
 * Verification code screen for signing in with a phone number and dialing code passed in by
 * launch. initViews reads both extras, shows the prefix with the number passed through
 * MobileUtils.getEncrypt, and requests a code at once. The verify button is enabled only while the
 * input watcher judges the code field valid. onClick either requests a new code or logs in with
 * the entered code through XPCodeLoginUtil.
 */
package com.xp.xyz.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.utils.helper.InputWatcherUtil;
import common.framework.app.launch.ActivityLauncher;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.utils.common.MobileUtils;
import com.xp.xyz.utils.request.XPCodeLoginUtil;

/**
 * @does 输入验证码页面
 */
public class VerifyCodeActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify_get_code)
    TextView tvVerifyGetCode;
    @BindView(R.id.bt_verify)
    AppCompatButton btVerify;

    /**
     * Created in initViews, which must run before any click reaches onClick.
     */
    private XPCodeLoginUtil codeLoginUtil;
    private String phoneNumber;
    /**
     * Dialing code without the "+"; initViews replaces it with the "prefix" extra, falling back to
     * 86 when the extra is absent.
     */
    private int prefix = 86;

    /**
     * The caller supplies the prefix and number as extras named "prefix" and "phoneNumber", which
     * initViews reads back under the same keys.
     */
    public static void launch(Context context, int prefix, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt("prefix", prefix);
        bundle.putString("phoneNumber", phoneNumber);

        ActivityLauncher.startWithExtras(context, VerifyCodeActivity.class, bundle);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {

        prefix = getIntent().getIntExtra("prefix", 86);
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // A prefix of 86 displays as "+86" followed by the result of MobileUtils.getEncrypt for
        // the number.
        tvPhoneNumber.setText("+" + prefix + MobileUtils.getEncrypt(phoneNumber));

        codeLoginUtil = new XPCodeLoginUtil(this);

        // The button follows the watcher: enabled while the code input is valid and disabled
        // otherwise.
        InputWatcherUtil.watchInputs(new InputWatcherUtil.InputCallback() {
            @Override
            public void onInputValid() {
                btVerify.setEnabled(true);
            }

            @Override
            public void onInputInvalid(EditText editText) {
                btVerify.setEnabled(false);
            }
        }, etVerifyCode);
        // The get-code text starts disabled, and the text view is handed to httpGetCode along with
        // the number and prefix.
        tvVerifyGetCode.setEnabled(false);
        //倒计时,发送验证码
        codeLoginUtil.httpGetCode(phoneNumber, tvVerifyGetCode, prefix);
    }

    @OnClick({R.id.bt_verify, R.id.tv_verify_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_get_code:
                //验证码重新获取
                codeLoginUtil.httpGetCode(phoneNumber, tvVerifyGetCode, prefix);
                break;
            case R.id.bt_verify:
                // An empty code is not sent; instead the field's hint text is shown as a toast.
                String code = etVerifyCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    // Only the number and code go to httpCodeLogin; the prefix is not passed on
                    // this call.
                    codeLoginUtil.httpCodeLogin(phoneNumber, code);
                } else {
                    showToast(etVerifyCode.getHint().toString());
                }
                break;
        }
    }

    @Override
    public void initViewData() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify_code;
    }

    /**
     * Sets the white status bar and the title bar text; the layout comes from getContentLayoutId.
     */
    @Override
    protected void initData() {
        setStatusBarColor(R.color.colorWhite);
        setTitleBarAction(true, getString(R.string.input_verify_code));

    }
}
