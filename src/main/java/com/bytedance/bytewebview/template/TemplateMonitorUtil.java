/*
 * Sends the bw_template_preload_webview monitor event with a template's key, status and template
 * mode. It does nothing for a null template or an empty id, and the event carries no metric
 * object.
 */
package com.bytedance.bytewebview.template;

import android.text.TextUtils;

import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.bytewebview.monitor.MonitorEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

class TemplateMonitorUtil {

    static void reportPreload(TemplateInfo templateInfo, int status) {
        if (templateInfo == null) {
            return;
        }
        String key = templateInfo.getTemplateId();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean hasStr = templateInfo.hasTemplateStr();
        // Same mode encoding as TemplateBridgeImpl: 3 with inline template text, 1 for URL only.
        int mode = hasStr ? 1 + 2 : 1;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("template_key", key);
            jsonObject.put("template_mode", mode);
            jsonObject.put("status", status);
            MonitorEventReporter.report("bw_template_preload_webview", jsonObject, null, null);
        } catch (JSONException e) {
            Logger2.error("TemplateMonitorUtil", "", e);
        }
    }
}
