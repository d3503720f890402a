/*
 * Gives a connected-Wi-Fi handler two fixed failure replies and a builder for its success payload.
 * Each failure helper sends a fail result through callbackData with the API name, a fixed message
 * and a numeric code: 21300 when Wi-Fi is off, 21100 for an invalid SSID. This class does not
 * override handleApi and reads no call parameters.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsGetConnectedWifiApiHandler extends AbsAsyncApiHandler {
    public AbsGetConnectedWifiApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackWifiNotTurnedOn() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "wifi not turned on", 21300).build());
    }

    public final void callbackInvalidSSID() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "invalid SSID", 21100).build());
    }

    /**
     * Fluent builder over one SandboxJsonObject. create starts an empty object, and each setter
     * puts one key and returns the builder. build returns that same object rather than a copy, so
     * setters called after build still change it.
     */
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

        public CallbackParamBuilder SSID(String $SSID) {
            params.put("SSID", $SSID);
            return this;
        }

        public CallbackParamBuilder BSSID(String $BSSID) {
            params.put("BSSID", $BSSID);
            return this;
        }

        public CallbackParamBuilder secure(Boolean $secure) {
            params.put("secure", $secure);
            return this;
        }

        public CallbackParamBuilder signalStrength(Integer $signalStrength) {
            params.put("signalStrength", $signalStrength);
            return this;
        }
    }
}
