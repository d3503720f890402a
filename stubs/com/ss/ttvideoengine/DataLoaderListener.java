// Stand-in for the video engine SDK's data-loader listener (com.ss.ttvideoengine, the maker's
// engine, not served): the callbacks that the project's data loader implements.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public interface DataLoaderListener {
    void onNotifyCDNLog(JSONObject log);

    void onNotifyCDNLog(com.ss.ttvideoengine.utils.a_2 info);

    void dataLoaderError(String videoId, int errorType, Error error);

    String apiStringForFetchVideoModel(Map<String, String> param, String videoId, Resolution resolution);

    String authStringForFetchVideoModel(String videoId, Resolution resolution);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);

    void onLogInfo(int what, String logType, JSONObject log);

    void onNotify(int what, long code, long parameter, String info);

    boolean loadLibrary(String name);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress loadProgress);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo);

    String getCheckSumInfo(String key);

    HashMap<String, String> getCustomHttpHeaders(String url);
}
