/*
 * Forwards Aria's download-group task events to an AriaDownloadUtils instance: setListener stores
 * the target, and each override passes the DownloadGroupTask to that instance's handler of the
 * same name. setListener has to run before any event arrives, because the field starts null.
 */
package com.xp.xyz.utils.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * Aria快捷注册，辅助类
 */
public final class AriaDownloadUtils$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
  private AriaDownloadUtils obj;

  @Override public void setListener(Object targetObject) {
    obj = (AriaDownloadUtils) targetObject;
  }

  @Override public void onTaskCancel(DownloadGroupTask task) {
    obj.onTaskCancel(task);
  }

  @Override public void onTaskComplete(DownloadGroupTask task) {
    obj.onTaskComplete(task);
  }

  /**
   * The exception is not passed on, because the handler takes only the task.
   */
  @Override public void onTaskFail(DownloadGroupTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override public void onTaskRunning(DownloadGroupTask task) {
    obj.onTaskRunning(task);
  }

  @Override public void onTaskStart(DownloadGroupTask task) {
    obj.onTaskStart(task);
  }
}
