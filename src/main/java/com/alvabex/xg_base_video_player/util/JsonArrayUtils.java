/*
 * Converts a JSONArray to a String array of equal length.
 */
package com.alvabex.xg_base_video_player.util;

import org.json.JSONArray;

public final class JsonArrayUtils {
    public static String[] toStringArray(JSONArray jsonArray) {
        // A null input returns null, and each element is converted by optString.
        if (jsonArray == null) {
            return null;
        }
        String[] returnedArray = new String[jsonArray.length()];
        for (int i = 0; i < returnedArray.length; i++) {
            returnedArray[i] = jsonArray.optString(i);
        }
        return returnedArray;
    }
}
