/*
 * Collects one analytics event in an EventParams. create and builder only construct it, and its
 * constructor fills the app's common fields. put, addParam and setParamsProvider then add the
 * caller's fields. flush, send or report copy those fields through build and hand the copy to
 * AnalyticsLogger under the event's name. A later put with the same key overwrites a common field.
 */
package com.tt.miniapp.event;

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.analytics.AnalyticsLogger;

import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one analytics event of the mini-app framework: the app's common fields (taken from the
 * given schema and meta, else from the app context's app info) plus the caller's params, sent
 * through AnalyticsLogger when flushed.
 */
public class EventBuilder {
    private EventBuilder() {
    }

    public static EventParams create(String eventName) {
        return new EventParams(eventName, null, null, null);
    }

    public static EventParams create(String eventName, BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo) {
        return new EventParams(eventName, appContext, schemaInfo, metaInfo);
    }

    public static EventParams builder(String eventName, BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo) {
        return new EventParams(eventName, appContext, schemaInfo, metaInfo);
    }

    public static class EventParams {
        private final String mEventName;
        private final JSONObject mParams = new JSONObject();

        EventParams(String eventName, BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo) {
            mEventName = eventName;
            // A null app context leaves only the schema and meta that were passed in; a schema or
            // meta passed in wins over the app info's own.
            AppInfo appInfo = appContext != null ? appContext.getAppInfo() : null;
            if (schemaInfo == null && appInfo != null) {
                schemaInfo = appInfo.getSchemeInfo();
            }
            if (metaInfo == null && appInfo != null) {
                metaInfo = appInfo.getMetaInfo();
            }
            if (schemaInfo != null) {
                put("mp_id", schemaInfo.getAppId());
                put("launch_from", schemaInfo.getLaunchFrom());
                put("scene", schemaInfo.getScene());
                put("location", schemaInfo.getLocation());
                // Tells games from apps: a game's schema gives "micro_game", any other gives
                // "micro_app".
                put("_param_for_special", schemaInfo.isGame() ? "micro_game" : "micro_app");
            }
            if (metaInfo != null) {
                put("mp_name", metaInfo.getAppName());
                put("mp_version", metaInfo.getVersion());
            }
        }

        public EventParams put(String key, Object value) {
            // A null or empty key is skipped and the chain goes on. With org.json a null value
            // removes the key, and a NaN or infinite number throws, which is logged and dropped,
            // so put("x", Double.NaN) leaves the event without "x".
            if (key == null || key.isEmpty()) {
                return this;
            }
            try {
                mParams.put(key, value);
            } catch (JSONException e) {
                AppBrandLogger.e("EventBuilder", e);
            }
            return this;
        }

        /** Adds every field of the object. */
        public EventParams put(JSONObject fields) {
            // Each field goes through the single-key put, so empty keys are skipped and a key
            // already present is replaced.
            java.util.Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, fields.opt(key));
            }
            return this;
        }

        /** Adds every field that the provider gives. */
        public EventParams setParamsProvider(BdpAppEvent.ParamsProvider provider) {
            return put(provider.getParams());
        }

        public EventParams addParam(String key, Object value) {
            return put(key, value);
        }

        /**
         * Copies the top-level fields into a new object, so later puts on this builder don't
         * change an event already built; nested values are shared, not copied.
         */
        public JSONObject build() {
            JSONObject result = new JSONObject();
            try {
                java.util.Iterator<String> keys = mParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, mParams.opt(key));
                }
            } catch (JSONException e) {
                AppBrandLogger.e("EventBuilder", e);
            }
            return result;
        }

        /**
         * Nothing marks the builder as sent: each call builds a new copy and logs it again.
         */
        public void flush() {
            AnalyticsLogger.logEvent(mEventName, build());
        }

        public void send() {
            flush();
        }

        public void report() {
            flush();
        }
    }
}
