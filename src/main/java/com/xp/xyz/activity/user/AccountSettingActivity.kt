/*
 * Runs the account settings screen, a list of rows for changing the password, an optional
 * fingerprint-login switch, WeChat binding and account cancellation. The fingerprint row exists
 * only on devices with fingerprint hardware, and every index lookup repeats that check. When the
 * row is present, the WeChat row sits at position 2 rather than 1. The unbind button's enabled
 * state acts as the shared "WeChat is bound" flag. loadWechatNickname and the BIND_WECHAT event
 * set it, unbindWechat clears it, and a row tap starts binding only while it is off. The
 * fingerprint flag is kept in fingerprintOpen and cached as text under FINGERPRINT_OPEN.
 */
package com.xp.xyz.activity.user

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.activity.login.ModifyPassActivity
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.httprequest.WechatUserInfo
import com.xp.xyz.entity.login.FingerprintOpen
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.entity.mine.WechatNickName
import com.xp.xyz.util.view.FingerprintUtils
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.SpaceItemDecoration

class AccountSettingActivity : BaseActivity() {
    private lateinit var menuAdapter: SettingAdapter
    /**
     * Created and registered in initData, then unregistered and detached in recycleData.
     */
    private lateinit var wxApi: IWXAPI
    /**
     * Holds the cached fingerprint flag loaded in initData. It stays null if nothing was cached,
     * until the first successful authentication creates it.
     */
    private var fingerprintOpen: FingerprintOpen? = null
    private lateinit var fingerprintUtils: FingerprintUtils

    /**
     * Returns without any request when no user is stored. The uid is narrowed with toInt() for
     * this call, while unbindWechat passes it unchanged.
     */
    private fun loadWechatNickname(){
        val userInfo = DataBaseUtil.loadUserInfo() ?: return
        ApiRequester(this).loadWechatNickName(userInfo.uid.toInt(),object : ApiRequester.ResultCallback<WechatNickName>{
            override fun onResult(data: WechatNickName) {
                // The WeChat row moves down one place when the fingerprint row is shown
                val position = if (FingerprintUtils.isHaveFingerprint()) 2 else 1
                if (menuAdapter != null){
                    val oldWechatSetting = menuAdapter.getItem(position) as Setting
                    // The Setting is changed in place and only that row is redrawn. An enabled
                    // unbind button afterwards marks the account as bound.
                    oldWechatSetting.value = data.nickname
                    menuAdapter.notifyItemChanged(position)
                    val btUnbind = findViewById<AppCompatButton>(R.id.btAccountUnbindWechat)
                    btUnbind.isEnabled = true
                }
            }
        })
    }

    private fun unbindWechat(){
        val userInfo = DataBaseUtil.loadUserInfo() ?: return
        ApiRequester(this).unbindWechat(userInfo.uid,object : ApiRequester.ResultCallback<String>{
            override fun onResult(message: String) {
                hideLoadingView()
                toastSuccess(message)

                // Same index rule as in loadWechatNickname. For example, with a fingerprint sensor
                // the rows are 0 password, 1 fingerprint, 2 WeChat, and without one WeChat is row
                // 1.
                val position = if (FingerprintUtils.isHaveFingerprint()) 2 else 1
                val oldWechatSetting = menuAdapter.getItem(position) as Setting
                // Resets the row to the prompt text and disables the button, so the next tap on
                // the row starts a fresh bind request.
                oldWechatSetting.value = UiUtil.getString(R.string.bind_wechat_tip)
                menuAdapter.notifyItemChanged(position)
                val btUnbind = findViewById<AppCompatButton>(R.id.btAccountUnbindWechat)
                btUnbind.isEnabled = false
            }
        })
    }

    override fun initAction() {
        menuAdapter.setSwitchListener(object : SettingAdapter.SwitchListener {
            override fun onItemSwitch(position: Int, isChecked: Boolean) {
                // When the switch reports unchecked while the stored flag is open, the flag is
                // cleared. In every other case the flag is set only after fingerprint
                // authentication succeeds.
                val oldFingerPrintOpen =
                    !isChecked && fingerprintOpen != null && fingerprintOpen!!.isOpen
                if (oldFingerPrintOpen) {
                    fingerprintOpen!!.isOpen = false
                    // The cached text is the toString form of fingerprintOpen, which initData
                    // later reads back as a FingerprintOpen through loadCacheParams.
                    DataBaseUtil.cacheCacheParams("FINGERPRINT_OPEN", fingerprintOpen.toString())
                    // Index 1 is the fingerprint row because initData adds it directly after the
                    // change-password row.
                    val fingerprintSetting = menuAdapter.getItem(1) as Setting
                    fingerprintSetting.isSwitch = false
                    menuAdapter.notifyItemChanged(1)
                } else {
                    // Only the success callback is handled here, so a failed or cancelled
                    // authentication leaves the flag and the switch row as they were.
                    fingerprintUtils.authenticate(object :
                        FingerprintUtils.OnAuthenticationCallback {
                        override fun onAuthenticationSucceeded() {
                            DataBaseUtil.loadUserInfo()?.let {
                                if (fingerprintOpen != null) {
                                    fingerprintOpen!!.isOpen = true
                                    // The stored phone of the current user is written into the
                                    // flag, replacing any number saved with an earlier opening.
                                    fingerprintOpen!!.mobile = it.phone
                                } else {
                                    fingerprintOpen = FingerprintOpen(
                                        it.phone,
                                        true
                                    )
                                }
                                DataBaseUtil.cacheCacheParams(
                                    "FINGERPRINT_OPEN",
                                    fingerprintOpen.toString()
                                )
                            }
                            val fingerprintSetting = menuAdapter.getItem(1) as Setting
                            fingerprintSetting.isSwitch = true
                            menuAdapter.notifyItemChanged(1)
                        }
                    })
                }
            }
        })
        menuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val setting = menuAdapter.getItem(position) as Setting
                when (setting.title) {
                    R.string.change_login_pass -> switchToActivity(ModifyPassActivity::class.java)
                    R.string.bind_wechat -> {
                        val btUnbind = findViewById<AppCompatButton>(R.id.btAccountUnbindWechat)
                        // Binding starts only while the unbind button is disabled, that is, while
                        // no nickname has been shown for this account.
                        if (!btUnbind.isEnabled) {
                            if (!wxApi.isWXAppInstalled) {
                                toastError(R.string.no_install_wechat)
                            } else {
                                val req = SendAuth.Req()
                                // The state value BIND_WECHAT is the same key that onReceiveEvent
                                // matches when the bind result arrives.
                                req.scope = "snsapi_userinfo"
                                req.state = "BIND_WECHAT"
                                wxApi.sendReq(req)
                            }
                        }
                    }
                    R.string.cancellation_account -> {
                        DefaultDialogUtil.showDialog(
                            this@AccountSettingActivity,
                            R.string.cancel_account_tip,
                            object : DefaultDialog.OnButtonClickListener() {
                                override fun confirm(v: View?) {
                                    // Cancellation as coded here records the user's phone under
                                    // DELETE_USER, deletes the token and goes back to the main
                                    // screen.
                                    val userInfo = DataBaseUtil.loadUserInfo()
                                    DataBaseUtil.cacheCacheParams(
                                        "DELETE_USER",
                                        userInfo.getPhone()
                                    )
                                    toastSuccess(R.string.cancel_success)
                                    DataBaseUtil.deleteUserToken()
                                    LoginCheckUtil.switchToMain(this@AccountSettingActivity)
                                }
                            })
                    }
                }
            }
        })

        // Tapping the button only opens a confirmation dialog, and unbindWechat runs only when the
        // user confirms.
        findViewById<AppCompatButton>(R.id.btAccountUnbindWechat)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DefaultDialogUtil.showDialog(
                        this@AccountSettingActivity,
                        R.string.unbind_wechat_tip,
                        object : DefaultDialog.OnButtonClickListener() {
                            override fun confirm(v: View?) {
                                unbindWechat()
                            }
                        })
                }
            })
    }

    override fun initData() {
        setTitleStr(R.string.account_setting)
        // The same app id is given to createWXAPI and registerApp, and recycleData later releases
        // both.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        fingerprintUtils = FingerprintUtils(this)
        // Loaded before the rows are built, because the fingerprint switch's starting state comes
        // from it.
        fingerprintOpen = DataBaseUtil.loadCacheParams("FINGERPRINT_OPEN", FingerprintOpen::class.java)
        menuAdapter = SettingAdapter()
        findViewById<RecyclerView>(R.id.rvAccountSettingMenu).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAccountSettingMenu)
            .addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.rvAccountSettingMenu).adapter = menuAdapter
        val menuData = mutableListOf<Setting>()
        menuData.add(Setting(R.string.change_login_pass))
        // Adding this row shifts the WeChat row from index 1 to 2, which is why every index lookup
        // repeats this check.
        if (FingerprintUtils.isHaveFingerprint()) {
            menuData.add(
                Setting(
                    R.string.enable_fingerprint, if (fingerprintOpen != null && fingerprintOpen!!.isOpen) true else {
                        false
                    }
                )
            )
        }
        val bindWechat = UiUtil.getString(R.string.bind_wechat_tip)
        // The WeChat row starts with the prompt text and switches to the nickname once
        // loadWechatNickname gets a result.
        menuData.add(Setting(R.string.bind_wechat, bindWechat))
        menuData.add(Setting(R.string.cancellation_account))

        menuAdapter.setList(menuData)

        // Called after setList so the row this callback updates with getItem(position) already
        // exists.
        loadWechatNickname()
    }

    override fun recycleData() {
        wxApi.unregisterApp()
        wxApi.detach()
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        val position = if (FingerprintUtils.isHaveFingerprint()) 2 else 1
        if ("BIND_WECHAT" == entity.key) {
            // The value is cast without a check, so a BIND_WECHAT event that carries another type
            // throws here.
            val wechatUserInfo = entity.value as WechatUserInfo
            val oldWechatSetting = menuAdapter.getItem(position) as Setting
            oldWechatSetting.value = wechatUserInfo.nickname
            menuAdapter.notifyItemChanged(position)
            val btUnbind = findViewById<AppCompatButton>(R.id.btAccountUnbindWechat)
            btUnbind.isEnabled = true
        } else if ("BIND_WECHAT_ERROR" == entity.key) {
            // Any other key besides these two is ignored. For an error, the value's text is shown
            // as it is in a dialog.
            DefaultDialogUtil.showDialog(this, entity.value.toString())
        }
    }

    override fun getLayoutResource() = R.layout.x_activity_account_setting
}
