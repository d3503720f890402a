/*
 * Validates the arguments of a storage write and returns the outcome as an ApiCallbackData value
 * instead of through a callback. The final handleApi parses the invocation with ParamParser. It
 * returns the recorded error directly, or, when parsing succeeds, the result of the abstract
 * handleApi. Three builders give the subclass ready failure results for a too-long item, an
 * overfull store and a failed write, with codes 21101, 21102 and 21103.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetStorageApiHandler extends AbsTwinApiHandler {
    public AbsSetStorageApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Must return a non-null result, which becomes the return value of the final handleApi.
     */
    @NonNull
    public abstract ApiCallbackData handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    @NonNull
    public final ApiCallbackData handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        if (apiParam.errorCallbackData != null) {
            return apiParam.errorCallbackData;
        }
        return this.handleApi(apiParam, apiInvokeInfo);
    }

    @NonNull
    public final ApiCallbackData buildExceedItemLimit() {
        return ApiCallbackData.Builder.createFail(getApiName(), "exceed storage item max length", 21101).build();
    }

    /**
     * max is inserted as text before the unit, so max "10" yields the message exceed storage max
     * size 10Mb.
     */
    @NonNull
    public final ApiCallbackData buildExceedWholeLimit(String max) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("exceed storage max size %sMb", max), 21102).build();
    }

    @NonNull
    public final ApiCallbackData buildSetStorageFail() {
        return ApiCallbackData.Builder.createFail(getApiName(), "set storage fail", 21103).build();
    }

    public final class ParamParser {

        /**
         * 本地缓存中的指定的 key
         */
        public final String key;
        /**
         * 写入缓存的内容
         */
        public final String data;
        /**
         * 数据类型
         */
        public final String dataType;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        /**
         * key, data and dataType are all required strings and are checked in that order. Each
         * failure replaces errorCallbackData, so the last failing field wins. For example, an
         * empty key with data missing reports the missing data, not the empty key.
         */
        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * 本地缓存中的指定的 key
             */
            Object key = apiInvokeInfo.getParam("key", String.class);
            if (key instanceof String) {
                this.key = (String) key;
            } else {
                if (key == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "key");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "key", "String");
                }
                this.key = null;
            }
            // An empty key passes the type check, so it is rejected separately with the
            // invalid-parameter error. A null key already has its own error and is skipped.
            if (this.key != null && this.key.equals("")) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(innerName, "key");
            }

            /**
             * 写入缓存的内容
             */
            Object data = apiInvokeInfo.getParam("data", String.class);
            // An empty data string is accepted, unlike an empty key.
            if (data instanceof String) {
                this.data = (String) data;
            } else {
                if (data == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "data");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "data", "String");
                }
                this.data = null;
            }

            /**
             * 数据类型
             */
            Object dataType = apiInvokeInfo.getParam("dataType", String.class);
            // dataType is stored only as a string; its allowed values are not checked here.
            if (dataType instanceof String) {
                this.dataType = (String) dataType;
            } else {
                if (dataType == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "dataType");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "dataType", "String");
                }
                this.dataType = null;
            }
        }
    }
}
