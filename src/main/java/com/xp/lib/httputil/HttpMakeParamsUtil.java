/*
 * Turns a bean's own fields into name/value pairs for request parameters, and splits a URL's query
 * back into a map; HTTPCaller's bean-based get uses the first to build its query.
 */
package com.xp.lib.httputil;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpMakeParamsUtil {
    /**
     * 将bean对象里面类变量遍历转换为服务端需要的参数集合<br/>
     * 用来省略遍历对象产生参数代码<br/>
     *
     * @param obj 对象
     */
    public static List<NameValuePair> getParams(Object obj){
        List<NameValuePair> params = new ArrayList<>();
        // Only fields declared on the object's own class are read, in whatever order
        // getDeclaredFields returns; inherited fields are skipped.
        for(Field field : obj.getClass().getDeclaredFields()){
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            field.setAccessible(true);
            try {
                // Null values become the text null and are dropped along with empty ones; for
                // example, {name="a", age=3, note=null} yields name=a and age=3.
                String v = String.valueOf(field.get(obj));
                if (!TextUtils.isEmpty(v) && !"null".equals(v) && !"".equals(field.getName())) {
                    NameValuePair p = new NameValuePair(field.getName(), v);
                    params.add(p);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * 从url链接里面获取所有参数
     * @param url 链接
     * @return 参数名与值的映射，链接中没有参数时返回null
     */
    public static Map<String, String> getParamsFromUrl(String url){
        int i = url.indexOf("?");
        // With no question mark, or one at index 0, the result is null.
        if(i > 0){
            String params = url.substring(i + 1);
            String[] ps = params.split("&");
            Map<String, String> map = new HashMap<>();
            for (String p : ps) {
                // Splits on the first equals sign only, with no URL decoding; a?x=1=2&y gives
                // x→1=2 and y→empty, and a repeated key keeps its last value.
                String[] kv = p.split("=", 2);
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            return map;
        }
        return null;
    }
}
