/*
 * Forwards each Aria download callback to the AriaDownloadUtils instance passed to setListener, so
 * that instance's annotated handlers run. setListener has to be called before any event arrives,
 * because every forwarding method calls through the stored object.
 */
package com.xp.xyz.util;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class AriaDownloadUtils$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private AriaDownloadUtils obj;

  @Override public void setListener(Object obj) {
    // The cast throws ClassCastException if anything other than an AriaDownloadUtils is passed.
    this.obj=(AriaDownloadUtils)obj;
  }

  @Override public void onPre(DownloadTask downloadTask) {
    obj.onPre(downloadTask);
  }

  @Override public void onTaskCancel(DownloadTask downloadTask) {
    obj.onTaskCancel(downloadTask);
  }

  @Override public void onTaskComplete(DownloadTask downloadTask) {
    obj.onTaskComplete(downloadTask);
  }

  /**
   * The exception is not passed on, so the handler only sees the failed task.
   */
  @Override public void onTaskFail(DownloadTask downloadTask, Exception e) {
    obj.onTaskFail(downloadTask);
  }

  @Override public void onTaskPre(DownloadTask downloadTask) {
    obj.onTaskPre(downloadTask);
  }

  @Override public void onTaskResume(DownloadTask downloadTask) {
    obj.onTaskResume(downloadTask);
  }

  @Override public void onTaskRunning(DownloadTask downloadTask) {
    obj.onTaskRunning(downloadTask);
  }

  @Override public void onTaskStart(DownloadTask downloadTask) {
    obj.onTaskStart(downloadTask);
  }

  @Override public void onTaskStop(DownloadTask downloadTask) {
    obj.onTaskStop(downloadTask);
  }

  @Override public void onWait(DownloadTask downloadTask) {
    obj.onWait(downloadTask);
  }
}
