/*
 * Validates the arguments of a call carrying a type, a schema string and a data object, then
 * passes them to the subclass, which opens the target. handleApi(ApiInvokeInfo) runs ParamParser
 * first. A recorded error is sent through callbackData and ends the call. Otherwise the subclass
 * handleApi receives the parsed values. The four callback helpers report failures the subclass
 * detects. The schema check and the data check share code 20000, while open failures use 21101 and
 * 21102.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsOpenAdLandPageLinksApiHandler extends AbsAsyncApiHandler {

    public AbsOpenAdLandPageLinksApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Declared final, so the subclass never sees an invocation whose data argument failed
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
     * data is guaranteed to be a non-null JSONObject here. type and schema may still be null.
     */
    abstract public void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    final public void callbackInvalidSchema() {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), "schema is invalid", 20000)
                .build();
         callbackData(callbackData);
    }

    final public void callbackInvalidData() {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), "data is invalid", 20000)
                .build();
         callbackData(callbackData);
    }

    /**
     * The schema is formatted into the message with %s, so a null schema appears as "null".
     */
    final public void callbackOpenSchemaFail(String schema) {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), String.format("open schema fail, schema is %s", schema), 21101)
                .build();
         callbackData(callbackData);
    }

    final public void callbackOpenFail() {
        final ApiCallbackData callbackData = ApiCallbackData.Builder
                .createFail(getApiName(), "open fail", 21102)
                .build();
         callbackData(callbackData);
    }


    final public class ParamParser {
        final public String type;
        final public String schema;
        final public JSONObject data;


        /**
         * Only the data check can set this field, so it is null exactly when data is a JSONObject.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String $apiName = apiInvokeInfo.getApiName();

            // type and schema are optional. Anything other than a String becomes null without an
            // error.
            Object $param__type = apiInvokeInfo.getParam("type", String.class);
            if ($param__type instanceof String) {
                type = (String) $param__type;
            } else {
                type = null;
            }

            Object $param__schema = apiInvokeInfo.getParam("schema", String.class);
            if ($param__schema instanceof String) {
                schema = (String) $param__schema;
            } else {
                schema = null;
            }

            // data is required. If it is absent, a required error is set. If it is present but not
            // a JSONObject, a type error naming "JSONObject" is set.
            Object $param__data = apiInvokeInfo.getParam("data", JSONObject.class);
            if ($param__data instanceof JSONObject) {
                data = (JSONObject) $param__data;
            } else {
                data = null;
                if ($param__data == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired($apiName, "data");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid($apiName, "data", "JSONObject");
                }
            }

        }
    }
}
