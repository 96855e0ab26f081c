package common.frame.app.utils.helper;

import android.content.Context;

import com.xp.core.common.tools.base.SharedPreferencesTool;

/**
 * A SharedPreferences file under the names the older J screens use (get/put).
 */
public class SharedPrefsStore extends SharedPreferencesTool {

    public SharedPrefsStore(Context context, String name) {
        super(context, name);
    }

    public Object get(String key, Object defaultValue) {
        return getParam(key, defaultValue);
    }

    public void put(String key, Object value) {
        setParam(key, value);
    }
}
