// Stand-in for Flutter's bridge from v1 plugins to a v2 engine (io.flutter, an engine that is not rebuilt): each
// registrar gives its plugin the engine's messenger, context, textures and, while one is attached, the activity.
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.TextureRegistry;

public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine flutterEngine;
    private final Map<String, Object> pluginMap = new HashMap<>();
    private final Aggregator aggregator = new Aggregator();

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
        flutterEngine.getPlugins().add(aggregator);
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (pluginMap.containsKey(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        pluginMap.put(pluginKey, null);
        ShimRegistrar registrar = new ShimRegistrar(pluginKey);
        aggregator.add(registrar);
        return registrar;
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return pluginMap.containsKey(pluginKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return (T) pluginMap.get(pluginKey);
    }

    private static class Aggregator implements FlutterPlugin, ActivityAware {
        private final List<ShimRegistrar> registrars = new ArrayList<>();
        private FlutterPluginBinding pluginBinding;
        private ActivityPluginBinding activityBinding;

        void add(ShimRegistrar registrar) {
            registrars.add(registrar);
            if (pluginBinding != null) {
                registrar.pluginBinding = pluginBinding;
            }
            if (activityBinding != null) {
                registrar.attach(activityBinding);
            }
        }

        @Override
        public void onAttachedToEngine(FlutterPluginBinding binding) {
            pluginBinding = binding;
            for (ShimRegistrar r : registrars) {
                r.pluginBinding = binding;
            }
        }

        /**
         * Only the aggregator forgets the binding here: each registrar keeps its pluginBinding and
         * activityBinding, so context() and activity() still answer after the engine detaches,
         * whereas Flutter clears both on every registrar.
         */
        @Override
        public void onDetachedFromEngine(FlutterPluginBinding binding) {
            pluginBinding = null;
        }

        @Override
        public void onAttachedToActivity(ActivityPluginBinding binding) {
            activityBinding = binding;
            for (ShimRegistrar r : registrars) {
                r.attach(binding);
            }
        }

        @Override
        public void onDetachedFromActivityForConfigChanges() {
            onDetachedFromActivity();
        }

        @Override
        public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
            onAttachedToActivity(binding);
        }

        @Override
        public void onDetachedFromActivity() {
            activityBinding = null;
            for (ShimRegistrar r : registrars) {
                r.activityBinding = null;
            }
        }
    }

    private class ShimRegistrar implements Registrar {
        private final String pluginKey;
        private FlutterPlugin.FlutterPluginBinding pluginBinding;
        private ActivityPluginBinding activityBinding;
        private final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
        private final List<ActivityResultListener> resultListeners = new ArrayList<>();
        private final List<NewIntentListener> intentListeners = new ArrayList<>();
        private final List<UserLeaveHintListener> leaveHintListeners = new ArrayList<>();

        ShimRegistrar(String pluginKey) {
            this.pluginKey = pluginKey;
        }

        void attach(ActivityPluginBinding binding) {
            activityBinding = binding;
            for (RequestPermissionsResultListener l : permissionListeners) {
                binding.addRequestPermissionsResultListener(l);
            }
            for (ActivityResultListener l : resultListeners) {
                binding.addActivityResultListener(l);
            }
            for (NewIntentListener l : intentListeners) {
                binding.addOnNewIntentListener(l);
            }
            for (UserLeaveHintListener l : leaveHintListeners) {
                binding.addOnUserLeaveHintListener(l);
            }
        }

        @Override
        public Activity activity() {
            return activityBinding == null ? null : activityBinding.getActivity();
        }

        @Override
        public Context context() {
            return pluginBinding == null ? null : pluginBinding.getApplicationContext();
        }

        @Override
        public BinaryMessenger messenger() {
            return flutterEngine.getDartExecutor();
        }

        @Override
        public TextureRegistry textures() {
            return flutterEngine.getRenderer();
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(asset);
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(asset, packageName);
        }

        @Override
        public Registrar publish(Object value) {
            pluginMap.put(pluginKey, value);
            return this;
        }

        @Override
        public Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
            if (activityBinding != null) {
                activityBinding.addRequestPermissionsResultListener(listener);
            }
            return this;
        }

        @Override
        public Registrar addActivityResultListener(ActivityResultListener listener) {
            resultListeners.add(listener);
            if (activityBinding != null) {
                activityBinding.addActivityResultListener(listener);
            }
            return this;
        }

        @Override
        public Registrar addNewIntentListener(NewIntentListener listener) {
            intentListeners.add(listener);
            if (activityBinding != null) {
                activityBinding.addOnNewIntentListener(listener);
            }
            return this;
        }

        @Override
        public Registrar addUserLeaveHintListener(UserLeaveHintListener listener) {
            leaveHintListeners.add(listener);
            if (activityBinding != null) {
                activityBinding.addOnUserLeaveHintListener(listener);
            }
            return this;
        }

        /**
         * The listener is dropped and never called, unlike Flutter's registrar, which keeps it and
         * calls onViewDestroy(null) when the engine detaches.
         */
        @Override
        public Registrar addViewDestroyListener(ViewDestroyListener listener) {
            return this;
        }
    }
}
