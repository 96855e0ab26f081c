/*
 * Shows the signed-in user's avatar, display name and a fixed menu, and sends taps on menu entries
 * to other screens or to a confirmed logout. initData fills the header from locally stored user
 * info and loads four ids into the menu adapter. initAction matches those same ids by value, so
 * both places must keep the same ids. A confirmed logout posts to the server, then clears local
 * user data whether the request succeeds or fails, before opening the main screen and finishing
 * any study screens.
 */
package com.xp.xyz.fragment.main

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.LibLoader
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.R
import com.xp.xyz.activity.main.MainActivity
import com.xp.xyz.activity.main.StudyMainActivity
import com.xp.xyz.activity.mine.course.MineOfflineActivity
import com.xp.xyz.activity.mine.translate.TranslateActivity
import com.xp.xyz.adapter4.IntegerAdapter
import com.xp.xyz.api.UserApi
import com.xp.xyz.database.DataBaseUtil

class StudyMineFragment : BaseFragment() {

    /**
     * Holds the menu entries as plain integers; it is filled once in initData and its click
     * listener is set in initAction.
     */
    private val menuAdapter = IntegerAdapter()

    override fun getLayoutResource(): Int {
        return R.layout.fragment_study_mine
    }

    override fun initAction() {
        menuAdapter.setOnItemClickListener { _, _, position ->
            // menu items are string resource ids
            menuAdapter.getItem(position)?.let {
                // An id with no matching branch is ignored, so an entry added in initData also
                // needs a branch here.
                when (it) {
                    2131887032 -> navigateToMain()
                    2131887011 -> {
                        DefaultDialogUtil.showDialog(baseActivity, 2131887012, object : DefaultDialog.OnButtonClickListener() {
                            override fun confirm(dialogView: View) {
                                showLoadingView()
                                // Both callbacks run the same hide-and-logout steps, so local
                                // sign-out happens even when the server call fails; the request
                                // body is an empty string.
                                HTTPCaller.getInstance().post(List::class.java, UserApi.logoutUrl(), "", object : RequestDataCallback<List<*>>() {
                                    override fun onFailed(code: Int, message: String?) {
                                        hideLoadingView()
                                        logout()
                                    }

                                    override fun onSuccess(result: HttpResult<List<*>>?) {
                                        hideLoadingView()
                                        logout()
                                    }
                                })
                            }
                        })
                    }
                    2131886598 -> switchToActivity(MineOfflineActivity::class.java)
                    2131886632 -> switchToActivity(TranslateActivity::class.java)
                }
            }
        }
    }

    private fun navigateToMain() {
        switchToActivity(MainActivity::class.java)
        // FinishStudyMainTask runs 500 ms after MainActivity is started and finishes every
        // StudyMainActivity still on the activity stack.
        UiUtil.postDelayed(FinishStudyMainTask, 500)
    }

    /**
     * Local sign-out, called from both logout callbacks: stored chapters, the SHOPPING_CAR cache
     * param and the user token are cleared, and the mine-course cache is reset. It then navigates
     * the same way as the main menu entry.
     */
    fun logout() {
        hideLoadingView()
        DataBaseUtil.deleteAllChapter()
        DataBaseUtil.cacheCacheParams("SHOPPING_CAR", "")
        DataBaseUtil.deleteUserToken()
        DataBaseUtil.cacheMineCourse(true, null)
        navigateToMain()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val userInfo = DataBaseUtil.loadUserInfo()
        // With no stored user info, the avatar and name keep their layout defaults, and only the
        // version and menu are set.
        if (userInfo != null) {
            userInfo.headImg?.let {
                ImageUrls.loadImage(it).into(requireView().findViewById<CircleImageView>(R.id.ivStudyMineHead))
            }
            // The name falls back in order: nickname, then the phone formatted by
            // DataFormatUtil.formatMobile, then a string resource filled with the uid. For
            // example, an empty nickname with a non-empty phone shows the formatted phone.
            requireView().findViewById<TextView>(R.id.tvStudyMineUserName)?.let { tvStudyMineUserName ->
                if (!TextUtils.isEmpty(userInfo.nickname)) {
                    tvStudyMineUserName.text = userInfo.nickname
                } else if (!TextUtils.isEmpty(userInfo.phone)) {
                    tvStudyMineUserName.text = DataFormatUtil.formatMobile(userInfo.phone)
                } else {
                    tvStudyMineUserName.text = UiUtil.getString(2131886297, userInfo.uid)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvStudyMineVersion).text = "V2.3.19-20241001"
        requireView().findViewById<RecyclerView>(R.id.rvStudyMineMenu).let {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.adapter = menuAdapter
        }
        // This list sets the display order of the menu; initAction matches the same ids.
        menuAdapter.setList(arrayListOf(2131887032, 2131886598, 2131886632, 2131887011))
    }

    /**
     * As a stateless object, it keeps no reference to the fragment, so the delayed run cannot hold
     * it. If the activity stack is null, nothing is finished.
     */
    private object FinishStudyMainTask : Runnable {
        override fun run() {
            LibLoader.getActivityStack()?.forEach { activity ->
                if (activity is StudyMainActivity) {
                    activity.finish()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
