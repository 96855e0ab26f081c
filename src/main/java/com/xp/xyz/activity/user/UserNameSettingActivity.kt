/*
 * Edits the user's nickname and sends it through ApiRequester. On success it writes the nickname
 * into the stored profile and posts "UPDATE_USERINFO" so the info screen reloads its rows. The
 * field starts with the stored nickname, and the save button is enabled only while the text has at
 * least two characters. A counter shows how many of 22 characters remain.
 */
package com.xp.xyz.activity.user

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.httprequest.UploadUserInfo
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.util.third.EventBusUtils
import kotlinx.android.synthetic.main.activity_user_name_setting.*

class UserNameSettingActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_user_name_setting
    }

    override fun initAction() {
        //标题栏监听
        titleBar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The loading view is shown before the request is sent.
                showLoadingView()
                val nickname = etUserInfoSettingName.text.toString()
                val userInfo = UploadUserInfo.nickname(nickname)
                val apiRequester = ApiRequester(this@UserNameSettingActivity)
                apiRequester.updateUserInfo(
                    userInfo,
                    object : ApiRequester.ResultCallback<List<*>> {
                         override fun onResult(data: List<*>) {
                            toastSuccess(R.string.update_success)
                            // The profile is cached before the event is posted, so listeners
                            // reloading from storage see the new name.
                            DataBaseUtil.loadUserInfo()?.let { it.nickname = nickname; DataBaseUtil.cacheUserInfo(it) }
                            EventBusUtils.post("UPDATE_USERINFO")
                        }
                    })
            }
        })
        //文本输入监听
        etUserInfoSettingName.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The same at-least-two-characters rule as initData, applied on every edit.
                setRightEnable(
                    !TextUtils.isEmpty(
                        etUserInfoSettingName.getText()
                    ) && etUserInfoSettingName.getText()
                        .length >= 2
                )
                // Remaining count out of 22; for example, "Alice" shows 17, and going past 22
                // shows a negative number.
                tvUserInfoSettingNameCount.setText((22 - s.length).toString())
            }
        })
    }

    override fun initData() {
        setTitleStr(R.string.user_name)
        titleBar.showRightText().setRightText(R.string.save).setRightTextColor(R.color.app_text_blue)
        // With no stored profile the field stays empty and the counter keeps whatever text the
        // layout gives it.
        val userInfo = DataBaseUtil.loadUserInfo()
        if (userInfo != null) {
            val nickname = userInfo.nickname
            if (!TextUtils.isEmpty(nickname)) {
                etUserInfoSettingName.setText(nickname)
                tvUserInfoSettingNameCount.setText(
                    (
                        22 - nickname.length
                    ).toString()
                )
            } else {
                tvUserInfoSettingNameCount.setText(22.toString())
            }
        }

        //昵称不为空 且不少于2个字符
        setRightEnable(!TextUtils.isEmpty(etUserInfoSettingName.getText()) && etUserInfoSettingName.getText().length >= 2)
    }
}
