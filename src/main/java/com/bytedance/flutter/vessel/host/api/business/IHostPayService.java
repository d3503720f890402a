package com.bytedance.flutter.vessel.host.api.business;

import android.content.Context;

import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The host's payment, called by the pay bridge.
 */
public interface IHostPayService {
    void pay(Context context, JsonObject params, Calls.RCallBack<Map> callback);
}
