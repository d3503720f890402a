/*
 * Base for the asynchronous launchApp API: handleApi parses the arguments into a ParamParser,
 * reports the parser's error straight back through callbackData, and otherwise passes the parsed
 * values to the subclass's handleApi overload. The five failure helpers give each launch failure
 * its own code, from 21100 to 21104.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of launchApp: an optional String appParameter (handed to the launched app) and an
 * optional Boolean getApp (offer the download when the app is missing; false when absent).
 */
public abstract class AbsLaunchAppApiHandler extends AbsAsyncApiHandler {
    public AbsLaunchAppApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Final so every subclass goes through parameter checking; the subclass overload is never
     * reached when errorCallbackData is set.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        /**
         * Null when every parameter is acceptable; the outer handleApi tests it to choose between
         * reporting and delegating.
         */
        public ApiCallbackData errorCallbackData;

        public final String appParameter;

        public final Boolean getApp;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // A missing appParameter stays null and is accepted; only a value of another type,
            // such as the number 5, sets the type error.
            Object appParameterObj = apiInvokeInfo.getParam("appParameter", String.class);
            if (appParameterObj instanceof String || appParameterObj == null) {
                this.appParameter = (String) appParameterObj;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "appParameter", "String");
                this.appParameter = null;
            }
            // getApp never fails: anything that is not a Boolean, whether absent or of a wrong
            // type, becomes false.
            Object getAppObj = apiInvokeInfo.getParam("getApp", Boolean.class);
            if (getAppObj instanceof Boolean) {
                this.getApp = (Boolean) getAppObj;
            } else {
                this.getApp = false;
            }
        }
    }

    /**
     * The failure helpers differ only in message and code; each sends its result at once through
     * callbackData.
     */
    public final void callbackConfigError() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "app json config error", 21100).build());
    }

    public final void callbackPermissionDeny() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "have no permission", 21101).build());
    }

    public final void callbackInvalidScene() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "invalid scene", 21102).build());
    }

    public final void callbackAppNeedUpdate() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "app need update", 21103).build());
    }

    public final void callbackLaunchFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "launch app fail", 21104).build());
    }
}
