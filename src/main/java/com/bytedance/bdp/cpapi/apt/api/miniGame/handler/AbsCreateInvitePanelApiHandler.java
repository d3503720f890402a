/*
 * Base for the asynchronous createInvitePanel handler. handleApi parses roomId, which is a
 * required String, plus the optional query and extra objects. On a parse error it delivers that
 * error through callbackData and returns. Otherwise it calls the subclass's handleApi, and any
 * JSONException thrown there passes out through this method. The final callback methods give the
 * subclass fixed failure results.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsCreateInvitePanelApiHandler extends AbsAsyncApiHandler {

    public AbsCreateInvitePanelApiHandler(IApiRuntime context, ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // Because the handler is asynchronous, the error is sent via callbackData. The return
        // keeps the subclass from running on invalid input.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) throws JSONException;

    /**
     * Codes 10301 and 21101 carry empty messages, while 21100 has a fixed message.
     */
    public final void callbackFeaturenotsupportedinapp() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "", 10301).build());
    }

    public final void callbackInvalidparameter(java.lang.String parameter) {
        // For example, parameter "query" yields "query is invalid" with code 20000.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s is invalid", parameter), 20000).build());
    }

    public final void callbackAlreadyinvitingerror() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "already inviting error", 21100).build());
    }

    public final void callbackNouserlogin() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "", 21101).build());
    }

    public final class ParamParser {
        public final String roomId;
        public final JSONObject query;
        public final JSONObject extra;
        public ApiCallbackData errorCallbackData;

        /**
         * A missing roomId gives a required-parameter error, and a non-String roomId gives a type
         * error. query and extra quietly become null when they are absent or are not JSON objects.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object roomIdObj = apiInvokeInfo.getParam("roomId", String.class);
            if (roomIdObj instanceof String) {
                roomId = (String) roomIdObj;
            } else {
                roomId = null;
                if (roomIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "roomId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "roomId", "String");
                }
            }

            Object queryObj = apiInvokeInfo.getParam("query", JSONObject.class);
            if (queryObj instanceof JSONObject) {
                query = (JSONObject) queryObj;
            } else {
                query = null;
            }

            Object extraObj = apiInvokeInfo.getParam("extra", JSONObject.class);
            if (extraObj instanceof JSONObject) {
                extra = (JSONObject) extraObj;
            } else {
                extra = null;
            }
        }
    }
}
