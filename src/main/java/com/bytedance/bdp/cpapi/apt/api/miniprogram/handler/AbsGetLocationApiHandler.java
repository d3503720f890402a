/*
 * Base for an asynchronous location API. The final handleApi parses an optional type string and
 * passes the parser to the abstract overload. callbackLocateFail reports failures with code 21301.
 * CallbackParamBuilder collects coordinates, accuracy values, speed and city for the success
 * reply.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetLocationApiHandler extends AbsAsyncApiHandler {
    public AbsGetLocationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        // The constructor never records an error, so this branch is not taken for a freshly built
        // parser.
        if (null != parser.errorCallbackData) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser parser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The reason is appended after a comma: "timeout" gives "locate fail, timeout".
     */
    public final void callbackLocateFail(String reason) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("locate fail, %s", reason), 21301).build());
    }

    /**
     * The numeric setters take Number, so Integer, Double or other Number subclasses can be
     * passed. build returns the filled object itself, not a copy.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder latitude(Number $latitude) {
            params.put("latitude", $latitude);
            return this;
        }

        public CallbackParamBuilder longitude(Number $longitude) {
            params.put("longitude", $longitude);
            return this;
        }

        public CallbackParamBuilder altitude(Number $altitude) {
            params.put("altitude", $altitude);
            return this;
        }

        public CallbackParamBuilder accuracy(Number $accuracy) {
            params.put("accuracy", $accuracy);
            return this;
        }

        public CallbackParamBuilder verticalAccuracy(Number $verticalAccuracy) {
            params.put("verticalAccuracy", $verticalAccuracy);
            return this;
        }

        public CallbackParamBuilder horizontalAccuracy(Number $horizontalAccuracy) {
            params.put("horizontalAccuracy", $horizontalAccuracy);
            return this;
        }

        public CallbackParamBuilder speed(Number $speed) {
            params.put("speed", $speed);
            return this;
        }

        public CallbackParamBuilder city(String $city) {
            params.put("city", $city);
            return this;
        }
    }

    public final class ParamParser {
        public final String type;

        public ApiCallbackData errorCallbackData = null;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            invokeInfo.getApiName();
            Object _type = invokeInfo.getParam("type", String.class);
            if (_type instanceof String) {
                // type is optional. A missing or non-String value becomes null without an error,
                // so subclasses must handle null.
                type = (String) _type;
            } else {
                type = null;
            }
        }
    }
}
