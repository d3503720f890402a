// Stand-in for the JS bridge SDK's answer to a call (not served): a code (1 success, 0 error),
// a message and optional data.
package com.bytedance.sdk.bridge.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeResult {
    public static final Companion Companion = new Companion();

    private final int code;
    private final String message;
    private final JSONObject data;

    private BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    /** The answer as the page receives it: {"code", "msg", "data"}. */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static BridgeResult createSuccessResult() {
        return new BridgeResult(1, "success", null);
    }

    public static BridgeResult createSuccessResult(JSONObject data, String message) {
        return new BridgeResult(1, message, data);
    }

    public static BridgeResult createErrorResult(String message) {
        return new BridgeResult(0, message, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public BridgeResult createSuccessResult() {
            return BridgeResult.createSuccessResult();
        }

        public BridgeResult createSuccessResult(JSONObject data, String message) {
            return BridgeResult.createSuccessResult(data, message);
        }

        public BridgeResult createErrorResult(String message) {
            return BridgeResult.createErrorResult(message);
        }
    }
}
