package com.bytedance.bdp.serviceapi.hostimpl.ad;

/** Follows the download of an ad's app, state by state (with progress while it downloads). */
public interface AdSiteDxppListener {
    void onIdle();

    void onDownloadStart();

    void onDownloading(long totalBytes, long currentBytes);

    void onDownloadPaused(long totalBytes, long currentBytes);

    void onDownloadFinished();

    void onDownloadFailure();

    void onInstalled();
}
