/*
 * Password login screen: it fills in a phone number and dialing code, lets the user pick another
 * country code, show or hide the password, and submit. initViews runs first and fills the number
 * and prefix from the LitePal row keyed USER_MOBILE if one exists, and otherwise from
 * MobileUtils.getMobileBean. The prefix field holds the dialing code shown with a leading "+". It
 * starts at 86 and is replaced by the cached bean, the fetched bean, or the country returned
 * through onActivityResult. onClick dispatches the four bound views by id, and submit hands both
 * edit texts to XPLoginUtil.
 */
package com.xp.xyz.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.json.JsonUtil;
import common.framework.app.launch.ActivityLauncher;

import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.CountryBean;
import com.xp.xyz.bean.login.MobileBean;
import com.xp.xyz.database.CacheParamsBean;
import com.xp.xyz.utils.common.MobileUtils;
import com.xp.xyz.utils.request.XPLoginUtil;

import java.util.List;

import org.litepal.LitePal;

/**
 * @does 密码登录页面
 */
public class LoginPasswordActivity extends BaseTitleBarActivity {
    /**
     * These fields are filled by LoginPasswordActivity_ViewBinding, so they are null before
     * binding and after its unbind.
     */
    @BindView(R.id.iv_login_pass_toggle)
    ImageView ivLoginPassToggle;
    @BindView(R.id.et_login_pass_mobile)
    EditText etLoginPassMobile;
    @BindView(R.id.tv_login_pass_prefix)
    TextView tvLoginPassPrefix;
    @BindView(R.id.et_login_pass_pass)
    EditText etLoginPassPass;
    @BindView(R.id.bt_login_pass_submit)
    AppCompatButton btLoginPassSubmit;

    /**
     * Created in initViews, so the submit click depends on initViews having run first.
     */
    private XPLoginUtil loginUtil;
    /**
     * Dialing code without the "+", for example 86 shown as "+86". It is kept in step with the
     * prefix label when a bean or picked country supplies one.
     */
    private int prefix = 86;

    public static void launch(Context context) {
        ActivityLauncher.start(context, LoginPasswordActivity.class);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {

        loginUtil = new XPLoginUtil(this);

        // The toggle's selected state is the single record of whether the password is shown;
        // onClick reads it and flips it.
        ivLoginPassToggle.setSelected(false);

        //缓存中查取用户的手机号码
        List<CacheParamsBean> all = LitePal.where("keyStr = ?", "USER_MOBILE").find(CacheParamsBean.class);
        // This callback sets only the text views and leaves the prefix field unchanged; when the
        // bean is null the label shows the current prefix, for example "+86".
        MobileUtils.getMobileBean(this, mobileBean -> {
            if (mobileBean != null) {
                etLoginPassMobile.setText(mobileBean.getNumber());
                tvLoginPassPrefix.setText("+" + mobileBean.getPrefix());
            } else {
                tvLoginPassPrefix.setText("+" + prefix);
            }
        });

        // With no cached row, the bean from MobileUtils also sets the prefix field, so the label
        // and field agree.
        if (all.isEmpty()) {
            //区号自动校准
            MobileUtils.getMobileBean(this, mobileBean -> {
                if (mobileBean != null) {
                    prefix = mobileBean.getPrefix();
                    //iso
                    String tmpIso = mobileBean.getCountry();
                    String tmpMobile = mobileBean.getNumber();
                    etLoginPassMobile.setText(mobileBean.getNumber());
                    tvLoginPassPrefix.setText("+" + mobileBean.getPrefix());
                } else {
                    tvLoginPassPrefix.setText("+" + prefix);
                }
            });
        } else {
            // The cached value is a MobileBean stored as JSON; if parsing yields null, nothing
            // here changes and the views keep whatever the earlier callback set.
            MobileBean mobileBean = JsonUtil.fromJson(all.get(0).getValueObj(), MobileBean.class);
            if (mobileBean != null) {
                prefix = mobileBean.getPrefix();
                etLoginPassMobile.setText(mobileBean.getNumber());
                tvLoginPassPrefix.setText("+" + mobileBean.getPrefix());
            }
        }
    }

    /**
     * Request code 1 matches the startActivityForResult call made for the prefix label; other
     * codes, cancelled results, and missing data are ignored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The picker returns the country as JSON under "country"; a code of 44, for example,
            // sets the label to "+44" and the prefix to 44.
            CountryBean country = CountryBean.fromJson(data.getStringExtra("country"));
            if (country != null) {
                tvLoginPassPrefix.setText("+" + country.code);
                prefix = country.code;
            }
        }
    }

    /**
     * One handler serves all four bound views, including the back view, which has no field.
     */
    @OnClick({R.id.iv_login_pass_toggle, R.id.bt_login_pass_submit, R.id.tv_login_pass_prefix, R.id.tv_login_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_back:
                // Back only hides the keyboard from both edit fields; no other step is taken here.
                KeyboardUtil.hideKeyboard(etLoginPassPass);
                KeyboardUtil.hideKeyboard(etLoginPassMobile);
                break;
            case R.id.tv_login_pass_prefix:
                Intent intent = new Intent(getApplicationContext(), PickCountryActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_login_pass_toggle:
                // Selected means the password is visible: deselecting masks it with
                // PasswordTransformationMethod, and selecting shows plain text with
                // HideReturnsTransformationMethod.
                if (ivLoginPassToggle.isSelected()) {
                    ivLoginPassToggle.setSelected(false);
                    ivLoginPassToggle.setImageResource(R.drawable.ic_login_pass_toggle_off);

                    etLoginPassPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivLoginPassToggle.setSelected(true);
                    ivLoginPassToggle.setImageResource(R.drawable.ic_login_pass_toggle_on);

                    etLoginPassPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text; the null check covers an empty editable.
                Editable text = etLoginPassPass.getText();
                if (text != null) {
                    etLoginPassPass.setSelection(text.length());
                }
                break;
            case R.id.bt_login_pass_submit:
                // The views themselves are passed rather than their text, so reading the input is
                // left to XPLoginUtil.
                loginUtil.checkLogin(etLoginPassMobile, etLoginPassPass);
                break;
        }
    }

    @Override
    public void initViewData() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login_pass;
    }

    /**
     * Sets the title bar text and the white status bar; the layout comes from getContentLayoutId.
     */
    @Override
    protected void initData() {
        setTitleBarAction(true, getString(R.string.pass_login));
        setStatusBarColor(R.color.colorWhite);
    }
}
