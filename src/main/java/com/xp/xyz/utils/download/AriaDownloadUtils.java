/*
 * Wraps one Aria DownloadReceiver, held by a lazily created singleton, to create, resume, stop,
 * cancel and query download tasks by URL, Aria id or the file id kept in each task's stored
 * string. startDownload and moveOldFile store a FileDownloadBean's toString() there, and readers
 * turn each "%2B" into a backslash and parse it back as JSON. Aria delivers task events to the
 * annotated handlers, which update DownloadNotifyUtil notifications and post numeric event codes
 * through EventBusUtils. List queries run in the background and answer through callbacks on the
 * main thread. A finished single-file download is encrypted into the video or audio cache.
 */
package com.xp.xyz.utils.download;

import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import lib.frame.common.util.text.DecodeUtil;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.json.JsonUtil;
import lib.base.core.util.activity.TopActivityHolder;
import lib.frame.common.helper.CachePaths;

import com.arialyy.annotations.Download;
import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.bean.download.DownloadBean;
import com.xp.xyz.bean.download.DownloadCourseBean;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.config.TypeValues;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.util.file.SDCardHelper;
import com.xp.xyz.utils.file.CacheFileNameUtil;
import com.xp.xyz.util.file.FileAesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import org.litepal.LitePal;

/**
 * Description ：Aria下载工具类
 * 用于下载的保存，删除，重新下载，暂停下载
 */
public class AriaDownloadUtils {

    private static final String TAG = "AriaDownloadUtils";
    /**
     * Throttle window for onTaskResume, in milliseconds.
     */
    private static final int POST_TIME = 1000;//1s
    /**
     * 单例
     */
    private static volatile AriaDownloadUtils downloadUtils;
    /**
     * Time and URL of the last resume that onTaskResume handled. A resume is dropped only when it
     * matches this URL within POST_TIME of this time.
     */
    private long lastResumeTime = 0;
    private String lastResumeUrl;
    /**
     * Receiver bound to this instance that every task operation goes through. startDownload,
     * resumeAllTask, getAllTask and getDownload recreate it when it is null; the other methods use
     * it directly.
     */
    private DownloadReceiver download;

    /**
     * Private, so instances come only from getUtils. Registering the receiver is what lets Aria
     * deliver task events to the annotated handlers below, through the listener proxy classes.
     */
    private AriaDownloadUtils() {
        if (download == null) {
            download = Aria.download(this);
        }
        download.register();
    }

    /**
     * Rebuilds a display name from a legacy file name: the text before the first digit, then
     * CacheFileNameUtil.getClassName of that digit, then getCourseName of the digit two places
     * after it. For "ab1_2" the first digit is at index 2, so the result is "ab" + getClassName(1)
     * + getCourseName(2). A null input gives null. Any parse or index failure is caught and also
     * gives null: a name with no digit, a non-digit at num + 2, or a name that is too short.
     */
    private String getOldName(String eName) {
        if (eName != null) {
            int num = 0;
            for (int i = 0; i < eName.length(); i++) {
                if (eName.charAt(i) >= '0' && eName.charAt(i) <= '9') {
                    num = i;
                    break;
                }
            }
            try {
                return eName.substring(0, num)
                        + CacheFileNameUtil.getClassName(Integer.parseInt(eName.substring(num, num + 1)))
                        + CacheFileNameUtil.getCourseName(Integer.parseInt(eName.substring(num + 2, num + 3)));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Double-checked locking on the volatile field: only the first caller builds the instance, and
     * with it the registered receiver; later calls skip the lock.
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
     * Cancels the first task Aria has for this URL. It does nothing when the URL is empty or no
     * entity is found.
     */
    public void cancelTaskByUrl(String url) {
        DownloadEntity downloadEntity = getDownloadEntityByUrl(url);
        if (downloadEntity != null)
            download.load(downloadEntity.getId()).cancel(true);
    }

    /**
     * Cancels each URL in turn; the list must not be null.
     */
    public void cancelTaskByUrlList(List<String> urlList) {
        for (String url : urlList) {
            cancelTaskByUrl(url);
        }
    }

    /**
     * 根据课程名称删除所有任务
     *
     * @param courseName
     */
    public void deleteAllTaskByCourseName(final String courseName, final OnDownloadDeleteCallback callback) {
        // On a background thread, cancels every task, finished or not, whose stored className
        // equals courseName exactly. Entries that fail to parse have a null name and are kept. The
        // callback then runs on the main thread even when nothing matched. courseName must be
        // non-null, because equals is called on it.
        AppHelper.runOnBackground(() -> {
            final List<DownloadEntity> allTask = getAllTask();
            for (DownloadEntity downloadEntity : allTask) {
                FileDownloadBean fileDownloadBean = null;
                try {
                    // Every reader applies this same "%2B"-to-backslash replacement before parsing
                    // the stored JSON; a parse failure leaves the bean null.
                    fileDownloadBean = JsonUtil.fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String courseNameTemp = fileDownloadBean == null ? null : fileDownloadBean.getClassName();
                if (courseName.equals(courseNameTemp)) {
                    deleteTaskByEntity(downloadEntity.getId());
                }
            }
            AppHelper.runOnMain(() -> {
                if (callback != null) {
                    callback.onDeleteSuccess();
                }
            });
        });
    }

    /**
     * Cancels by Aria id, and is skipped silently when the receiver is null.
     */
    public void deleteTaskByEntity(long id) {
        if (download != null)
            download.load(id).cancel(true);
    }

    public void deleteTaskByEntityList(List<DownloadEntity> downloadEntityList) {
        // A null list is ignored.
        if (downloadEntityList == null) return;
        for (DownloadEntity downloadEntity : downloadEntityList) {
            deleteTaskByEntity(downloadEntity.getId());
        }
    }

    public List<DownloadEntity> getAllCompleteTask() {
        //已完成的任务
        List<DownloadEntity> allCompleteTask = download.getAllCompleteTask();
        // Turns a null answer into an empty list so callers can iterate without a check.
        allCompleteTask = allCompleteTask == null ? new ArrayList<>() : allCompleteTask;
        return allCompleteTask;
    }

    /**
     * Works like getAllCompleteTask but for unfinished tasks, and any exception from Aria also
     * yields an empty list.
     */
    public List<DownloadEntity> getAllNotCompleteTask() {
        //未完成的任务
        try {
            List<DownloadEntity> allNotCompleteTask = download.getAllNotCompleteTask();
            allNotCompleteTask = allNotCompleteTask == null ? new ArrayList<>() : allNotCompleteTask;
            return allNotCompleteTask;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Filters the unfinished tasks in place by the fileType in their stored bean. An entry is
     * removed when its bean is null or of another type. An entry whose parsing throws stays in the
     * list, because removal happens only inside the try after a parse returns.
     */
    public List<DownloadEntity> getAllNotCompleteTaskByType(int fileType) {
        //未完成的任务
        List<DownloadEntity> allNotCompleteTask = download.getAllNotCompleteTask();
        allNotCompleteTask = allNotCompleteTask == null ? new ArrayList<>() : allNotCompleteTask;
        for (Iterator<DownloadEntity> iterator = allNotCompleteTask.iterator(); iterator.hasNext(); ) {
            DownloadEntity downloadEntity = iterator.next();
            FileDownloadBean fileDownloadBean = null;
            try {
                fileDownloadBean = JsonUtil.fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
                if (fileDownloadBean == null || fileDownloadBean.getFileType() != fileType) {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allNotCompleteTask;
    }

    /**
     * Registers the receiver again, then joins finished tasks followed by unfinished ones into a
     * CopyOnWriteArrayList. The result is never null, and a null list from Aria is simply skipped.
     */
    public List<DownloadEntity> getAllTask() {
        if (download == null) {
            download = Aria.download(this);
        }
        download.register();
        //已完成的任务
        List<DownloadEntity> allCompleteTask = download.getAllCompleteTask();
        //未完成的任务
        List<DownloadEntity> allNotCompleteTask = download.getAllNotCompleteTask();
        //所有任务
        final List<DownloadEntity> list = new CopyOnWriteArrayList<>();
        if (allCompleteTask != null) {
            list.addAll(allCompleteTask);
        }
        if (allNotCompleteTask != null) {
            list.addAll(allNotCompleteTask);
        }
        return list;
    }

    /**
     * Exposes the receiver for direct Aria calls, recreating it first when it is null.
     */
    public DownloadReceiver getDownload() {
        if (download == null) {
            download = Aria.download(this);
        }
        return download;
    }

    /**
     * Builds per-course download summaries in the background and passes them to the callback on
     * the main thread. Finished Aria tasks are grouped by stored className, counting video and
     * audio files. Then LitePal word-package rows with download state 1 add word-pack (type 3) or
     * sentence-pack (type 4) counts to the course whose name equals their cacheTitle. For course
     * "A" with two finished videos, one audio and one type-3 package titled "A", the result holds
     * one bean with counts 2, 1 and 1.
     */
    public void getDownloadCourseList(final OnDownloadCourseCallback callback) {
        AppHelper.runOnBackground(() -> {
            try {
                final List<DownloadEntity> courseDowns = getAllCompleteTask();
                final Map<String, DownloadCourseBean> courseNum = new HashMap<>();
                if (courseDowns.size() != 0) {
                    for (DownloadEntity courseDown : courseDowns) {
                        FileDownloadBean fileDownloadBean = null;
                        int fileType = 0;
                        String courseName = null;
                        String classFlag = null;
                        try {
                            fileDownloadBean = JsonUtil.fromJson(courseDown.getStr().replace("%2B", "\\"), FileDownloadBean.class);
                            // requireNonNull turns an unparsable entry into an exception caught
                            // below, which leaves courseName null so the entry is skipped.
                            fileType = Objects.requireNonNull(fileDownloadBean).getFileType();
                            courseName = fileDownloadBean.getClassName();
                            classFlag = fileDownloadBean.getClassFlag();
                            Logger.debug("fileDownloadBean =  " + fileDownloadBean.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (courseName != null) {
                            DownloadCourseBean courseBean;
                            if (courseNum.get(courseName) == null) {
                                courseBean = new DownloadCourseBean();
                                courseBean.setCourseName(courseName);
                            } else {
                                courseBean = courseNum.get(courseName);
                            }
                            // A later entry's non-null classFlag overwrites the flag set by
                            // earlier entries of the same course.
                            if (classFlag != null && courseBean != null) {
                                courseBean.setCourseFlag(classFlag);
                            }
                            if (courseBean != null) {
                                // Only the video and audio types store the bean. An entry of any
                                // other type adds no course, and a new bean made for it is
                                // discarded.
                                switch (fileType) {
                                    case TypeValues.DownloadFileType.VIDEO:
                                        courseBean.setVideoNum(courseBean.getVideoNum() + 1);
                                        courseNum.put(courseName, courseBean);
                                        break;
                                    case TypeValues.DownloadFileType.AUDIO:
                                        courseBean.setAudioNum(courseBean.getAudioNum() + 1);
                                        courseNum.put(courseName, courseBean);
                                        break;
                                }
                            }
                        }
                    }
                }
                List<SaveWordPackageBean> all = LitePal.findAll(SaveWordPackageBean.class);
                if (all != null && all.size() != 0) {
                    for (SaveWordPackageBean wordPackageBean : all) {
                        // Only rows whose download state is 1 count. A course known only from word
                        // packages takes its flag from classImgUrl.
                        if (wordPackageBean.getDownloadState() == 1) {
                            DownloadCourseBean courseBean;
                            if (courseNum.get(wordPackageBean.getCacheTitle()) != null) {
                                courseBean = courseNum.get(wordPackageBean.getCacheTitle());
                            } else {
                                courseBean = new DownloadCourseBean();
                                courseBean.setCourseName(wordPackageBean.getCacheTitle());
                                courseBean.setCourseFlag(wordPackageBean.getClassImgUrl());
                            }
                            if (courseBean != null) {
                                // Types other than 3 and 4 add nothing, as in the task loop above.
                                switch (wordPackageBean.getType()) {
                                    case 3:
                                        courseBean.setWordPackNum(courseBean.getWordPackNum() + 1);
                                        courseNum.put(wordPackageBean.getCacheTitle(), courseBean);
                                        break;
                                    case 4:
                                        courseBean.setSentencePackNum(courseBean.getSentencePackNum() + 1);
                                        courseNum.put(wordPackageBean.getCacheTitle(), courseBean);
                                        break;
                                }
                            }
                        }
                    }
                }
                AppHelper.runOnMain(() -> {
                    if (callback != null) {
                        // Hands over a new list of the grouped beans in HashMap order, so the
                        // course order is not fixed.
                        callback.onSuccess(new CopyOnWriteArrayList<>(courseNum.values()));
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Linear scan of getAllTask, finished tasks first. Returns the first entity whose stored
     * fileId equals fileId, or null when none matches; entries that fail to parse are skipped.
     */
    public DownloadEntity getDownloadEntityByFileId(int fileId) {
        List<DownloadEntity> allTask = getAllTask();
        if (allTask != null) {
            Gson gson = new Gson();
            for (DownloadEntity downloadEntity : allTask) {
                Logger.info("getDownloadEntityByFileId" + downloadEntity.getStr());
                FileDownloadBean fileDownloadBean = null;
                try {
                    fileDownloadBean = gson.fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
                    if (fileDownloadBean != null && fileId == fileDownloadBean.getFileId()) {
                        Logger.info("getDownloadEntityByUrl == " + fileDownloadBean.toString());
                        return downloadEntity;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Empty or null URLs return null without asking Aria; otherwise Aria's first entity for the
     * URL is returned.
     */
    public DownloadEntity getDownloadEntityByUrl(String url) {
        if (!TextUtils.isEmpty(url))
            return download.getFirstDownloadEntity(url);
        else
            return null;
    }

    /**
     * Parses the entity's stored bean. A null entity or an unparsable string yields null, because
     * the exception is caught.
     */
    public FileDownloadBean getDownloadFileByEntity(DownloadEntity downloadEntity) {
        FileDownloadBean fileDownloadBean = null;
        try {
            fileDownloadBean = JsonUtil.fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileDownloadBean;
    }

    public FileDownloadBean getDownloadFileByUrl(String url) {
        // Turns "%2B/" into "/" in the URL before the lookup. When no entity is found, the null
        // dereference below is caught and null is returned. A null url throws before the try.
        DownloadEntity downloadEntity = getDownloadEntityByUrl(url.replace("%2B/", "/"));
        FileDownloadBean fileDownloadBean = null;
        try {
            fileDownloadBean = JsonUtil.fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileDownloadBean;
    }

    /**
     * In the background, scans every Aria task and keeps beans whose className contains courseName
     * as a substring and whose fileType matches, then delivers the list on the main thread. With
     * courseName "Eng", a task of class "English 2" matches. A null courseName makes contains
     * throw for each entry; each throw is caught, so the list comes back empty.
     */
    public void getDownloadFileList(int fileType, final String courseName, final OnDownloadFileCallback callback) {
        AppHelper.runOnBackground(() -> {
            final List<DownloadEntity> allTask = download.getTaskList();
            List<FileDownloadBean> fileDownloadBeans = new CopyOnWriteArrayList<>();
            if (allTask != null) {
                for (Iterator<DownloadEntity> iterator = allTask.iterator(); iterator.hasNext(); ) {
                    DownloadEntity entity = iterator.next();
                    FileDownloadBean fileDownloadBean = null;
                    try {
                        fileDownloadBean = JsonUtil.fromJson(entity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
                        if (fileDownloadBean != null) {
                            String className = fileDownloadBean.getClassName();
                            if (!TextUtils.isEmpty(className) && className.contains(courseName) && fileDownloadBean.getFileType() == fileType) {
                                fileDownloadBeans.add(fileDownloadBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fileDownloadBean != null) {
                        Logger.info("1fileDownloadBean == " + fileDownloadBean.toString());
                    }
                }
            }
            AppHelper.runOnMain(() -> {
                if (callback != null) {
                    callback.onSuccess(fileDownloadBeans);
                }
            });
        });
    }

    /**
     * Collapses Aria's state into three codes: 1 for finished; 2 for stopped, waiting, running or
     * preparing; 3 for a null entity and any other state, such as failed or cancelled.
     */
    public int getDownloadStateByEntity(DownloadEntity entity) {
        if (entity == null) {
            Logger.info("getDownloadStateByEntity == entity == null");
            return 3;
        }
        switch (entity.getState()) {
            case DownloadEntity.STATE_COMPLETE:
                return 1;
            case DownloadEntity.STATE_STOP:
            case DownloadEntity.STATE_WAIT:
            case DownloadEntity.STATE_RUNNING:
            case DownloadEntity.STATE_PRE:
            case DownloadEntity.STATE_POST_PRE:
                return 2;
        }
        return 3;
    }

    public HttpNormalTarget getHttpNormalTargetById(long id) {
        return download.load(id);
    }

    /**
     * Returns null when no entity exists for the URL, otherwise the target loaded by its id.
     */
    public HttpNormalTarget getHttpNormalTargetByUrl(String url) {
        DownloadEntity downloadEntity = getDownloadEntityByUrl(url);
        if (downloadEntity != null)
            return download.load(downloadEntity.getId());
        else
            return null;
    }

    /**
     * Migrates tasks saved in the older layout, in the background. For each task whose string
     * parses as a DownloadBean of video or audio type, it rewrites the stored string as a
     * FileDownloadBean and points the task at folder/fileId. It then saves the record and moves
     * the file from the old downloads directory to that path. Other types, and tasks that fail to
     * parse, are left as they are.
     */
    public void moveOldFile() {
        AppHelper.runOnBackground(() -> {
            List<DownloadEntity> taskList = download.getTaskList();
            if (taskList != null) {
                for (DownloadEntity entity : taskList) {
                    // The old directory is the top activity's external Downloads folder, with
                    // CachePaths.getDefaultDir as the fallback when that folder is null. It is
                    // resolved again for each task.
                    File oldFile = TopActivityHolder.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    String oldPath = CachePaths.getDefaultDir();
                    if (oldFile != null) {
                        oldPath = oldFile.getAbsolutePath();
                    }
                    DownloadBean downloadBean = null;
                    try {
                        downloadBean = new Gson().fromJson(entity.getStr().replace("%2B", "\\"), DownloadBean.class);
                        Logger.info("downloadBean == " + downloadBean.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (downloadBean != null) {
                        String folderPath = null;
                        switch (downloadBean.getType()) {
                            case TypeValues.DownloadFileType.VIDEO:
                                folderPath = CachePaths.getVideoDir();
                                break;

                            case TypeValues.DownloadFileType.AUDIO:
                                folderPath = CachePaths.getAudioDir();
                                break;
                        }
                        if (folderPath != null) {
                            String newPath = folderPath + File.separator + downloadBean.getFileId();
                            HttpNormalTarget httpNormalTarget = download.load(entity.getId());
                            if (httpNormalTarget != null) {
                                try {
                                    // The course name is rebuilt from the old file name through
                                    // getOldName, and "%2B/" in classImgUrl becomes "/". Any
                                    // exception here, such as a null classImgUrl, abandons this
                                    // task's migration before the record is saved or the file is
                                    // moved.
                                    FileDownloadBean fileDownloadBean = new FileDownloadBean(downloadBean.getFileId(), entity.getRealUrl(), downloadBean.getType(), downloadBean.getFileName(), getOldName(entity.getFileName()), downloadBean.getClassImgUrl().replace("%2B/", "/"));
                                    Logger.info("AriaDownloadUtils", fileDownloadBean.toString());
                                    httpNormalTarget.setExtendField(fileDownloadBean.toString());
                                    httpNormalTarget.modifyFilePath(newPath);
                                    httpNormalTarget.save();
                                    // The file is moved only after the record points at newPath.
                                    CachePaths.moveFile(oldPath + File.separator + entity.getFileName(), newPath, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Only logs; no notification or event follows.
     */
    @Download.onPre
    void onPre(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onPre == " + task.getDownloadEntity().toString());
        }
    }

    /**
     * Posts event code 87 and a cancel notification, except for tasks whose file name contains
     * "/". resumeAllTask cancels exactly those tasks, and they get neither.
     */
    @Download.onTaskCancel
    void onTaskCancel(DownloadTask task) {
        if (task == null) return;
        Logger.info(TAG, "onTaskCancel == " + task.getDownloadEntity().toString());
        if (!task.getDownloadEntity().getFileName().contains("/")) {
            hideProgress(task, 2);
            EventBusUtils.post(87, task.getDownloadEntity());
        }
    }

    /**
     * These handlers post these event codes: 83 running, 84 complete, 85 stop, 86 fail, 87 cancel,
     * 88 wait, 89 start and resume. On completion, hideProgress with state 0 also starts
     * encryption of the file.
     */
    @Download.onTaskComplete
    void onTaskComplete(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskComplete == " + task.getDownloadEntity().toString());
            hideProgress(task, 0);
            EventBusUtils.post(84, task.getDownloadEntity());
        }
    }

    /**
     * State 1 shows the failure notification before event 86 is posted.
     */
    @Download.onTaskFail
    void onTaskFail(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskFail == " + task.getDownloadEntity().toString());
            hideProgress(task, 1);
            EventBusUtils.post(86, task.getDownloadEntity());
        }
    }

    /**
     * Only logs.
     */
    @Download.onTaskPre
    void onTaskPre(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskPre == " + task.getDownloadEntity().toString());
        }
    }

    @Download.onTaskResume
    void onTaskResume(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskResume == " + task.getDownloadEntity().toString());

            // Throttles resume handling of one task to once per POST_TIME. With a resume handled at
            // 0 ms, a second of the same task at 400 ms is dropped; another task's resume is kept.
            if (TextUtils.equals(task.getDownloadEntity().getUrl(), lastResumeUrl) && System.currentTimeMillis() - lastResumeTime < POST_TIME) {
                return;
            }
            // Time and URL change only when a resume is handled, so dropped events do not extend
            // the window. Resumes of one URL at 0, 400 and 1100 ms are handled, dropped and
            // handled.
            lastResumeTime = System.currentTimeMillis();
            lastResumeUrl = task.getDownloadEntity().getUrl();
            showProgress(task);
            EventBusUtils.post(89, task.getDownloadEntity());
        }
    }

    /**
     * Can run repeatedly while downloading; each call refreshes the progress notification with the
     * current percent and posts event 83.
     */
    @Download.onTaskRunning
    void onTaskRunning(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskRunning == " + task.getDownloadEntity().toString());
            showProgress(task);
            EventBusUtils.post(83, task.getDownloadEntity());
        }
    }

    /**
     * This check comes before the null test on task. When SDCardHelper reports less than 256
     * available, every task is stopped, a no-space dialog is shown on the top activity, and no
     * start event is posted. A dialog failure, such as a top activity that is not an
     * AppCompatActivity, is caught.
     */
    @Download.onTaskStart
    void onTaskStart(DownloadTask task) {
        if (SDCardHelper.getSDCardAvailableSize() < 256) {
            download.stopAllTask();
            try {
                ConfirmDialog.show((AppCompatActivity) TopActivityHolder.getInstance().getTopActivity(), AppHelper.getString(R.string.no_space));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (task != null) {
            Logger.info(TAG, "onTaskStart == " + task.getDownloadEntity().toString());
            showProgress(task);
            EventBusUtils.post(89, task.getDownloadEntity());
        }
    }

    /**
     * Posts event 85 only; the progress notification is left as it is.
     */
    @Download.onTaskStop
    void onTaskStop(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskStop == " + task.getDownloadEntity().toString());
            EventBusUtils.post(85, task.getDownloadEntity());
        }
    }

    /**
     * Posts event 88 only.
     */
    @Download.onWait
    void onWait(DownloadTask task) {
        if (task != null) {
            Logger.info(TAG, "onWait == " + task.getDownloadEntity().toString());
            EventBusUtils.post(88, task.getDownloadEntity());
        }
    }

    /**
     * Cancels unfinished tasks whose file name contains "/", without the removal flag, then
     * resumes all tasks. When the receiver is null it is recreated and the method calls itself
     * once, which then takes the first branch.
     */
    public void resumeAllTask() {
        if (download != null) {
            List<DownloadEntity> allNotCompleteTask = getAllNotCompleteTask();
            if (allNotCompleteTask != null) {
                for (DownloadEntity downloadEntity : allNotCompleteTask) {
                    if (downloadEntity.getFileName().contains("/")) {
                        download.load(downloadEntity.getId()).cancel();
                    }
                }
            }
            download.resumeAllTask();
        } else {
            download = Aria.download(this);
            resumeAllTask();
        }
    }

    /**
     * Chooses by current state. Failed, cancelled or other tasks are restarted, and stopped or
     * waiting tasks are resumed with true. Running, preparing or finished tasks are left alone, as
     * are URLs with no entity.
     */
    public void resumeTaskByUrl(String url) {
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
                    download.load(entity.getId()).resume(true);
                    break;
            }
        }
    }

    /**
     * 开始下载，只下载FileDownloadBean类
     *
     * @param fileDownloadBean
     */
    public void startDownload(FileDownloadBean fileDownloadBean) {
        // An existing task for the URL has its record deleted first, so the new one replaces it.
        // The file goes to CachePaths.getDownloadFilePath of the fileId, and the bean's toString
        // becomes the stored string that every reader parses. On completion, hideProgress encrypts
        // the file into the video or audio path. A null receiver is recreated and the call
        // repeated.
        if (download != null) {
            if (download.taskExists(fileDownloadBean.getFileUrl())) {
                getDownloadEntityByUrl(fileDownloadBean.getFileUrl()).deleteData();
            }
            download.load(fileDownloadBean.getFileUrl())
                    .setFilePath(CachePaths.getDownloadFilePath(fileDownloadBean.getFileId() + ""))
                    .setExtendField(fileDownloadBean.toString())
                    .create();
        } else {
            download = Aria.download(this);
            startDownload(fileDownloadBean);
        }
    }

    public void stopTaskByEntityList(List<DownloadEntity> downloadEntityList) {
        if (downloadEntityList == null) return;
        for (DownloadEntity downloadEntity : downloadEntityList) {
            stopTaskById(downloadEntity.getId());
        }
    }

    /**
     * Stops by Aria id; unlike deleteTaskByEntity, it does not check the receiver for null.
     */
    public void stopTaskById(long id) {
        download.load(id).stop();
    }

    public void stopTaskByUrl(String url) {
        DownloadEntity downloadEntity = getDownloadEntityByUrl(url);
        if (downloadEntity != null)
            download.load(downloadEntity.getId()).stop();
    }

    /**
     * Asks Aria whether a task record exists for the URL; startDownload uses the same check.
     */
    public boolean taskExists(String url) {
        return download.taskExists(url);
    }

    /**
     * Group tasks get notifications only, with no event posts and no encryption on completion.
     */
    @DownloadGroup.onTaskComplete
    void onTaskComplete(DownloadGroupTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskStart == " + task.getEntity().toString());
            hideProgress(task, 0);
        }
    }

    @DownloadGroup.onTaskFail
    void onTaskFail(DownloadGroupTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskStart == " + task.getEntity().toString());
            hideProgress(task, 1);
        }
    }

    @DownloadGroup.onTaskRunning
    void onTaskRunning(DownloadGroupTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskStart == " + task.getEntity().toString());
            showProgress(task.getEntity());
        }
    }

    @DownloadGroup.onTaskCancel
    void onTaskCancel(DownloadGroupTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskStart == " + task.getEntity().toString());
            hideProgress(task, 2);
        }
    }

    /**
     * Shows the group's percent in a progress notification keyed by the stored fileId, trimming
     * names over 12 characters, so "Lesson one video" becomes "Lesson one v...". Any parse
     * failure, or a null bean or name, is caught and no notification appears.
     */
    private void showProgress(DownloadGroupEntity downloadEntity) {
        try {
            FileDownloadBean bean = new Gson().fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
            String fileName = bean.getFileName();
            if (fileName.length() > 12) {
                fileName = fileName.substring(0, 12) + "...";
            }
            DownloadNotifyUtil.getInstance().showDownloadProgress(downloadEntity.getPercent(), bean.getFileId(), fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @DownloadGroup.onTaskStart
    void onTaskStart(DownloadGroupTask task) {
        if (task != null) {
            Logger.info(TAG, "onTaskStart == " + task.getEntity().toString());
            showProgress(task.getEntity());
        }
    }

    /**
     * Same steps as the group variant above, but it reads a single task's entity.
     */
    private void showProgress(DownloadTask task) {
        final AbsEntity downloadEntity = task.getDownloadEntity();
        try {
            FileDownloadBean bean = new Gson().fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
            String fileName = bean.getFileName();
            if (fileName.length() > 12) {
                fileName = fileName.substring(0, 12) + "...";
            }
            DownloadNotifyUtil.getInstance().showDownloadProgress(downloadEntity.getPercent(), bean.getFileId(), fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the progress notification for the fileId, then posts a final one by state: 0
     * success, 1 failure text, 2 cancel text; any other state posts nothing. Names over 8
     * characters are cut, so "Lesson one video" becomes "Lesson o...".
     */
    private void hideProgress(DownloadGroupTask task, int state) {
        final AbsEntity downloadEntity = task.getEntity();
        try {
            FileDownloadBean bean = new Gson().fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
            DownloadNotifyUtil.getInstance().hideDownloadProgress(bean.getFileId());
            String fileName = bean.getFileName();
            if (fileName.length() > 8) {
                fileName = fileName.substring(0, 8) + "...";
            }
            switch (state) {
                case 0:
                    DownloadNotifyUtil.getInstance().notificationDownloadSuccess(bean.getFileId(), fileName);
                    break;
                case 1:
                    DownloadNotifyUtil.getInstance().notificationDownloadSuccess(bean.getFileId(), fileName, R.string.dowloading_fail);
                    break;
                case 2:
                    DownloadNotifyUtil.getInstance().notificationDownloadSuccess(bean.getFileId(), fileName, R.string.dowloading_ok_fail);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-task variant of the method above; for state 0 it also encrypts the downloaded file.
     */
    private void hideProgress(DownloadTask task, int state) {
        DownloadEntity downloadEntity = task.getDownloadEntity();
        try {
            FileDownloadBean bean = new Gson().fromJson(downloadEntity.getStr().replace("%2B", "\\"), FileDownloadBean.class);
            DownloadNotifyUtil.getInstance().hideDownloadProgress(bean.getFileId());
            String fileName = bean.getFileName();
            if (fileName.length() > 8) {
                fileName = fileName.substring(0, 8) + "...";
            }
            switch (state) {
                case 0:
                    // Encryption runs in the background after the cipher is set up in encrypt
                    // mode. The success notification below is posted at once, without waiting for
                    // it. Only video and audio files are encrypted, from the task's file path into
                    // the cache path for their fileId.
                    AppHelper.runOnBackground(() -> {
                        FileAesUtil.initAESCipher(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), Cipher.ENCRYPT_MODE);
                        switch (bean.getFileType()) {
                            case TypeValues.DownloadFileType.VIDEO:
                                FileAesUtil.encryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), downloadEntity.getFilePath(), CachePaths.getVideoFilePath(bean.getFileId() + ""));
                                break;

                            case TypeValues.DownloadFileType.AUDIO:
                                FileAesUtil.encryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), downloadEntity.getFilePath(), CachePaths.getAudioFilePath(bean.getFileId() + ""));
                                break;
                        }
                    });
                    DownloadNotifyUtil.getInstance().notificationDownloadSuccess(bean.getFileId(), fileName);
                    break;
                case 1:
                    DownloadNotifyUtil.getInstance().notificationDownloadSuccess(bean.getFileId(), fileName, R.string.dowloading_fail);
                    break;
                case 2:
                    DownloadNotifyUtil.getInstance().notificationDownloadSuccess(bean.getFileId(), fileName, R.string.dowloading_ok_fail);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the main thread after deleteAllTaskByCourseName finishes its scan.
     */
    public interface OnDownloadDeleteCallback {
        void onDeleteSuccess();
    }

    /**
     * Receives getDownloadFileList's matches on the main thread; the list may be empty.
     */
    public interface OnDownloadFileCallback {
        void onSuccess(List<FileDownloadBean> downloadBeanList);
    }

    /**
     * Receives one bean per course from getDownloadCourseList on the main thread.
     */
    public interface OnDownloadCourseCallback {
        void onSuccess(List<DownloadCourseBean> downloadBeanMap);
    }
}
