package com.xp.xyz.ui.main.fgm;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Bridges Aria task events to ReviewFgm; only completion is forwarded, to taskComplete.
 */
public final class ReviewFgm$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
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
