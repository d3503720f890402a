/*
 * Runs file downloads for the share SDK through the socialbase Downloader and relays download
 * events to the SDK's callback. The five-argument method starts a download of url into dir under
 * name. Its listener sends start and pause to the same callback method, progress as a whole
 * percentage, and success, failure and cancel each to their own callback method. The four-argument
 * method cancels by recomputing the download id from url and dir, so it matches only a download
 * started with those exact values.
 */
package com.welsato.module.share.bridge;

import com.bytedance.ug.sdk.share.api.a.c_2;
import com.bytedance.ug.sdk.share.api.callback.f;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.welsato.common.base.NCAppContext;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class ShareDownloader implements c_2 {

    @Override
    public void a(final ShareContent shareContent, final String name, final String dir, final String url, final f callback) {
        Downloader.with(NCAppContext.getAppContext())
                .url(url)
                .name(name)
                .savePath(dir)
                .monitorScene("share")
                .retryCount(5)
                .mainThreadListener(new IDownloadListener() {
                    @Override
                    public void onPrepare(DownloadInfo downloadInfo) {

                    }

                    @Override
                    public void onFirstStart(DownloadInfo downloadInfo) {

                    }

                    @Override
                    public void onStart(DownloadInfo downloadInfo) {
                        // callback is optional; every forwarding listener method null-checks it
                        // before use.
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    public void onRetry(DownloadInfo downloadInfo, BaseException e) {

                    }

                    @Override
                    public void onRetryDelay(DownloadInfo downloadInfo, BaseException e) {

                    }

                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                        // A total size of zero or less would make the division below meaningless
                        // or divide by zero, so no progress is reported until the total is known.
                        if (downloadInfo.getTotalBytes() <= 0) {
                            return;
                        }
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25, and fractions are truncated toward zero.
                        int process = (int) (downloadInfo.getCurBytes() * 100 / downloadInfo.getTotalBytes());
                        if (callback != null) {
                            callback.a(process);
                        }
                    }

                    @Override
                    public void onPause(DownloadInfo downloadInfo) {
                        // Pause reports through the same no-argument callback method as onStart.
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    public void onFirstSuccess(DownloadInfo downloadInfo) {

                    }

                    @Override
                    public void onSuccessed(DownloadInfo downloadInfo) {
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void onFailed(DownloadInfo downloadInfo, BaseException e) {
                        if (callback != null) {
                            callback.a(e);
                        }
                    }

                    @Override
                    public void onCanceled(DownloadInfo downloadInfo) {
                        if (callback != null) {
                            callback.c();
                        }
                    }
                }).download();
    }

    @Override
    public void a(final ShareContent shareContent, final String name, final String dir, final String url) {
        // The id depends only on url and dir, so name and shareContent play no part in choosing
        // which download is cancelled.
        int downloadId = Downloader.getInstance(NCAppContext.getAppContext()).getDownloadId(url, dir);
        Downloader.getInstance(NCAppContext.getAppContext()).cancel(downloadId);
    }
}
