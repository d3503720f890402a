/*
 * Applies the parse-then-dispatch pattern to a synchronous call with one required Integer, mode.
 * Here the error is not sent as a callback but returned from the final handleApi as the call's
 * result. The abstract handleApi is therefore reached only with a non-null mode, and the
 * ApiCallbackData it returns becomes the result.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for setting the swipe-back mode. mode is a required Integer; a parse error is returned as
 * the result and the subclass handler is not called.
 */
public abstract class AbsSetSwipeBackModeApiHandler extends AbsSyncApiHandler {

    public AbsSetSwipeBackModeApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer mode;

        public ApiCallbackData errorCallbackData;

        /**
         * A value that is an Integer is kept. Null yields a params-is-required error for mode, and
         * any other non-null type yields a type-invalid error naming Integer. In both error cases
         * mode is set to null, so the final field is assigned on each path.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object object = apiInvokeInfo.getParam("mode", Integer.class);
            if (object instanceof Integer) {
                mode = (Integer) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "mode");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "mode", "Integer");
                }
                mode = null;
            }
        }
    }
}
