package com.xp.lib.storage;

import com.xp.lib.baseutil.FileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Storage helpers over FileUtils: asset text, file paths and MD5, deleting, crash logs.
 */
public class StorageUtil {

    public static String readAssetText(String fileName) {
        return FileUtils.getFromAssets(fileName);
    }

    public static String getFilePath(String dirName, String fileName) {
        return FileUtils.getFilePath(dirName, fileName);
    }

    public static String getFileMd5(File file) {
        return FileUtils.getFileMd5(file);
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deletePath(String path) {
        FileUtils.deleteFolderFile(path, true);
    }

    /**
     * Writes the stack trace to crash/crash-&lt;time&gt;.log in the app's files and returns that
     * file's path.
     */
    public static String saveCrashLog(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String path = FileUtils.getFilePath("crash", "crash-" + System.currentTimeMillis() + ".log");
        File file = new File(path);
        FileUtils.save(file.getParent(), file.getName(), writer.toString());
        return path;
    }
}
