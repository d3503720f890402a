/*
 * Base of the showFavoriteGuide handler. handleApi builds a ParamParser from the call. If any of
 * the three String parameters (type, position, content) is missing or has another type, it calls
 * back that error and stops. Only a call with all three as Strings reaches the subclass's abstract
 * handleApi overload. The parameters are checked in the fixed order type, position, content.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of showFavoriteGuide: requires the String type, position and content of the guide.
 */
public abstract class AbsShowFavoriteGuideApiHandler extends AbsAsyncApiHandler {

    public AbsShowFavoriteGuideApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // One null check covers all three parameters, because each failed check writes the same
        // field.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Called only when type, position and content are all non-null Strings.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        public final String type;

        public final String position;

        public final String content;

        public ApiCallbackData errorCallbackData;

        /**
         * Each failed check overwrites errorCallbackData, so the last failure wins. For example,
         * with type and content both missing, the call reports content as required and says
         * nothing about type.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else if (typeObj == null) {
                type = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
            } else {
                type = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
            }
            Object positionObj = apiInvokeInfo.getParam("position", String.class);
            if (positionObj instanceof String) {
                position = (String) positionObj;
            } else if (positionObj == null) {
                position = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "position");
            } else {
                position = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "position", "String");
            }
            Object contentObj = apiInvokeInfo.getParam("content", String.class);
            if (contentObj instanceof String) {
                content = (String) contentObj;
            } else if (contentObj == null) {
                content = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "content");
            } else {
                content = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "content", "String");
            }
        }
    }
}
