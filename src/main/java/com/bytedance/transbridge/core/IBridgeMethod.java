package com.bytedance.transbridge.core;

import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

/**
 * A method that the Dart side calls by name; it answers through the callback.
 */
public interface IBridgeMethod {
    void call(IBridgeContext context, String name, JsonObject params, Calls.RCallBack<Object> callback);
}
