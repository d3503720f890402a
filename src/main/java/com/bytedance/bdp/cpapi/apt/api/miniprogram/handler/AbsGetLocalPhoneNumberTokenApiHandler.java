/*
 * Gives an asynchronous handler base for the local phone number token and a two-field reply
 * builder. The class parses no parameters and adds no failure helpers. A subclass obtains the
 * token and its source, then sets both keys through CallbackParamBuilder before building.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getLocalPhoneNumberToken: no parameters; answers the token that verifies the number of the phone and where it came from.
 */
public abstract class AbsGetLocalPhoneNumberTokenApiHandler extends AbsAsyncApiHandler {
    public AbsGetLocalPhoneNumberTokenApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this instance itself, so each reply needs a fresh builder from create().
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * The token is stored as an opaque string under "verifyToken"; nothing here validates it.
         */
        public CallbackParamBuilder verifyToken(String verifyToken) {
            params.put("verifyToken", verifyToken);
            return this;
        }

        /**
         * Records where the token came from as a separate key, so a reply missing this call simply
         * lacks "from".
         */
        public CallbackParamBuilder from(String from) {
            params.put("from", from);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
