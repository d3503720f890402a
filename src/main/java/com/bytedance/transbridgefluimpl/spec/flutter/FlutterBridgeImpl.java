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

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the bridge methods over a Flutter channel: each call is looked up by name in
 * {@link BridgeMethods} and answered through the channel; an unknown name is not implemented.
 */
public class FlutterBridgeImpl {
    /** The channel of each served view (the global one under the key ""), for events sent to Dart. */
    private static final Map<Object, c_2> CHANNELS = new ConcurrentHashMap<>();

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
        final c_2 channel = adapter.createMethodChannel(channelName, view);
        CHANNELS.put(view == null ? "" : view, channel);
        if (view != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    CHANNELS.putIfAbsent(view, channel);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    CHANNELS.remove(view, channel);
                }
            });
        }
        channel.setMethodCallHandler(new c_2.b_2() {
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

    /** Sends an event to the Dart side of the given view, or of every served view when it is null. */
    public static void postEvent(View view, String event, Object data) {
        if (view != null) {
            c_2 channel = CHANNELS.get(view);
            if (channel != null) {
                channel.invokeMethod(event, data);
            }
            return;
        }
        for (c_2 channel : CHANNELS.values()) {
            channel.invokeMethod(event, data);
        }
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
