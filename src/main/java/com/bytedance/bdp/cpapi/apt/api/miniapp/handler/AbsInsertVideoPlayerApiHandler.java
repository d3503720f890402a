/*
 * Prepares the arguments for inserting a video player, following the same steps as the live player
 * insert. ParamParser passes the invocation's full JSON params to VideoModelParser, and handleApi
 * either replies with a recorded error or passes the parsed VideoModelWrap to the abstract
 * overload. CallbackParamBuilder packs the resulting player id under "videoPlayerId".
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.tt.miniapp.component.nativeview.api.VideoModelWrap;
import com.tt.miniapp.component.nativeview.api.VideoModelParser;

public abstract class AbsInsertVideoPlayerApiHandler extends AbsAsyncApiHandler {

    public AbsInsertVideoPlayerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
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

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        /**
         * Records the id and returns this builder so further calls or build can follow.
         */
        public CallbackParamBuilder videoPlayerId(Integer videoPlayerId) {
            params.put("videoPlayerId", videoPlayerId);
            return this;
        }
    }

    public final class ParamParser {
        /**
         * Assigned only when VideoModelParser.parse returns normally; otherwise stays null.
         */
        public VideoModelWrap params;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            invokeInfo.getApiName();
            try {
                // JSON serialization and parsing share one try block, so an exception from either
                // is caught together.
                VideoModelParser videoModelParser = new VideoModelParser(invokeInfo.getJsonParams().toJson());
                params = videoModelParser.parse();
            } catch (Exception e) {
                // The exception goes to the enclosing handler's handleInnerException;
                // errorCallbackData is left as it was.
                handleInnerException(e);
            }
        }
    }
}
