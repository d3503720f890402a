// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share's report parameters.
package com.bytedance.ug.sdk.share.impl.utils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareUtils {
    public static JSONObject getShareParams(ShareContent content) {
        JSONObject params = new JSONObject();
        try {
            params.put("channel", String.valueOf(content.getShareChanelType()));
            params.put("url", content.getTargetUrl());
        } catch (JSONException ignored) {
        }
        return params;
    }
}
