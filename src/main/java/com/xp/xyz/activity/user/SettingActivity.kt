/*
 * Builds the settings menu as a list of Setting rows and handles taps by each row's title
 * resource. Some rows open other screens, some only after a login check. One picks the interface
 * language, one asks before returning to the study main screen, and one checks for app updates.
 * initData fills the language list, restores or defaults the chosen language, totals the cache
 * folders and fills the menu. The logout button shows only when a user token is stored, the cache
 * row is refreshed when a clear-cache event arrives, and recycleData destroys the update helper.
 */
package com.xp.xyz.activity.user

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.activity.main.StudyMainActivity
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.WheelPickerDialog
import com.xp.xyz.entity.common.Language
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.mvp.view.EmptyView
import com.xp.xyz.presenter.RefreshPresenter
import com.xp.xyz.util.download.AppUpdateHelper
import com.xp.xyz.util.file.SDCardHelper
import com.xp.xyz.util.third.LocaleUtils
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.SpaceItemDecoration

import java.text.DecimalFormat

/**
 * Settings menu. Logout goes through RefreshPresenter and finishes in showLogoutResult.
 */
class SettingActivity : MVPBaseActivity<EmptyView, RefreshPresenter>(), EmptyView {

    private var settingAdapter: SettingAdapter? = null
    /**
     * Selectable languages, each a display string resource plus a locale code; its order lines up
     * with languageNames.
     */
    private var languages: List<Language>? = null
    /**
     * Locale code stored under LANGUAGE_SELECT; languageName holds its display string.
     */
    private var languageCode: String? = null
    private var languageName: String? = null
    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 1.5 stays "1.5" and 2.0 becomes
     * "2".
     */
    private val sizeFormat = DecimalFormat("0.##")
    /**
     * Display strings in the same order as languages, so one picker index selects the same entry
     * in both lists.
     */
    private val languageNames = mutableListOf<String>()
    /**
     * Kept so that a new update check and recycleData can destroy the previous helper.
     */
    private var appUpdateHelper: AppUpdateHelper? = null

    override fun getLayoutResource() = 2131558519

    override fun initAction() {
        settingAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = settingAdapter!!.getItem(position) as Setting
            // items are matched by their title string resource
            when(item.title){
                2131886980 ->  switchToActivity(AboutUsActivity::class.java)
                2131886987 -> LoginCheckUtil.isLogin(this){
                    switchToActivity(AccountSettingActivity::class.java)
                }
                2131886998 -> switchToActivity(CacheManagerActivity::class.java)
                2131887005 -> switchToActivity(HelperActivity::class.java)
                2131887010 -> {
                    // The wheel starts at the current language's position in languageNames.
                    WheelPickerDialog(this, languageNames.indexOf(languageName), languageNames, object :WheelPickerDialog.WheelPickListener{
                        override fun onPicked(index: Int, value: String?) {
                            // The picked index maps into languages by position, which works
                            // because languageNames was filled from languages in order.
                            val select = languages!![index]
                            languageCode = select.local
                            languageName = languageNames[index]
                            // Only this row's value changes and only its position is notified, so
                            // the label refreshes without rebuilding the list.
                            item.value = languageName
                            settingAdapter!!.notifyItemChanged(position)
                            // The new code is stored before the locale is initialised again.
                            DataBaseUtil.cacheCacheParams("LANGUAGE_SELECT", languageCode)
                            LocaleUtils.initLocal()
                        }
                    }).showFromBottom()
                }
                2131887014 -> LoginCheckUtil.isLogin(this){
                    switchToActivity(PrivacySettingActivity::class.java)
                }
                // Asks for confirmation before leaving for the study main screen.
                2131887030 ->
                    DefaultDialogUtil.showDialog(this@SettingActivity, 2131887031,
                        object :DefaultDialog.OnButtonClickListener(){
                            override fun confirm(view: View?) {
                                returnToStudyMain()
                            }
                        })
                2131887020 -> LoginCheckUtil.isLogin(this){
                    switchToActivity(PushSettingActivity::class.java)
                }
                2131887039 -> LoginCheckUtil.isLogin(this){
                    switchToActivity(UserInfoSettingActivity::class.java)
                }
                2131887047 -> {
                    // A helper left from an earlier tap is destroyed before a new one replaces it.
                    appUpdateHelper?.onDestroy()
                    appUpdateHelper = AppUpdateHelper(this@SettingActivity, object : AppUpdateHelper.UpdateListener {
                        override fun noUpdate() {
                            DefaultDialogUtil.showDialog(this@SettingActivity, 2131886719)
                        }

                        // Nothing is shown when the update is ignored.
                        override fun ignore() {
                        }
                    }, true)
                    appUpdateHelper!!.checkVersion()
                }
            }
        }
        findViewById<AppCompatButton>(R.id.btSettingLoginOut).setOnClickListener {
            DefaultDialogUtil.showDialog(this, 2131887012, object :DefaultDialog.OnButtonClickListener(){
                override fun confirm(view: View) {
                    // Logout is requested first. Local data is cleared in showLogoutResult once the presenter
                    // reports back.
                    showLoadingView()
                    mPresenter.logout()
                }
            })
        }
    }

    override fun initData() {
        setTitleStr(2131887033)

        // This order is the picker order, and the first entry becomes the default when no stored
        // code matches.
        languages = listOf(
            Language(2131886476, "id"),
            Language(2131886203, "zh"),
                Language(2131886397, "en")
        )

        findViewById<RecyclerView>(R.id.rvSettingList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSettingList).addItemDecoration(SpaceItemDecoration())
        settingAdapter = SettingAdapter()
        findViewById<RecyclerView>(R.id.rvSettingList).adapter = settingAdapter


        languageCode = DataBaseUtil.loadCacheParams("LANGUAGE_SELECT", String::class.java)
        if(!TextUtils.isEmpty(languageCode)){
            Logs.i("languageSelect", "$languageCode")
        }
        languages?.let {
            if(it.isNotEmpty()){
                it.forEach { language ->
                    val tempLang = UiUtil.getString(language.languageStr)
                    languageNames.add(tempLang)
                    // The stored code decides which display name is current; if no entry matches,
                    // languageName stays unset and the fallback below applies.
                    if(language.local == languageCode){
                        languageName = tempLang
                    }
                }
            }
        }
        // Fallback for a missing or unknown code: take the first language and store it, so later
        // opens find a match.
        if(TextUtils.isEmpty(languageName)){
            languages?.let {
                if(it.isNotEmpty()){
                    languageName = UiUtil.getString(it[0].languageStr)
                    languageCode = it[0].local
                    DataBaseUtil.cacheCacheParams("LANGUAGE_SELECT", languageCode)
                }
            }
        }

        //初始化缓存目录的大小
        var size = SDCardHelper.getCacheSize(FileUtils.getPicturePath())
        size += SDCardHelper.getCacheSize(FileUtils.getDownloadFolder("video"))
        size += SDCardHelper.getCacheSize(FileUtils.getDownloadFolder("audio"))
        size += SDCardHelper.getCacheSize(FileUtils.getDownloadFolder("courseware"))
        // Under 1024 the sum is shown with M; otherwise it is divided by 1024 and shown with G.
        // For example, 512 gives "512M" and 2048 gives "2G".
        val showSize = if(size<1024){
            "${sizeFormat.format(size)}M"
        }else{
            "${sizeFormat.format(size/1024)}G"
        }

        // Row order matters: onReceiveEvent reads the cache size row at index 4, so adding a row
        // before it shifts that lookup.
        settingAdapter!!.setList(
            listOf(Setting(2131887039), Setting(2131886987),
                Setting(2131887010, languageName), Setting(2131887030),
                Setting(2131886998, showSize), Setting(2131887014), Setting(2131887020),
                Setting(2131887005), Setting(2131887047, "V2.3.19-20241001"),Setting(2131886980))
        )
        findViewById<AppCompatButton>(R.id.btSettingLoginOut).visibility =
            if(TextUtils.isEmpty(DataBaseUtil.loadUserToken())) View.GONE else View.VISIBLE
    }

    /**
     * Opens the study main screen, finishes this one, then posts MainActivityFinisher with a 500
     * delay to finish any MainActivity still on the stack.
     */
    private fun returnToStudyMain(){
        switchToActivity(StudyMainActivity::class.java)
        finish()
        UiUtil.postDelayed(MainActivityFinisher, 500)
    }

    /**
     * Releases the update helper only if a check was ever started.
     */
    override fun recycleData() {
        appUpdateHelper?.onDestroy()
    }

    override fun showLogoutResult() {
        hideLoadingView()
        // This runs after the logout request. The token is removed here, so the next settings
        // screen hides the logout button.
        DataBaseUtil.deleteAllChapter()
        // The shopping car entry is overwritten with an empty string, not removed.
        DataBaseUtil.cacheCacheParams("SHOPPING_CAR", "")
        DataBaseUtil.deleteUserToken()
        DataBaseUtil.cacheMineCourse(true, null)
        finish()
    }

    /**
     * Only CLEAR_CACHE_SUCCESS is handled. It adds up the cache size the same way initData does
     * and updates that row in place.
     */
    override fun onReceiveEvent(key: String?) {
        when(key){
            "CLEAR_CACHE_SUCCESS" ->{
                // the cache size item sits at position 4 of the menu
                val item = settingAdapter?.getItem(4)
                // With no adapter the item is null, and nothing is refreshed.
                if(item!=null){
                    var size = SDCardHelper.getCacheSize(FileUtils.getPicturePath())
                    size += SDCardHelper.getCacheSize(FileUtils.getDownloadFolder("video"))
                    size += SDCardHelper.getCacheSize(FileUtils.getDownloadFolder("audio"))
                    size += SDCardHelper.getCacheSize(FileUtils.getDownloadFolder("courseware"))
                    val showSize = if(size<1024){
                        "${sizeFormat.format(size)}M"
                    }else{
                        "${sizeFormat.format(size/1024)}G"
                    }
                    item.value = showSize
                    settingAdapter?.notifyItemChanged(4)
                }
            }
        }
    }

}
