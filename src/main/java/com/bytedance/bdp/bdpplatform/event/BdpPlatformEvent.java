/*
 * Builds analytics events as a JSON parameter object and sends them. A Builder collects key/value
 * pairs and can be prefilled with common fields from a SchemaInfo. flush() passes the event name
 * and parameters to the BdpEventService looked up through BdpManager. It then also passes them to
 * the IFeedback listener, if one is set. That listener lives in one static field shared by all
 * builders, so registering a new one replaces the earlier one.
 */
package com.bytedance.bdp.bdpplatform.event;

import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.bdpplatform.helper.BdpLogHelper;
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService;
import com.tt.miniapphost.AppBrandLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点
 */
public class BdpPlatformEvent {
    /**
     * Read at each flush rather than at builder creation, so a listener registered after a builder
     * was made still receives that builder's event.
     */
    public static IFeedback sIFeedback;

    public static void registerIFeedback(IFeedback iFeedback) {
        sIFeedback = iFeedback;
    }

    public static void unregisterIFeedback() {
        sIFeedback = null;
    }

    public static Builder builder(String eventName) {
        return new Builder(eventName);
    }

    /**
     * 调用此接口, 将会自动把schemaInfo中的mp_id, 和一些常见字段添加到每个event中(如果非null).
     */
    public static Builder builder(String eventName, SchemaInfo schemaInfo) {
        return new Builder(eventName, schemaInfo);
    }

    public interface IFeedback {
        void onLogEvent(String eventName, JSONObject params);
    }

    public static class Builder {
        /**
         * Accumulates the event parameters; a later put with the same key overwrites the earlier
         * value, including the common schema fields added in the constructor.
         */
        private JSONObject paramsJsonObject = new JSONObject();
        private String eventName;

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * 调用此接口, 将会自动把schemaInfo中的mp_id, 和一些常见字段添加到每个event中(如果非null).
         */
        public Builder(String eventName, SchemaInfo schemaInfo) {
            this.eventName = eventName;
            if (null != schemaInfo) {
                addCommonParams(schemaInfo);
            }
        }

        public Builder kv(String key, Object value) {
            // A null key or value is skipped rather than stored, so kv("a", null) leaves any
            // earlier value for "a" in place.
            if (key != null && value != null) {
                try {
                    paramsJsonObject.put(key, value);
                } catch (JSONException e) {
                    AppBrandLogger.stacktrace(5, "BdpPlatformEvent", e.getStackTrace());
                }
            }
            return this;
        }

        public void flush() {
            // A null or empty name skips the event service, but the feedback listener below is
            // still called and receives that name unchanged.
            if (!TextUtils.isEmpty(eventName)) {
                getEventService().sendEventV3(eventName, paramsJsonObject);
            }
            if (null != sIFeedback) {
                sIFeedback.onLogEvent(eventName, paramsJsonObject);
            }
        }

        private BdpEventService getEventService() {
            return BdpManager.getInst().getService(BdpEventService.class);
        }

        /**
         * Any exception, such as the NullPointerException from a null getHost() result, is logged
         * and stops the remaining puts; fields already put stay in the object.
         */
        private void addCommonParams(SchemaInfo schemaInfo) {
            try {
                paramsJsonObject.put("mp_id", schemaInfo.getAppId());
                paramsJsonObject.put("tech_type", schemaInfo.getTechType());
                paramsJsonObject.put("scene", schemaInfo.getScene());
                paramsJsonObject.put("launch_from", schemaInfo.getLaunchFrom());

                String scheme = "";
                // A host value of "microgame" is tagged micro_game; any other value, including
                // null, is tagged micro_app.
                if ("microgame".equals(schemaInfo.getHost().getValue())) {
                    scheme = "micro_game";
                } else {
                    scheme = "micro_app";
                }
                paramsJsonObject.put("_param_for_special", scheme);
            } catch (Exception e) {
                BdpLogHelper.i("BdpPlatformEvent", e.getMessage());
            }
        }

        /**
         * Copies every key of the given object, overwriting keys already present; a JSONException
         * partway through keeps the keys copied so far and skips the rest.
         */
        public Builder addKVJsonObject(JSONObject jsonObject) {
            if (null == jsonObject) {
                return this;
            }

            try {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    paramsJsonObject.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                AppBrandLogger.stacktrace(5, "BdpPlatformEvent", e.getStackTrace());
            }
            return this;
        }
    }
}
