/*
 * Builder produces each callback payload. It starts a JSON object from the response fields, then
 * adds errMsg, made from the API name, the callback type and any extra info, and adds errNo when
 * one was given. The built object keeps the API name and type, so isFail and isCancel answer
 * without parsing errMsg.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;

import org.json.JSONObject;

/**
 * The data a mini-app's callback receives: errMsg "api:ok", "api:cancel" or "api:fail reason",
 * errNo on failure, and the response fields.
 */
public final class ApiCallbackData {
    public static final String OK = "ok";
    public static final String CANCEL = "cancel";
    public static final String FAIL = "fail";

    private final String apiName;
    private final String callbackType;
    private final SandboxJsonObject json;

    private ApiCallbackData(String apiName, String callbackType, SandboxJsonObject json) {
        this.apiName = apiName;
        this.callbackType = callbackType;
        this.json = json;
    }

    public String getApiName() {
        return apiName;
    }

    public boolean isFail() {
        return FAIL.equals(callbackType);
    }

    public boolean isCancel() {
        return CANCEL.equals(callbackType);
    }

    public SandboxJsonObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        // Prints the whole payload, including errMsg and any errNo.
        return json.toString();
    }

    public static final class Builder {
        private final String apiName;
        private final String callbackType;
        private final String extraInfo;
        /**
         * Boxed so that the ok and cancel builders, which pass null, add no errNo field.
         */
        private final Integer errNo;
        private SandboxJsonObject responseData;

        private Builder(String apiName, String callbackType, String extraInfo, Integer errNo) {
            this.apiName = apiName;
            this.callbackType = callbackType;
            this.extraInfo = extraInfo;
            this.errNo = errNo;
        }

        public static Builder createOk(String apiName) {
            return new Builder(apiName, OK, null, null);
        }

        public static Builder createOk(String apiName, SandboxJsonObject responseData) {
            return new Builder(apiName, OK, null, null).responseData(responseData);
        }

        public static Builder createCancel(String apiName) {
            return new Builder(apiName, CANCEL, null, null);
        }

        public static Builder createFail(String apiName, String extraInfo, int errNo) {
            return new Builder(apiName, FAIL, extraInfo, errNo);
        }

        public Builder responseData(JSONObject responseData) {
            // Wraps a plain JSONObject in a new SandboxJsonObject. Passing null clears any data
            // set earlier, including fields added by appendResponseData.
            this.responseData = responseData == null ? null : new SandboxJsonObject(responseData);
            return this;
        }

        /**
         * Creates an empty object on first use, so it works without a prior responseData call; a
         * later responseData call replaces these fields.
         */
        public Builder appendResponseData(String key, Object value) {
            if (responseData == null) {
                responseData = new SandboxJsonObject();
            }
            responseData.put(key, value);
            return this;
        }

        public ApiCallbackData build() {
            // responseData may still be null here. errMsg and errNo are put afterwards, so they
            // replace any response fields with the same names.
            SandboxJsonObject json = new SandboxJsonObject(responseData);
            String errMsg = apiName + ":" + callbackType;
            // Example: apiName getLocation, type fail and extraInfo "auth deny" give
            // "getLocation:fail auth deny"; a null or empty extraInfo leaves just
            // "getLocation:fail".
            if (extraInfo != null && !extraInfo.isEmpty()) {
                errMsg += " " + extraInfo;
            }
            json.put("errMsg", errMsg);
            if (errNo != null) {
                json.put("errNo", errNo);
            }
            return new ApiCallbackData(apiName, callbackType, json);
        }
    }
}
