/*
 * Base of the asynchronous chooseLocation handler, which parses the optional starting point and
 * leaves the choosing to a subclass. The final handleApi builds a ParamParser, sends its error if
 * one was set, and otherwise passes the parsed values to the two-argument handleApi. The subclass
 * answers with a payload holding the chosen place's name, address and coordinates.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * chooseLocation: latitude and longitude (Double), where the chooser opens, are optional; answers the chosen place.
 */
public abstract class AbsChooseLocationApiHandler extends AbsAsyncApiHandler {
    public AbsChooseLocationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Final, so parsing always precedes the subclass's own handling.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Implemented by a subclass; it gets the parsed coordinates and must report its result itself.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Holds the optional coordinates; each instance belongs to one handler instance.
     */
    public final class ParamParser {
        public final Double latitude;
        public final Double longitude;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object latitudeObj = apiInvokeInfo.getParam("latitude", Double.class);
            // latitude is null when absent or not a Double; no range such as -90 to 90 is checked
            // here.
            latitude = latitudeObj instanceof Double ? (Double) latitudeObj : null;
            Object longitudeObj = apiInvokeInfo.getParam("longitude", Double.class);
            // longitude is read on its own, so one coordinate may be set while the other is null.
            longitude = longitudeObj instanceof Double ? (Double) longitudeObj : null;
        }
    }

    /**
     * Builds the success payload from four independent keys; any subset may be set.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder name(String name) {
            params.put("name", name);
            return this;
        }

        public CallbackParamBuilder address(String address) {
            params.put("address", address);
            return this;
        }

        /**
         * The answer's coordinates are separate from the parsed ones; nothing here copies the
         * input latitude into the payload.
         */
        public CallbackParamBuilder latitude(Double latitude) {
            params.put("latitude", latitude);
            return this;
        }

        public CallbackParamBuilder longitude(Double longitude) {
            params.put("longitude", longitude);
            return this;
        }

        /**
         * Returns the builder's own object rather than a copy.
         */
        public SandboxJsonObject build() {
            return params;
        }
    }
}
