/*
 * Wraps one Aria download receiver, shared through a lazily created singleton, to start, stop,
 * toggle and delete tasks by URL and to receive every task-state callback. Each callback parses
 * the task's extend field back into a FileDownloadEntity, saves Aria's current state on it through
 * DataBaseUtil, and posts a named EventBus event. On completion the file is encrypted (video,
 * audio) or copied (any other type) to a location named by file id, the row is marked state 1, and
 * Aria's own record is deleted. The string startDownload writes as the extend field is what all
 * callbacks parse, so the two must stay in step.
 */
package com.xp.xyz.util.download;

import android.text.TextUtils;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.httputil.download.DownloadNotifyUtil;
import com.xp.xyz.R;
import com.xp.xyz.config.TypeValues;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.download.FileDownloadEntity;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.util.file.MD5Helper;
import com.xp.xyz.util.file.SDCardHelper;
import com.xp.xyz.util.third.EventBusUtils;
import com.xp.xyz.util.third.GsonUtil;

import java.io.File;
import java.util.List;

import javax.crypto.Cipher;

public class AriaDownloadUtils {
    private static final String TAG = "AriaDownloadUtils";
    /**
     * Window in milliseconds within which onTaskResume ignores a repeated resume for the same URL.
     */
    private static final int POST_TIME = 1000;
    /**
     * volatile so that the double-checked locking in getUtils publishes a fully built instance.
     */
    private static volatile AriaDownloadUtils downloadUtils;
    /**
     * Time and URL of the last resume that was passed on; both are updated only when the event is
     * not suppressed.
     */
    private long lastResumeTime = 0;
    private String lastResumeUrl;

    private DownloadReceiver download;

    /**
     * The null check always passes here because fields start null; register is what makes Aria
     * deliver this object's annotated callbacks.
     */
    private AriaDownloadUtils() {
        if (download == null) {
            download = Aria.download(this);
        }
        download.register();
    }

    /**
     * Parses the extend field and refreshes the notification, then hands encryption or copying,
     * the database update and the event to UiUtil.postThread.
     */
    private void downloadComplete(DownloadTask task) {
        DownloadEntity downloadEntity = task.getDownloadEntity();
        try {
            // '%2B' is rewritten to a backslash before parsing, the same rewrite
            // getDownloadFileByEntity uses; a parse failure lands in the catch and nothing further
            // happens.
            FileDownloadEntity entity = new Gson().fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadEntity.class);
            showProgress();
            UiUtil.postThread(() -> {
                // The cipher is set up with the same MD5Helper.encrypt16 value that each
                // encryptFile call below receives.
                FileAesUtil.initAESCipher(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), Cipher.ENCRYPT_MODE);
                File file;
                switch (entity.getFileType()) {
                    case TypeValues.DownloadFileType.VIDEO:
                        // The encrypted output is named by file id under the video path; audio
                        // below goes to its own path the same way.
                        file = FileAesUtil.encryptFile(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), downloadEntity.getFilePath(), FileUtils.getDownloadVideoFilePath(entity.getFileId() + ""));
                        break;
                    case TypeValues.DownloadFileType.AUDIO:
                        file = FileAesUtil.encryptFile(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), downloadEntity.getFilePath(), FileUtils.getDownloadAudioFilePath(entity.getFileId() + ""));
                        break;
                    default:
                        // Any other file type is copied as it is to a courseware path named by
                        // file id.
                        String path = FileUtils.getDownloadCoursewareFilePath("" + entity.getFileId());
                        if (FileUtils.copyFile(downloadEntity.getFilePath(), path, true)) {
                            file = new File(path);
                        } else {
                            file = null;
                        }
                        break;
                }
                // A null file, from a failed copy or a null encryptFile result, leaves the record
                // pointing at Aria's own download path.
                if (file != null) {
                    entity.setLocalPath(file.getPath());
                } else {
                    entity.setLocalPath(downloadEntity.getFilePath());
                }
                // State 1 is the value showProgress counts as complete.
                entity.setDownloadState(1);
                DataBaseUtil.cacheDownloadData(entity);
                // Aria's record is deleted only after the database row is written, so the file's
                // details remain in DataBaseUtil.
                downloadEntity.deleteData();
                EventBusUtils.post("DOWNLOAD_COMPLETE", downloadEntity);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists; the second check
     * stops two threads from both constructing it.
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

    /**
     * Shows the number of stored rows in state 1 against the rows in state 1 or 4. For example, 3
     * rows in state 1 and 2 in state 4 display 3 of 5. A null or empty list counts as 0, and any
     * exception is only printed.
     */
    private void showProgress() {
        try {
            List<FileDownloadEntity> completeData = DataBaseUtil.loadDownloadDataWithState(1);
            List<FileDownloadEntity> cancleListData = DataBaseUtil.loadDownloadDataWithState(4);
            int completeCount = 0;
            int cancleCount = 0;
            if (completeData != null && !completeData.isEmpty()) {
                completeCount = completeData.size();
            }
            if (cancleListData != null && !cancleListData.isEmpty()) {
                cancleCount = cancleListData.size();
            }
            DownloadNotifyUtil.getInstance().showDownloadProgress(completeCount, completeCount + cancleCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the URL is empty or no Aria task matches it.
     */
    public void deleteTaskByUrl(String url) {
        AbsEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            download.load(entity.getId()).cancel(true);
        }
    }

    /**
     * Recreates the receiver if it is null; unlike the constructor, it does not call register.
     */
    public DownloadReceiver getDownload() {
        if (download == null) {
            download = Aria.download(this);
        }
        return download;
    }

    /**
     * A null or empty URL returns null without querying Aria.
     */
    public DownloadEntity getDownloadEntityByUrl(String url) {
        DownloadEntity entity = null;
        if (!TextUtils.isEmpty(url)) {
            entity = download.getFirstDownloadEntity(url);
        }
        return entity;
    }

    /**
     * Any exception during parsing, including one from a null entity or a null extend field, is
     * printed and yields null.
     */
    public FileDownloadEntity getDownloadFileByEntity(DownloadEntity entity) {
        FileDownloadEntity resultEntity = null;
        try {
            resultEntity = GsonUtil.gsonToBean(entity.getStr().replace("%2B", "\\"), FileDownloadEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultEntity;
    }

    /**
     * Counts the tasks Aria reports as not complete; a null list gives 0.
     */
    public int getDownloadingCount() {
        int count = 0;
        List<DownloadEntity> tasks = download.getAllNotCompleteTask();
        if (tasks != null) {
            count = tasks.size();
        }
        return count;
    }

    /**
     * @param task 对应的任务实体
     *             任务预处理
     */
    @Download.onPre
    public void onPre(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onPre == " + downloadEntity.toString());
            EventBusUtils.post("DOWNLOAD_PRE");
            // Same pattern as the other callbacks: the parsed row takes Aria's current state and
            // is saved, and a row that fails to parse is skipped without notice.
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务被删除
     */
    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            // Tasks whose file name contains '/' are ignored entirely, with no event, no deletion
            // and no state update.
            if (!task.getDownloadEntity().getFileName().contains("/")) {
                // The event is posted before deleteData, so subscribers receive the entity while
                // Aria still holds its record.
                EventBusUtils.post("DOWNLOAD_CANCEL", task.getDownloadEntity());
                entity.deleteData();
                FileDownloadEntity fileEntity = getDownloadFileByEntity(entity);
                if (fileEntity != null) {
                    fileEntity.setDownloadState(entity.getState());
                    DataBaseUtil.cacheDownloadData(fileEntity);
                }
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务执行完成任务
     */
    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskComplete == " + downloadEntity.toString());
            // Aria's state and raw download path are saved first; downloadComplete later
            // overwrites them with the encrypted or copied path and state 1.
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                entity.setLocalPath(downloadEntity.getFilePath());
                DataBaseUtil.cacheDownloadData(entity);
            }
            downloadComplete(task);
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务失败
     */
    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskFail == " + downloadEntity.toString());
            // Only the entity goes out with the event; the failure exception never reaches this
            // method.
            EventBusUtils.post("DOWNLOAD_FAILED", downloadEntity);
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务开始前的预处理
     */
    @Download.onTaskPre
    public void onTaskPre(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskPre == " + downloadEntity.toString());
            EventBusUtils.post("DOWNLOAD_PRE");
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务恢复
     */
    @Download.onTaskResume
    public void onTaskResume(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskResume == " + downloadEntity.toString());
            // Suppresses a repeat for the same URL within POST_TIME. A resume at 5000 ms passes,
            // one at 5600 ms returns early, and one at 6100 ms passes again because lastResumeTime
            // stayed at 5000.
            if (TextUtils.equals(downloadEntity.getUrl(), lastResumeUrl) && (System.currentTimeMillis() - lastResumeTime) < POST_TIME) {
                return;
            }
            lastResumeTime = System.currentTimeMillis();
            lastResumeUrl = downloadEntity.getUrl();
            // A resume posts the same DOWNLOAD_START event as onTaskStart, so subscribers cannot
            // tell the two apart.
            EventBusUtils.post("DOWNLOAD_START", downloadEntity);
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务执行中
     */
    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskRunning == " + downloadEntity.toString());
            // Runs on every progress callback, so both database queries in showProgress repeat
            // each time.
            showProgress();
            EventBusUtils.post("DOWNLOAD_PROGRESS", downloadEntity);
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务开始
     */
    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        // Checked before the null test on task. When the reported size is under 256, every task is
        // stopped, and this task gets no event or database update.
        long size = SDCardHelper.getSDCardAvailableSize();
        if (size < 256) {
            download.stopAllTask();
        } else {
            if (task != null) {
                DownloadEntity downloadEntity = task.getDownloadEntity();
                Logs.e(TAG, "onTaskStart == " + downloadEntity.toString());
                showProgress();
                EventBusUtils.post("DOWNLOAD_START", downloadEntity);
                FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
                if (entity != null) {
                    entity.setDownloadState(downloadEntity.getState());
                    DataBaseUtil.cacheDownloadData(entity);
                }
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务停止
     */
    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskStop == " + downloadEntity.toString());
            EventBusUtils.post("DOWNLOAD_STOP", downloadEntity);
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    /**
     * @param task 对应的任务实体
     *             任务在等待队列中
     */
    @Download.onWait
    public void onWait(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onWait == " + downloadEntity.toString());
            EventBusUtils.post("DOWNLOAD_WAIT", downloadEntity);
            FileDownloadEntity entity = getDownloadFileByEntity(downloadEntity);
            if (entity != null) {
                entity.setDownloadState(downloadEntity.getState());
                DataBaseUtil.cacheDownloadData(entity);
            }
        }
    }

    public void startAll() {
        if (download != null) {
            download.resumeAllTask();
        }
    }

    /**
     * The entity's toString becomes the extend field that every callback parses with Gson, so it
     * must stay JSON that maps to FileDownloadEntity.
     */
    public void startDownload(FileDownloadEntity fileDownloadEntity) {
        if (download != null) {
            // An existing task for this URL has its Aria record deleted first, so create below
            // builds the task afresh.
            if (download.taskExists(fileDownloadEntity.getFileUrl())) {
                DownloadEntity entity = getDownloadEntityByUrl(fileDownloadEntity.getFileUrl());
                if (entity != null) {
                    entity.deleteData();
                }
            }
            // The target name is the file id plus '.pdf' or '.zip' when the file name ends that
            // way, else no extension: id 42 with 'notes.pdf' gives '42.pdf', and with 'clip.mp4'
            // gives '42'.
            download.load(fileDownloadEntity.getFileUrl()).setFilePath(FileUtils.getDownloadFile(fileDownloadEntity.getFileId() +
                    (fileDownloadEntity.getFileName().endsWith(".pdf") ? ".pdf" : (fileDownloadEntity.getFileName().endsWith(".zip") ? ".zip" : ""))))
                    .setExtendField(fileDownloadEntity.toString())
                    .create();
        } else {
            // A null receiver is rebuilt without register, then the call repeats once through the
            // non-null branch.
            download = Aria.download(this);
            startDownload(fileDownloadEntity);
        }
    }

    public void startTaskByUrl(String url) {
        AbsEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            // Failed, other-state and cancelled tasks restart; stopped or waiting ones resume; any
            // other state, such as running or complete, is left unchanged.
            switch (entity.getState()) {
                case DownloadEntity.STATE_OTHER:
                case DownloadEntity.STATE_FAIL:
                    download.load(entity.getId()).reStart();
                    break;
                case DownloadEntity.STATE_STOP:
                case DownloadEntity.STATE_WAIT:
                    download.load(entity.getId()).resume();
                    break;
                case DownloadEntity.STATE_CANCEL:
                    download.load(entity.getId()).reStart();
                    break;
            }
        }
    }

    public void stopAll() {
        if (download != null) {
            download.stopAllTask();
        }
    }

    public void stopTaskByUrl(String url) {
        AbsEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            download.load(entity.getId()).stop();
        }
    }

    public void toggleTaskByUrl(String url) {
        AbsEntity entity = getDownloadEntityByUrl(url);
        if (entity != null) {
            // Running tasks stop, cancelled ones restart and the listed others resume; complete or
            // any unlisted state does nothing.
            switch (entity.getState()) {
                // a failed task is resumed: Aria's reStart cancels the task it then starts, which refuses to start
                case DownloadEntity.STATE_OTHER:
                case DownloadEntity.STATE_FAIL:
                case DownloadEntity.STATE_STOP:
                case DownloadEntity.STATE_WAIT:
                    download.load(entity.getId()).resume();
                    break;
                case DownloadEntity.STATE_RUNNING:
                    download.load(entity.getId()).stop();
                    break;
                case DownloadEntity.STATE_CANCEL:
                    download.load(entity.getId()).reStart();
                    break;
            }
        }
    }

    // Returns the string resource id of the label shown for a task state
    public int getDownloadState(int entityState) {
        // Starts as the running label, so any state not listed below, including STATE_RUNNING,
        // maps to it.
        int stateId = R.string.download_state_running;
        switch (entityState) {
            case DownloadEntity.STATE_OTHER:
            case DownloadEntity.STATE_WAIT:
            case DownloadEntity.STATE_PRE:
            case DownloadEntity.STATE_POST_PRE:
                stateId = R.string.download_state_wait;
                break;
            case DownloadEntity.STATE_FAIL:
                stateId = R.string.download_state_fail;
                break;
            case DownloadEntity.STATE_COMPLETE:
                stateId = R.string.download_state_complete;
                break;
            case DownloadEntity.STATE_STOP:
                stateId = R.string.download_state_stop;
                break;
            case DownloadEntity.STATE_CANCEL:
                stateId = R.string.download_state_cancel;
                break;
        }
        return stateId;
    }
}
