/*
 * Builds a new JSON map from channel names to key strings each time the SDK asks, returning null
 * if building it throws.
 */
package com.welsato.module.share.bridge;

import com.bytedance.ug.sdk.share.api.a.g;
import com.welsato.common.base.log.HLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareChannelConfig implements g {

    @Override
    public JSONObject a() {
        try {
            JSONObject channelKeys = new JSONObject();
            channelKeys.put("wechat", "WECHAT_APP_ID");
            channelKeys.put("qq", "QQ_APP_ID");
            return channelKeys;
        } catch (JSONException e) {
            HLogger.tag("module-share").e(e);
            return null;
        }
    }
}
