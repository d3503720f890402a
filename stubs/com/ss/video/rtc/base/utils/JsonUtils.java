// Stand-in for the RTC SDK's JSON helper (com.ss.video.rtc.base, the maker's RTC SDK, not served): maps and lists as JSON text.
package com.ss.video.rtc.base.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class JsonUtils {
    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    public static String toJson(List<Map<String, String>> list) {
        JSONArray array = new JSONArray();
        for (Map<String, String> map : list) {
            array.put(new JSONObject(map));
        }
        return array.toString();
    }
}
