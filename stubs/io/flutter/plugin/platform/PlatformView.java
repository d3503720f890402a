// Stand-in for Flutter's PlatformView (io.flutter, an engine that is not rebuilt): a native view shown in a Flutter page.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
