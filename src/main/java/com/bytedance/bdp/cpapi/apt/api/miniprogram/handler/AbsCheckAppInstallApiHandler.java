/*
 * Parses an asynchronous app-install check: "packageName" is a required string and "withMetaData"
 * an optional Boolean that defaults to false. A packageName failure is sent through callbackData
 * and the subclass is skipped. Otherwise the subclass runs and reports through
 * CallbackParamBuilder, which can fill "installed" and "metaDataInfo". JSONException thrown by the
 * subclass passes out of handleApi.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsCheckAppInstallApiHandler extends AbsAsyncApiHandler {

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject _params = new SandboxJsonObject();

        private CallbackParamBuilder() {}

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return this._params;
        }

        public CallbackParamBuilder installed(Boolean installed) {
            this._params.put("installed", installed);
            return this;
        }

        public CallbackParamBuilder metaDataInfo(JSONObject metaDataInfo) {
            this._params.put("metaDataInfo", metaDataInfo);
            return this;
        }
    }

    public AbsCheckAppInstallApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            // Reached only with a non-null packageName. An empty name is not rejected here.
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String packageName;

        public final Boolean withMetaData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            // Starts as null so that an absent or non-Boolean withMetaData falls through to the
            // default below.
            Boolean value = null;
            String apiName = apiInvokeInfo.getApiName();
            Object packageNameObj = apiInvokeInfo.getParam("packageName", String.class);
            if (packageNameObj instanceof String) {
                // The final field is assigned directly in each branch, which Java allows because
                // exactly one branch runs.
                this.packageName = (String) packageNameObj;
            } else if (packageNameObj == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "packageName");
                this.packageName = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "packageName", "String");
                this.packageName = null;
            }
            Object withMetaDataObj = apiInvokeInfo.getParam("withMetaData", Boolean.class);
            if (withMetaDataObj instanceof Boolean) {
                value = (Boolean) withMetaDataObj;
            }
            // Maps absent or wrong-typed input to false. For example, withMetaData "yes" gives
            // FALSE with no error, so withMetaData is never null.
            this.withMetaData = value == null ? Boolean.FALSE : value;
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) throws JSONException;
}
