package com.bytedance.transbridgefluimpl.spec.flutter;

import android.app.Activity;
import android.view.View;

import com.bytedance.b.a_2;
import com.bytedance.b.b_2;
import com.bytedance.b.c_2;
import com.bytedance.transbridge.core.IBridgeContext;
import com.bytedance.transbridge.core.IBridgeMethod;
import com.bytedance.transbridgefluimpl.models.BridgeMethods;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Serves the bridge methods over a Flutter channel: each call is looked up by name in
 * {@link BridgeMethods} and answered through the channel; an unknown name is not implemented.
 */
public class FlutterBridgeImpl {
    private final a_2 adapter;
    private final String channelName;

    public FlutterBridgeImpl(a_2 adapter, String channelName) {
        this.adapter = adapter;
        this.channelName = channelName;
    }

    /** Serves calls for the given activity and view. */
    public void delegate(final Activity activity, final View view) {
        final IBridgeContext context = new IBridgeContext() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        };
        adapter.createMethodChannel(channelName, view).setMethodCallHandler(new c_2.b_2() {
            @Override
            public void onMethodCall(b_2 call, final c_2.d result) {
                IBridgeMethod method = BridgeMethods.get(call.name());
                if (method == null) {
                    result.notImplemented();
                    return;
                }
                method.call(context, call.name(), toJson(call.arguments()), new Calls.RCallBack<Object>() {
                    @Override
                    public void onResult(Object value) {
                        result.success(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.error("-1", e == null ? null : e.getMessage(), null);
                    }
                });
            }
        });
    }

    /** Serves calls that belong to no page. */
    public void delegateGlobal() {
        delegate(null, null);
    }

    private static JsonObject toJson(Object arguments) {
        if (arguments instanceof JsonObject) {
            return (JsonObject) arguments;
        }
        JsonElement tree = arguments == null ? null : new Gson().toJsonTree(arguments);
        return tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }
}
