/*
 * Checks the parameters of a synchronous game-banner operation and returns the result directly
 * instead of using a callback. The final handleApi returns the parser's error data when there is
 * one, or else whatever the abstract overload returns. Only "type" is required, and it must be
 * create, show, update, hide or destroy. callFrom, bannerId, style and appLaunchOptions are
 * optional, and the build helpers give subclasses ready failure results with codes 21101 to 21103.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsOperateGameBannerApiHandler extends AbsSyncApiHandler {

    public AbsOperateGameBannerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }
    // ================ ERROR API =========================
    public final ApiCallbackData buildNoRenderFound() {
        return ApiCallbackData.Builder
                .createFail(getApiName(), "render not ready", 21101)
                .build();
    }

    public final ApiCallbackData buildNoTargetBannerFound() {
        return ApiCallbackData.Builder
                .createFail(getApiName(), "cannot find target banner", 21102)
                .build();
    }

    public final ApiCallbackData buildUnSupportAction() {
        return ApiCallbackData.Builder
                .createFail(getApiName(), "unsupported action", 21103)
                .build();
    }

    /**
     * Receives only a parser with no error, so type is one of the five allowed actions, while any
     * of the optional fields may still be null.
     */
    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String type;
        public final String callFrom;
        public final Integer bannerId;
        public final JSONObject style;
        public final JSONArray appLaunchOptions;

        /**
         * Only the type checks ever set this field, so a non-null value always describes a
         * missing, wrongly typed or unlisted type.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object object;
            object = apiInvokeInfo.getParam("type", String.class);
            if(object instanceof String) {
                type = (String) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
            // Runs the allowed-value check only when type is a String; a value such as "remove"
            // replaces the null error with a param-invalid one.
            if(type != null && !(
                    type.equals("create")
                    || type.equals("show")
                    || type.equals("update")
                    || type.equals("hide")
                    || type.equals("destroy")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }
            // Optional fields never set errorCallbackData: a missing value and a value of the
            // wrong type both end up as null, so the overload cannot tell them apart.
            object = apiInvokeInfo.getParam("callFrom", String.class);
            if(object instanceof String) {
                callFrom = (String) object;
            } else {
                callFrom = null;
            }
            // A bannerId that getParam does not return as an Integer becomes null rather than
            // being rejected.
            object = apiInvokeInfo.getParam("bannerId", Integer.class);
            if(object instanceof Integer) {
                bannerId = (Integer) object;
            } else {
                bannerId = null;
            }
            object = apiInvokeInfo.getParam("style", JSONObject.class);
            if(object instanceof JSONObject) {
                style = (JSONObject) object;
            } else {
                style = null;
            }
            object = apiInvokeInfo.getParam("appLaunchOptions", JSONArray.class);
            if(object instanceof JSONArray) {
                appLaunchOptions = (JSONArray) object;
            } else {
                appLaunchOptions = null;
            }
        }
    }
}
