/*
 * Resolves the app's display locale from a cached language code, falling back to the device
 * default, and applies a locale to a context's resources. initLocal posts the resolved locale on
 * the event bus, while updateLocale writes a given locale into the resource configuration.
 */
package com.xp.xyz.util.third;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.xp.lib.baseutil.Logs;
import com.xp.lib.entity.EventEntity;
import com.xp.xyz.database.DataBaseUtil;

import java.util.Locale;

public class LocaleUtils {
    /**
     * 中文
     */
    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;
    /**
     * 英文
     */
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    /**
     * 印尼文
     */
    public static final Locale LOCALE_INDONESIA = new Locale("in", "ID");

    public static void initLocal() {
        EventBusUtils.post(new EventEntity("CHANGE)LANGUAGE", loadCurrentLocal()));
    }

    /**
     * 加载当前语言
     */
    public static Locale loadCurrentLocal() {
        // Simplified Chinese is the result for any code other than English or Indonesian,
        // including a null code.
        Locale newLocale = LOCALE_CHINESE;

        String language = DataBaseUtil.loadCacheParams("LANGUAGE_SELECT", String.class);
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        if (language != null) {
            switch (language) {
                case "en":
                    newLocale = LOCALE_ENGLISH;
                    break;
                // Both "in" and "id" select Indonesian, so either form of the code gives
                // LOCALE_INDONESIA.
                case "in":
                case "id":
                    newLocale = LOCALE_INDONESIA;
                    break;
                default:
                    break;
            }
        }
        // The code is written back even when it came from the device default, so later calls read
        // the cache instead of the system locale. For example, a device set to French caches "fr"
        // and still resolves to Chinese.
        DataBaseUtil.cacheCacheParams("LANGUAGE_SELECT", language);
        Logs.i("loadCurrentLocal", newLocale.toString());
        return newLocale;
    }

    /**
     * 更新语言
     */
    public static void updateLocale(Context context, Locale newLocale) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = newLocale;
        res.updateConfiguration(conf, dm);
    }
}
