/*
 * Reads the two exit flags of an exit call and passes them to a subclass through the abstract
 * handleApi overload. The parser sets no error itself, so every call reaches the subclass with
 * whatever flag values were parsed.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsExitMiniProgramApiHandler extends AbsAsyncApiHandler {
    public AbsExitMiniProgramApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }
    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final Boolean isFullExit;
        public final Boolean isFullExitWithRemoveTask;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            // isFullExit stays null when it is absent or not a Boolean, so a subclass can tell
            // "not given" apart from false. isFullExitWithRemoveTask instead defaults to false.
            Object isFullExitObj = apiInvokeInfo.getParam("isFullExit", Boolean.class);
            if (isFullExitObj instanceof Boolean) {
                isFullExit = (Boolean) isFullExitObj;
            } else {
                isFullExit = null;
            }
            Object isFullExitWithRemoveTaskObj = apiInvokeInfo.getParam("isFullExitWithRemoveTask", Boolean.class);
            if (isFullExitWithRemoveTaskObj instanceof Boolean) {
                isFullExitWithRemoveTask = (Boolean) isFullExitWithRemoveTaskObj;
            } else {
                isFullExitWithRemoveTask = false;
            }
        }
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // A new parser is built for each call, so no parsed state carries over between
        // invocations.
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramsParser, ApiInvokeInfo apiInvokeInfo);
}
