/*
 * Clears the image and background of an ImageView whose Activity has already been destroyed, and
 * reports each clear as a monitoring event. clearImageIfLeaked resolves the view's Activity with
 * findActivity. If that Activity is destroyed, it schedules a check on the main thread about two
 * seconds later. The check holds only weak references. If the view still has a drawable and is
 * detached from any window, clearDrawable and then clearBackground run. Each of those calls
 * reportLeak, which sends an event only while the APM service switch for "imageview_leak_event" is
 * on. Each method first offers its arguments to PatchProxy and returns early when the result
 * reports isSupported.
 */
package com.welsato.parent.module.basebiz.imageleak;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bytedance.apm.ApmAgent;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;
import com.welsato.common.thread.HExecutors;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ImageViewLeakCleaner {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * obj must be an ImageView; the cast sits outside the try, so any other type throws to the
     * caller instead of being logged.
     */
    public static void clearImageIfLeaked(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 11580).isSupported) {
            return;
        }

        ImageView imageView = (ImageView) obj;
        try {
            if (imageView.getDrawable() != null) {
                final Activity activity = findActivity(imageView.getContext());
                // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices
                // never schedule a clear; only an Activity that is already destroyed triggers one.
                if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                    // Weak references keep the pending task from holding the view and Activity
                    // alive during the delay; if either has been collected, the task does nothing.
                    WeakReference<ImageView> weakImageView = new WeakReference<>(imageView);
                    WeakReference<Activity> weakActivity = new WeakReference<>(activity);
                    // The target time is on the uptime clock, the one the main Handler uses, so
                    // the check runs about 2000 ms after scheduling.
                    HExecutors.INSTANCE.main().postAtTime(() -> {
                        if (PatchProxy.proxy(new Object[]{weakImageView, weakActivity.get(), weakImageView.get()}, null, changeQuickRedirect, true, 11579).isSupported) {
                            return;
                        }
                        try {
                            ImageView image = weakImageView.get();
                            Activity act = weakActivity.get();
                            // Re-checks at run time, so a view that lost its drawable or was
                            // reattached to a window in the meantime keeps its state.
                            if (image != null && act != null && image.getDrawable() != null && !ViewCompat.isAttachedToWindow(image)) {
                                clearDrawable(act, image);
                                clearBackground(act, image);
                            }
                        } catch (Exception e) {
                            HLogger.tag("ImageViewLancet").e(e);
                        }
                    }, SystemClock.uptimeMillis() + 2000);
                }
            }
        } catch (Exception e) {
            HLogger.tag("ImageViewLancet").e(e);
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity; it
     * returns null for a null context or for a chain that ends in a context that is neither.
     */
    public static Activity findActivity(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 11576);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * The drawable's callback is nulled before setImageDrawable(null) so it stops pointing back at
     * the view. A leak is reported only when a drawable was present, but the image is cleared
     * either way. activity must be non-null whenever a drawable is present.
     */
    public static void clearDrawable(Activity activity, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{activity, imageView}, null, changeQuickRedirect, true, 11578).isSupported) {
            return;
        }
        Drawable d = null;
        if (imageView == null) {
            return;
        }

        d = imageView.getDrawable();
        if (d != null) {
            d.setCallback(null);
            String activityName = activity.getClass().getSimpleName();
            String name = imageView.getClass().getName();
            reportLeak(activityName, name, "drawable");
            HLogger.tag("ImageViewLancet").d("activity " + activityName + " image " + name + " clear drawable");
        }
        imageView.setImageDrawable(null);
    }

    /**
     * Any Throwable while clearing is swallowed, and nothing is reported in that case. A null
     * background skips both the clear and the report.
     */
    public static void clearBackground(Activity activity, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{activity, imageView}, null, changeQuickRedirect, true, 11575).isSupported) {
            return;
        }
        if (imageView.getBackground() != null) {
            try {
                imageView.getBackground().setCallback(null);
                imageView.setBackgroundDrawable(null);
                String activityName = activity.getClass().getSimpleName();
                String name = imageView.getClass().getName();
                reportLeak(activityName, name, "background");
                HLogger.tag("ImageViewLancet").d("activity " + activityName + " image " + name + " clear background");
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * The event object uses the three names as keys, each mapped to 1. For example,
     * "MainActivity", "android.widget.ImageView" and "drawable" give
     * {"MainActivity":1,"android.widget.ImageView":1,"drawable":1}. If two names are equal they
     * share one key. JSON errors are ignored.
     */
    public static void reportLeak(String activityName, String iamgeName, String drawableType) {
        if (PatchProxy.proxy(new Object[]{activityName, iamgeName, drawableType}, null, changeQuickRedirect, true, 11577).isSupported) {
            return;
        }
        if (!ApmDelegate.getInstance().getServiceNameSwitch("imageview_leak_event")) {
            return;
        }
        try {
            JSONObject value = new JSONObject();
            value.put(activityName, 1);
            value.put(iamgeName, 1);
            value.put(drawableType, 1);
            ApmAgent.monitorEvent("imageview_leak_event", value, null, null);
        } catch (Exception e) {
        }
    }
}
