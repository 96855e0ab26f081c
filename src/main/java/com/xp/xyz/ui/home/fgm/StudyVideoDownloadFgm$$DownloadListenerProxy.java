/*
 * Forwards the seven Aria download-task callbacks to the matching package-private methods of a
 * StudyVideoDownloadFgm instance. setListener must supply that instance before any callback fires,
 * because each forwarding method dereferences obj unguarded.
 */
package com.xp.xyz.ui.home.fgm;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class StudyVideoDownloadFgm$$DownloadListenerProxy extends AptNormalTaskListener<com.arialyy.aria.core.task.DownloadTask> {
  private StudyVideoDownloadFgm obj;

  @Override
  public void onTaskFail(com.arialyy.aria.core.task.DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void onTaskStart(com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskCancel(com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskStop(com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onWait(com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskWait(task);
  }

  @Override
  public void onTaskResume(com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException for any other listener type, and a later call replaces
    // the target, so only the last fragment passed here receives events.
    this.obj = (StudyVideoDownloadFgm) obj;
  }
}
