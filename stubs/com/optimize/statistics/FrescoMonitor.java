// Stand-in for the image-monitoring SDK (com.optimize.statistics): keeps the app's trace listener;
// without the SDK's instrumented pipeline no image trace reaches it.
package com.optimize.statistics;

public final class FrescoMonitor {
    private static volatile ImageTraceListener imageTraceListener;

    private FrescoMonitor() {
    }

    public static void setImageTraceListener(ImageTraceListener listener) {
        imageTraceListener = listener;
    }
}
