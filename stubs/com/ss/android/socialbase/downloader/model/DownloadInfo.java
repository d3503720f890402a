// Stand-in for the downloader SDK's download state (com.ss.android.socialbase.downloader): bytes so far and in all.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    long curBytes;
    long totalBytes;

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
}
