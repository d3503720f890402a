/*
 * Singleton that remembers which plugin versions have been handled, keyed as
 * "packageName_versionCode" (for example "com.x.plugin_12"). On creation it seeds an entry with
 * status 0 for every installed plugin at its installed version, so those count as already
 * downloaded. PreDownloadManager checks these keys to decide whether pre-downloading may start.
 */
package com.bytedance.morpheus.mira.download;

import com.bytedance.mira.Mira;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * 下载结果管理器，用于记录插件是否已经下载过了，如果没有下载过，在预下载的时候为其下载。
 */
public class DownloadResultManager {

    private static volatile DownloadResultManager INSTANCE;
    /**
     * map的结构定义：
     * key：packageName_versionCode
     * value：下载状态
     */
    private Map<String,Integer> downloadedPluginMap;

    private DownloadResultManager(){
        // ConcurrentHashMap because entries are written from download listener threads while being
        // read during pre-download checks.
        downloadedPluginMap =  new ConcurrentHashMap<>();
        for (String packageName : Mira.getInstalledPackageNames()) {
            downloadedPluginMap.put(packageName+"_"+Mira.getInstalledPluginVersion(packageName),
                    0);
        }
    }

    public static DownloadResultManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadResultManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new DownloadResultManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A repeated call for the same package and version overwrites the status instead of adding an
     * entry.
     */
    public void storePluginDownloadStatus(String packageName , int versionCode,int downloadStatus){
        downloadedPluginMap.put(packageName+"_"+versionCode,downloadStatus);
    }

    /**
     * Only the presence of the key matters here; the stored status value is never consulted.
     */
    public boolean isPluginEverDownload(String packageName,int versionCode){
        boolean isContaintKey = downloadedPluginMap.containsKey(packageName+"_"+versionCode);
        return isContaintKey;
    }
}
