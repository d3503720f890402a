/*
 * Checks the arguments of an asynchronous call before a subclass sees them. The final handleApi
 * builds a ParamParser from the invocation. If parsing recorded an error, it sends that error
 * through callbackData and stops. Otherwise it passes the parser and the original invocation to
 * the abstract overload. keyList and type are required, while extra is optional.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsGetCloudStorageByRelationApiHandler extends AbsAsyncApiHandler {
    public AbsGetCloudStorageByRelationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The constructor does all the parsing, so every field and any error are settled before
        // the check below.
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (null != parser.errorCallbackData) {
            callbackData(parser.errorCallbackData);
            // Returning here means the subclass overload only runs when keyList is a JSONArray and
            // type is a String.
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser parser, ApiInvokeInfo apiInvokeInfo);

    /**
     * This is a non-static inner class, so creating it needs an enclosing handler instance, as
     * handleApi provides.
     */
    public final class ParamParser {
        public final JSONArray keyList;
        public final String type;
        public final JSONObject extra;

        /**
         * Each failing required field overwrites this value. If keyList and type are both missing,
         * the error that gets reported names type.
         */
        public ApiCallbackData errorCallbackData = null;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String _apiName = invokeInfo.getApiName();
            Object _keyList = invokeInfo.getParam("keyList", org.json.JSONArray.class);
            if (_keyList instanceof JSONArray) {
                keyList = (JSONArray) _keyList;
            } else {
                // A null result is reported as a missing parameter. Any other value that is not a
                // JSONArray is reported as a wrong type.
                if (null == _keyList) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "keyList");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "keyList", "JSONArray");
                }
                keyList = null;
            }
            Object _type = invokeInfo.getParam("type", String.class);
            if (_type instanceof String) {
                type = (String) _type;
            } else {
                if (null == _type) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "type", "String");
                }
                type = null;
            }
            // extra never records an error: a missing or non-JSONObject value simply becomes null.
            Object _extra = invokeInfo.getParam("extra", org.json.JSONObject.class);
            if (_extra instanceof JSONObject) {
                extra = (JSONObject) _extra;
            } else {
                extra = null;
            }
        }
    }
}
