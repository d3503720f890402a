// Stand-in for the downloader SDK's download state (com.ss.android.socialbase.downloader): its id,
// file name and folder, bytes so far and in all, and how long it took; its URL, the file it writes
// and whether it is running, over, and done.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public static final int STATUS_RUNNING = 1, STATUS_SUCCEEDED = 2, STATUS_ENDED = 3;
    long curBytes;
    long totalBytes;
    int id;
    String name;
    String savePath;
    long downloadTime;
    String url;
    volatile int status;
    private static final int RUNNING = STATUS_RUNNING, SUCCEEDED = STATUS_SUCCEEDED, ENDED = STATUS_ENDED;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTargetFilePath() {
        return new java.io.File(savePath, name).getPath();
    }

    public boolean isDownloadingStatus() {
        return status == RUNNING;
    }

    public boolean isDownloadOverStatus() {
        return status == SUCCEEDED || status == ENDED;
    }

    public boolean isDownloaded() {
        return status == SUCCEEDED && new java.io.File(getTargetFilePath()).exists();
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setBytes(long cur, long total) {
        curBytes = cur;
        totalBytes = total;
    }

    public void describe(int id, String name, String savePath) {
        this.id = id;
        this.name = name;
        this.savePath = savePath;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
