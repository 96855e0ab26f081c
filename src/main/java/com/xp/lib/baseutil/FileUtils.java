package com.xp.lib.baseutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app's files live under its own files folder: download/&lt;type&gt; for downloads (video,
 * audio, courseware, temp), picture for saved and cached images. Every folder asked for is
 * created when missing.
 */
public class FileUtils {

    private static File root() {
        Context context = UiUtil.getContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static String folder(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Folder {@code <root>/<name>}.
     */
    private static String getFolder(String name) {
        return folder(new File(root(), name));
    }

    /**
     * Path of a file in the folder {@code <root>/<dirName>}; fileName may start with "/".
     */
    public static String getFilePath(String dirName, String fileName) {
        return new File(getFolder(dirName), fileName).getAbsolutePath();
    }

    public static String getDownloadDir() {
        return getFolder("download");
    }

    /**
     * Folder for one kind of download, e.g. "video", "audio", "courseware", "temp".
     */
    public static String getDownloadFolder(String type) {
        return folder(new File(getDownloadDir(), type));
    }

    /**
     * Path of a file (or folder) directly in the download folder.
     */
    public static String getDownloadFile(String fileName) {
        return new File(getDownloadDir(), fileName).getAbsolutePath();
    }

    /**
     * Path of a file in the download folder of the given kind.
     */
    public static String getDownloadFile(String type, String fileName) {
        return new File(getDownloadFolder(type), fileName).getAbsolutePath();
    }

    public static String getDownloadVideoFilePath(String fileId) {
        return getDownloadFile("video", fileId);
    }

    public static String getDownloadAudioFilePath(String fileId) {
        return getDownloadFile("audio", fileId);
    }

    public static String getDownloadCoursewareFilePath(String fileId) {
        return getDownloadFile("courseware", fileId);
    }

    /**
     * Path for a short-lived (decrypted) copy, in the "temp" download folder.
     */
    public static String getTempFilePath(String fileName) {
        return getDownloadFile("temp", fileName);
    }

    public static String getPicturePath() {
        return getFolder("picture");
    }

    public static String getImageDir() {
        return getPicturePath();
    }

    /**
     * Reads a file of the app's assets as UTF-8 text; null when it cannot be read.
     */
    public static String getFromAssets(String fileName) {
        try (InputStream in = UiUtil.getContext().getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the text as UTF-8 to dir/fileName, replacing an older file.
     */
    public static boolean save(String dir, String fileName, String content) {
        File file = new File(folder(new File(dir)), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes everything inside the folder, and the folder itself when deleteThisPath is set. A
     * plain file is deleted.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /**
     * Copies a file; an existing target is kept unless overwrite is set. Returns whether the target
     * now holds the copy.
     */
    public static boolean copyFile(String fromPath, String toPath, boolean overwrite) {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (!from.isFile()) {
            return false;
        }
        if (to.exists() && !overwrite) {
            return false;
        }
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lower-case hex MD5 of the file's content; null when it cannot be read.
     */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
