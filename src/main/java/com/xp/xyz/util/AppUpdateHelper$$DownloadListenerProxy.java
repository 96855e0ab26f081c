/*
 * Relays download-task events from the Aria scheduler to an AppUpdateHelper. setListener must run
 * first: it casts the registered object and keeps it. After that, the start, running, complete and
 * fail events each call the helper method of the same name; the failure's exception is not passed
 * on.
 */
package com.xp.xyz.util;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class AppUpdateHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private AppUpdateHelper helper;

  @Override
  public void setListener(Object targetListener) {
    helper = (AppUpdateHelper) targetListener;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    helper.onTaskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    helper.onTaskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    helper.onTaskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    helper.onTaskStart(task);
  }
}
