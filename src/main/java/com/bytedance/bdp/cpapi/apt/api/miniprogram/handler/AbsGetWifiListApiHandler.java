/*
 * Base for an asynchronous Wi-Fi list handler that offers three failure helpers. Each sends a
 * fixed message through callbackData with its own code: 21300 when Wi-Fi is off, 21301 when GPS is
 * off, and 21302 when calls come too often. No parameter parsing or payload builder is defined
 * here.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsGetWifiListApiHandler extends AbsAsyncApiHandler {

    public AbsGetWifiListApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackWifiNotTurnedOn() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "wifi not turned on", 21300).build();
        callbackData(data);
    }

    public final void callbackGpsNotTurnedOn() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "gps not turned on", 21301).build();
        callbackData(data);
    }

    public final void callbackInvokeFrequent() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "invoke is too frequent", 21302).build();
        callbackData(data);
    }
}
