/*
 * Runs startup work behind the splash screen. On the first launch a protocol dialog must be agreed
 * to before anything loads; after that, loading starts straight from initData. loadStartupData
 * resets the database tables when the stored schema marker is not "5", then sets the default
 * locale. It copies exchange rates, translate codes and countries from asset JSON into the
 * database. It then opens either the guide or the main flow and finishes the splash.
 */
package com.xp.xyz.activity.main

import android.text.TextUtils
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.baseview.BaseApplication
import com.xp.lib.storage.StorageUtil
import com.xp.xyz.R
import com.xp.xyz.application.BXApplication
import com.xp.xyz.database.DaoMaster
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.ProtocolDialog
import com.xp.xyz.entity.common.TranslateCode
import com.xp.xyz.entity.login.Country
import com.xp.xyz.entity.mine.RatesBean
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.third.LocaleUtils
import com.xp.xyz.util.view.LoginCheckUtil

class SplashActivity : BaseActivity() {

    fun loadStartupData() {
        // Rebuild all tables when the cached database version is not the current one
        val currentVersion = DataBaseUtil.loadCacheParams("UPGRADE_DATABASE_VERSION", String::class.java)
        // Any other value takes this branch, including null on a fresh install, and every table is
        // dropped and recreated.
        if (currentVersion != "5") {
            DaoMaster.dropAllTables(BXApplication.getDaoSession(UiUtil.getContext()).database, true)
            DaoMaster.createAllTables(BXApplication.getDaoSession(UiUtil.getContext()).database, true)
            DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5")
        }
        BaseApplication.defaultLocale = LocaleUtils.loadCurrentLocal()

        // Read after the possible reset above, so its value reflects the database as it now
        // stands.
        val guild: String? = DataBaseUtil.loadCacheParams("SHOW_GUILD", String::class.java)

        val ratesStr = FileUtils.getFromAssets("exchange_rate.json")
        val rates: List<RatesBean> = GsonUtil.gsonToList(ratesStr, RatesBean::class.java)
        // cacheRate is only called with a non-empty parse result; the same rule holds for
        // translate codes and countries below.
        if (rates.isNotEmpty()) {
            DataBaseUtil.cacheRate(rates)
        }
        val listCode = GsonUtil.gsonToList(FileUtils.getFromAssets("translate_code.json"), TranslateCode::class.java)
        if (!listCode.isNullOrEmpty()) {
            DataBaseUtil.cacheTranslateCode(listCode)
        }
        val countries = GsonUtil.gsonToList(StorageUtil.readAssetText("code.json"), Country::class.java)
        if (countries.isNotEmpty()) {
            DataBaseUtil.cacheCountry(countries)
        }


        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5")
        // The guide is shown until it has been seen once
        guild.let {
            if (TextUtils.isEmpty(it))
                switchToActivity(GuildActivity::class.java)
            else
                LoginCheckUtil.switchToMain(this)
        }

        // Finishing right after starting the next screen keeps Back from returning to the splash.
        finish()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        val value = DataBaseUtil.loadCacheParams("SHOW_PROTOCOL_DIALOG", String::class.java)
        // Null means the dialog was never agreed to; its lambda runs only on agreement, so nothing
        // loads until then.
        if (value == null) {
            ProtocolDialog(this) {
                loadStartupData()
                // stored after the first run's table reset, which would drop it
                DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree")
            }.show()
        } else
            loadStartupData()
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }
}
