/*
 * Parses the string "value" argument of an asynchronous call. The final handleApi returns the
 * parser's error data if it has any. Otherwise it passes the parser and the untouched invocation
 * to the abstract overload for subclasses.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsUpdateKeyboardApiHandler extends AbsAsyncApiHandler {

    public AbsUpdateKeyboardApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Subclass entry point, called only when the parser reports no error.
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

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String value;

        public ParamParser(ApiInvokeInfo invokeInfo) {

            invokeInfo.getApiName();
            // Unlike the Integer parsers, a missing or non-String value becomes the empty string,
            // never null, so implementations cannot tell absent from empty.
            Object param = invokeInfo.getParam("value", String.class);
            if (param instanceof String) {
                this.value = (String) param;
            } else {
                this.value = "";
            }
        }
    }
}
