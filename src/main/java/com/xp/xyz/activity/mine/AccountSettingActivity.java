/*
 * Shows the account settings screen as a list of rows built in initSettingList. The list's click
 * handler sends each row, matched by its string resource id, to password change, the fingerprint
 * switch, the language popup, WeChat bind or unbind, or account destruction. Row positions are not
 * stored. Each handler works them out again from FingerprintUtils.isHaveFingerprint(): the
 * fingerprint row sits at position 1 only when that returns true, and it pushes the language and
 * WeChat rows down by one. wechatBound decides between binding and unbinding. Event bus codes 81
 * and 82 lead back into refreshWechatBind and the repeat-account dialog.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.activity.setting.ModifyPasswordActivity;
import com.xp.xyz.adapter.setting.SettingListAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.bean.setting.SettingListBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.request.CacheParamsUtils;
import com.xp.xyz.utils.request.FingerprintUtils;
import com.xp.xyz.utils.request.XPSettingUtil;
import com.xp.xyz.widget.view.ItemDividerDecoration;

import common.frame.core.event.EventMessage;
import common.framework.app.launch.ActivityLauncher;
import common.frame.base.util.res.ResourceUtil;
import common.frame.base.util.text.InputUtil;
import com.xp.lib.baseutil.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 账号设置
 */
public class AccountSettingActivity extends BaseTitleBarActivity{

    @BindView(R.id.rv_accountSettingList)
    RecyclerView rvAccountSettingList;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Holds the setting rows. It is created in initSettingList, so every method that reads it must
     * run after that call in initViews.
     */
    private SettingListAdapter settingAdapter;
    /**
     * Makes this screen's HTTP calls: WeChat bind state, account merge, unbind, account
     * destruction and logout.
     */
    private XPSettingUtil settingUtil;
    /**
     * Language code of the current locale. updateLanguageValue sets it, and only that method reads
     * it.
     */
    private String currentLanguage;

    /**
     * Becomes true once refreshWechatBind gets a non-empty nickname, and false after a successful
     * unbind. onWechatItemClick uses it to choose unbind over bind.
     */
    private boolean wechatBound;
    /**
     * Created and registered at the end of initViews, then unregistered and detached in onDestroy.
     */
    private IWXAPI wechatApi;
    /**
     * Runs the fingerprint check that must pass before the fingerprint switch can be turned on.
     */
    private FingerprintUtils fingerprintUtils;

    //启动账号设置页
    public static void start(Context context) {
        // Launches with an empty Bundle, because this screen reads no launch arguments.
        ActivityLauncher.launch(context,AccountSettingActivity.class,new Bundle());
    }
    
    /**
     * 绑定微信
     */
    private void bindWechat() {
        // When isWXAppInstalled() returns false, only the toast is shown and no request is built.
        if (!wechatApi.isWXAppInstalled()) {
            ToastUtil.showResource(R.string.toast_weixin_uninstall3);
            return;
        }
        // Builds a WeChat auth request with scope snsapi_userinfo and state bind_wechat, and
        // sendReq hands it to the installed WeChat app.
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "bind_wechat";
        wechatApi.sendReq(request);
    }

    /**
     * 刷新微信绑定信息
     */
    private void refreshWechatBind() {
        // Asks the server for the current user's WeChat bind state. Only a non-empty nickname in
        // the reply counts as bound.
        settingUtil.httpIsBindWeiXin(UserData.getInstance().getUid(), new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A null reply or an empty nickname changes neither wechatBound nor the row text,
                // so this call never clears an earlier bound state.
                if (data != null && !InputUtil.isEmpty(data.optString("nickname"))) {
                    wechatBound = true;
                    // The WeChat row is at position 3 when the fingerprint row exists and at 2
                    // when it does not. For example, with rows security, fingerprint, language,
                    // WeChat, the WeChat row is at 3.
                    settingAdapter.getItem(FingerprintUtils.isHaveFingerprint()?3:2).setValues(data.optString("nickname"));
                    settingAdapter.notifyItemChanged(FingerprintUtils.isHaveFingerprint()?3:2);
                }
            }
        });
    }

    //初始化设置列表
    private void initSettingList() {
        // Rows go in a fixed order: security, the optional fingerprint row, language, WeChat,
        // destroy account. Every hard-coded position used elsewhere depends on this order.
        List<SettingListBean> settingList = new ArrayList<>();
        settingList.add(SettingListBean.getNormalItem(R.string.account_setting_accountSecurity));
        if (FingerprintUtils.isHaveFingerprint()) {
            // The switch starts from the fingerprint flag saved for the current user's phone
            // number.
            boolean openFingerprint = CacheParamsUtils.isFingerprintOpen(UserData.getInstance().getPhone());
            settingList.add(SettingListBean.getSwitchItem(R.string.account_setting_fingerprint,openFingerprint));
        }
        // Language starts with the Chinese label, and WeChat starts with the same label
        // unbindWechat puts back. updateLanguageValue and refreshWechatBind replace these when
        // initViews calls them.
        settingList.add(SettingListBean.getValueItem(R.string.account_setting_language, ResourceUtil.INSTANCE.getString(R.string.account_setting_language_zh)));
        settingList.add(SettingListBean.getValueItem(R.string.account_setting_bindWechat, ResourceUtil.INSTANCE.getString(R.string.account_setting_newDown)));
        settingList.add(SettingListBean.getNormalItem(R.string.account_setting_destroyAccount));

        settingAdapter = new SettingListAdapter(settingList);
        rvAccountSettingList.setLayoutManager(new LinearLayoutManager(this));
        rvAccountSettingList.setAdapter(settingAdapter);
        rvAccountSettingList.addItemDecoration(new ItemDividerDecoration());
        // Matches the clicked row by its string id, not its position, so the same cases work
        // whether or not the fingerprint row is present.
        settingAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            int stringId = settingAdapter.getItem(position).getStringId();
            switch (stringId) {
                case R.string.account_setting_accountSecurity:
                    hideSoftKeyboard();
                    ModifyPasswordActivity.start(this);
                    break;

                case R.string.account_setting_fingerprint:
                    String account = UserData.getInstance().getPhone();
                    // Turning the switch off needs no check: the flag is cleared and the row shows
                    // state 2 at once. Turning it on waits for the authenticate callback, which
                    // stores true and shows state 1. If that callback never runs, nothing changes.
                    if (CacheParamsUtils.isFingerprintOpen(account)) {
                        CacheParamsUtils.saveFingerprint(account,false);
                        // Position 1 is correct here because this case can only be clicked when
                        // the fingerprint row was added at index 1.
                        settingAdapter.getItem(1).setIsSwitch(2);
                        settingAdapter.notifyItemChanged(1);
                        return;
                    }
                    fingerprintUtils.authenticate(() -> {
                        CacheParamsUtils.saveFingerprint(account,true);
                        settingAdapter.getItem(1).setIsSwitch(1);
                        settingAdapter.notifyItemChanged(1);
                    });
                    break;

                case R.string.account_setting_language:
                    showLanguagePopup();
                    break;

                case R.string.account_setting_bindWechat:
                    onWechatItemClick();
                    break;

                case R.string.account_setting_destroyAccount:
                    confirmDestroyAccount();
                    break;
            }
        });
    }

    /**
     * Maps the locale's language to a row label. zh and en have their own labels, and any other
     * non-empty code gets account_setting_language_id. An empty code returns early and keeps the
     * label set in initSettingList.
     */
    private void updateLanguageValue() {
        currentLanguage = LocaleUtils.getCurrentLocale(this).getLanguage();
        if (InputUtil.isEmpty(currentLanguage)) {
            return;
        }
        if (currentLanguage.equals("zh")) {
            // With fingerprint hardware the language row is at position 2, and without it at 1.
            settingAdapter.getItem(FingerprintUtils.isHaveFingerprint()?2:1).setValues(getResources().getString(R.string.account_setting_language_zh));
        } else if (currentLanguage.equals("en")) {
            settingAdapter.getItem(FingerprintUtils.isHaveFingerprint()?2:1).setValues(getResources().getString(R.string.account_setting_language_en));
        } else {
            settingAdapter.getItem(FingerprintUtils.isHaveFingerprint()?2:1).setValues(getResources().getString(R.string.account_setting_language_id));
        }
        settingAdapter.notifyItemChanged(FingerprintUtils.isHaveFingerprint()?2:1);
    }

    //切换语言后重启界面
    private void restartWithLanguage() {
        // Closes this screen, posts event 71 and turns off the transition animation. This method
        // does not start a new screen itself.
        finish();
        postRefreshEvent();
        overridePendingTransition(0, 0);
    }

    //发送刷新事件
    private void postRefreshEvent() {
        EventBusUtils.post(71);
    }

    // 显示绑定已有帐号提示框
    private void showRepeatAccountDialog(JSONObject response) {
        // Shows the msg text from the server reply. On OK, data.old_uid and data.new_uid go to
        // httpRepeatNewAccount. If there is no data object, OK does nothing.
        ConfirmDialog.show(this, response.optString("msg"),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOkClick() {
                        JSONObject data = response.optJSONObject("data");
                        if (data != null) {
                            settingUtil.httpRepeatNewAccount(data.optInt("old_uid"), data.optInt("new_uid"), new DataCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    // Reads the bind state again one second after the merge
                                    // succeeds, not at once.
                                    AppHelper.postDelayed(() -> refreshWechatBind(),1000L);
                                }
                            });
                        }
                    }
                });

    }

    //弹出语言选择框
    private void showLanguagePopup() {
        // The popup is anchored to the language row's view. If there is no layout manager, or no
        // child at that index, no popup is shown.
        RecyclerView.LayoutManager layoutManager = rvAccountSettingList.getLayoutManager();
        if (layoutManager == null ) {
            return;
        }
        // getChildAt counts the children currently attached, so index 2 or 1 matches the language
        // row only while the list is showing from its first row.
        View languageView = layoutManager.getChildAt(FingerprintUtils.isHaveFingerprint()?2:1);
        if (languageView == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this,languageView);
        popupMenu.getMenuInflater().inflate(R.menu.language,popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_chinese:
                        // Each choice applies its locale to this activity and to the application
                        // context, then calls restartWithLanguage. The listener returns true for
                        // every item, including ids it does not list.
                        LocaleUtils.updateLocale(AccountSettingActivity.this, LocaleUtils.LOCALE_CHINESE);
                        LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_CHINESE);
                        restartWithLanguage();
                        break;
                    case R.id.menu_english:
                        LocaleUtils.updateLocale(AccountSettingActivity.this, LocaleUtils.LOCALE_ENGLISH);
                        LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_ENGLISH);
                        restartWithLanguage();
                        break;
                    case R.id.menu_indonesia:
                        LocaleUtils.updateLocale(AccountSettingActivity.this, LocaleUtils.LOCALE_INDONESIA);
                        LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_INDONESIA);
                        restartWithLanguage();
                        break;
                }
                return true;
            }
        });
    }

    //确认销毁账号的提示框
    private void confirmDestroyAccount() {
        ConfirmDialog.show(this,getResources().getString(R.string.destory_account_tips),
                new ConfirmDialog.ConfirmListener(){
                    @Override
                    public void onOkClick() {
                        // The destroy request is sent only after the dialog is confirmed. No
                        // callback is passed, so this screen does not react to the result.
                        settingUtil.httpDestoryUserAccount();
                    }
                });
    }

    //解绑微信
    private void unbindWechat() {
        ConfirmDialog.show(this, getResources().getString(R.string.unbind_wechat_tips),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOkClick() {
                        // On success the server text is shown as a toast, wechatBound becomes
                        // false, and the WeChat row (position 3 or 2) goes back to the label it
                        // starts with.
                        settingUtil.httpUnBindWeiXin(UserData.getInstance().getUid(), new DataCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showMessage(data);
                                wechatBound = false;
                                settingAdapter.getItem(FingerprintUtils.isHaveFingerprint()?3:2).setValues(getResources().getString(R.string.account_setting_newDown));
                                settingAdapter.notifyItemChanged(FingerprintUtils.isHaveFingerprint()?3:2);
                            }
                        });
                    }
                });
    }

    //微信
    private void onWechatItemClick() {
        if(wechatBound){
            unbindWechat();
        }else {
            bindWechat();
        }
    }

    //初始化视图
    @Override
    public void initViews() {
        // Order matters here. Both helpers must exist before the click handler or
        // refreshWechatBind uses them. The adapter from initSettingList must exist before
        // refreshWechatBind's callback and updateLanguageValue write to its rows.
        fingerprintUtils = new FingerprintUtils(this);
        settingUtil = new XPSettingUtil(this);
        initSettingList();
        refreshWechatBind();
        updateLanguageValue();
        //初始化微信SDK, 注册app到微信
        wechatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wechatApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // wechatApi is assigned only in initViews, so this relies on initViews having run.
        wechatApi.unregisterApp();
        wechatApi.detach();
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        // For code 81, the first data item is shown as a toast if there is one, and the bind state
        // is then read again.
        if (event.getCode() == 81) {
            Object[] data = event.getData();
            if (data != null && data.length > 0) {
                ToastUtil.showMessage(data[0].toString());
            }
            refreshWechatBind();
            return;
        }
        if (event.getCode() == 82) {
            Object[] data = event.getData();
            // Code 82 expects a JSONObject as its first data item and passes it to the
            // repeat-account dialog.
            showRepeatAccountDialog((JSONObject) data[0]);
        }
    }
    
    @OnClick({R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // The token from the base class's getTokenOrShowLoginDialog is passed to logout.
                settingUtil.logout(getTokenOrShowLoginDialog());
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // Sets the back-enabled title and gives the title bar and status bar the same background
        // color.
        setTitleBarAction(true, getResources().getString(R.string.account_setting_accountSetting));
        setTitleBarColor(R.color.color_f0f2f5);
        setStatusBarColor(R.color.color_f0f2f5);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initViewData() {

    }
}
