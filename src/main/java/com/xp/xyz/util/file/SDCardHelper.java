package com.xp.xyz.util.file;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Storage sizes in megabytes.
 */
public class SDCardHelper {

    private static final long MB = 1024 * 1024;

    /**
     * Free space of the external storage in MB.
     */
    public static long getSDCardAvailableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / MB;
    }

    /**
     * Total size of the external storage in MB.
     */
    public static long getSDCardSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getTotalBytes() / MB;
    }

    /**
     * Size in MB of everything under the path (0 when it does not exist).
     */
    public static float getCacheSize(String path) {
        return sizeOf(new File(path)) / (float) MB;
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
