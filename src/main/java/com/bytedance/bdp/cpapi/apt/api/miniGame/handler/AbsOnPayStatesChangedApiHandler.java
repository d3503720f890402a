/*
 * Validates the "state" parameter of an asynchronous pay-state notification and passes it to a
 * subclass only if it is present, is a String, and is either "start" or "end". ParamParser runs
 * inside the final handleApi. Any error it records is sent back at once through callbackData, and
 * the abstract overload is then skipped.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOnPayStatesChangedApiHandler extends AbsAsyncApiHandler {

    public AbsOnPayStatesChangedApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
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

    /**
     * Reached only with a parser holding no error, so state is exactly "start" or "end".
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String state;

        /**
         * Stays null only when every check passed; a non-null value stops handleApi before
         * subclass code runs.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object object;
            object = apiInvokeInfo.getParam("state", String.class);
            if(object instanceof String) {
                state = (String) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "state");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "state", "String");
                }
                state = null;
            }
            // The null guard skips the list check when the earlier step already recorded a missing
            // or wrongly typed state. The comparison is case-sensitive, so "Start" fails with a
            // param-invalid error.
            if(state != null && !(
                    state.equals("start")
                    || state.equals("end")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "state");
            }
        }
    }
}
