/*
 * Adapts Aria's task listener to the audio download fragment. Each callback passes the task
 * straight to the fragment method with the same role, and the failure exception is dropped.
 * setListener must store the fragment before any callback arrives, because every forward uses it.
 */
package com.xp.xyz.ui.home.fgm;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class StudyAudioDownloadFgm$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

    private StudyAudioDownloadFgm fragment;

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        fragment.taskFail(task);
    }
    @Override
    public void onTaskStart(DownloadTask task) {
        fragment.taskStart(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        fragment.taskCancel(task);
    }
    @Override
    public void onTaskComplete(DownloadTask task) {
        fragment.taskComplete(task);
    }
    @Override
    public void onTaskStop(DownloadTask task) {
      fragment.taskStop(task);
    }
    @Override
    public void onWait(DownloadTask task) {
        fragment.taskWait(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        fragment.taskResume(task);
    }
    @Override
    public void setListener(Object obj) {
        // The cast throws ClassCastException for any object that is not this fragment.
        fragment = (StudyAudioDownloadFgm) obj;
    }
}
