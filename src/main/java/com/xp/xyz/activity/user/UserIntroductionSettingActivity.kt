/*
 * Edits the user's introduction and sends it through ApiRequester as the signature field. On
 * success it writes the same text into the stored profile's introduction, posts "UPDATE_USERINFO"
 * so the info screen reloads its rows, and closes. The save button is enabled only while the text
 * has at least two characters, and a counter shows how many of 300 remain.
 */
package com.xp.xyz.activity.user

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.httprequest.UploadUserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.third.EventBusUtils
import kotlinx.android.synthetic.main.activity_user_introduction_setting.*

class UserIntroductionSettingActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_user_introduction_setting
    }

    override fun initAction() {
        //标题栏监听
        titleBar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val nickname =
                    etUserInfoSettingIntroduction.text.toString()
                // The text travels to the server as signature but is stored locally as
                // introduction.
                val userInfo = UploadUserInfo.signature(nickname)
                val apiRequester = ApiRequester(this@UserIntroductionSettingActivity)
                apiRequester.updateUserInfo(
                    userInfo,
                    object : ApiRequester.ResultCallback<List<*>> {
                        override fun onResult(data: List<*>) {
                            toastSuccess(R.string.update_success)
                            // The profile is cached before the event is posted, so a screen
                            // reloading on that event reads the new text.
                            com.xp.xyz.database.DataBaseUtil.loadUserInfo()?.let { it.introduction = nickname; com.xp.xyz.database.DataBaseUtil.cacheUserInfo(it) }
                            EventBusUtils.post("UPDATE_USERINFO")
                            finish()
                        }
                    })
            }
        })

        //文本输入监听
        etUserInfoSettingIntroduction.addTextChangedListener(object : EmptyTextWatcher() {
            // Runs on every edit. For example, 120 characters enable saving and show 180; 301
            // characters would show -1, since the counter itself limits nothing.
            override fun afterTextChanged(s: Editable) {
                //简介不为空 且不少于2个字符
                setRightEnable(
                    !TextUtils.isEmpty(
                        etUserInfoSettingIntroduction.text
                    ) && etUserInfoSettingIntroduction.text.length >= 2
                )
                tvUserInfoSettingIntroductionCount.text =
                    (300 - s.length).toString()
            }
        })
    }

    override fun initData() {
        setTitleStr(R.string.introduction)
        titleBar!!.showRightText().setRightText(R.string.save).setRightTextColor(R.color.app_text_blue)
        //上级页面传递过来的个性签名内容
        val intent = intent
        if (intent != null) {
            // An optional "CONTENT" extra prefills the field; when it is absent or empty, the
            // counter starts at the full 300.
            val content = intent.getStringExtra("CONTENT")
            if (!TextUtils.isEmpty(content)) {
                etUserInfoSettingIntroduction.setText(content)
                tvUserInfoSettingIntroductionCount.text =
                    (300 - content!!.length).toString()
            } else {
                tvUserInfoSettingIntroductionCount.text =
                    300.toString()
            }
        }
        //简介不为空 且不少于2个字符
        setRightEnable(
            !TextUtils.isEmpty(
                etUserInfoSettingIntroduction.text
            ) && etUserInfoSettingIntroduction.text.length >= 2
        )
    }
}
