/*
 * Package name, version and status are fixed at construction. The error code, exception, byte
 * counts and download time are set afterwards and stay zero or null until then.
 * ServerPluginConfigManager builds a status 6 state with error code -100 for a package its config
 * doesn't name.
 */
package com.bytedance.morpheus.core;

/**
 * One plugin's state as Morpheus reports it: status 1 none, 2 downloading, 3 downloaded,
 * 4 installing, 5 installed, 6 failed; the byte counts while it downloads, the error once it failed.
 */
public class MorpheusState {
    private final String packageName;
    private final int versionCode;
    private final int status;
    private int errorCode;
    private Exception exception;
    /**
     * Progress is bytesDownloaded over totalBytesToDownload; for example, 250 of 1000 is a
     * quarter. Both start at 0, so any division must check the total first.
     */
    private long totalBytesToDownload;
    private long bytesDownloaded;
    private long downloadTime;

    public MorpheusState(String packageName, int versionCode, int status) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    public void setTotalBytesToDownload(long totalBytesToDownload) {
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
