// Stand-in for the image-monitoring SDK's request listener (com.optimize.statistics, not served): no
// monitoring server here, so it traces nothing beyond Fresco's own base listener.
package com.optimize.statistics;

import com.facebook.imagepipeline.listener.BaseRequestListener;

public class FrescoTraceListener extends BaseRequestListener {
}
