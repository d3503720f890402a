// Stand-in for Flutter's platform views controller (io.flutter, an engine that is not rebuilt): no platform view is hosted.
package io.flutter.plugin.platform;

public class PlatformViewsController {
}
