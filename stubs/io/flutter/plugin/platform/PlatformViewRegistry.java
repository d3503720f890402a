// Stand-in for Flutter's PlatformViewRegistry (io.flutter, an engine that is not rebuilt).
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
