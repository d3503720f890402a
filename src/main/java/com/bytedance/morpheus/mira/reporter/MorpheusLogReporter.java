/*
 * Logs a tag and any number of messages as one JSON object under the morpheus_log key. report("t",
 * "a", "b") sends tag t, msg0 a and msg1 b, and putOpt drops null messages.
 */
package com.bytedance.morpheus.mira.reporter;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MorpheusLogReporter {
    public static void report(String tag,String... msgs){
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.putOpt("tag",tag);
            for(int i = 0; i< msgs.length;i++){
                paramsObj.putOpt("msg"+i,msgs[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MonitorUtils.monitorCommonLog("morpheus_log", paramsObj);
    }

}
