/*
 * Passes each Aria download-task callback on to the matching package-private method of the
 * CacheAudioFgm installed through setListener. Until setListener runs, obj is null and any
 * callback throws a NullPointerException.
 */
package com.xp.xyz.ui.mine.fgm;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * [AriaInnerProxy] Don't modify!!!
 */
public final class CacheAudioFgm$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private CacheAudioFgm obj;

  /**
   * Only the task is passed on; the exception describing the failure is dropped here.
   */
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }
  public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  /**
   * The cast means any listener object that is not a CacheAudioFgm fails with a ClassCastException
   * at this point.
   */
  public void setListener(Object obj) {
    this.obj = (CacheAudioFgm) obj;
  }

}
