// Stand-in for Flutter's v1 FlutterActivityEvents (io.flutter, an engine that is not rebuilt): the activity
// callbacks that a v1 Flutter activity hands to its delegate.
package io.flutter.app;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.plugin.common.PluginRegistry;

public interface FlutterActivityEvents extends ComponentCallbacks2, PluginRegistry.ActivityResultListener,
        PluginRegistry.RequestPermissionsResultListener {
    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onPause();

    void onStart();

    void onResume();

    void onPostResume();

    void onDestroy();

    void onStop();

    boolean onBackPressed();

    void onUserLeaveHint();
}
