// Stand-in for the downloader SDK's download state (com.ss.android.socialbase.downloader): its id,
// file name and folder, bytes so far and in all, and how long it took.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    long curBytes;
    long totalBytes;
    int id;
    String name;
    String savePath;
    long downloadTime;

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
