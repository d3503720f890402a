/*
 * Base for an asynchronous image-info API. The final handleApi parses a required, non-empty src.
 * It sends any parse error through callbackData, or otherwise passes the parser to the abstract
 * overload. Two failure helpers report a missing file (21101) or a denied permission (21102).
 * CallbackParamBuilder assembles width, height, path and type for the success reply.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetImageInfoApiHandler extends AbsAsyncApiHandler {
    public AbsGetImageInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (null != parser.errorCallbackData) {
            callbackData(parser.errorCallbackData);
            // Stopping here means the overload only receives a parser whose src is a non-empty
            // String.
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser parser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The content follows the message after a single space: "x.png" gives "no such file or
     * directory x.png".
     */
    public final void callbackNoSuchFile(String content) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory %s", content), 21101).build());
    }

    /**
     * Both arguments are joined with a space after the comma: "x.png" and "read" give "permission
     * denied, x.png read".
     */
    public final void callbackNoFilePermission(String content, String format) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s %s", content, format), 21102).build());
    }

    /**
     * Fluent builder over one SandboxJsonObject. Each setter adds one key, and build returns the
     * object itself.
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

        public CallbackParamBuilder width(Integer $width) {
            params.put("width", $width);
            return this;
        }

        public CallbackParamBuilder height(Integer $height) {
            params.put("height", $height);
            return this;
        }

        public CallbackParamBuilder path(String $path) {
            params.put("path", $path);
            return this;
        }

        public CallbackParamBuilder type(String $type) {
            params.put("type", $type);
            return this;
        }
    }

    public final class ParamParser {
        public final String src;

        public ApiCallbackData errorCallbackData = null;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String _apiName = invokeInfo.getApiName();
            Object _src = invokeInfo.getParam("src", String.class);
            if (_src instanceof String) {
                src = (String) _src;
            } else {
                // A null result is reported as a missing parameter, and any other non-String value
                // as the wrong type.
                if (null == _src) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "src");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "src", "String");
                }
                src = null;
            }
            // "" passes the type check but is then rejected as an invalid parameter, replacing the
            // null error field.
            if (null != src && src.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(_apiName, "src");
            }
        }
    }
}
