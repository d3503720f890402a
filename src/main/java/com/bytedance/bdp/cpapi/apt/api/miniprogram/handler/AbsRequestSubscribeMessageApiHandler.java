/*
 * Reads the tmplIds array for an asynchronous call and passes it to a subclass. The subclass
 * reports its outcome through one of the fixed failure helpers below or through its own success
 * callback. This parser records no error: a missing or non-array tmplIds leaves both tmplIds and
 * errorCallbackData null. The check in handleApi therefore passes, and the subclass must cope with
 * a null tmplIds itself.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsRequestSubscribeMessageApiHandler extends AbsAsyncApiHandler {

    public final class ParamParser {

        public final JSONArray tmplIds;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            // Any value that is not a JSONArray is treated the same as an absent one.
            Object tmplIdsValue = apiInvokeInfo.getParam("tmplIds", JSONArray.class);

            if (tmplIdsValue instanceof JSONArray) {
                this.tmplIds = (JSONArray) tmplIdsValue;
            } else {
                this.tmplIds = null;
            }

        }

    }

    public AbsRequestSubscribeMessageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Because the parser never sets an error, this method reaches the subclass overload on every
     * call.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Each helper sends one failure with a fixed message and code and attaches the caller's data
     * as the response body. This one and callbackTemplateCountOverflowed both use 20000, so they
     * differ only by message.
     */
    public final void callbackInvalidParams(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "invalid params", 20000)
                .responseData(data)
                .build());
    }

    public final void callbackTemplateCountOverflowed(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "template counts out of max bounds",
                        20000)
                .responseData(data)
                .build());
    }

    /**
     * From here on, each helper uses its own code in the range 21101 to 21110, one per failure
     * kind, rising in declaration order.
     */
    public final void callbackTemplateInvalid(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "template not exist or invalid", 21101)
                .responseData(data)
                .build());
    }

    public final void callbackTemplateTypeMixed(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "template type not the same", 21102)
                .responseData(data)
                .build());
    }

    /**
     * Network failure (21103) and server failure (21104) are kept apart so the caller can tell a
     * transport problem from a service-side one.
     */
    public final void callbackNetworkError(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "network error", 21103)
                .responseData(data)
                .build());
    }

    public final void callbackServerError(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "service error", 21104)
                .responseData(data)
                .build());
    }

    /**
     * Denied authorization (21105) is separate from exceeding the request count (21107), even
     * though both refuse the request.
     */
    public final void callbackAuthDenied(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "auth deny", 21105)
                .responseData(data)
                .build());
    }

    public final void callbackLoginDenied(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "login deny", 21106)
                .responseData(data)
                .build());
    }

    public final void callbackAuthCountOverflowed(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "request count out of limit", 21107)
                .responseData(data)
                .build());
    }

    /**
     * The global switch being off (21108) is reported separately from every template switch being
     * off (21109).
     */
    public final void callbackMainSwitchOff(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "main switch off", 21108)
                .responseData(data)
                .build());
    }

    public final void callbackTemplateSwitchOff(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "templates switches all off", 21109)
                .responseData(data)
                .build());
    }

    public final void callbackTemplateForbidden(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "forbidden", 21110)
                .responseData(data)
                .build());
    }

}
