/*
 * Manages plugins downloaded ahead of need. Each finished pre-download is renamed to "<md5>.jar"
 * in the pre-download directory and its version is recorded under the MD5 in the
 * "morpheus_pre_download" preferences. tryPreDownloadPlugins starts such downloads only after
 * every main-list plugin has been attempted, installPreloadPlugin installs a ready file, and
 * removePastPreDownloadPlugins deletes stale files. A plugin counts as preloaded only when both
 * the preference key and the file exist.
 */
package com.bytedance.morpheus.mira.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.mira.Mira;
import com.bytedance.mira.log.DeepLinkRouter;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.mira.http.PluginDownloadBean;
import com.bytedance.morpheus.mira.http.ServerPluginConfigManager;
import com.bytedance.morpheus.mira.util.MiraUtils;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesProvider;

import java.io.File;
import java.util.List;

/**
 * 预先下载的管理器，负责下载预先下载的插件
 */
public class PreDownloadManager {

    private static volatile PreDownloadManager INSTANCE;
    private static final String LOG_TAG = "morpheus-" + PreDownloadManager.class.getSimpleName();
    /**
     * Maps MD5 to the version code of a successfully renamed pre-downloaded file.
     */
    private SharedPreferences sp ;

    public static PreDownloadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PreDownloadManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new PreDownloadManager();
                }
            }
        }
        return INSTANCE;
    }

    private PreDownloadManager(){
        sp = SharedPreferencesProvider.getSharedPreferences(Morpheus.getContext(),
                "morpheus_pre_download", Context.MODE_PRIVATE);
    }

    /**
     * 预下载成功后的操作，会把文件重命名到预下载目录，并记录版本号
     */
    public void setPreDownloadSucceed(String md5,int versionCode,File file){
        // The version is recorded only if the rename worked, so the preference never points at a
        // file that was not moved.
        boolean isRenameSuccess = renameToDestFile(md5, file);
        if(isRenameSuccess){
            sp.edit().putInt(md5,versionCode).apply();
        }
    }

    public File getPreDownloadPluginFile(String md5){
        String fileName = String.format("%s.jar", md5);
        return new File(MiraUtils.getPreDownloadDir(), fileName);
    }

    public boolean isPluginPreloaded(String md5){
        // Requires both the key and the file, so a file deleted by removePastPreDownloadPlugins
        // makes the plugin eligible for download again.
        return sp.contains(md5) && isPluginFileExist(md5);
    }

    private boolean isPluginFileExist(String md5){
        String fileName = String.format("%s.jar", md5);
        return new File(MiraUtils.getPreDownloadDir(), fileName).exists();
    }

    /**
     * 下载完成的插件会重命名为对应的md5格式，方便查询
     * @param file 重命名的文件
     */
    private boolean renameToDestFile(String md5, File file) {
        if (file.exists()) {
            String fileName = String.format("%s.jar", md5);
            // renameTo returns false on failure, for example when the target directory is on
            // another file system, and the caller then skips recording.
            return file.renameTo(new File(MiraUtils.getPreDownloadDir(), fileName));
        }
        return false;
    }

    /**
     * 尝试下载预下载的插件，规则包括
     * 1.主动下载列表中的插件都曾下载过，才开始预下载
     * 2.判断预下载的插件是否已经预下载过，未预下载过的才需要下载
     */
    public void tryPreDownloadPlugins(){

        // Locks on ServerPluginConfigManager.class so the two server lists are read together and
        // concurrent triggers from several finishing downloads run one at a time.
        synchronized (ServerPluginConfigManager.class){
            DeepLinkRouter.info(LOG_TAG,"tryPreDownloadPlugins");
            List<PluginDownloadBean> downloadPluginList = ServerPluginConfigManager.getInstance().getDownloadPluginList();
            //待下载的list如果全部曾经下载过就准备开始预下载
            for (PluginDownloadBean pluginBean : downloadPluginList) {
                boolean isPluginEverDownloaded = DownloadResultManager.getInstance().isPluginEverDownload(pluginBean.mPackageName,pluginBean.mVersionCode);
                if(isPluginEverDownloaded){
                    continue;
                }else{
                    return;
                }
            }
            List<PluginDownloadBean> preDownloadPluginList = ServerPluginConfigManager.getInstance().getPreDownloadPluginList();
            //list为空不进行处理
            for (PluginDownloadBean preDownloadPlugin : preDownloadPluginList) {
                // Already preloaded MD5s are skipped, so repeated triggers do not restart finished
                // pre-downloads.
                if(!PreDownloadManager.getInstance().isPluginPreloaded(preDownloadPlugin.mMd5)){
                    DeepLinkRouter.info(LOG_TAG,"preDownload plugin : " + preDownloadPlugin.mPackageName + " : "+ preDownloadPlugin.mVersionCode);
                    // Downloads in mode 0 (not immediate) with autoInstall off and no callback,
                    // using the type given by the server bean.
                    PluginDownloadManager.getInstance().downloadWithDownloader(preDownloadPlugin.mUrl,
                            preDownloadPlugin.mPackageName,
                            preDownloadPlugin.mVersionCode,
                            preDownloadPlugin.mMd5,
                            preDownloadPlugin.isWifiOnly,
                            preDownloadPlugin.mBackupUrlList,
                            preDownloadPlugin.mDownloadType,
                            0,
                            false,
                            null);//预下载插件下载完成后不自动安装
                }
            }
        }
    }

    /**
     * 删除已经不在预下载列表中、且超过一天未修改的插件文件
     */
    public void removePastPreDownloadPlugins(){
        String parentPath = MiraUtils.getPreDownloadDir();
        File parentFile = new File(parentPath);
        File[] fileLists = parentFile.listFiles();
        if (fileLists == null) {
            return;
        }
        for (File file : fileLists) {
            if (!isPluginInPreDownloadList(file.getName())) {
                // 86400000 ms is 24 hours: a file last changed 25 hours ago and no longer listed
                // is deleted, while one changed 23 hours ago is kept.
                if (System.currentTimeMillis() - file.lastModified() > 86400000L) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 这里的name包含md5封装的文件名，可以直接用作比较
     */
    private boolean isPluginInPreDownloadList(String fileName){
        List<PluginDownloadBean> preDownloadPluginList = ServerPluginConfigManager.getInstance().getPreDownloadPluginList();
        for (PluginDownloadBean pluginBundleData : preDownloadPluginList) {
            // Substring match of the MD5 against the file name, which works because saved files
            // are named "<md5>.jar".
            if (fileName.contains(pluginBundleData.mMd5)){
                return true;
            }
        }
        return false;
    }

    /**
     * 安装预下载插件
     * 如果插件已经预下载，直接进行安装
     *
     * @return true，预下载已安装;false，预下载不存在
     */
    public boolean installPreloadPlugin(PluginDownloadBean mainDownloadPlugin){
        boolean isInstallPreDownload = false;
        // Installs synchronously via Mira.installPlugin and returns true; returns false when no
        // preloaded file is available, leaving the caller to download.
        if (PreDownloadManager.getInstance().isPluginPreloaded(mainDownloadPlugin.mMd5)) {
            Mira.installPlugin(PreDownloadManager.getInstance().getPreDownloadPluginFile(mainDownloadPlugin.mMd5));
            isInstallPreDownload = true;
        }
        return isInstallPreDownload;
    }
}
