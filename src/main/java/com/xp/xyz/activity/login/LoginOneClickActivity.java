/*
 * Main sign-in screen offering one-click login by phone number, fingerprint login, WeChat
 * authorization, password login and a country picker. initViews fills countryCode, countryLocale
 * and mobileNumber from the last cached USER_MOBILE record in LitePal or, when none exists, from
 * the MobileUtils device lookup, and shows the fingerprint icon when CacheParamsUtils reports
 * fingerprint login enabled for that number. afterInit waits 500 ms and then starts fingerprint
 * authentication by itself if it is enabled. Submitting deletes the loaded USER_MOBILE records and
 * saves the current prefix, number and locale before calling XPLoginUtil.httpKeyLogin, so the next
 * visit starts from that number.
 */
package com.xp.xyz.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import common.frame.base.util.json.JsonUtil;
import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;

import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.CountryBean;
import com.xp.xyz.bean.login.MobileBean;
import com.xp.xyz.database.CacheParamsBean;
import com.xp.xyz.utils.common.MobileUtils;
import com.xp.xyz.utils.request.CacheParamsUtils;
import com.xp.xyz.utils.request.FingerprintUtils;
import com.xp.xyz.utils.request.XPLoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LoginOneClickActivity extends BaseTitleBarActivity {
    @BindView(2131297250)
    TextView tvPrefix;
    @BindView(R.id.etMobilePhone)
    EditText etMobilePhone;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.btSubmitOneClickLogin)
    AppCompatButton btSubmitOneClickLogin;
    @BindView(R.id.ivLoginFingerprint)
    ImageView ivLoginFingerprint;
    @BindView(R.id.ivLoginWechat)
    ImageView ivLoginWechat;
    @BindView(R.id.ivModifyPhoneNumber)
    ImageView ivModifyPhoneNumber;
    //国家代码，默认为中国 86
    private int countryCode = 86;
    /**
     * Stored with prefix and number in the cached MobileBean on submit, and updated only by the
     * cached number, the device lookup or the country picker.
     */
    private String countryLocale = "cn";
    private XPLoginUtil loginUtil;
    private IWXAPI wxApi;
    private FingerprintUtils fingerprintUtils;
    /**
     * Follows every edit of etMobilePhone through the TextWatcher, so fingerprint login uses the
     * number as typed, while the cache on submit reads the EditText directly.
     */
    private String mobileNumber = null;
    /**
     * Rows loaded for key USER_MOBILE in initViews; never null after that point because of the
     * fallback below.
     */
    private List<CacheParamsBean> cacheParams;

    public static void start(Context context) {
        ActivityLauncher.start(context, LoginOneClickActivity.class);
    }

    @Override
    public void afterInit() {
        // The check reads this.mobileNumber when the delay expires, so a number set or typed
        // during the 500 ms is the one tested.
        AppHelper.postDelayed(() -> {
            if (CacheParamsUtils.isFingerprintOpen(this.mobileNumber)) {
                fingerprintUtils.authenticate(() ->
                        loginUtil.httpFingerprint(countryCode, this.mobileNumber));
            }
        }, 500L);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        fingerprintUtils = new FingerprintUtils(this);
        loginUtil = new XPLoginUtil(this);
        cacheParams = LitePal.where("keyStr = ?", "USER_MOBILE")
                .find(CacheParamsBean.class);
        if (cacheParams == null) cacheParams = new ArrayList<>();
        // With no cached record the number comes from the device: a found number locks the field
        // and shows the edit icon, otherwise the field stays editable with the keyboard raised and
        // the current prefix, +86 by default.
        if (cacheParams.isEmpty()) {
            MobileUtils.getMobileBean(this, mobileBean -> {
                if (mobileBean != null) {
                    countryCode = mobileBean.getPrefix();
                    countryLocale = mobileBean.getCountry();
                    mobileNumber = mobileBean.getNumber();
                    tvPrefix.setText("+" + mobileBean.getPrefix());
                    etMobilePhone.setText(mobileBean.getNumber());
                    etMobilePhone.setEnabled(false);
                    ivModifyPhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    tvPrefix.setText("+" + countryCode);
                    etMobilePhone.setEnabled(true);
                    KeyboardUtil.showKeyboard(etMobilePhone);
                    ivModifyPhoneNumber.setVisibility(View.GONE);
                }
            });
        } else {
            // Prefix, number and locale are read here together.
            // Unparseable JSON leaves the field as it is.
            MobileBean mobileBean = JsonUtil.fromJson(cacheParams.get(cacheParams.size() - 1).getValueObj(), MobileBean.class);
            if (mobileBean != null) {
                countryCode = mobileBean.getPrefix();
                countryLocale = mobileBean.getCountry();
                tvPrefix.setText("+" + mobileBean.getPrefix());
                etMobilePhone.setText(mobileBean.getNumber());
                mobileNumber = mobileBean.getNumber();
                etMobilePhone.setEnabled(false);
                ivModifyPhoneNumber.setVisibility(View.VISIBLE);
            }
        }
        // Checked here for the number found so far; afterwards the TextWatcher below refreshes the
        // icon on each text change, including setText calls made once it is registered.
        ivLoginFingerprint.setVisibility(CacheParamsUtils.isFingerprintOpen(mobileNumber) ? View.VISIBLE : View.GONE);
        // 获取微信API实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 点击键盘提交
        etMobilePhone.setOnKeyListener((v, keyCode, event) -> {
            // ENTER is consumed for both key-down and key-up so the field takes no default action,
            // but the submit button is clicked only on ACTION_UP, once per press.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) btSubmitOneClickLogin.performClick();
                return true;
            }
            return false;
        });
        etMobilePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Keeps mobileNumber equal to the field text, which is what both fingerprint
                    // paths pass to httpFingerprint.
                    LoginOneClickActivity.this.mobileNumber = editable.toString();
                    ivLoginFingerprint.setVisibility(CacheParamsUtils.isFingerprintOpen(editable.toString()) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when onClick opens PickCountryActivity.
        if (requestCode != 1) return;
        // 国家返回
        if (resultCode == RESULT_OK && data != null) {
            String countryJson = data.getStringExtra("country");
            CountryBean countryBean = CountryBean.fromJson(countryJson);
            if (countryBean != null) {
                // Prefix text, code and locale change together, so the next submit caches a
                // consistent MobileBean.
                tvPrefix.setText("+" + countryBean.code);
                countryCode = countryBean.code;
                countryLocale = countryBean.locale;
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492927;
    }

    @Override
    public void onBackPressed() {
        ActivityLauncher.finish(this);
    }

    @OnClick({2131297250, R.id.tvAgreement, 2131296550, R.id.ivLoginWechat, R.id.ivLoginNewfocus, R.id.btSubmitOneClickLogin, R.id.ivModifyPhoneNumber, R.id.ivLoginFingerprint})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择国家
            case 2131297250:
                startActivityForResult(new Intent(getApplicationContext(), PickCountryActivity.class), 1);
                break;
            // 协议
            case R.id.tvAgreement:
                hideSoftKeyboard();
                ProtocolActivity.start(this, 0);
                break;
            // 密码登录
            case 2131296550:
                LoginPasswordActivity.launch(this);
                break;
            // 微信登录
            case R.id.ivLoginWechat:
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtil.show(2131755435);
                } else {
                    // The state value login_wechat comes back in the SendAuth response, so
                    // whichever handler receives it can tell it came from this login request.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login_wechat";
                    wxApi.sendReq(req);
                }
                break;

            // 快捷登录提交
            case R.id.btSubmitOneClickLogin:
                // Submit needs the agreement box checked and a non-empty number; the number is
                // read from the field itself, not from mobileNumber.
                if (cbAgreement.isChecked()) {
                    Editable text = etMobilePhone.getText();
                    if (!TextUtils.isEmpty(text)) {
                        // 清空本地历史
                        for (CacheParamsBean cacheParam : cacheParams) {
                            cacheParam.delete();
                        }
                        // 本地缓存中
                        CacheParamsBean cacheParamsBean = new CacheParamsBean();
                        cacheParamsBean.setKeyStr("USER_MOBILE");
                        MobileBean mobileBean = new MobileBean(countryCode, text.toString(), countryLocale);
                        cacheParamsBean.setValueObj(mobileBean.toString());
                        cacheParamsBean.save();
                        // The in-memory list is replaced to match the table, so a later submit in
                        // this session deletes this new row before saving another.
                        cacheParams = new ArrayList<>();
                        cacheParams.add(cacheParamsBean);
                        loginUtil.httpKeyLogin(countryCode, text.toString());
                    } else {
                        showToast(2131755327);
                    }
                } else {
                    showToast(getString(2131755048));
                }
                break;
            // 修改手机号
            case R.id.ivModifyPhoneNumber:
                // Unlocks the field that a known number disables and puts the cursor at the end of
                // the current text for editing.
                etMobilePhone.setEnabled(true);
                KeyboardUtil.showKeyboard(etMobilePhone);
                etMobilePhone.setSelection(etMobilePhone.getText().length());
                break;
            // 指纹登录
            case R.id.ivLoginFingerprint:
                Editable text = etMobilePhone.getText();
                if (text != null) {
                    // The lambda reads countryCode and mobileNumber only when authentication
                    // succeeds, so it sends the values current at that moment rather than this
                    // text.
                    fingerprintUtils.authenticate(() -> loginUtil.httpFingerprint(countryCode, this.mobileNumber));
                } else {
                    showToast(2131755331);
                }
                break;
            // 隐藏键盘
            case R.id.ivLoginNewfocus:
                KeyboardUtil.hideKeyboard(etMobilePhone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxApi is created in initViews, so this step expects initViews to have run; both calls
        // come after the base class's onDestroy.
        wxApi.unregisterApp();
        wxApi.detach();
    }

    @Override
    protected void initData() {
        setStatusBarColor(2131099868);
        setTitleBarAction(false, getString(2131755336));
    }
}
