/*
 * Forwards Aria download-task callbacks to the AppUpdateHelper passed to setListener; the
 * exception given to onTaskFail is dropped because the helper's failure handler takes only the
 * task.
 */
package com.xp.xyz.util.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class AppUpdateHelper$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {

  private AppUpdateHelper obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (AppUpdateHelper) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    // setListener must run before any callback, since obj is null until then.
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }
}
