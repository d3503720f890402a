/*
 * Overrides the app-wide display density so that a fixed design width in dp, 375 by default, fills
 * the screen's pixel width, or its pixel height in the landscape variant. The first call of either
 * public setter records the system density and scaled density in static fields and registers a
 * ComponentCallbacks on the application; later calls skip both steps and reuse the recorded
 * values. Each setter writes the new density, scaled density and densityDpi into the application's
 * DisplayMetrics and, when an activity is given, into that activity's as well. Every method first
 * returns early if PatchProxy.proxy reports the call as supported.
 */
package com.welsato.common.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.lifecycle.ActivityManager;
import com.welsato.common.base.log.HLogger;

public final class DensityHelper {
    /**
     * Passed to each PatchProxy.proxy call in the static methods; the anonymous callbacks declare
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * System density captured before the first override; 0 means not captured yet, which is what
     * decides whether a callback gets registered.
     */
    public static float sNoncompatDensity;
    /**
     * System scaled density captured alongside sNoncompatDensity; its ratio to that density
     * carries the user's font scale into each new density.
     */
    public static float sNoncompatScaledDensity;
    /**
     * Design width in dp; it is assigned only in the static block.
     */
    private static float sTargetWidth;

    static {
        sTargetWidth = 375.0f;
    }

    private DensityHelper() {
    }

    /**
     * Applies setCustomDensity with the 375 design width.
     */
    public static void setDensityWidth375(Activity activity, Application application) {
        if (PatchProxy.proxy(new Object[]{activity, application}, null, changeQuickRedirect, true, 2742).isSupported) {
            return;
        }
        setCustomDensity(activity, application, sTargetWidth);
    }

    /**
     * Both application and f must be non-null, since application is dereferenced and f is unboxed;
     * activity may be null. An f of zero makes the float division give an infinite density.
     */
    public static void setCustomDensity(final Activity activity, final Application application, final Float f) {
        if (PatchProxy.proxy(new Object[]{activity, application, f}, null, changeQuickRedirect, true, 2741).isSupported) {
            return;
        }
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // Capturing only while the field is still 0 keeps the system values, not an earlier
        // override, as the baseline, and registers the callback at most once across both setters.
        if (sNoncompatDensity == 0.0f) {
            sNoncompatDensity = displayMetrics.density;
            sNoncompatScaledDensity = displayMetrics.scaledDensity;
            // The callback holds the application's DisplayMetrics object captured here and
            // rewrites it on each configuration change.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    float scaledDensity;
                    if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 2738).isSupported) {
                        return;
                    }
                    HLogger.tag("common-ui").i("onConfigurationChanged 啦啦啦啦", new Object[0]);
                    // Width-based default; it stays in effect when configuration is null.
                    float targetDensity = displayMetrics.widthPixels / f.floatValue();
                    // A positive fontScale refreshes the stored scaled density from the
                    // application's current metrics.
                    if (configuration != null && configuration.fontScale > 0.0f) {
                        DensityHelper.sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                    // In landscape, the height is divided instead of the width.
                    if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        HLogger.tag("common-ui").i("DensityHelper onConfigurationChanged land", new Object[0]);
                        targetDensity = displayMetrics.heightPixels / f.floatValue();
                    } else if (configuration == null || configuration.orientation != Configuration.ORIENTATION_PORTRAIT && configuration.orientation != Configuration.ORIENTATION_UNDEFINED) {
                        if (configuration != null) {
                            targetDensity = displayMetrics.widthPixels / f.floatValue();
                            HLogger.tag("common-ui").i("DensityHelper onConfigurationChanged other%s", Integer.valueOf(configuration.orientation));
                        }
                    } else {
                        HLogger.tag("common-ui").i("DensityHelper onConfigurationChanged portrait or undefined", new Object[0]);
                        targetDensity = displayMetrics.widthPixels / f.floatValue();
                    }
                    // Keeps the font-scale ratio: with a system density of 2.75, a scaled density
                    // of 3.025 and a target of 2.88, the result is 1.1 × 2.88 = 3.168.
                    scaledDensity = (DensityHelper.sNoncompatScaledDensity / DensityHelper.sNoncompatDensity) * targetDensity;
                    int i = (int) (160.0f * targetDensity);
                    DisplayMetrics displayMetrics2 = displayMetrics;
                    displayMetrics2.density = targetDensity;
                    displayMetrics2.scaledDensity = scaledDensity;
                    displayMetrics2.densityDpi = i;
                    // Also updates the activity that ActivityManager reports as current, so it
                    // picks up the new values without another call to a setter.
                    Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
                    if (currentActivity != null) {
                        DisplayMetrics displayMetrics3 = currentActivity.getResources().getDisplayMetrics();
                        displayMetrics3.density = targetDensity;
                        displayMetrics3.scaledDensity = scaledDensity;
                        displayMetrics3.densityDpi = i;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // Example: widthPixels 1080 and f 375 give 2.88; densityDpi is (int) 460.8 = 460.
        float targetDensity = displayMetrics.widthPixels / f.floatValue();
        float f2 = (sNoncompatScaledDensity / sNoncompatDensity) * targetDensity;
        int i = (int) (targetDensity * 160.0f);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = f2;
        displayMetrics.densityDpi = i;
        // The activity's metrics are updated separately from the application's metrics.
        if (activity != null) {
            DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
            displayMetrics2.density = targetDensity;
            displayMetrics2.scaledDensity = f2;
            displayMetrics2.densityDpi = i;
        }
    }

    /**
     * Same flow as setCustomDensity but divides heightPixels by f, e.g. 1080 / 375 = 2.88. If
     * setCustomDensity ran first, no callback is registered here, and the earlier one, which
     * recomputes density by orientation, stays in place.
     */
    public static void setLandScapeCustomDensity(final Activity activity, final Application application, final Float f) {
        if (PatchProxy.proxy(new Object[]{activity, application, f}, null, changeQuickRedirect, true, 2740).isSupported) {
            return;
        }
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        if (sNoncompatDensity == 0.0f) {
            sNoncompatDensity = displayMetrics.density;
            sNoncompatScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    // This callback never recomputes density; it only refreshes the stored scaled
                    // density when the configuration carries a positive fontScale.
                    if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 2739).isSupported || configuration == null || configuration.fontScale <= 0.0f) {
                        return;
                    }
                    DensityHelper.sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // Scaled density and densityDpi follow the same formulas as in setCustomDensity.
        float f2 = displayMetrics.heightPixels / f.floatValue();
        float f3 = (sNoncompatScaledDensity / sNoncompatDensity) * f2;
        int i = (int) (f2 * 160.0f);
        displayMetrics.density = f2;
        displayMetrics.scaledDensity = f3;
        displayMetrics.densityDpi = i;
        if (activity != null) {
            DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
            displayMetrics2.density = f2;
            displayMetrics2.scaledDensity = f3;
            displayMetrics2.densityDpi = i;
        }
    }
}
