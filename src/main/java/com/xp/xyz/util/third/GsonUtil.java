package com.xp.xyz.util.third;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from objects with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * A JSON array as a list of cls; empty when the text holds nothing.
     */
    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, Primitives.wrap(cls)).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
