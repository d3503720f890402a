/*
 * Base for a pay-complete API handler that reads an optional Integer code. Because no branch sets
 * errorCallbackData, handleApi always forwards the parser to the subclass.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsUcPayCompleteApiHandler extends AbsAsyncApiHandler {

    public AbsUcPayCompleteApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /**
     * Final, so subclasses implement only the two-argument overload and always receive a parsed
     * code field.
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

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * A missing or non-Integer code becomes null, so the subclass cannot tell an absent code from
     * a mistyped one. It must null-check code before unboxing it.
     */
    public final class ParamParser {
        public final Integer code;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("code", Integer.class);
                if (paramValue instanceof Integer) {
                    code = (Integer) paramValue;
                } else {
                    code = null;
                }
            }
        }
    }

}
