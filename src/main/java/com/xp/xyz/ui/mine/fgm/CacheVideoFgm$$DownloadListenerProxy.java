/*
 * Relays each Aria download-task event to the matching observer method of one CacheVideoFgm, so
 * that fragment's list reacts to pre, wait, start, running, stop, resume, cancel, fail and
 * complete events. setListener must run before any callback, because every forwarding method calls
 * obj without a null check. The exception given to onTaskFail is not passed on.
 */
package com.xp.xyz.ui.mine.fgm;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards Aria's AptNormalTaskListener callbacks to CacheVideoFgm's package-private observer
 * methods. setListener casts, so only a CacheVideoFgm may be passed.
 */
@SuppressWarnings("ALL") public final class CacheVideoFgm$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
   /**
    * Target fragment; null until setListener has run.
    */
   private CacheVideoFgm obj;

   @Override public void setListener(Object obj) {
      this.obj = (CacheVideoFgm) obj;
   }

   @Override public void onTaskFail(DownloadTask task, Exception e) {
      obj.taskFail(task);
   }

   @Override public void onTaskStart(DownloadTask task) {
      obj.taskStart(task);
   }

   @Override public void onTaskCancel(DownloadTask task) {
      obj.taskCancel(task);
   }

   @Override public void onTaskComplete(DownloadTask task) {
      obj.taskComplete(task);
   }

   @Override public void onTaskRunning(DownloadTask task) {
      obj.taskRunning(task);
   }

   @Override public void onPre(DownloadTask task) {
      obj.onPre(task);
   }

   @Override public void onTaskStop(DownloadTask task) {
      obj.taskStop(task);
   }

   @Override public void onWait(DownloadTask task) {
      obj.onWait(task);
   }

   @Override public void onTaskResume(DownloadTask task) {
      obj.taskResume(task);
   }
}
