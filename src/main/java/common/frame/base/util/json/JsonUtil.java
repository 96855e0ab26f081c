/*
 * Every conversion goes through fromJson, which returns null for null input and for
 * JsonSyntaxException; org.json values are turned back into text with toString first. parseArray
 * converts each element on its own and leaves out any that give null.
 */
package common.frame.base.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions between JSON text (or org.json values) and beans. Text that does not parse
 * gives null, or an empty list for arrays.
 */
public final class JsonUtil {

    /**
     * One shared Gson with default settings; Gson instances can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Only JsonSyntaxException is caught here; any other exception from Gson reaches the
            // caller.
            return json == null ? null : GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(JSONObject object, Class<T> clazz) {
        return toBean(object, clazz);
    }

    public static <T> T toBean(JSONObject object, Class<T> clazz) {
        return object == null ? null : fromJson(object.toString(), clazz);
    }

    public static <T> List<T> parseArray(JSONArray array, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // String.valueOf gives a JSONObject element as its JSON text; a JSON null element
                // becomes the text null, which Gson reads as null, so it is skipped.
                T item = fromJson(String.valueOf(array.opt(i)), clazz);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public static <T> List<T> fromJsonArray(JSONArray array, Class<T> clazz) {
        return parseArray(array, clazz);
    }

    public static String toJson(Object object) {
        // A null object is written as the text null.
        return GSON.toJson(object);
    }
}
