/*
 * Forwards Aria's single-file download events to an AriaDownloadUtils instance, which handles each
 * one in its annotated method of the same name. setListener stores the target and must run before
 * any event arrives; every other override only delegates.
 */
package com.xp.xyz.utils.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Aria快捷注册，辅助类
 */
public final class AriaDownloadUtils$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private AriaDownloadUtils obj;

  /**
   * The target must be an AriaDownloadUtils, or the cast throws.
   */
  @Override public void setListener(Object targetObject) {
    obj = (AriaDownloadUtils) targetObject;
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  /**
   * Only the task is forwarded; the exception is dropped here.
   */
  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override public void onTaskPre(DownloadTask task) {
    obj.onTaskPre(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    obj.onTaskResume(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override public void onWait(DownloadTask task) {
    obj.onWait(task);
  }
}
