/*
 * Checks the arguments of a live player control call before a subclass carries out the action.
 * ParamParser reads the required webViewId, livePlayerId and type, checks that type is one of
 * seven allowed actions, and reads an optional direction. handleApi replies with any recorded
 * error or forwards the parsed values to the abstract overload. callbackLivePlayerIdInvalid lets a
 * subclass answer when the id matches no player.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateLivePlayerContextApiHandler extends AbsAsyncApiHandler {

    public AbsOperateLivePlayerContextApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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
     * Called only when webViewId, livePlayerId and a listed type are all present; direction may be
     * null.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer webViewId;
        public final Integer livePlayerId;
        public final String type;
        public final Integer direction;

        /**
         * Null when all checks pass; each failure overwrites it, so the last failing check is the
         * one the caller sees.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // webViewId
            Object webViewIdObj = invokeInfo.getParam("webViewId", Integer.class);
            if (webViewIdObj instanceof Integer) {
                webViewId = (Integer) webViewIdObj;
            } else {
                // Absence is reported as a required-parameter error; a value of another type is
                // reported as a type error.
                if (webViewIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "webViewId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "webViewId", "Integer");
                }
                // Final fields need a value on every path, so a failed read stores null.
                webViewId = null;
            }
            // livePlayerId
            Object livePlayerIdObj = invokeInfo.getParam("livePlayerId", Integer.class);
            if (livePlayerIdObj instanceof Integer) {
                livePlayerId = (Integer) livePlayerIdObj;
            } else {
                if (livePlayerIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "livePlayerId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "livePlayerId", "Integer");
                }
                livePlayerId = null;
            }
            // type
            Object typeObj = invokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                if (typeObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
            // Only a string value reaches this check; a missing or mistyped type has already been
            // reported above.
            if (type != null) {
                // Matching is exact and case-sensitive, so "Play" or "mute " fails.
                boolean valueLegal =
                        type.equals("play")
                                || type.equals("pause")
                                || type.equals("stop")
                                || type.equals("mute")
                                || type.equals("unmute")
                                || type.equals("requestFullScreen")
                                || type.equals("exitFullScreen")
                        ;
                if (!valueLegal) {
                    // An unlisted action becomes an invalid-parameter error, distinct from the
                    // missing or wrong-type errors. Example: type "seek" passes the string check
                    // but is not in this list, so this error is set.
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
                }
            }
            // direction
            Object directionObj = invokeInfo.getParam("direction", Integer.class);
            // direction is optional; a missing or non-Integer value becomes null without an error.
            if (directionObj instanceof Integer) {
                direction = (Integer) directionObj;
            } else {
                direction = null;
            }
        }
    }

    public final void callbackLivePlayerIdInvalid() {
        // Replies with a failure for this API with the message "livePlayerId not found" and the
        // fixed code 21100.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "livePlayerId not found", 21100).build());
    }
}
