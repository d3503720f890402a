/*
 * Synchronous handler base that returns its result instead of sending it through a callback. The
 * final handleApi parses the invocation with ParamParser. If app_name, pkg_name or download_url is
 * missing or not a String, it returns the recorded error directly. Otherwise it returns whatever
 * the abstract overload produces from the parser. CallbackParamBuilder builds the success payload
 * under a single data key.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsGetDxppTaskStatusSyncApiHandler extends AbsSyncApiHandler {
    public AbsGetDxppTaskStatusSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (null != parser.errorCallbackData) {
            // The error becomes the result of the call, so invalid input never reaches the
            // subclass overload.
            return parser.errorCallbackData;
        }
        return handleApi(parser, apiInvokeInfo);
    }

    /**
     * This runs only after all three fields passed validation, so implementations can treat them
     * as non-null Strings.
     */
    public abstract ApiCallbackData handleApi(ParamParser parser, ApiInvokeInfo apiInvokeInfo);

    /**
     * build returns the same SandboxJsonObject that data filled, not a copy, so the caller holds
     * the live object.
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

        public CallbackParamBuilder data(JSONObject $data) {
            params.put("data", $data);
            return this;
        }
    }

    public final class ParamParser {
        public final String app_name;
        public final String pkg_name;
        public final String download_url;

        /**
         * Each failed check overwrites this field, and the checks run in the order app_name,
         * pkg_name, download_url. The last failure wins: a missing app_name plus a numeric
         * download_url reports a type-invalid error for download_url.
         */
        public ApiCallbackData errorCallbackData = null;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String _apiName = invokeInfo.getApiName();
            Object _app_name = invokeInfo.getParam("app_name", String.class);
            if (_app_name instanceof String) {
                app_name = (String) _app_name;
            } else {
                // A missing value gets a required-parameter error; a value of another type gets a
                // type-invalid error naming String.
                if (null == _app_name) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "app_name");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "app_name", "String");
                }
                app_name = null;
            }
            Object _pkg_name = invokeInfo.getParam("pkg_name", String.class);
            if (_pkg_name instanceof String) {
                pkg_name = (String) _pkg_name;
            } else {
                if (null == _pkg_name) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "pkg_name");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "pkg_name", "String");
                }
                pkg_name = null;
            }
            // This field is checked last, so its error, if any, is the one the caller receives.
            Object _download_url = invokeInfo.getParam("download_url", String.class);
            if (_download_url instanceof String) {
                download_url = (String) _download_url;
            } else {
                if (null == _download_url) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "download_url");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "download_url", "String");
                }
                download_url = null;
            }
        }
    }
}
