// Stand-in for Flutter's v1 PluginRegistry (io.flutter, an engine that is not rebuilt).
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.view.FlutterNativeView;
import io.flutter.view.TextureRegistry;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    <T> T valuePublishedByPlugin(String pluginKey);

    /**
     * Flutter's v1 Registrar also declares activeContext(), view() and platformViewRegistry(),
     * which this stub leaves out, so plugin code calling them does not compile against it.
     */
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();

        TextureRegistry textures();

        String lookupKeyForAsset(String asset);

        String lookupKeyForAsset(String asset, String packageName);

        Registrar publish(Object value);

        Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener);

        Registrar addActivityResultListener(ActivityResultListener listener);

        Registrar addNewIntentListener(NewIntentListener listener);

        Registrar addUserLeaveHintListener(UserLeaveHintListener listener);

        Registrar addViewDestroyListener(ViewDestroyListener listener);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface NewIntentListener {
        boolean onNewIntent(Intent intent);
    }

    interface UserLeaveHintListener {
        void onUserLeaveHint();
    }

    interface ViewDestroyListener {
        boolean onViewDestroy(FlutterNativeView view);
    }

    interface PluginRegistrantCallback {
        void registerWith(PluginRegistry registry);
    }
}
