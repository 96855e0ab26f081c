/*
 * Wraps one private SharedPreferences file, opened once in the constructor, and stores or reads
 * each value by the runtime type of the value or of the default. setParam picks the typed put for
 * Boolean, Integer, Long and Float and stores anything else as text; getParam checks the same four
 * types in the same order, so a value reads back as written only when the default has the type it
 * was stored with.
 */
package com.xp.core.common.tools.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file; values are read back as the type of their default.
 */
public class SharedPreferencesTool {

    private final SharedPreferences preferences;

    public SharedPreferencesTool(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string here; a default of any other unlisted type fails
        // this String cast, so a value stored as text (say from a Double) must be read with a
        // String default.
        return preferences.getString(key, (String) defaultValue);
    }

    public void setParam(String key, Object value) {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other value, null included, is stored as its text: a Double 1.5 becomes "1.5",
            // and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes the file in the background, so a
        // getParam right after this already sees the new value.
        editor.apply();
    }
}
