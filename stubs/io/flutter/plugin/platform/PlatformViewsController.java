// Stand-in for Flutter's platform views controller (io.flutter, an engine that is not rebuilt): holds the
// registered view factories; Dart's "create" and "dispose" calls on "flutter/platform_views" make and drop
// the views, which are not drawn into any Flutter frame.
package io.flutter.plugin.platform;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    public PlatformView getPlatformViewById(int id) {
        return views.get(id);
    }

    public void attach(final Context context, BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            if ("create".equals(call.method)) {
                int id = call.<Integer>argument("id");
                PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
                if (factory == null) {
                    result.error("error", "unknown view type " + call.argument("viewType"), null);
                    return;
                }
                byte[] params = call.argument("params");
                Object args = params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params));
                // An id that is already in use is overwritten here, and the earlier view is
                // neither disposed nor reported. Flutter's own controller rejects an already
                // created id with an exception.
                views.put(id, factory.create(context, id, args));
                result.success(id);
            } else if ("dispose".equals(call.method)) {
                PlatformView view = views.remove(call.<Integer>argument("id"));
                if (view != null) {
                    view.dispose();
                }
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
