/*
 * Parses five arguments for an asynchronous call, of which only tag is mandatory, then forwards
 * them to the subclass. handleApi(ApiInvokeInfo) constructs a ParamParser. If its
 * errorCallbackData is set, it reports it via callbackData and returns; otherwise it calls the
 * abstract two-argument handleApi. Optional arguments fall back to defaults instead of failing. So
 * whenever the subclass runs, label, value and ext_value are non-null.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSendUmengEventV1ApiHandler extends AbsAsyncApiHandler {
    public AbsSendUmengEventV1ApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Runs only when tag is a String, which may still be empty, since only null and type are
     * checked.
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final String tag;

        public final String label;

        public final Long value;

        public final Long ext_value;

        public final JSONObject ext_json;

        public ApiCallbackData errorCallbackData;

        /**
         * Only tag can set errorCallbackData. Every other field takes a default when its value is
         * missing or of another type.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();
            Object tagObject = apiInvokeInfo.getParam("tag", String.class);
            if (tagObject instanceof String) {
                this.tag = (String) tagObject;
            } else if (tagObject == null) {
                this.tag = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "tag");
            } else {
                this.tag = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "tag", "String");
            }
            // label defaults to "" rather than null, so a non-String label is silently replaced by
            // the empty string.
            Object labelObject = apiInvokeInfo.getParam("label", String.class);
            if (labelObject instanceof String) {
                this.label = (String) labelObject;
            } else {
                this.label = "";
            }
            // value and ext_value default to 0L. Anything getParam returns that is not a Long,
            // including null, becomes 0L, so the subclass can unbox them without a null check.
            Object valueObject = apiInvokeInfo.getParam("value", Long.class);
            if (valueObject instanceof Long) {
                this.value = (Long) valueObject;
            } else {
                this.value = 0L;
            }
            Object ext_valueObject = apiInvokeInfo.getParam("ext_value", Long.class);
            if (ext_valueObject instanceof Long) {
                this.ext_value = (Long) ext_valueObject;
            } else {
                this.ext_value = 0L;
            }
            // ext_json alone among the optional fields may stay null, so the subclass must check
            // it before use.
            Object ext_jsonObject = apiInvokeInfo.getParam("ext_json", JSONObject.class);
            if (ext_jsonObject instanceof JSONObject) {
                this.ext_json = (JSONObject) ext_jsonObject;
            } else {
                this.ext_json = null;
            }
        }
    }
}
