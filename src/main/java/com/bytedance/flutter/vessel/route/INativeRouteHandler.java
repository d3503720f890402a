package com.bytedance.flutter.vessel.route;

import android.content.Context;

import java.util.Map;

/**
 * Opens the native pages that a Flutter page asks for.
 */
public interface INativeRouteHandler {
    void handleNativeRoute(Context context, String url, Map<String, Object> extraArgs);
}
