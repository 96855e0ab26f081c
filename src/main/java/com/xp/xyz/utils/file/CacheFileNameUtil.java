package com.xp.xyz.utils.file;

/**
 * Parts of the names of downloaded review packages.
 */
public final class CacheFileNameUtil {

    private CacheFileNameUtil() {
    }

    /** The level of a class name's ending: 初级班 1, 中级班 2, 高级班 3, anything else 0. */
    public static int withClassNameReturnNum(String className) {
        switch (className.length() > 3 ? className.substring(className.length() - 3) : className) {
            case "初级班":
                return 1;
            case "中级班":
                return 2;
            case "高级班":
                return 3;
            default:
                return 0;
        }
    }
}
