/*
 * Joins the "vessel_route" method channel of one Flutter engine to the native pages shown on it. A
 * page registers an IRouteCallback under its unique name through pushRoute or
 * registerRouteCallback. pushRoute sends the route to Dart at once if Dart has called
 * routeChannelReady, and queues it otherwise; hotRestart returns the plugin to queuing. Incoming
 * finishPage and hideCoverView calls go to the callback named by their uniqueName argument, and
 * openNativeRoute goes to the process-wide handler set by init. Static members also hold the
 * destroy-config provider, a shared single-thread executor and entry points into
 * FlutterEngineManager.
 */
package com.bytedance.flutter.vessel.route;

import android.content.Context;

import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager;
import com.bytedance.flutter.vessel.route.viewbuilder.PluginRegisterCallback;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The route channel of one engine. Native pages push their routes to Dart once Dart reports the
 * channel ready, and post their lifecycle; Dart finishes pages, hides their covers and opens native
 * routes through the host's handler.
 */
public class RouteAppPlugin implements MethodChannel.MethodCallHandler {
    /**
     * The key under which each registry holds its one instance; registerWith and
     * getRouteAppPluginFromRegistry look it up to reuse that instance.
     */
    public static final String PLUGIN_KEY = "com.bytedance.flutter.vessel.route.RouteAppPlugin";
    public static final String CHANNEL_NAME = "vessel_route";

    /**
     * Static, so one handler serves every engine. openNativeRoute answers with error "-1" until
     * init has set it.
     */
    private static INativeRouteHandler sNativeRouteHandler;
    private static IDestroyConfigProvider sDestroyConfigProvider;

    private final MethodChannel channel;
    private final Context context;
    /**
     * Insertion order is kept, so ready and hot-restart notices reach pages in registration order.
     * A second put under the same name replaces the earlier callback.
     */
    private final Map<String, IRouteCallback> pages = new LinkedHashMap<>();
    /**
     * Pushes waiting for routeChannelReady, sent in push order. A repeat push under the same name
     * replaces its arguments but keeps its first place.
     */
    private final Map<String, Map<String, Object>> pendingRoutes = new LinkedHashMap<>();
    /**
     * False until Dart calls routeChannelReady, and reset by hotRestart; while it is false,
     * pushRoute queues and removeRoute sends nothing.
     */
    private boolean channelReady;

    private RouteAppPlugin(PluginRegistry.Registrar registrar) {
        context = registrar.context();
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    public static void init(INativeRouteHandler handler) {
        sNativeRouteHandler = handler;
    }

    public static void setDestroyConfigProvider(IDestroyConfigProvider provider) {
        sDestroyConfigProvider = provider;
    }

    public static IDestroyConfigProvider getDestroyConfigProvider() {
        return sDestroyConfigProvider;
    }

    /** The one background thread of the route layer (the page covers' disk cache runs on it). */
    public static Executor getExecutor() {
        return ExecutorHolder.EXECUTOR;
    }

    private static final class ExecutorHolder {
        /**
         * The holder class creates the executor on the first getExecutor call; its single thread
         * runs tasks one at a time in submission order.
         */
        static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    }

    public static void addFlutterViewListener(IFlutterEngineListener listener) {
        FlutterEngineManager.getInstance().addFlutterEngineListener(listener);
    }

    /** Creates the engine of a view token ahead of its first page. */
    public static FlutterEngine preCreateFlutterEngine(Context context, String viewToken, String bundlePath,
                                                       PluginRegisterCallback callback) {
        return FlutterEngineManager.getInstance().createFlutterEngine(context, viewToken, bundlePath, callback, true);
    }

    /** Sets the route plugin up in an engine's registry, once. */
    public static RouteAppPlugin registerWith(PluginRegistry registry) {
        // Checking the registry first makes repeated calls return the same instance, instead of
        // creating a second handler for the channel.
        RouteAppPlugin plugin = getRouteAppPluginFromRegistry(registry);
        if (plugin == null) {
            PluginRegistry.Registrar registrar = registry.registrarFor(PLUGIN_KEY);
            plugin = new RouteAppPlugin(registrar);
            // Publishing lets valuePublishedByPlugin return this instance on later lookups.
            registrar.publish(plugin);
        }
        return plugin;
    }

    public static RouteAppPlugin getRouteAppPluginFromRegistry(PluginRegistry registry) {
        // A null registry, or one without this plugin, gives null.
        if (registry == null || !registry.hasPlugin(PLUGIN_KEY)) {
            return null;
        }
        return registry.valuePublishedByPlugin(PLUGIN_KEY);
    }

    /** Shows a route for a native page; it is sent when the channel is ready. */
    public void pushRoute(String uniqueName, String route, Object params, IRouteCallback callback) {
        // The callback is stored before anything is sent, so Dart calls addressed to this name
        // find it.
        pages.put(uniqueName, callback);
        Map<String, Object> args = new HashMap<>();
        args.put("uniqueName", uniqueName);
        args.put("route", route);
        args.put("params", params);
        if (channelReady) {
            channel.invokeMethod("pushRoute", args);
        } else {
            // Keyed by unique name, so removeRoute can drop a push that was never sent.
            pendingRoutes.put(uniqueName, args);
        }
    }

    /** A page that is already on the Flutter side (a card) hears the route channel's calls for its name. */
    public void registerRouteCallback(String uniqueName, IRouteCallback callback) {
        pages.put(uniqueName, callback);
    }

    public void removeRoute(String uniqueName) {
        pages.remove(uniqueName);
        pendingRoutes.remove(uniqueName);
        // Before the channel is ready nothing is sent; a route that was only queued has already
        // been dropped above.
        if (channelReady) {
            channel.invokeMethod("removeRoute", uniqueName);
        }
    }

    public void postLifecycle(String uniqueName, LifecycleState state) {
        Map<String, Object> args = new HashMap<>();
        args.put("uniqueName", uniqueName);
        args.put("state", state.name());
        // Unlike pushRoute, lifecycle posts are sent whether or not the channel is ready, and are
        // never queued.
        channel.invokeMethod("lifecycle", args);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The page is looked up only when the arguments are a map; other arguments or an unknown
        // name leave it null.
        IRouteCallback page = call.arguments instanceof Map ? pages.get(call.<String>argument("uniqueName")) : null;
        switch (call.method) {
            case "routeChannelReady":
                // The flag is set first, so any pushRoute made by a page's onRouteChannelReady
                // below goes straight to Dart instead of into the cleared queue.
                channelReady = true;
                for (Map<String, Object> args : pendingRoutes.values()) {
                    channel.invokeMethod("pushRoute", args);
                }
                pendingRoutes.clear();
                // Iterating a copy lets callbacks add or remove pages without a
                // ConcurrentModificationException.
                for (IRouteCallback callback : pages.values().toArray(new IRouteCallback[0])) {
                    callback.onRouteChannelReady();
                }
                result.success(null);
                break;
            case "finishPage":
                if (page != null) {
                    page.finishPage(call.<Map<String, Object>>argument("result"));
                }
                // The reply tells Dart whether a page with that name was found.
                result.success(page != null);
                break;
            case "hideCoverView":
                if (page != null) {
                    page.hideCoverView();
                }
                result.success(page != null);
                break;
            case "hotRestart":
                // Dart must report ready again after a restart; until then, new pushes queue.
                // Existing pages are not queued again here, only notified.
                channelReady = false;
                for (IRouteCallback callback : pages.values().toArray(new IRouteCallback[0])) {
                    callback.onHotRestart();
                }
                result.success(null);
                break;
            case "openNativeRoute":
                if (sNativeRouteHandler == null) {
                    result.error("-1", "no native route handler", null);
                } else {
                    sNativeRouteHandler.handleNativeRoute(context, call.<String>argument("url"),
                            call.<Map<String, Object>>argument("args"));
                    result.success(true);
                }
                break;
            default:
                result.notImplemented();
        }
    }

    public interface IRouteCallback {
        void onHotRestart();

        void onRouteChannelReady();

        void finishPage(Map<String, Object> result);

        /**
         * The default does nothing, so pages without a cover need not implement it.
         */
        default void hideCoverView() {
        }
    }

    public interface IFlutterEngineListener {
        void onFlutterEngineCreated(String viewToken, FlutterEngine flutterEngine, PluginRegistry pluginRegistry);

        void onFlutterEngineDestroyed(String viewToken, FlutterEngine flutterEngine, PluginRegistry pluginRegistry);
    }

    public interface IDestroyConfigProvider {
        RouteDestroyConfig getDestroyConfig(String engineName);
    }
}
