/*
 * Interface through which callers receive plugin download event codes together with the matching
 * DownloadInfo.
 */
package com.bytedance.morpheus.mira.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadCallback {

    void onDownloadEvent(int eventCode,DownloadInfo downloadInfo);
}
