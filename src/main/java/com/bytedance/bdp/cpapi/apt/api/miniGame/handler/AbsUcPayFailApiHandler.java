/*
 * Adapts a raw asynchronous call for subclasses. The final handleApi wraps the invocation in a
 * ParamParser. If the parser carries error data, it reports that data and stops. Otherwise it
 * hands the parser and the original call to the abstract overload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsUcPayFailApiHandler extends AbsAsyncApiHandler {

    public AbsUcPayFailApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Subclasses implement this overload, which runs only after parsing has produced no error
     * data.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    @Override
    final public void handleApi(ApiInvokeInfo invokeInfo) {
        ParamParser paramParser = new ParamParser(invokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, invokeInfo);
    }

    /**
     * An inner, non-static class, so each instance belongs to the handler that built it.
     */
    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final Integer code;

        public ParamParser(ApiInvokeInfo invokeInfo) {

            invokeInfo.getApiName();
            // An absent value, or one that is not an Integer, leaves code null, so implementations
            // must check it before unboxing.
            Object param = invokeInfo.getParam("code", Integer.class);
            if (param instanceof Integer) {
                this.code = (Integer) param;
            } else {
                this.code = null;
            }
        }
    }
}
