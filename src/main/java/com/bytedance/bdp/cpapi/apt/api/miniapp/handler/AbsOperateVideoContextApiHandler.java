/*
 * Checks the arguments of a video player control call before a subclass performs it. ParamParser
 * reads the required webViewId, videoPlayerId and type, checks type against six allowed actions,
 * and reads an optional direction and data. handleApi replies with any recorded error or passes
 * the parsed values to the abstract overload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateVideoContextApiHandler extends AbsAsyncApiHandler {

    public AbsOperateVideoContextApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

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
     * Runs only after both ids are Integers and type is one of the listed actions.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer webViewId;
        public final Integer videoPlayerId;
        public final String type;
        public final Integer direction;
        /**
         * Carries whatever the caller sent with no type check, so a subclass must inspect it
         * before use.
         */
        public final Object data;

        /**
         * Each failing check overwrites this, so the last failure wins. Example: videoPlayerId
         * missing and type "mute" gives the invalid-type error, because type is checked later and
         * "mute" is not in this list.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // webViewId
            Object webViewIdObj = invokeInfo.getParam("webViewId", Integer.class);
            if (webViewIdObj instanceof Integer) {
                webViewId = (Integer) webViewIdObj;
            } else {
                // A null result means the key was absent; any other non-Integer value is a type
                // error.
                if (webViewIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "webViewId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "webViewId", "Integer");
                }
                // Assigning null keeps the final field definitely assigned on the failure path.
                webViewId = null;
            }
            // videoPlayerId
            Object videoPlayerIdObj = invokeInfo.getParam("videoPlayerId", Integer.class);
            if (videoPlayerIdObj instanceof Integer) {
                videoPlayerId = (Integer) videoPlayerIdObj;
            } else {
                if (videoPlayerIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "videoPlayerId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "videoPlayerId", "Integer");
                }
                videoPlayerId = null;
            }
            // type
            Object typeObj = invokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                // type is required, so absence and a non-string value are reported separately.
                if (typeObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
            if (type != null) {
                // This list contains "seek" but not "mute" or "unmute", unlike the live player
                // control list; matching is exact and case-sensitive.
                boolean valueLegal =
                        type.equals("play")
                                || type.equals("pause")
                                || type.equals("seek")
                                || type.equals("stop")
                                || type.equals("requestFullScreen")
                                || type.equals("exitFullScreen")
                        ;
                if (!valueLegal) {
                    // A string outside the list is reported as an invalid value rather than a
                    // missing or mistyped one.
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
                }
            }
            // direction
            Object directionObj = invokeInfo.getParam("direction", Integer.class);
            // direction is optional; a missing or non-Integer value becomes null and records no
            // error.
            if (directionObj instanceof Integer) {
                direction = (Integer) directionObj;
            } else {
                direction = null;
            }
            // data
            Object dataObj = invokeInfo.getParam("data", Object.class);
            // Any non-null value of any type passes, and null falls through to the else branch;
            // neither case records an error.
            if (dataObj instanceof Object) {
                data = dataObj;
            } else {
                data = null;
            }
        }
    }
}
