/*
 * Account settings screen that shows whether the account is bound to a Weixin login and which app
 * language is active, and offers password change, language switch, Weixin bind or unbind, logout
 * and account deletion. Every server call goes through the XPSettingUtil built in initViewAndUtil,
 * so that method must run before any click is handled. Every confirmation flow reuses one dialog
 * and rewrites its title and callback before showing it. isBindWeChat, filled by the bind-status
 * query, decides whether a tap on the Weixin row unbinds or starts a Umeng authorization. A
 * successful authorization is sent to the server, and an error reply can lead to an account-merge
 * dialog.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.RequestCallBack;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.utils.AndroidShare;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.setting.util.XPSettingUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AccountSettingAct extends BaseTitleBarActivity {

    @BindView(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @BindView(R.id.tv_current_language)
    TextView tvCurrentLanguage;
    @BindView(R.id.ll_change_language)
    LinearLayout llChangeLanguage;
    @BindView(R.id.ll_bind_weixin)
    LinearLayout llBindWeixin;
    @BindView(R.id.tv_weixin_nick)
    TextView tvWeixinNick;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Created on first use and shared by every confirmation flow; each show method sets a new
     * title and callback, so only the most recent flow's right-button action runs.
     */
    private XyzBaseDialog xyzBaseDialog;

    /**
     * Starts false, so a tap on the Weixin row starts binding; set true only when the status query
     * returns a non-empty nickname, and cleared after a successful unbind.
     */
    private boolean isBindWeChat;
    /**
     * Message code posted to handler one second after an account merge succeeds; handler then
     * repeats the bind-status query.
     */
    public static final int BIND_WEIXIN_SUCCESS = 9;// 绑定微信成功

    private XPSettingUtil xpSettingUtil;

    /**
     * Language code of the active locale, read once in initSwitchLanguageText; the language dialog
     * compares it with "zh" and "en".
     */
    private String currentLang;

    @Override
    protected int layoutResID() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.account_setting_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    public void initViewAndUtil() {
        // Must exist before the status query below and before any click handler, since all of them
        // call into it.
        xpSettingUtil=new XPSettingUtil(this);
        httpGetIsBindWeiXinData();
        initSwitchLanguageText();
    }

    private void httpGetIsBindWeiXinData(){
        xpSettingUtil.httpIsBindWeiXin(UserData.getInstance().getUid(), new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                // A non-empty nickname is the only sign of a binding; null data or a blank
                // nickname leaves both the flag and the label as they were.
                if (data!=null&&!StringUtil.isEmpty(data.optString("nickname"))){
                    isBindWeChat=true;
                    tvWeixinNick.setText(data.optString("nickname"));
                }
            }
        });
    }

    @Override
    public void initNetLink() {
    }

    /***
     * 初始化切换语言的显示文字
     */
    private void initSwitchLanguageText(){
        // Any code other than "zh" gets the English label, so "fr" would show English; an empty
        // code leaves the label untouched.
        currentLang = LocaleUtils.getCurrentLocale(this).getLanguage();
        if (!StringUtil.isEmpty(currentLang)){
            if (currentLang.equals("zh")){
                tvCurrentLanguage.setText(getResources().getString(R.string.change_language_chinese));
            }else {
                tvCurrentLanguage.setText(getResources().getString(R.string.change_language_english));
            }
        }
    }

    private void showChangeLanguageDialog() {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        // Only "zh" and "en" set the dialog text here; for any other code the dialog keeps
        // whatever title it was last given.
        if (currentLang.equals("zh")){
            xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.change_language_dialog_message),null,null);
        }else if (currentLang.equals("en")){
            xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.change_language_dialog_message_english),null,null);
        }
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                // Confirming toggles between the two locales, "zh" to English and "en" to Chinese;
                // both the activity and the application context are updated so resources from
                // either resolve in the new language.
                if (currentLang.equals("zh")){
                    LocaleUtils.updateLocale(AccountSettingAct.this, LocaleUtils.LOCALE_ENGLISH);
                    LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_ENGLISH);
                    restartAct();
                }else if (currentLang.equals("en")){
                    LocaleUtils.updateLocale(AccountSettingAct.this, LocaleUtils.LOCALE_CHINESE);
                    LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_CHINESE);
                    restartAct();
                }
            }

            @Override
            public void leftBtn() {
            }
        });
        xyzBaseDialog.show();
    }

    /***
     * 根据是否绑定微信选择显示哪个dialog
     */
    private void withBindWeChatStateSelectDilog() {
        if (isBindWeChat) {
            showUnbindWeiXinDialog();
        } else {
            bindWeChat();
        }
    }

    /***
     * 取消绑定微信
     */
    private void showUnbindWeiXinDialog() {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.unbind_weixin_dialog_message),null,null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                // Only success is handled: the server's message is toasted, the flag is cleared
                // and the label returns to its default text, so the next tap starts binding again.
                xpSettingUtil.httpUnBindWeiXin(UserData.getInstance().getUid(), new ResultCallbackListener<String>() {
                    @Override
                    public void success(String data) {
                        ToastUtil.showToast(data);
                        isBindWeChat=false;
                        tvWeixinNick.setText(getResources().getString(R.string.bind_weixin_nick_default));
                    }
                });
            }

            @Override
            public void leftBtn() {
            }
        });
        xyzBaseDialog.show();
    }

    /**
     * The bundle is empty; the screen needs no extras.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AccountSettingAct.class, bundle);
    }

    /**
     * tv_destory_account has no bound field and is wired here only for clicks.
     */
    @OnClick({R.id.tv_modify_password, R.id.ll_change_language, R.id.ll_bind_weixin, R.id.btn_logout,R.id.tv_destory_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_password:
                ModifyPasswordAct.actionStart(getActivity());
                break;
            case R.id.ll_change_language:
                showChangeLanguageDialog();
                break;
            case R.id.ll_bind_weixin:
                withBindWeChatStateSelectDilog();
                break;
            case R.id.btn_logout:
                // Uses the session id supplied by the base activity.
                xpSettingUtil.logout(getSessionId());
                break;
            case R.id.tv_destory_account:
                showDestoryAccountDialog();
                break;
        }
    }

    private void showDestoryAccountDialog() {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.destory_account_dialog_message),null,null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                // The deletion request is sent with no callback in this class.
                xpSettingUtil.httpDestoryUserAccount();
            }

            @Override
            public void leftBtn() {
            }
        });
        xyzBaseDialog.show();
    }


    private void bindWeChat() {
        // Authorization is skipped with a toast when the app with this package is not installed.
        boolean weixinInstalled = AndroidShare.isAvilible(this, "com.tencent.mm");
        if (!weixinInstalled){
            ToastUtil.showToast(R.string.instal_weixin_tip);
            return;
        }
        // The profile result arrives asynchronously in umAuthListener.
        UMShareAPI.get(this).getPlatformInfo(this,(SHARE_MEDIA.WEIXIN),umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Results for any platform other than Weixin are ignored.
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                String uid=data.get("uid");
                String accessToken=data.get("profile_image_url");
                String nickName=data.get("screen_name");
                // An empty uid counts as failed authorization and no server call is made.
                if (TextUtils.isEmpty(uid)){
                    ToastUtil.showToast(R.string.get_permission_failed);
                }else {
                    // Sends this user's uid with the values read from the map; success toasts the
                    // server message and refreshes the bind status, while an error hands the reply
                    // to the merge dialog.
                    xpSettingUtil.httpBindWeiXin(UserData.getInstance().getUid(),accessToken,nickName,uid, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            String msg=(String)object;
                            ToastUtil.showToast(msg);
                            httpGetIsBindWeiXinData();
                        }

                        @Override
                        public void error(Object object) {
                            super.error(object);
                            // The error payload must be a JSONObject with "msg" and "data" fields
                            // for the merge dialog to work.
                            JSONObject jsonObject=(JSONObject)object;
                           showAbandonOldAccountDialog(jsonObject);
                        }
                    });
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast(R.string.grant_permission_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(R.string.grant_permission_cancel);
        }
    };

    /**
     * The dialog text comes from the reply's "msg"; confirming sends the "old_uid" and "new_uid"
     * from its "data" object to the server.
     */
    private void showAbandonOldAccountDialog(JSONObject jsonObject){
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(jsonObject.optString("msg"),null,null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                 // optInt yields 0 for a missing uid, but a missing "data" object makes
                 // optJSONObject return null and the chained call throw.
                 xpSettingUtil.httpRepeatNewAccount(jsonObject.optJSONObject("data").optInt("old_uid"),
                         jsonObject.optJSONObject("data").optInt("new_uid"), new ResultCallbackListener<JSONObject>() {
                             @Override
                             public void success(JSONObject data) {
                                 // Waits 1000 ms before the handler repeats the status query.
                                 handler.sendEmptyMessageDelayed(BIND_WEIXIN_SUCCESS,1000);
                             }
                         });
            }

            @Override
            public void leftBtn() {
            }
        });
        xyzBaseDialog.show();
    }

    /**
     * Created with the default constructor, so it uses the looper of the thread that builds the
     * activity; only BIND_WEIXIN_SUCCESS triggers work.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==BIND_WEIXIN_SUCCESS){
                httpGetIsBindWeiXinData();
            }
        }
    };

    /**
     * Finishes this screen, posts the language-change event, then turns off the exit animation
     * with zero resources.
     */
    private void restartAct(){
        finish();
        restartApp();
        overridePendingTransition(0, 0);
    }

    private void restartApp() {
        // This activity only posts the event; subscribers of CHANGE_LANGUAGE_SUCCESS handle
        // rebuilding the screens.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_LANGUAGE_SUCCESS));
    }
}
