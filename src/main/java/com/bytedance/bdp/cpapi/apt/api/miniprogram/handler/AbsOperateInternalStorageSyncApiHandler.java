/*
 * Front end for one operation on internal storage, whose result is returned as the method's value
 * rather than sent through a callback. The final handleApi parses the invocation and returns the
 * parse error directly if there is one; otherwise it returns whatever the subclass's handleApi
 * produces. The subclass picks its action by type and reads key, data and dataType as it needs
 * them. It answers with a success whose payload comes from CallbackParamBuilder, or with one of
 * the build* failures.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

/**
 * Base for operateInternalStorageSync: one API for the framework's internal storage, whose type
 * (get, set, remove, clear, getInfo) names the operation; key, data and dataType are checked by
 * the operation that needs them.
 */
public abstract class AbsOperateInternalStorageSyncApiHandler extends AbsTwinApiHandler {

    public AbsOperateInternalStorageSyncApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // Only type is required at this stage, so a subclass must still deal with a null key, data
        // or dataType for the operations that need them.
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The only failure here that carries a payload: the caller's params become the response data.
     * Example: key "a" gives "data not found, key == a".
     */
    public final ApiCallbackData buildDataNotFound(String key, SandboxJsonObject params) {
        return ApiCallbackData.Builder
                .createFail(getApiName(), String.format("data not found, key == %s", key), 21101)
                .responseData(params)
                .build();
    }

    /**
     * max is put into the text as given, so "10" yields "exceed storage item max length 10Mb".
     * Code 21101 is shared with the not-found and remove failures, so they differ only by message.
     */
    public final ApiCallbackData buildExceedItemLimit(String max) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("exceed storage item max length %sMb", max), 21101).build();
    }

    /**
     * Whole-storage limit, code 21102, separate from the per-item limit above.
     */
    public final ApiCallbackData buildExceedWholeLimit(String max) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("exceed storage max size %sMb", max), 21102).build();
    }

    public final ApiCallbackData buildSetStorageFail() {
        return ApiCallbackData.Builder.createFail(getApiName(), "set storage fail", 21103).build();
    }

    /**
     * Key "a" gives "remove storage fail,key == a", with code 21101.
     */
    public final ApiCallbackData buildRemoveFail(String key) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("remove storage fail,key == %s", key), 21101).build();
    }

    public final ApiCallbackData buildClearFail() {
        return ApiCallbackData.Builder.createFail(getApiName(), "clear storage fail", 21104).build();
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * One map per builder; build hands out this same object, so setters called after build
         * still change what was returned.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        /**
         * Private, so instances come only from create().
         */
        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        /**
         * Each setter writes one key and returns this, which allows chained calls.
         */
        public CallbackParamBuilder data(String data) {
            params.put("data", data);
            return this;
        }

        public CallbackParamBuilder dataType(String dataType) {
            params.put("dataType", dataType);
            return this;
        }

        public CallbackParamBuilder currentSize(Long currentSize) {
            params.put("currentSize", currentSize);
            return this;
        }

        public CallbackParamBuilder limitSize(Long limitSize) {
            params.put("limitSize", limitSize);
            return this;
        }

        public CallbackParamBuilder keys(JSONArray keys) {
            params.put("keys", keys);
            return this;
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String type;
        public final String key;
        public final String data;
        public final String dataType;

        /**
         * type is required and must be a String; key, data and dataType are optional Strings and
         * stay null when absent.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                type = null;
                // Null means the type parameter was absent; any other non-String value is reported
                // as the wrong type.
                errorCallbackData = typeObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
            }
            // type is parsed first, so its error takes priority: optionalString records an error
            // only while none is set. Example: type missing and key given as 3 reports the missing
            // type.
            key = optionalString(apiInvokeInfo, apiName, "key");
            data = optionalString(apiInvokeInfo, apiName, "data");
            dataType = optionalString(apiInvokeInfo, apiName, "dataType");
        }

        private String optionalString(ApiInvokeInfo apiInvokeInfo, String apiName, String name) {
            Object value = apiInvokeInfo.getParam(name, String.class);
            // Absence is allowed here, so null passes through as a null String; the cast is valid
            // in both cases.
            if (value == null || value instanceof String) {
                return (String) value;
            }
            // Keeps the first error found, so of key, data and dataType only the earliest bad one
            // is reported.
            if (errorCallbackData == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, name, "String");
            }
            return null;
        }
    }
}
