package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader;

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo;

import java.io.File;

/**
 * Hears a package's loading: its start (from disk or from a url), its header, its progress, a
 * retry on the next url, and how it ended.
 */
public interface StreamLoadListener {
    void onSubPkgLoadStart(PackageConfig packageConfig, boolean isLocalPkg, File pkgFile, String url);

    void onSubPkgLoadHeader(PackageConfig packageConfig, TTAPkgInfo headerInfo);

    void onSubPkgLoadProgress(PackageConfig packageConfig, int progress, long totalByte, long currentByte);

    void onSubPkgLoadRetry(PackageConfig packageConfig, ErrorCode errorCode, String errorStr, String failedUrl, String nextUrl);

    void onSubPkgLoadSuccess(PackageConfig packageConfig, File pkgFile, boolean isLocalPkg, String url, long useTime);

    void onStreamLoadError(PackageConfig packageConfig, boolean isLocalPkg, String url, ErrorCode errCode, String errMsg);
}
