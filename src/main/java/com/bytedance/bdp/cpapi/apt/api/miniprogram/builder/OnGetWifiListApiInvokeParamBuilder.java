/*
 * Packs the list of scanned wifi networks, given as a JSONArray, under the wifiList key and wraps
 * the result as invoke parameters. The builder is obtained through create() and filled by the
 * chainable wifiList setter. It is finished with build(), which hands over the collected object.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONArray;

/**
 * onGetWifiList event: the wifi networks of the last scan.
 */
public final class OnGetWifiListApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private OnGetWifiListApiInvokeParamBuilder() {
    }

    public static OnGetWifiListApiInvokeParamBuilder create() {
        return new OnGetWifiListApiInvokeParamBuilder();
    }

    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    public OnGetWifiListApiInvokeParamBuilder wifiList(JSONArray wifiList) {
        params.put("wifiList", wifiList);
        return this;
    }
}
