/*
 * Gives the asynchronous favorites-list handler a base and a reply builder whose payload is one
 * nested JSON object. The class parses no parameters and makes no request itself; a subclass
 * obtains the response and wraps it with CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import org.json.JSONObject;

/**
 * Async handler of getFavoritesList: no parameters; the success payload is the server's response.
 */
public abstract class AbsGetFavoritesListApiHandler extends AbsAsyncApiHandler {

    /**
     * Only forwards to AbsAsyncApiHandler; no state of its own is set up.
     */
    public AbsGetFavoritesListApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Builds the success payload.
     */
    public final static class CallbackParamBuilder {
        /**
         * build returns this same instance, so later setter calls still change a payload that has
         * already been built.
         */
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
         * The response object is nested whole under the single key "response" rather than having
         * its fields merged into the payload.
         */
        public CallbackParamBuilder response(JSONObject response) {
            params.put("response", response);
            return this;
        }
    }

}
