/*
 * Base for an asynchronous file-info API. The final handleApi parses a required, non-empty
 * filePath and an optional digestAlgorithm. It sends any parse error through callbackData, or
 * otherwise calls the abstract overload. Three failure helpers report permission, missing-file and
 * not-a-file errors. CallbackParamBuilder assembles a size and digest reply.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetFileInfoApiHandler extends AbsAsyncApiHandler {
    public AbsGetFileInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (null != parser.errorCallbackData) {
            callbackData(parser.errorCallbackData);
            // Returning after the error callback keeps the subclass from running with a null or
            // empty filePath.
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser parser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The format has no separator between its two arguments, so filePath "dir/" and path "a.txt"
     * give "permission denied, dir/a.txt". The code is 21101.
     */
    public final void callbackPermissionDenied(String filePath, String path) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", filePath, path), 21101).build());
    }

    /**
     * Same concatenation as above, with code 21102.
     */
    public final void callbackNoSuchFile(String filePath, String path) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", filePath, path), 21102).build());
    }

    /**
     * Same concatenation, reported with the "operation not permitted" message and code 21103.
     */
    public final void callbackNotFile(String filePath, String path) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, %s%s", filePath, path), 21103).build());
    }

    /**
     * Fluent builder over one SandboxJsonObject. build returns that object, not a copy.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder size(Long $size) {
            params.put("size", $size);
            return this;
        }

        public CallbackParamBuilder digest(String $digest) {
            params.put("digest", $digest);
            return this;
        }
    }

    public final class ParamParser {
        public final String filePath;
        public final String digestAlgorithm;

        /**
         * A later failure replaces an earlier one. The empty-path check can overwrite nothing
         * else, because it only runs when filePath was a String.
         */
        public ApiCallbackData errorCallbackData = null;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String _apiName = invokeInfo.getApiName();
            Object _filePath = invokeInfo.getParam("filePath", String.class);
            if (_filePath instanceof String) {
                filePath = (String) _filePath;
            } else {
                if (null == _filePath) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(_apiName, "filePath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(_apiName, "filePath", "String");
                }
                filePath = null;
            }
            // An empty string passes the type check but is rejected here with a param-invalid
            // error. Null is skipped because its error was already recorded above.
            if (null != filePath && filePath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(_apiName, "filePath");
            }
            // digestAlgorithm is optional. A missing or non-String value becomes null, and no
            // error is recorded.
            Object _digestAlgorithm = invokeInfo.getParam("digestAlgorithm", String.class);
            if (_digestAlgorithm instanceof String) {
                digestAlgorithm = (String) _digestAlgorithm;
            } else {
                digestAlgorithm = null;
            }
        }
    }
}
