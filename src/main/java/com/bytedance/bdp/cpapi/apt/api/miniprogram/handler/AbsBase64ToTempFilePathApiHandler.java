/*
 * Checks the string "base64Data" and hands it to the subclass, which returns its result
 * synchronously through the final one-argument handleApi. A parse failure becomes the returned
 * result instead. The subclass reports success with CallbackParamBuilder, which stores the
 * produced path under "tempFilePath". It reports failure with three builders: 21101 for saving,
 * 21102 for decoding and 21103 for bad base64 data. IOException from the subclass passes out of
 * handleApi unchanged.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import java.io.IOException;

public abstract class AbsBase64ToTempFilePathApiHandler extends AbsTwinApiHandler {

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject _params = new SandboxJsonObject();

        private CallbackParamBuilder() {}

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            // Returns the live object rather than a copy, so setters called after build alter it.
            return this._params;
        }

        public CallbackParamBuilder tempFilePath(String tempFilePath) {
            this._params.put("tempFilePath", tempFilePath);
            return this;
        }
    }

    public AbsBase64ToTempFilePathApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) throws IOException {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        // Reached only with a non-null base64Data. The value may still be empty, since no
        // emptiness check is made.
        return handleApi(paramParser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String base64Data;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String value;
            String apiName = apiInvokeInfo.getApiName();
            Object param = apiInvokeInfo.getParam("base64Data", String.class);
            if (param instanceof String) {
                value = (String) param;
            } else if (param == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "base64Data");
                value = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "base64Data", "String");
                value = null;
            }
            this.base64Data = value;
        }
    }

    /**
     * These builders return the result instead of sending it, which matches the synchronous
     * handleApi. The subclass must return the value for it to reach the caller.
     */
    public final ApiCallbackData buildSaveFileFail() {
        return ApiCallbackData.Builder.createFail(getApiName(), "save temp file fail", 21101).build();
    }

    public final ApiCallbackData buildDecodeFail() {
        return ApiCallbackData.Builder.createFail(getApiName(), "decode image fail", 21102).build();
    }

    public final ApiCallbackData buildBase64Error() {
        return ApiCallbackData.Builder.createFail(getApiName(), "base64 data error", 21103).build();
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) throws IOException;
}
