/*
 * Turns a Flutter route URI into an Intent for the configured Activity, or returns null when the
 * route cannot be served. Only the default-flutter and local-flutter schemes are handled.
 * local-flutter also needs a kernel file path from KernelAppPathGetter, and that file must exist
 * on disk. Query parameters are merged into the caller's params, and an optional IntentInterceptor
 * can adjust the Intent before it is returned.
 */
package com.bytedance.flutter.vessel.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DynamicRouteHelper {
    private Class<? extends Activity> mRouteActivityClass;
    private IntentInterceptor mIntentInterceptor;
    private KernelAppPathGetter mKernelAppPathGetter;

    public DynamicRouteHelper(Class<? extends Activity> activityClass,
                              IntentInterceptor intentInterceptor,
                              KernelAppPathGetter kernelAppPathGetter) {
        mRouteActivityClass = activityClass;
        mIntentInterceptor = intentInterceptor;
        mKernelAppPathGetter = kernelAppPathGetter;
    }

    public Intent createIntent(Context context, String route, Map<String, Object> params) {
        try {
            Uri uri = Uri.parse(route);
            if ("default-flutter".equals(uri.getScheme())
                    || "local-flutter".equals(uri.getScheme())) {
                String viewToken = null;
                String dillPath = null;
                if ("local-flutter".equals(uri.getScheme())) {
                    viewToken = uri.getHost();
                    dillPath = mKernelAppPathGetter.getKernelAppPath(viewToken);
                    if (TextUtils.isEmpty(dillPath)) {
                        return null;
                    } else {
                        if (!new File(dillPath).exists()) {
                            return null;
                        }
                    }
                }
                Intent intent = new Intent(context, mRouteActivityClass);
                // The URI path, leading slash included, becomes the route; an empty path adds no
                // route extra.
                String realRoute = uri.getPath();
                if (!TextUtils.isEmpty(realRoute)) {
                    intent.putExtra("route", realRoute);
                }
                if (!TextUtils.isEmpty(viewToken)) {
                    intent.putExtra("viewToken", viewToken);
                }
                if (!TextUtils.isEmpty(dillPath)) {
                    intent.putExtra("package_dill_path", dillPath);
                }

                HashMap<String, Object> extra = createParams(uri, params);

                if (extra != null) {
                    intent.putExtra("params", extra);
                }
                if (mIntentInterceptor != null) {
                    // The interceptor receives the merged params, which may be null.
                    mIntentInterceptor.interceptIntent(intent, context, viewToken, realRoute, extra);
                }
                return intent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null only when params is null and the URI has no query. Query values are strings and
     * overwrite entries with the same key from params, which is copied rather than changed.
     */
    private HashMap<String, Object> createParams(Uri uri, Map<String, Object> params) {
        HashMap<String, Object> extra = null;
        if (params != null) {
            extra = new HashMap<>(params);
        }
        for (String pKey : uri.getQueryParameterNames()) {
            if (extra == null) {
                extra = new HashMap<>();
            }
            extra.put(pKey, uri.getQueryParameter(pKey));
        }
        return extra;
    }

    public interface IntentInterceptor {
        public void interceptIntent(Intent intent, Context context, String viewToken, String route, Map<String, Object> params);
    }

    public interface KernelAppPathGetter {
        public String getKernelAppPath(String viewToken);
    }
}
