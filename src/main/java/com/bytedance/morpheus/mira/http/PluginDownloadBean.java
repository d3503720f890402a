/*
 * Turns one entry of the config's "plugins" array into public fields that
 * ServerPluginConfigManager filters by download type and hands to the downloader.
 */
package com.bytedance.morpheus.mira.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One plugin of the server's config: where to download which version, its md5, and how it is
 * downloaded (mDownloadType 0 automatic, 1 self-controlled, 3 pre-download).
 */
public class PluginDownloadBean {
    public String mPackageName;
    public int mVersionCode;
    public String mUrl;
    public String mMd5;
    public boolean isWifiOnly;
    public List<String> mBackupUrlList = new ArrayList<>();
    public int mDownloadType;

    /**
     * The opt readers never throw on a missing key: strings become "", numbers 0 and wifionly
     * false. An entry without download_type therefore counts as automatic.
     */
    static PluginDownloadBean fromJson(JSONObject json) {
        PluginDownloadBean bean = new PluginDownloadBean();
        bean.mPackageName = json.optString("packagename");
        bean.mVersionCode = json.optInt("versioncode");
        bean.mUrl = json.optString("url");
        bean.mMd5 = json.optString("md5");
        bean.isWifiOnly = json.optBoolean("wifionly");
        bean.mDownloadType = json.optInt("download_type");
        JSONArray backupUrls = json.optJSONArray("backup_url_list");
        // A missing backup_url_list leaves the list empty, because the null check sits in the loop
        // condition.
        for (int i = 0; backupUrls != null && i < backupUrls.length(); i++) {
            bean.mBackupUrlList.add(backupUrls.optString(i));
        }
        return bean;
    }
}
