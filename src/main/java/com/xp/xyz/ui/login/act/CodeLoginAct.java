/*
 * Runs the verification-code login screen. On setup it creates the login and prefix helpers, ties
 * the login button's enabled state to the mobile field and requests the list of phone prefixes.
 * Choosing a row in the prefix dialog updates both the shown prefix and areaPrefix, which starts
 * at 86 and is sent with the mobile number in the code request. Clicks on the four bound views are
 * dispatched by id in onViewClicked. onDestroy calls closeReciprocal before the activity finishes
 * tearing down.
 */
package com.xp.xyz.ui.login.act;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.EditUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.PrefixBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.PhonePrefixUtil;
import com.xp.xyz.ui.login.util.XPCodeLoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 验证码登录
 */
public class CodeLoginAct extends BaseTitleBarActivity{

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.tv_prefix)
    TextView tvPrefix;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_account_pws_login)
    TextView tvAccountPwsLogin;

    private XPCodeLoginUtil xpCodeLoginUtil;
    private PhonePrefixUtil phonePrefixUtil;
    /**
     * Sent with every code request; stays 86 until a row is picked from a loaded list.
     */
    private int areaPrefix = 86;  //手机区号
    private List<PrefixBean> prefixBeanList = new ArrayList<>();
    /**
     * Display labels built from prefixBeanList in the same order, so index i of either list refers
     * to the same entry.
     */
    private List<String> prefixBeanStr = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initViewAndUtil() {
        xpCodeLoginUtil = new XPCodeLoginUtil(this);
        phonePrefixUtil = new PhonePrefixUtil(this);
        setEditTextListener();
        initPhonePrefixData();
    }

    private void initPhonePrefixData() {
        phonePrefixUtil.getPhonePrefixList(new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray data) {
                List<PrefixBean> mPrefixBean = GsonUtil.gsonToList(data,PrefixBean.class);
                prefixBeanList.clear();
                prefixBeanList.addAll(mPrefixBean);
                if(!prefixBeanList.isEmpty()){
                    for (PrefixBean item : prefixBeanList) {
                        // Each label is "+", the prefix, a space and the country; for example,
                        // prefix 852 and country Hong Kong give "+852 Hong Kong".
                        prefixBeanStr.add(String.format("+%s %s",item.getMobile_prefix(),item.getCountry()));
                    }
                }
            }
        });
    }


    private void showSelectPhonePrefixDialog() {
        phonePrefixUtil.initSelectData(prefixBeanStr);
        // options1 indexes prefixBeanList, which lines up with the label order given to
        // initSelectData.
        phonePrefixUtil.initOptionSelector((options1, option2) -> {
            // While the list is empty, for example before the prefix request returns, a pick does
            // nothing and the prefix stays as it was.
            if(!prefixBeanList.isEmpty()){
                tvPrefix.setText(String.format("+%s",prefixBeanList.get(options1).getMobile_prefix()));
                // Picking prefix 852 sets the label to "+852" and areaPrefix to 852.
                areaPrefix = Integer.valueOf(prefixBeanList.get(options1).getMobile_prefix());
            }
        });
        phonePrefixUtil.showOptionDialog();
    }

    @Override
    protected void initTitle() {
        setTitle(true,getResources().getString(R.string.login_code));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    private void setEditTextListener() {
        // Only editMobile is watched, so the login button is enabled once the mobile field is
        // filled and disabled while it is empty, whatever editCode holds.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnLogin.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnLogin.setEnabled(true);
            }
        },editMobile);
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.btn_code,R.id.btn_login,R.id.tv_account_pws_login,R.id.tv_prefix})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_code:   //获取验证码
                 httpGetCode();
                 break;
            case R.id.btn_login:  //登录
                xpCodeLoginUtil.httpCodeLogin(editMobile,editCode);
                 break;
            case R.id.tv_account_pws_login:  //账号密码登录
                LoginAct.actionStart(CodeLoginAct.this);
                break;
            case R.id.tv_prefix:  //切换国家
                showSelectPhonePrefixDialog();
                break;
        }
    }


    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context,CodeLoginAct.class);
    }

    /**
     * 获取验证码
     */
    private void httpGetCode(){
        // areaPrefix is read at click time, so a prefix picked earlier in the dialog applies;
        // btnCode is handed over with it.
        xpCodeLoginUtil.httpGetCode(editMobile,btnCode,areaPrefix);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), while the activity is still alive.
        xpCodeLoginUtil.closeReciprocal();
        super.onDestroy();
    }

}
