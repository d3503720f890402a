/*
 * Validates the arguments of an event-style log call, an event name plus a params object, and
 * passes them to the subclass. handleApi(ApiInvokeInfo) builds a ParamParser and sends back its
 * error through callbackData if one was set. Otherwise it hands both values to the subclass
 * handleApi. Both fields are required, so the subclass receives non-null values.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSendLogV3ApiHandler extends AbsAsyncApiHandler {

    public AbsSendLogV3ApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Declared final, so the subclass runs only after eventName and params have both passed
     * validation.
     */
    @Override
    final public void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * eventName is always a non-null String and params is always a non-null JSONObject when this
     * is called.
     */
    abstract public void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);


    final public class ParamParser {
        final public String eventName;
        final public JSONObject params;


        /**
         * Null only when both fields are valid. If both fail, the params error overwrites the
         * eventName error.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String $apiName = apiInvokeInfo.getApiName();

            Object $param__eventName = apiInvokeInfo.getParam("eventName", String.class);
            if ($param__eventName instanceof String) {
                eventName = (String) $param__eventName;
            } else {
                eventName = null;
                if ($param__eventName == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired($apiName, "eventName");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid($apiName, "eventName", "String");
                }
            }

            // Checked after eventName. For example, with eventName missing and params given as a
            // string, only the params type error naming "JSONObject" is reported.
            Object $param__params = apiInvokeInfo.getParam("params", JSONObject.class);
            if ($param__params instanceof JSONObject) {
                params = (JSONObject) $param__params;
            } else {
                params = null;
                if ($param__params == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired($apiName, "params");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid($apiName, "params", "JSONObject");
                }
            }

        }
    }
}
