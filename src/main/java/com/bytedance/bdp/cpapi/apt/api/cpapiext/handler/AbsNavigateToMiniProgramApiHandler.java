/*
 * Validates the arguments of a call that asks to open another mini program, then passes them to
 * the subclass. handleApi(ApiInvokeInfo) builds a ParamParser. If the parser recorded an error,
 * that error goes back through callbackData and the subclass method is never called. Otherwise the
 * subclass gets the parsed values and decides how to navigate. The three callback helpers report
 * fixed failures, with codes 21100 to 21102, for cases that only the subclass can detect.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsNavigateToMiniProgramApiHandler extends AbsAsyncApiHandler {

    public AbsNavigateToMiniProgramApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Declared final, so every subclass goes through parameter validation before its own handleApi
     * runs.
     */
    @Override
    final public void handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Called only when appId is a String and versionType is "latest" or "current". All other
     * fields may be null.
     */
    abstract public void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) throws JSONException;

    final public void callbackUnSupportOnGame() {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), "unSupport on game", 21100)
                .build();
         callbackData(callbackData);
    }

    final public void callbackCannotJumpSelf() {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), "can not jump to self", 21101)
                .build();
         callbackData(callbackData);
    }

    /**
     * The appId is inserted with %s, so a null appId appears as the text "null" in the message.
     */
    final public void callbackAppIdNotInJumpList(String appId) {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), String.format("appId %s is not in navigateToMiniProgramAppIdList", appId), 21102)
                .build();
         callbackData(callbackData);
    }


    /**
     * An inner, non-static class, so it can only be created through an instance of the handler.
     * Each field is set exactly once in the constructor.
     */
    final public class ParamParser {
        final public String appId;
        final public String startPage;
        final public JSONObject query;
        final public String extraData;
        final public String versionType;
        final public String callFrom;
        final public String location;


        /**
         * Stays null when every check passes. When several checks fail, a later check overwrites
         * an earlier error, so only the last failure is reported.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String $apiName = apiInvokeInfo.getApiName();

            // getParam is given the expected class, but its result is still tested with
            // instanceof. A null result is treated as a missing required value. A non-null result
            // of another type is reported as a type error.
            Object $param__appId = apiInvokeInfo.getParam("appId", String.class);
            if ($param__appId instanceof String) {
                appId = (String) $param__appId;
            } else {
                appId = null;
                if ($param__appId == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired($apiName, "appId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid($apiName, "appId", "String");
                }
            }

            // startPage, query, extraData, callFrom and location are optional. Any value that is
            // not of the expected type becomes null without an error.
            Object $param__startPage = apiInvokeInfo.getParam("startPage", String.class);
            if ($param__startPage instanceof String) {
                startPage = (String) $param__startPage;
            } else {
                startPage = null;
            }

            Object $param__query = apiInvokeInfo.getParam("query", JSONObject.class);
            if ($param__query instanceof JSONObject) {
                query = (JSONObject) $param__query;
            } else {
                query = null;
            }

            Object $param__extraData = apiInvokeInfo.getParam("extraData", String.class);
            if ($param__extraData instanceof String) {
                extraData = (String) $param__extraData;
            } else {
                extraData = null;
            }

            // A versionType that is missing or not a String falls back to "current" rather than
            // raising an error.
            Object $param__versionType = apiInvokeInfo.getParam("versionType", String.class);
            if ($param__versionType instanceof String) {
                versionType = (String) $param__versionType;
            } else {
                versionType = "current";
            }
            if (versionType != null) {
                // Only the two enum values are accepted. For example, "beta" sets a param-invalid
                // error, and that error replaces any earlier appId error.
                boolean isEnumValid = versionType.equals("latest") || versionType.equals("current");
                if (!isEnumValid) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid($apiName, "versionType");
                }
            }

            Object $param__callFrom = apiInvokeInfo.getParam("callFrom", String.class);
            if ($param__callFrom instanceof String) {
                callFrom = (String) $param__callFrom;
            } else {
                callFrom = null;
            }
            
            Object $param__location = apiInvokeInfo.getParam("location", String.class);
            if ($param__location instanceof String) {
                location = (String) $param__location;
            } else {
                location = null;
            }
   
        }
    }
}
