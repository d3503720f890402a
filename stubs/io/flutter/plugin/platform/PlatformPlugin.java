// Stand-in for Flutter's PlatformPlugin (io.flutter, an engine that is not rebuilt): Dart's "SystemNavigator.pop"
// closes the activity.
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    private final Activity activity;
    private final PlatformChannel platformChannel;

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        this.activity = activity;
        this.platformChannel = platformChannel;
        platformChannel.setPlatformMessageHandler(new PlatformChannel.PlatformMessageHandler() {
            @Override
            public void popSystemNavigator() {
                PlatformPlugin.this.activity.finish();
            }
        });
    }

    /** Re-applies the system UI overlays that Dart asked for; no Dart side runs here to ask, so the window keeps its flags. */
    public void updateSystemUiOverlays() {
    }

    public void destroy() {
        platformChannel.setPlatformMessageHandler(null);
    }
}
