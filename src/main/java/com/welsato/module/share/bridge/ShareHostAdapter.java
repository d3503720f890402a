/*
 * Answers the share SDK's host queries with four results: the server device id from AppLog, a
 * fixed app id string, a JSON object of feature flags built anew on each call, and toast messages
 * shown through HToast.
 */
package com.welsato.module.share.bridge;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.a.a_2;
import com.welsato.common.base.log.HLogger;
import com.welsato.parent.module.commonui.toast.HToast;
import com.ss.android.common.applog.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareHostAdapter implements a_2 {

    @Override
    public String b() {
        return AppLog.getServerDeviceId();
    }

    @Override
    public String a() {
        return "APP_ID";
    }

    @Override
    public JSONObject c() {
        // Created outside the try so that a failure partway through still returns the flags
        // already put, rather than null.
        final JSONObject shareAppConfigJSON = new JSONObject();
        try {
            shareAppConfigJSON.put("enable_token", true);
            shareAppConfigJSON.put("enable_get_share_info", true);
            shareAppConfigJSON.put("enable_download_dialog_cancel", true);
            shareAppConfigJSON.put("enable_download_dialog_cancel_touch_outside", false);
            shareAppConfigJSON.put("enable_hidden_watermark", true);
            // An empty array, so no activity is listed under this key.
            shareAppConfigJSON.put("disable_token_activities", new JSONArray());
        } catch (final JSONException e) {
            HLogger.tag("HShareAppConfig").e(e);
        }
        return shareAppConfigJSON;
    }

    @Override
    public void a(final Context context, final String str) {
        // The context argument is unused; HToast shows the message through its own INSTANCE.
        HToast.INSTANCE.show(str);
    }
}
