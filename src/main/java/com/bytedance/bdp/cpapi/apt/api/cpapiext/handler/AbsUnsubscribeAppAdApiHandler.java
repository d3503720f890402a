/*
 * Gives an asynchronous call a fixed order. It first builds a ParamParser, then sends the parser's
 * error through callbackData if it has one, and otherwise hands the parser and the invocation to
 * the subclass. The parser carries only the error field and reads nothing from the invocation.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Declares no parameters of its own: the subclass checks the ad's params through AdSiteDxppModel.
 */
public abstract class AbsUnsubscribeAppAdApiHandler extends AbsAsyncApiHandler {

    public AbsUnsubscribeAppAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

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
     * An inner class, so each parser is tied to a handler instance. errorCallbackData is public
     * and not final, and nothing here assigns it.
     */
    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        }
    }
}
