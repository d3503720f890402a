// Stand-in for the downloader SDK's interceptor (com.ss.android.socialbase.downloader, not served):
// true stops the download before it starts.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadInterceptor {
    boolean intercepte();
}
