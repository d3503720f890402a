/*
 * Prepares the arguments for inserting a live player before a subclass creates it. ParamParser
 * hands the invocation's whole JSON parameter set to LivePlayerModelParser, and handleApi forwards
 * either a recorded error or the parsed model to the abstract overload. Two helpers let subclasses
 * report fixed failures for a failed creation and for a null render, and CallbackParamBuilder
 * carries the new player's id back.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerModel;
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerModelParser;

public abstract class AbsInsertLivePlayerApiHandler extends AbsAsyncApiHandler {

    public AbsInsertLivePlayerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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
         * Puts the id under "livePlayerId" and returns this builder for chaining.
         */
        public CallbackParamBuilder livePlayerId(Integer livePlayerId) {
            params.put("livePlayerId", livePlayerId);
            return this;
        }
    }

    public final class ParamParser {
        /**
         * Holds the model built from the full JSON params; it keeps its default of null if parsing
         * throws.
         */
        public LivePlayerModel params;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            invokeInfo.getApiName();
            try {
                // Serializing the params and parsing them both happen inside the try, so a failure
                // in either step is caught below.
                LivePlayerModelParser livePlayerModelParser = new LivePlayerModelParser(invokeInfo.getJsonParams().toJson());
                params = livePlayerModelParser.parse();
            } catch (Exception e) {
                // ParamParser is an inner class, so this reaches the enclosing handler's
                // handleInnerException; errorCallbackData is not touched here.
                handleInnerException(e);
            }
        }
    }

    public final void callbackCreateFail() {
        // Replies with a failure carrying this API's name, the message and the fixed code 21101.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "livePlayer creation failed", 21101).build());
    }

    public final void callbackRenderIsNull() {
        // Same failure shape as above, with its own message and the code 21300.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "render is null", 21300).build());
    }
}
