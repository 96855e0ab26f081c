/*
 * Forwards each Aria download-task callback to the AriaDownloadUtils instance given to
 * setListener, with one call per event and the same task. setListener must run before any
 * callback, because obj starts null and every method dereferences it.
 */
package com.xp.xyz.util.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

@SuppressWarnings("ALL")
public final class AriaDownloadUtils$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private AriaDownloadUtils obj;

    @Override
    public void setListener(Object obj) {
        // The cast throws ClassCastException for any object that is not an AriaDownloadUtils.
        this.obj = (AriaDownloadUtils) obj;
    }

    @Override
    public void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        obj.onTaskCancel(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.onTaskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // The exception is dropped here, so the target sees only the task.
        obj.onTaskFail(task);
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        obj.onTaskPre(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        obj.onTaskResume(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.onTaskRunning(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        obj.onTaskStart(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        obj.onTaskStop(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        obj.onWait(task);
    }
}
