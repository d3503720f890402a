/*
 * Base of the asynchronous compressImage handler, which validates src and quality before a
 * subclass compresses. The final handleApi builds a ParamParser, sends its error if any check
 * failed, and otherwise passes the parsed values to the two-argument handleApi. The subclass
 * answers with the path of the compressed file, or fails through one of three prebuilt failures.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * compressImage: src is a required, non-empty String; quality an Integer from 0 to 100, 80 when
 * not given.
 */
public abstract class AbsCompressImageApiHandler extends AbsAsyncApiHandler {
    public AbsCompressImageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Final, so every check below runs before any compression code.
     */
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
     * Reached only with a non-empty src and a quality between 0 and 100.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * The only success key is the compressed file's path.
         */
        public CallbackParamBuilder tempFilePath(String tempFilePath) {
            params.put("tempFilePath", tempFilePath);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }

    /**
     * Checks run in order and each failure overwrites errorCallbackData, so the last failing check
     * decides the error: with src missing and quality 150, the quality error is the one reported.
     */
    public final class ParamParser {
        public final String src;
        public final Integer quality;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object srcObj = apiInvokeInfo.getParam("src", String.class);
            // A String src is kept even if empty; the empty case is caught just below.
            if (srcObj instanceof String) {
                src = (String) srcObj;
            } else {
                src = null;
                // Null gives the required-parameter error and any other type gives the type error
                // naming String.
                errorCallbackData = srcObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "src")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "src", "String");
            }
            // Skipped when src is null, so a missing or wrongly typed src keeps its earlier error;
            // src equal to "" gives the invalid-parameter error instead.
            if (src != null && src.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "src");
            }
            Object qualityObj = apiInvokeInfo.getParam("quality", Integer.class);
            if (qualityObj instanceof Integer) {
                quality = (Integer) qualityObj;
                // Both ends are allowed: 0 and 100 pass, while -1 or 101 set the invalid-parameter
                // error; the out-of-range value is still stored, but the handler stops on the
                // error.
                if (quality < 0 || quality > 100) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "quality");
                }
            } else if (qualityObj == null) {
                // Absent quality becomes 80, so the subclass never sees null on the success path.
                quality = 80;
            } else {
                quality = null;
                // A non-null value that is not an Integer leaves quality null and sets the type
                // error naming Integer.
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "quality", "Integer");
            }
        }
    }

    /**
     * Fails with code 21101 and no payload, for an image that could not be decoded.
     */
    public final void callbackDecodeFailed() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "decode image failed", 21101).build());
    }

    public final void callbackNoSuchFile(String content) {
        // The message ends with the given content after one space: content a.png gives "no such
        // file or directory a.png", code 21102.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory %s", content), 21102).build());
    }

    public final void callbackNoFilePermission(String content, String path) {
        // content and path follow the comma, separated by one space: content open and path a.png
        // give "permission denied, open a.png", code 21103.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s %s", content, path), 21103).build());
    }
}
