/*
 * Builds and parses route names that carry a hash suffix, and prepares ad landing-page parameters
 * by loading cached data into the parameter map and reporting how long that took.
 */
package com.bytedance.flutter.vessel.utils;

import android.text.TextUtils;

import com.bytedance.flutter.vessel.monitor.VesselMonitor;

import java.util.Map;

import org.json.JSONObject;

/**
 * des: 路由相关处理
 */
public class RouteUtils {

    /**
     * Strips the text after the last underscore, undoing getUniqueRouteName: "detail_12345" gives
     * "detail"; a route with an underscore only at index 0, such as "_x", or with no underscore is
     * returned unchanged, and null or empty gives "unknown".
     */
    public static String getOriginRouteName(String route) {
        if (TextUtils.isEmpty(route)) {
            return "unknown";
        }
        int index = route.lastIndexOf("_");
        if (index > 0) {
            return route.substring(0, index);
        } else {
            return route;
        }
    }

    public static String getUniqueRouteName(String route, Object params) {
        // params must be non-null; the hash can be negative, as in "detail_-42", and contains no
        // underscore, so getOriginRouteName recovers route names that themselves contain
        // underscores.
        int paramsHash = params.hashCode();
        return route + "_" + paramsHash;
    }


    /**
     * 给广告的参数表中增加补丁参数,并上报加载耗时
     */
    public static void appendAdsLandingPagePatch(Object params, boolean isActivity) {
        if (!(params instanceof Map)) {
            return;
        }
        // Any failure, such as a non-String value under data_path, is caught and only printed,
        // leaving whatever was already added to params in place.
        try {
            Map<String, Object> tempParams = (Map<String, Object>) params;
            if (!tempParams.containsKey("data_path") && !tempParams.containsKey("gecko_cache_dirs")) {
                return;
            }
            // The measured duration covers the file read and the directory listing below.
            long time = System.currentTimeMillis();
            String dataCache = tempParams.containsKey("data_path") ? (String) tempParams.get("data_path") : "";
            int existDataCache = 0;
            int existGeckoCache = 0;
            if (!TextUtils.isEmpty(dataCache)) {
                dataCache = Utils.readFile(dataCache);
                if (!TextUtils.isEmpty(dataCache)) {
                    ((Map<String, Object>) params).put("data_string", dataCache);
                    existDataCache = 1;
                }
            }

            String geckoCacheDir = tempParams.containsKey("gecko_cache_dirs") ? (String) tempParams.get("gecko_cache_dirs") : "";
            if (!TextUtils.isEmpty(geckoCacheDir)) {
                JSONObject geckoCacheMap = Utils.getFilesMap(geckoCacheDir);
                if (geckoCacheMap != null && geckoCacheMap.length() > 0) {
                    ((Map<String, Object>) params).put("gecko_cache_dirs_map", geckoCacheMap.toString());
                    existGeckoCache = 1;
                }
            }
            JSONObject duration = new JSONObject();
            duration.put("page_data_load_duration_native", System.currentTimeMillis() - time);
            JSONObject status = new JSONObject();
            status.put("isActivity", isActivity ? 1 : 0);
            status.put("existDataCache", existDataCache);
            status.put("existGeckoCache", existGeckoCache);
            JSONObject data = new JSONObject();
            if (tempParams.containsKey("site_id")) {
                data.put("site_id", tempParams.get("site_id"));
            }
            if (tempParams.containsKey("id")) {
                data.put("ad_id", tempParams.get("id"));
            }
            VesselMonitor.getInstance().monitorEvent("ad_flutter_load_duration", status, duration, data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
