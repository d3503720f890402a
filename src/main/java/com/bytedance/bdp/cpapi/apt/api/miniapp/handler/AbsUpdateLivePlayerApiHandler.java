/*
 * Turns the whole JSON parameter set of an asynchronous live-player update into a LivePlayerModel
 * before the subclass runs. The final handleApi builds the parser, sends its error callback if one
 * is set, and otherwise calls the abstract handleApi. It also gives subclasses a fixed failure
 * callback for an unknown player id.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerModel;
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerModelParser;

/**
 * Base for updating a live player. As for insertLivePlayer, the whole JSON parameter set goes to
 * LivePlayerModelParser.
 */
public abstract class AbsUpdateLivePlayerApiHandler extends AbsAsyncApiHandler {

    public AbsUpdateLivePlayerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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

    public final class ParamParser {
        /**
         * Not final: the catch path never assigns it, so it stays null when reading or parsing
         * throws.
         */
        public LivePlayerModel params;

        public ApiCallbackData errorCallbackData;

        /**
         * Any exception from reading the JSON params or from LivePlayerModelParser.parse goes to
         * the outer handler's handleInnerException. This constructor never assigns
         * errorCallbackData itself.
         */
        public ParamParser(ApiInvokeInfo invokeInfo) {
            try {
                params = new LivePlayerModelParser(invokeInfo.getJsonParams().toJson()).parse();
            } catch (Exception e) {
                handleInnerException(e);
            }
        }
    }

    /**
     * Sends a fail callback with message "livePlayerId not found" and code 21100, as the remove
     * and operate bases do.
     */
    public final void callbackLivePlayerIdInvalid() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "livePlayerId not found", 21100).build());
    }
}
