package com.bytedance.flutter.vessel.utils;

import android.content.Context;

import java.io.File;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterJNI;

/**
 * What the info panel tells about the linked engine, and its debug tools.
 */
public class FlutterHelper {

    /** A dynamic engine can load a package per view token (its JNI takes a bundle path). */
    public static boolean isDynamicEngine() {
        return ReflectUtils.getMethod(FlutterJNI.class, "updateNative", new Class[]{String.class}) != null;
    }

    public static String getEngineRevision() {
        return FlutterVersion.getEngineRevision();
    }

    /** An AOT build ships the compiled app as libapp.so. */
    public static boolean isPrecompiledEngine() {
        android.content.Context context = com.bytedance.flutter.vessel.VesselManager.getInstance().getContext();
        return context != null && new File(context.getApplicationInfo().nativeLibraryDir, "libapp.so").exists();
    }

    /** Asks for the display's fastest refresh rate at the current resolution, for smooth Flutter frames. */
    public static void updateDisplayMode(android.app.Activity activity) {
        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
        android.view.Display.Mode current = display.getMode();
        android.view.Display.Mode best = current;
        for (android.view.Display.Mode mode : display.getSupportedModes()) {
            if (mode.getPhysicalWidth() == current.getPhysicalWidth()
                    && mode.getPhysicalHeight() == current.getPhysicalHeight()
                    && mode.getRefreshRate() > best.getRefreshRate()) {
                best = mode;
            }
        }
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.preferredDisplayModeId = best.getModeId();
        activity.getWindow().setAttributes(params);
    }

    /** Deletes the Flutter assets that a debug run copied over the packaged ones. */
    public static void deleteDebugFiles(Context context) {
        deleteRecursively(new File(FlutterInjector.instance().flutterLoader().findAppBundlePath()));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
