/*
 * Starts plugin downloads through the socialbase Downloader and routes each task's lifecycle into
 * state updates, event reports, caller callbacks and pre-download scheduling.
 * downloadWithDownloader wraps the request parameters in a listener and an interceptor; the
 * interceptor cancels the task when that version is already installed or already present in the
 * download directory. An immediate download (mode 1) pauses other plugin tasks through
 * DownloadTaskManager, and success, failure and interception all resume them. Finished files are
 * checked by MD5 and ABI, then either installed (types 0 and 1) or handed to PreDownloadManager
 * (type 3). Tasks other than pre-downloads then mark themselves in DownloadResultManager and
 * trigger another pre-download attempt.
 */
package com.bytedance.morpheus.mira.download;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.mira.Mira;
import com.bytedance.mira.log.DeepLinkRouter;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginRegistry;
import com.bytedance.mira.pm.packageinfo.RecordListView;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.MorpheusStateManager;
import com.bytedance.morpheus.core.MorpheusState;
import com.bytedance.morpheus.mira.MiraMorpheusHelper;
import com.bytedance.morpheus.mira.callback.IDownloadCallback;
import com.bytedance.morpheus.mira.reporter.PluginReportManager;
import com.bytedance.morpheus.mira.util.MiraUtils;
import com.bytedance.morpheus.mira.util.NetworkUtils;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.List;

public class PluginDownloadManager {

    public static final String LOG_TAG = "morpheus-" + PluginDownloadManager.class.getSimpleName();

    /**
     * 下载插件task的下载类型，QUEUE是排队下载，CONCURRENCE是并发，存在多个插件同时下载的情况
     */
    public MiraMorpheusHelper.DownloadType mDownloadType = MiraMorpheusHelper.DownloadType.CONCURRENCE;
    /**
     * Application context used for resuming and pausing tasks and for reading the network type in
     * reports.
     */
    private Application mContext;

    private static volatile PluginDownloadManager INSTANCE;

    private PluginDownloadManager() {
        mContext = Morpheus.getAdapter().getApplication();
    }

    public static PluginDownloadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PluginDownloadManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new PluginDownloadManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 下载插件，首先需要判断该插件是否已经下载过，
     * 下载过的插件无需再次下载，这样包括在预下载、主动下载等场景可以统一判断
     *
     * @param url 主链接
     * @param packageName 包名
     */
    public void downloadWithDownloader(String url, final String packageName, final int versionCode, final String md5, boolean isWifiOnly, List<String> backupUrlList,
                                       final int downloadType, final int downloadMode, final boolean autoInstall, final IDownloadCallback callback) {
        // Listener callbacks arrive on a downloader sub-thread (registered with
        // subThreadListener), so the state and report calls below run off the main thread.
        AbsDownloadListener listener = new AbsDownloadListener() {

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                if (null != downloadInfo) {
                    updateDownloadProgressState(downloadInfo, downloadType, packageName, versionCode);
                }
            }

            @Override
            public void onStart(DownloadInfo downloadInfo) {
                DeepLinkRouter.info(LOG_TAG, "download start : " + packageName + " : " + versionCode);
                PluginReportManager.getInstance().getPluginReporter().reportEvent(10000, packageName, versionCode,
                        -1L, -1, null, System.currentTimeMillis());
                if(callback != null){
                    callback.onDownloadEvent(0,downloadInfo);
                }
            }

            @Override
            public void onSuccessed(DownloadInfo info) {
                if (null != info) {
                    DeepLinkRouter.info(LOG_TAG, "download onSuccessed : " + packageName + " : " + versionCode);
                    resumeAllPausedDownloadIfDownloadImmediately();
                    doDownloadSucceed(downloadType, info, md5, packageName, versionCode, autoInstall,callback);
                    tryPreDownloadPluginsIfNotPreDownload(downloadType,packageName,versionCode);
                }
            }

            @Override
            public void onFailed(DownloadInfo info, BaseException e) {
                DeepLinkRouter.info(LOG_TAG, "download onFailed : " + packageName + " : " + versionCode);
                resumeAllPausedDownloadIfDownloadImmediately();
                doDownloadFailed(downloadType, packageName, versionCode, e);
                tryPreDownloadPluginsIfNotPreDownload(downloadType,packageName,versionCode);
                if(callback != null){
                    callback.onDownloadEvent(2,info);
                }
            }
        };
        //插件重复下载拦截器
        IDownloadInterceptor interceptor = new IDownloadInterceptor() {

            @Override
            public boolean intercepte() {
                int installedVersionCode = getInstalledPluginVersionCode(packageName);
                // Since getInstalledPluginVersionCode returns 0 for an absent plugin, any positive
                // versionCode passes the first test when nothing is installed.
                if (versionCode <= installedVersionCode || isPluginDownloaded(packageName, versionCode)) {
                    DeepLinkRouter.warn(LOG_TAG, "download intercept : " + packageName + " : " + versionCode);
                    resumeAllPausedDownloadIfDownloadImmediately();
                    tryPreDownloadPluginsIfNotPreDownload(downloadType, packageName, versionCode);
                    if(callback != null){
                        callback.onDownloadEvent(versionCode <= installedVersionCode ? 904 : 901,null);
                    }
                    return true;
                }

                return false;
            }
        };
        //队列设置 QUEUE 下载，即时下载任务除外
        EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
        // Only non-immediate tasks are queued at the tail in QUEUE mode; immediate tasks (mode 1)
        // keep ENQUEUE_NONE and start at once. The download then uses 5 retries and the
        // "mime_type_plugin" MIME type that DownloadTaskManager searches for, and an immediate
        // task pauses the others once its ID is known.
        if (mDownloadType == MiraMorpheusHelper.DownloadType.QUEUE
                && downloadMode != 1) {
            enqueueType = EnqueueType.ENQUEUE_TAIL;
        }
        //下载
        int downloadId = Downloader.with(Mira.getAppContext())
                .url(url)
                .name(MiraUtils.getPluginName(downloadType,packageName, md5))
                .onlyWifi(isWifiOnly)
                .savePath(MiraUtils.getPluginDownloadPath())
                .retryCount(5)
                .mimeType("mime_type_plugin")
                .backUpUrls(backupUrlList)
                .subThreadListener(listener)
                .interceptor(interceptor)
                .isOpenLimitSpeed(MiraMorpheusHelper.getLimitSpeedSwitch())
                .enqueueType(enqueueType)
                .download();
        //即时下载任务暂停其他插件下载任务
        pauseAllOtherDownloadIfDownloadImmediately(downloadMode,downloadId);

    }

    /**
     * 获取已安装插件版本号，未安装时为0
     */
    public int getInstalledPluginVersionCode(String packageName) {
        // Reads the installed version from Mira; 0 marks "not installed".
        Plugin info = Mira.getPlugin(packageName);
        if (null == info) {
            return 0;
        }
        return info.mVersionCode;
    }

    public void updateDownloadProgressState(DownloadInfo downloadInfo, int downloadType, String packageName, int versionCode) {
        // Only types 0 and 1 publish progress; pre-downloads (type 3) do not touch the visible
        // state.
        if (downloadType == 0
                || downloadType == 1) {
            boolean isInstalled = PluginRegistry.getInstance().getPlugin(packageName).isInstalled();
            // Once the plugin is installed, progress updates would overwrite a later state, so
            // they are dropped.
            if (isInstalled) {
                return;
            }
            // A total of 0 means the size is not known yet, so no progress state is published.
            if (downloadInfo.getTotalBytes() != 0) {
                MorpheusState morpheusState = new MorpheusState(packageName, versionCode, 2);
                morpheusState.setTotalBytesToDownload(downloadInfo.getTotalBytes());
                morpheusState.setBytesDownloaded(downloadInfo.getCurBytes());
                MorpheusStateManager.getInstance().modifyState(morpheusState);
            }
        }
    }

    /**
     * 当下载的时候，为真正地即时下载的插件设置优先
     *
     * @param downloadType 设置下载的任务等级
     * @param taskId 这是下载开始之后的下载ID
     */
    private void pauseAllOtherDownloadIfDownloadImmediately(int downloadType, int taskId) {
        // Receives the caller's downloadMode; value 1 means an immediate download that takes
        // priority over the others.
        if (downloadType == 1) {
            DownloadTaskManager.getInstance().pauseAllOtherDownloadTask(mContext, taskId);
        }
    }
    /**
     * 当任务下载完成时，所有通过插件下载框架下载的暂停任务恢复下载的操作
     */
    public void resumeAllPausedDownloadIfDownloadImmediately() {
        // Runs on every end path, whatever the mode; with nothing paused the resume list is empty
        // and this does nothing.
        DownloadTaskManager.getInstance().resumeAllPausedDownloadTask(mContext);
    }

    public void doDownloadSucceed(int downloadType, DownloadInfo downloadInfo, String md5, String packageName, int versionCode,
                                  boolean checkDsik, IDownloadCallback callback) {
        // Rebuilds the saved file path from the task's save path and file name to hash and check
        // the downloaded APK.
        File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
        String fileMd5 = DigestUtils.md5Hex(file);
        //md5 校验
        boolean isValidFile = !TextUtils.isEmpty(fileMd5) && fileMd5.equals(md5);
        //abi 校验
        boolean abiMatchedState = Mira.isPluginApkMatchHostAbi(file);

        if (!isValidFile || !abiMatchedState) {
            //md5校验 与 abi 校验 任意 一项不通过， 则根据不同错误原因进行错误上报以及错误处理

            int errorCode = 12001;

            String errorMsg;
            // ABI mismatch takes precedence: MD5 failing alone gives 12001, while ABI failing,
            // with or without MD5, gives 12002.
            if (abiMatchedState) {
                errorMsg = "Check md5 failed. " + fileMd5 + " != " + md5;
                errorCode = 12001;
            } else {
                errorCode = 12002;
                errorMsg = "PluginAbi not match hostAbi[" + Mira.getHostAbi() + "] md5[" + md5 + "]";
            }

            RuntimeException runtimeException = new RuntimeException(errorMsg);
            // Failure state is only published for type 0 (see updateDownloadFailedState); other
            // types only report and call back.
            updateDownloadFailedState(downloadType, packageName, versionCode, runtimeException);

            PluginReportManager.getInstance().getPluginReporter().reportEvent(errorCode, packageName, versionCode, -1L, NetworkUtils.getNetworkType(mContext), runtimeException, System.currentTimeMillis());

            // Deleting the rejected file keeps isPluginDownloaded from treating it as a valid
            // local copy on the next attempt.
            file.delete();
            if(callback != null){
                callback.onDownloadEvent(2,downloadInfo);
            }
            return;
        }

        // Success report 11000 carries the download duration and current network type.
        PluginReportManager.getInstance().getPluginReporter().reportEvent(11000, packageName, versionCode,
                downloadInfo.getDownloadTime(), NetworkUtils.getNetworkType(mContext), null, System.currentTimeMillis());
        if (downloadType == 0
                || downloadType == 1) {
            updateDownloadSucceedState(downloadInfo, packageName, versionCode);
            if(callback != null){
                callback.onDownloadEvent(1,downloadInfo);
            }
            // checkDsik carries the caller's autoInstall flag; installation runs asynchronously in
            // Mira.
            if (checkDsik) {
                Mira.asyncInstallPlugin(file);
            }

        } else if (downloadType == 3) {
            PreDownloadManager.getInstance().setPreDownloadSucceed(md5, versionCode, file);
        }
    }

    private void updateDownloadSucceedState(DownloadInfo downloadInfo, String packageName, int versionCode) {
        // Only writes state 3 while the plugin is still uninstalled, so an installed plugin's
        // state is not rolled back.
        boolean isUninstalled = PluginRegistry.getInstance().getPlugin(packageName).isUninstalled();
        if (!isUninstalled) {
            return;
        }
        MorpheusState morpheusState = new MorpheusState(packageName, versionCode, 3);
        morpheusState.setTotalBytesToDownload(downloadInfo.getTotalBytes());
        morpheusState.setBytesDownloaded(downloadInfo.getCurBytes());
        morpheusState.setDownloadTime(downloadInfo.getDownloadTime());
        MorpheusStateManager.getInstance().modifyState(morpheusState);
    }

    private void updateDownloadFailedState(int downloadType, String packageName, int version, Exception exception) {
        // Only type 0 publishes failure state 6 with error -100; other types leave state
        // untouched.
        if (downloadType == 0) {
            boolean isUninstalled = PluginRegistry.getInstance().getPlugin(packageName).isUninstalled();
            if (!isUninstalled) {
                return;
            }
            MorpheusState morpheusState = new MorpheusState(packageName, version, 6);
            morpheusState.setErrorCode(-100);
            morpheusState.setException(exception);
            MorpheusStateManager.getInstance().modifyState(morpheusState);
        }
    }

    /**
     * Records the state first, then reports with a code derived from the exception.
     */
    public void doDownloadFailed(int downloadType, String packageName, int version, BaseException e) {
        updateDownloadFailedState(downloadType, packageName, version, e);
        PluginReportManager.getInstance().getPluginReporter().reportEvent(getErrorCode(e), packageName, version, -1L,
                NetworkUtils.getNetworkType(mContext), e, System.currentTimeMillis());
    }

    private int getErrorCode(BaseException e) {
        // Offsets the downloader's error code into the 11100 range, e.g. error code 5 reports as
        // 11105; a null exception reports 12000.
        int errorCode = e != null ? (e.getErrorCode() + 11100) :
                12000;
        return errorCode;
    }

    /**
     * Runs after success, failure and interception alike, so status 0 marks "attempted", not
     * "succeeded"; that is what lets the pre-download gate in PreDownloadManager open.
     */
    public void tryPreDownloadPluginsIfNotPreDownload(int downloadType,String downloadPackageName,int downloadVersionCode){
        //1.如果是预下载的插件任务，那么下载结束不会触发新一轮的预下载
        //2.否则记录该插件的下载状态，并尝试新一轮的预下载
        if (downloadType != 3){
            DownloadResultManager.getInstance().storePluginDownloadStatus(downloadPackageName,downloadVersionCode,0);
            PreDownloadManager.getInstance().tryPreDownloadPlugins();
        }
    }

    /**
     * 根据包名&版本号，判断本地该插件是否已经存在
     * @param packageName 插件的包名
     * @param versionCode 插件的版本
     * @return 判断插件是否已经下载过
     */
    public boolean isPluginDownloaded(String packageName,int versionCode){
        // Scans the download directory for files whose names contain the package name, then parses
        // each as a package and requires both package name and version to match.
        boolean ret = false;
        try {
            File dir = new File(MiraUtils.getPluginDownloadPath());
            // If the directory is absent, listFiles returns null, the loop throws, and the outer
            // catch logs it and returns false.
            File[] list = dir.listFiles();
            for (File file : list) {
                boolean containPackageName = file.getName().contains(packageName);
                if(containPackageName) {
                    try {
                        PackageInfo packageInfo = RecordListView.parsePackageInfo(file);
                        if (TextUtils.equals(packageInfo.packageName, packageName) && packageInfo.versionCode == versionCode) {
                            return true;
                        }
                    } catch (Exception e) {
                        DeepLinkRouter.info(LOG_TAG, "isPluginDownloaded failed.", e);
                    }
                }
            }
        }catch (Exception e){
           DeepLinkRouter.info(LOG_TAG,"isPluginDownloaded failed.",e);
        }
        return ret;
    }

    public static class PluginDownloadType {

        @Deprecated
        public static final int NOT_DOWNLOAD = 2;
    }

    public static final class PluginDownloadStatusCode{
    }

}
