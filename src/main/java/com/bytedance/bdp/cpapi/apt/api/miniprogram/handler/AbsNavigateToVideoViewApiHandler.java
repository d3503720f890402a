/*
 * Base for an asynchronous API handler that reads an optional "gid" string from the call and
 * passes it to a subclass. The final handleApi(ApiInvokeInfo) builds a ParamParser and answers
 * through callbackData if the parser holds an error. Otherwise it calls the abstract two-argument
 * handleApi. The public final callback helpers each send one failure result, with the fixed codes
 * 20000, 21100, 21101 and 21102, for the subclass to use once it has checked the value and its
 * surroundings.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsNavigateToVideoViewApiHandler extends AbsAsyncApiHandler {
    public AbsNavigateToVideoViewApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The parser built here never assigns errorCallbackData, so the field keeps its default
        // null and control always reaches the subclass.
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String gid;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object paramobjGId = apiInvokeInfo.getParam("gid", String.class);
            String gid = null;
            // A missing gid, or one of another type, leaves gid null and records no error. The
            // subclass must handle null itself, for example by answering with callbackInvalidGId.
            if (paramobjGId instanceof String) {
                gid = (String) paramobjGId;
            }
            this.gid = gid;
        }
    }

    /**
     * Sends a failure with code 20000 and attaches data as response data. callbackActivityIsNull
     * and callbackUnavailableNetwork do the same with 21100 and 21101.
     */
    public final void callbackInvalidGId(SandboxJsonObject data) {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "gid is empty!", 20000)
                        .responseData(data)
                        .build()
        );
    }

    public final void callbackActivityIsNull(SandboxJsonObject data) {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "currentActivity == null", 21100)
                        .responseData(data)
                        .build()
        );
    }

    public final void callbackUnavailableNetwork(SandboxJsonObject data) {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "network is unavailable", 21101)
                        .responseData(data)
                        .build()
        );
    }

    /**
     * The message repeats the API name as a prefix. For an API named "x" and errMsg "timeout", the
     * text is "x:timeout". No response data is attached.
     */
    public final void callbackFailure(String errMsg) {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), String.format("%s:%s", getApiName(), errMsg), 21102)
                        .build()
        );
    }


    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
