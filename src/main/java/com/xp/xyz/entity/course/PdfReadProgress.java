/*
 * Holds a reading position for a document: a long file id with two int counters, progress and
 * pageCount. Values are set either through the three-argument constructor or through setters after
 * the empty one, and are stored as given.
 */
package com.xp.xyz.entity.course;

public class PdfReadProgress {
    private long fileId;
    private int progress;
    private int pageCount;

    public PdfReadProgress(long fileId, int progress, int pageCount) {
        this.fileId = fileId;
        this.progress = progress;
        this.pageCount = pageCount;
    }

    public long getFileId() {
        return fileId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getProgress() {
        return progress;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Leaves fileId and both counters at 0 until setters run.
     */
    public PdfReadProgress() {
    }
}
