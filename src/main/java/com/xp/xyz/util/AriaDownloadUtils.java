/*
 * Manages one Aria download receiver. Callers start, stop, resume, restart or cancel tasks by URL.
 * The receiver's annotated callbacks copy each task's state into the app database and post a
 * matching EventBus event. Each task carries its FileDownloadEntity in the Aria extend field:
 * startDownload writes it, and every callback reads it back through getDownloadFileByEntity. On
 * completion, video and audio files are encrypted to a per-type path, the record is saved with
 * state 1, and the Aria entry is deleted. The single instance comes from getUtils, whose
 * constructor registers it with Aria.
 */
package com.xp.xyz.util;

import android.text.TextUtils;

import com.xp.xyz.R;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.orm.DbEntity;
import com.google.gson.Gson;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.httputil.download.DownloadNotifyUtil;
import com.xp.xyz.config.TypeValues;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.download.FileDownloadEntity;

import java.io.File;
import java.util.List;

import javax.crypto.Cipher;

public class AriaDownloadUtils {

    /**
     * Lazily created singleton, declared volatile so the double-checked lock in getUtils publishes
     * a fully built instance.
     */
    private static volatile AriaDownloadUtils downloadUtils;
    private static final String TAG = "AriaDownloadUtils";
    private static final int POST_TIME = 1000;
    /**
     * The time and task id of the last resume event acted on; only onTaskResume reads and writes
     * these two fields.
     */
    private long lastResumeTime = 0;
    private long lastResumeId = -1;

    /**
     * Created by Aria.download(this) in the constructor; getDownload and startDownload create it
     * again if it is null.
     */
    private DownloadReceiver download;
    /**
     * Set by startDownload to the number of records whose state is not 1; it keeps its old value
     * when that query returns nothing.
     */
    private int downloadAllCount = 0;

    /**
     * Called by onTaskComplete after the record has been saved with the plain download path; for
     * video and audio this method replaces that path with the path of the encrypted copy.
     */
    private void downloadComplete(DownloadTask downloadTask) {
        DownloadEntity entity = downloadTask.getDownloadEntity();
        try {
            String last = entity.getStr();
            // Parses the extend field with the same "%2B"-to-backslash replacement as
            // getDownloadFileByEntity. If this parse or showProgress throws, the catch below only
            // prints the error, so the file is not encrypted and the Aria entry is kept.
            FileDownloadEntity bean = new Gson().fromJson(last.replace("%2B", "\\"), FileDownloadEntity.class);
            showProgress();
            UiUtil.postThread(() -> {
                // The same derived key both initialises the cipher and encrypts the file.
                String encryptKey = MD5Helper.encrypt16("aHO4lVryDpVzNG1tQB04ByFdLmo7OAvh");
                FileAesUtil.initAESCipher(encryptKey, Cipher.ENCRYPT_MODE);
                File file = null;
                String lastPath;
                // Only video and audio types produce a file. Any other type, such as PDF, leaves
                // file null: the record is not updated, but the Aria entry is still deleted.
                switch (bean.getFileType()) {
                    case TypeValues.DownloadFileType.VIDEO:
                        lastPath = FileUtils.getDownloadVideoFilePath(bean.getFileId() + "");
                        file = FileAesUtil.encryptFile(encryptKey, entity.getFilePath(), lastPath);
                        break;
                    case TypeValues.DownloadFileType.AUDIO:
                        lastPath = FileUtils.getDownloadAudioFilePath(bean.getFileId() + "");
                        file = FileAesUtil.encryptFile(encryptKey, entity.getFilePath(), lastPath);
                        break;
                    default:
                        break;
                }
                if (file != null) {
                    bean.setLocalPath(file.getPath());
                    // State 1 replaces the Aria state stored by onTaskComplete; it is the state
                    // that showProgress counts first and that startDownload excludes from its
                    // count.
                    bean.setDownloadState(1);
                    DataBaseUtil.cacheDownloadData(bean);
                }
                // Runs for every file type after the switch, so Aria's stored entry for this task
                // is removed whether or not encryption happened.
                entity.deleteData();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each building one.
     */
    public static AriaDownloadUtils getUtils() {
        if (downloadUtils == null) {
            synchronized (AriaDownloadUtils.class) {
                if (downloadUtils == null) {
                    downloadUtils = new AriaDownloadUtils();
                }
            }
        }
        return downloadUtils;
    }

    private AriaDownloadUtils() {
        if (download == null) {
            download = Aria.download(this);
        }
        download.register();
    }

    /**
     * Shows progress as the pair (records in state 1, records in state 1 plus records in state 4).
     * For example, 2 records in state 1 and 3 in state 4 show 2 of 5. A null or empty list counts
     * as 0, and any exception is only printed.
     */
    private void showProgress() {
        try {
            List<FileDownloadEntity> downloadEntities = DataBaseUtil.loadDownloadDataWithState(1);
            List<FileDownloadEntity> elseEntities = DataBaseUtil.loadDownloadDataWithState(4);
            int progressSize = downloadEntities == null || downloadEntities.isEmpty() ? 0 : downloadEntities.size();
            int allCount = (elseEntities == null || elseEntities.isEmpty() ? 0 : elseEntities.size()) + progressSize;
            DownloadNotifyUtil.getInstance().showDownloadProgress(progressSize, allCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the first Aria entry stored for the URL, by its id. An empty or unknown URL does
     * nothing.
     */
    public void deleteTaskByUrl(String url) {
        DownloadEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            download.load(entity.getId()).cancel(true);
        }
    }

    public DownloadReceiver getDownload() {
        if (download == null) {
            download = Aria.download(this);
        }
        return download;
    }

    /**
     * A null or empty URL returns null without asking Aria. Otherwise this returns the first
     * stored entry for that URL, which may itself be null.
     */
    public DownloadEntity getDownloadEntityByUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return download.getFirstDownloadEntity(url);
        }
        return null;
    }

    /**
     * Turns every "%2B" into a single backslash, then parses the extend field written by
     * startDownload. Any failure, including a null field, returns null, and the callbacks then
     * skip the database write.
     */
    public FileDownloadEntity getDownloadFileByEntity(DownloadEntity entity) {
        try {
            String last = entity.getStr();
            return GsonUtil.gsonToBean(last.replace("%2B", "\\"), FileDownloadEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts the entries Aria reports as not complete; a null list counts as 0.
     */
    public int getDownloadingCount() {
        List<DownloadEntity> list = download.getAllNotCompleteTask();
        return list == null ? 0 : list.size();
    }

    /**
     * Each callback below follows the same pattern: log the entity, post an event named after the
     * phase, then store the task's current Aria state in the matching record.
     */
    @Download.onPre
    public void onPre(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onPre == " + entity.toString());
            // Posted as a bare String with no entity, the same as in onTaskPre, so subscribers
            // receive a String rather than an EventEntity.
            EventBusUtils.post("DOWNLOAD_PRE");
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            // Only entries whose file name contains no "/" are handled; any other cancel is
            // ignored here. For handled entries, the Aria entry is deleted before the record's
            // state is saved.
            if (!downloadTask.getDownloadEntity().getFileName().contains("/")) {
                EventBusUtils.post("DOWNLOAD_CANCEL", downloadTask.getDownloadEntity());
                entity.deleteData();
                FileDownloadEntity bean = getDownloadFileByEntity(entity);
                if (bean != null) {
                    bean.setDownloadState(downloadTask.getState());
                    DataBaseUtil.cacheDownloadData(bean);
                }
            }
        }
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskComplete == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_COMPLETE", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                bean.setLocalPath(entity.getFilePath());
                DataBaseUtil.cacheDownloadData(bean);
            }
            // The record has just been saved with the plain download path; downloadComplete
            // overwrites it for video and audio files.
            downloadComplete(downloadTask);
        }
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskFail == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_FAILED", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onTaskPre
    public void onTaskPre(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskPre == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_PRE");
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onTaskResume
    public void onTaskResume(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskResume == " + entity.toString());
            // Resume events within POST_TIME (1000 ms) of the last accepted one for the same task
            // are dropped, including the database write. A resume of another task is kept.
            if (entity.getId() == lastResumeId && (System.currentTimeMillis() - lastResumeTime) < POST_TIME) {
                return;
            }
            lastResumeTime = System.currentTimeMillis();
            lastResumeId = entity.getId();
            // An accepted resume posts the same DOWNLOAD_START tag as onTaskStart, so subscribers
            // treat both the same way.
            EventBusUtils.post("DOWNLOAD_START", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskRunning == " + entity.toString());
            // Runs on every progress callback, so each progress tick also writes the record to the
            // database.
            EventBusUtils.post("DOWNLOAD_PROGRESS", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onTaskStart
    public void onTaskStart(DownloadTask downloadTask) {
        // This check runs before the null check. When SDCardHelper reports less than 256
        // available, every task is stopped, and this start is neither posted nor saved.
        if (SDCardHelper.getSDCardAvailableSize() < 256L) {
            download.stopAllTask();
            return;
        }
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskStart == " + entity.toString());
            showProgress();
            EventBusUtils.post("DOWNLOAD_START", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onTaskStop == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_STOP", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    @Download.onWait
    public void onWait(DownloadTask downloadTask) {
        if (downloadTask != null) {
            DownloadEntity entity = downloadTask.getDownloadEntity();
            Logs.e(TAG, "onWait == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_WAIT", entity);
            FileDownloadEntity bean = getDownloadFileByEntity(entity);
            if (bean != null) {
                bean.setDownloadState(downloadTask.getState());
                DataBaseUtil.cacheDownloadData(bean);
            }
        }
    }

    /**
     * Any existing Aria entry for the URL is deleted first, so create() builds a fresh task. The
     * extend field holds bean.toString(), which is later parsed as JSON, so parsing depends on
     * what toString returns. The file is named by file id, with ".pdf" added only for the PDF
     * type; for example, file id 42 of that type gives getDownloadFile("42.pdf"). If the receiver
     * is null, it is recreated and the method calls itself once.
     */
    public void startDownload(FileDownloadEntity bean) {
        if (download != null) {
            if (download.taskExists(bean.getFileUrl())) {
                DbEntity entity = getDownloadEntityByUrl(bean.getFileUrl());
                if (entity != null) {
                    entity.deleteData();
                }
            }
            download.load(bean.getFileUrl())
                    .setFilePath(FileUtils.getDownloadFile(bean.getFileId() + (bean.getFileType() == TypeValues.DownloadFileType.PDF_FILE ? ".pdf" : "")))
                    .setExtendField(bean.toString())
                    .create();
            List<FileDownloadEntity> list = DataBaseUtil.loadAllDownloadDataWithoutState(1);
            if (list != null && !list.isEmpty()) {
                downloadAllCount = list.size();
            }
        } else {
            download = Aria.download(this);
            startDownload(bean);
        }
    }

    /**
     * Failed, cancelled and other-state entries restart from scratch; stopped and waiting entries
     * resume. Running, complete or any unlisted state is left as it is, and so is an unknown URL.
     */
    public void startTaskByUrl(String url) {
        DownloadEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            switch (entity.getState()) {
                case DownloadEntity.STATE_OTHER:
                case DownloadEntity.STATE_FAIL:
                case DownloadEntity.STATE_CANCEL:
                    download.load(entity.getId()).reStart();
                    break;
                case DownloadEntity.STATE_STOP:
                case DownloadEntity.STATE_WAIT:
                    download.load(entity.getId()).resume();
                    break;
            }
        }
    }

    public void stopTaskByUrl(String url) {
        DownloadEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            download.load(entity.getId()).stop();
        }
    }

    /**
     * Same as startTaskByUrl, except that a running entry is stopped, so repeated calls switch a
     * task between running and stopped.
     */
    public void toggleTaskByUrl(String url) {
        DownloadEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            switch (entity.getState()) {
                case DownloadEntity.STATE_OTHER:
                case DownloadEntity.STATE_FAIL:
                case DownloadEntity.STATE_CANCEL:
                    download.load(entity.getId()).reStart();
                    break;
                case DownloadEntity.STATE_STOP:
                case DownloadEntity.STATE_WAIT:
                    download.load(entity.getId()).resume();
                    break;
                case DownloadEntity.STATE_RUNNING:
                    download.load(entity.getId()).stop();
                    break;
            }
        }
    }

    /**
     * Maps an Aria state to a string resource id. Pre, post-pre, wait and other all show as
     * waiting; any unlisted state, running included, shows as running.
     */
    public int getDownloadState(int downloadState) {
        switch (downloadState) {
            case DownloadEntity.STATE_FAIL:
                return R.string.download_state_fail;
            case DownloadEntity.STATE_COMPLETE:
                return R.string.download_complete;
            case DownloadEntity.STATE_STOP:
                return R.string.download_state_stop;
            case DownloadEntity.STATE_OTHER:
            case DownloadEntity.STATE_WAIT:
            case DownloadEntity.STATE_PRE:
            case DownloadEntity.STATE_POST_PRE:
                return R.string.download_state_wait;
            case DownloadEntity.STATE_CANCEL:
                return R.string.download_state_cancel;
            default:
                return R.string.download_state_running;
        }
    }
}
