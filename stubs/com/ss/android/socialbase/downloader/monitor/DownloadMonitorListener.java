// Stand-in for the downloader SDK's monitor callback (com.ss.android.socialbase.downloader.monitor).
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public interface DownloadMonitorListener {
    void monitorEvent(String eventName, JSONObject logTypeJson, JSONObject jsonObject, JSONObject categoryJsonObject);
}
