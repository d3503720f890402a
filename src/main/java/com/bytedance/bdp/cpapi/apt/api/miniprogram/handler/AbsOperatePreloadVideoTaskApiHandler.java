/*
 * Validates the arguments of a preload-video-task operation before a subclass acts on them. The
 * final handleApi builds a ParamParser, sends its errorCallbackData if one was set, and otherwise
 * passes the parser to the abstract two-argument handleApi. The parser requires an Integer
 * preloadId and a String operationType whose only accepted value is "abort". Each failed check
 * overwrites errorCallbackData, so only the last failure is reported: a missing preloadId together
 * with operationType "pause" yields the operationType param-invalid error, not the preloadId one.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperatePreloadVideoTaskApiHandler extends AbsAsyncApiHandler {
    public AbsOperatePreloadVideoTaskApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * The subclass hook runs only when errorCallbackData is still null, so it may assume preloadId
     * is a non-null Integer and operationType is exactly "abort".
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
        // 预下载任务 ID
        public final Integer preloadId;
        // 操作类型
        public final String operationType;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // An absent value gives a "required" error and a value of another type gives a type
            // error naming Integer. Either way the final field is still set to null so that it is
            // definitely assigned.
            final Object preloadIdObj = apiInvokeInfo.getParam("preloadId", Integer.class);
            if (preloadIdObj instanceof Integer) {
                preloadId = (Integer) preloadIdObj;
            } else {
                if (preloadIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "preloadId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "preloadId", "Integer");
                }
                preloadId = null;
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
            // This check runs only on a real String, so a missing operationType keeps its
            // "required" error; equals is case-sensitive, so "Abort" is rejected.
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
