package com.bytedance.bdp.bdpbase.core;

/**
 * The progress and end of installing a plug-in.
 */
public interface IBdpPluginInstallListener {
    void onSuccess();

    void onDownloadProgressUpdate(long downloadLength, long totalLength);

    void onFailed();
}
