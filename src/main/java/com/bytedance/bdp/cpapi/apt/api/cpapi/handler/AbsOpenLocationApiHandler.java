/*
 * Base class for the asynchronous openLocation handler. The final handleApi first parses the
 * invocation into a ParamParser. If parsing recorded an error, it sends that error as the callback
 * and stops; otherwise it calls the abstract overload with the parsed values. After its own
 * checks, a subclass can report a bad coordinate through the two fixed failure callbacks.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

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
 * openLocation: latitude and longitude (Double) are required; name, address (String) and scale (Integer, 18 when not given) optional.
 */
public abstract class AbsOpenLocationApiHandler extends AbsAsyncApiHandler {
    public AbsOpenLocationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // The return keeps a failed parse from reaching the subclass, so the error is the only
        // callback sent.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        /**
         * latitude and longitude are null only when their parse failed, and in that case
         * errorCallbackData is also set.
         */
        public final Double latitude;
        public final Double longitude;
        public final String name;
        public final String address;
        public final Integer scale;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object latitudeObj = apiInvokeInfo.getParam("latitude", Double.class);
            if (latitudeObj instanceof Double) {
                latitude = (Double) latitudeObj;
            } else {
                latitude = null;
                // A missing latitude produces a "required" error. A value that is present but not
                // a Double produces a type error naming Double.
                errorCallbackData = latitudeObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "latitude")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "latitude", "Double");
            }
            Object longitudeObj = apiInvokeInfo.getParam("longitude", Double.class);
            if (longitudeObj instanceof Double) {
                longitude = (Double) longitudeObj;
            } else {
                longitude = null;
                // The longitude check runs after the latitude check and overwrites
                // errorCallbackData. For example, with latitude missing and longitude given as
                // "abc", only the longitude type error is reported.
                errorCallbackData = longitudeObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "longitude")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "longitude", "Double");
            }
            Object nameObj = apiInvokeInfo.getParam("name", String.class);
            // A name or address that is missing or of the wrong type becomes null without any
            // error; both are optional.
            name = nameObj instanceof String ? (String) nameObj : null;
            Object addressObj = apiInvokeInfo.getParam("address", String.class);
            address = addressObj instanceof String ? (String) addressObj : null;
            Object scaleObj = apiInvokeInfo.getParam("scale", Integer.class);
            // scale falls back to 18 when it is missing or not an Integer. No range is checked
            // here.
            scale = scaleObj instanceof Integer ? (Integer) scaleObj : 18;
        }
    }

    /**
     * Fails with code 21101. Parsing checks only the type, so a subclass calls this after its own
     * check rejects a latitude value.
     */
    public final void callbackInvalidLatitude() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "invalid latitude", 21101).build());
    }

    /**
     * The longitude counterpart, failing with code 21102.
     */
    public final void callbackInvalidLongitude() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "invalid longitude", 21102).build());
    }
}
