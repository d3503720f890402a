/*
 * Validates the arguments of an upload-task operation before a subclass acts on them. The final
 * handleApi builds a ParamParser, sends its errorCallbackData if one was set, and otherwise passes
 * the parser to the abstract two-argument handleApi. The parser requires an Integer uploadTaskId
 * and a String operationType whose only accepted value is "abort". Later checks overwrite earlier
 * errors: a missing uploadTaskId together with operationType "pause" reports only the
 * operationType param-invalid error.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateUploadTaskApiHandler extends AbsAsyncApiHandler {
    public AbsOperateUploadTaskApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * The subclass hook runs only when errorCallbackData is null, so it may assume uploadTaskId is
     * a non-null Integer and operationType equals "abort".
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        // 上传任务 ID
        public final Integer uploadTaskId;
        // 操作类型
        public final String operationType;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // Null gives a "required" error and a value of another type gives a type error naming
            // Integer. The final field is still set to null so that it is definitely assigned.
            final Object uploadTaskIdObj = apiInvokeInfo.getParam("uploadTaskId", Integer.class);
            if (uploadTaskIdObj instanceof Integer) {
                uploadTaskId = (Integer) uploadTaskIdObj;
            } else {
                if (uploadTaskIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "uploadTaskId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "uploadTaskId", "Integer");
                }
                uploadTaskId = null;
            }

            final Object operationTypeObj = apiInvokeInfo.getParam("operationType", String.class);
            if (operationTypeObj instanceof String) {
                operationType = (String) operationTypeObj;
            } else {
                if (operationTypeObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "operationType");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "operationType", "String");
                }
                operationType = null;
            }
            // Runs only on a real String, so a missing value keeps its "required" error; equals is
            // case-sensitive, so "ABORT" is rejected.
            if (operationType != null &&
                    !operationType.equals("abort")
            ) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "operationType");
            }
        }
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;
    }
}
