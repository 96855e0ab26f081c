/*
 * Forwards Aria's task-complete callback to a ReviewFgm; setListener must run first, since
 * onTaskComplete calls the stored fragment.
 */
package com.xp.xyz.ui.main.fgm;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ReviewFgm$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ReviewFgm obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = (ReviewFgm) obj;
  }
}
