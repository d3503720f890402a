// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the report of a share that went out,
// written to the log.
package com.bytedance.ug.sdk.share.impl.event;

import android.util.Log;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import org.json.JSONObject;

public final class ShareReporter {
    public static void reportSuccess(ShareContent content, JSONObject params) {
        Log.i("ShareSdk", "shared " + params);
    }
}
