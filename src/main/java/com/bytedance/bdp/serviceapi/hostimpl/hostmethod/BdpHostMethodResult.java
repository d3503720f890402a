/*
 * Builds the answer of a host method: createOk gives status 0 with no extra info, createFail
 * status 1 with its message, and the builder gathers response data until build. The response data
 * is never null, because it starts as an empty object and a null handed to responseData is
 * replaced by one.
 */
package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a host method answers: status 0 for success (anything else a failure, with its extra
 * info), and the data it hands back.
 */
public final class BdpHostMethodResult {
    private final int status;
    private final String extraInfo;
    private final JSONObject responseData;

    private BdpHostMethodResult(int status, String extraInfo, JSONObject responseData) {
        this.status = status;
        this.extraInfo = extraInfo;
        this.responseData = responseData;
    }

    public int getStatus() {
        return status;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public JSONObject getResponseData() {
        return responseData;
    }

    public static final class Builder {
        private final int status;
        private final String extraInfo;
        private JSONObject responseData = new JSONObject();

        private Builder(int status, String extraInfo) {
            this.status = status;
            this.extraInfo = extraInfo;
        }

        public static Builder createOk() {
            return new Builder(0, null);
        }

        public static Builder createFail(String extraInfo) {
            return new Builder(1, extraInfo);
        }

        public Builder responseData(JSONObject data) {
            // This replaces the whole object, including anything appended earlier, so call it
            // before appendResponseData.
            responseData = data == null ? new JSONObject() : data;
            return this;
        }

        public Builder appendResponseData(String key, Object value) {
            // JSONObject.put throws for a null key or a NaN or infinite number; such a pair is
            // dropped and the chain goes on.
            try {
                responseData.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public BdpHostMethodResult build() {
            // The builder's own object is handed over, not a copy, so data appended after build
            // also shows in the built result.
            return new BdpHostMethodResult(status, extraInfo, responseData);
        }
    }
}
