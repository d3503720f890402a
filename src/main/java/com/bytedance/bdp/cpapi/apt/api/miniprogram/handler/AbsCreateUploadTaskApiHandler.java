package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

/**
 * Synchronous base for creating an upload task: the task id comes back at once, the upload's
 * progress and end come later as onUploadTaskStateChange events. url, filePath and name are
 * required; header and formData are optional.
 */
public abstract class AbsCreateUploadTaskApiHandler extends AbsSyncApiHandler {
    public AbsCreateUploadTaskApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Fails with code 21100, as the request and download tasks do.
     */
    public final ApiCallbackData buildInvalidDomain(String url) {
        return ApiCallbackData.Builder.createFail(getApiName(), "url is not valid domain, url == " + url, 21100).build();
    }

    /**
     * The file can't be read by the app: code 21101, as the file system's handlers.
     */
    public final ApiCallbackData buildReadPermissionDenied(String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), "permission denied, open " + filePath, 21101).build();
    }

    /**
     * There is no such file: code 21102, as the file system's handlers.
     */
    public final ApiCallbackData buildNoSuchFile(String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), "no such file or directory, open " + filePath, 21102).build();
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public final CallbackParamBuilder uploadTaskId(Integer uploadTaskId) {
            params.put("uploadTaskId", uploadTaskId);
            return this;
        }

        public final SandboxJsonObject build() {
            return params;
        }
    }

    public final class ParamParser {
        // 上传地址
        public final String url;
        // 要上传的文件
        public final String filePath;
        // 文件对应的 key
        public final String name;
        // 请求头
        public final JSONObject header;
        // 额外的表单数据
        public final JSONObject formData;
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            url = requiredString(apiInvokeInfo, "url");
            filePath = requiredString(apiInvokeInfo, "filePath");
            name = requiredString(apiInvokeInfo, "name");
            Object headerObj = apiInvokeInfo.getParam("header", JSONObject.class);
            header = headerObj instanceof JSONObject ? (JSONObject) headerObj : null;
            Object formDataObj = apiInvokeInfo.getParam("formData", JSONObject.class);
            formData = formDataObj instanceof JSONObject ? (JSONObject) formDataObj : null;
        }

        /**
         * The first missing or wrongly typed parameter gives the error.
         */
        private String requiredString(ApiInvokeInfo apiInvokeInfo, String paramName) {
            Object value = apiInvokeInfo.getParam(paramName, String.class);
            if (value instanceof String) {
                return (String) value;
            }
            if (errorCallbackData == null) {
                String apiName = apiInvokeInfo.getApiName();
                errorCallbackData = value == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, paramName)
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, paramName, "String");
            }
            return null;
        }
    }
}
