/*
 * Base for the asynchronous operation on a download task: handleApi builds a ParamParser and
 * reports its error through callbackData, or else passes the parsed task id and operation to the
 * subclass overload. Both parameters are required, and operationType is limited to the one value
 * "abort".
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for operating on a download task. downloadTaskId and operationType are validated
 * before the subclass is called.
 */
public abstract class AbsOperateDownloadTaskApiHandler extends AbsAsyncApiHandler {
    public AbsOperateDownloadTaskApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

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

    /**
     * Every check runs and each failure overwrites errorCallbackData, so the last one wins: a
     * missing downloadTaskId with operationType "pause" reports the operationType invalid error.
     */
    public final class ParamParser {
        // 下载任务 ID
        public final Integer downloadTaskId;
        // 操作类型
        public final String operationType;

        /**
         * errorCallbackData is declared below this constructor, which is legal because fields
         * exist before the constructor body runs; without an initializer it stays null unless a
         * check sets it.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            final Object downloadTaskIdObj = apiInvokeInfo.getParam("downloadTaskId", Integer.class);
            if (downloadTaskIdObj instanceof Integer) {
                downloadTaskId = (Integer) downloadTaskIdObj;
            } else {
                if (downloadTaskIdObj == null) {
                    // Absence and wrong type give different errors; downloadTaskId stays null in
                    // both.
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "downloadTaskId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "downloadTaskId", "Integer");
                }
                downloadTaskId = null;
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
            // The comparison is exact and case-sensitive, so "Abort" or "abort " is rejected; a
            // null operationType was already reported above and skips this check.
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
