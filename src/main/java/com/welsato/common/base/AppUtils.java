/*
 * Gives static access to the process's Application and to resources, system services and a few
 * small helpers. Most lookups start from getApp(), which lazily fills a weak reference from
 * NCAppContext and refills it once the referent has been cleared. Each method first hands its
 * arguments to PatchProxy.proxy together with changeQuickRedirect and its own number. When the
 * returned result reports isSupported, the method returns that result's value cast to its return
 * type, or simply returns if it is void, and skips its own body.
 */
package com.welsato.common.base;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.bytedance.apm.ApmContext;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * App general utils, providing app level common tools functions and app context.
 */
public class AppUtils {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so this holder does not by itself keep the Application reachable; getApp() runs
     * init again whenever get() returns null.
     */
    private static WeakReference<Application> sApp;

    /**
     * Replaces any earlier reference without checking for one; getApp() is its only caller here.
     */
    private static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 532).isSupported) {
            return;
        }
        sApp = new WeakReference<>(application);
    }

    /**
     * Returns the cached Application, reloading it from NCAppContext on first use or after the
     * weak referent is gone. If NCAppContext.getApplication() returns null, the new reference
     * holds null and null is returned. The helpers here call methods on the result directly, so
     * they need it to be non-null.
     */
    public static Application getApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 546);
        if (result.isSupported) {
            return (Application) result.result;
        }
        // Both checks are needed: sApp is null before the first call, and get() is null once the
        // referent has been cleared.
        if (sApp == null || sApp.get() == null) {
            init(NCAppContext.getApplication());
        }
        return sApp.get();
    }

    /**
     * Reports whether some running process has a name equal to the package name from ApmContext,
     * which on Android is the default name of an app's main process. curPid is only logged, so the
     * current process also counts when it is itself the main one.
     */
    public static boolean isMainProcessExist() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 543);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getApp().getSystemService("activity")).getRunningAppProcesses();
        String mainProcessName = ApmContext.getPackageName();
        int curPid = Process.myPid();
        HLogger.tag("AppUtils").d("mainProcessName " + mainProcessName + " curPid " + curPid);
        // getRunningAppProcesses() can return null, and that case is reported as no main process.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo proc : processes) {
            HLogger.tag("AppUtils").d("processName " + proc.processName + " pid " + proc.pid);
            // The first exact match ends the scan. A process named with a suffix, such as the
            // package name followed by ":remote", does not match.
            if (mainProcessName.equals(proc.processName)) {
                HLogger.tag("AppUtils").d("mainProcessPid " + proc.pid);
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up a string resource id by entry name in the app's own package. A null or empty name
     * gives -1 without touching resources, while a name with no matching resource gives the 0 that
     * getIdentifier returns, so callers must treat both -1 and 0 as not found.
     */
    public static int getStringId(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 522);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int ret = -1;
        if (name != null && name.length() > 0) {
            ret = getApp().getResources().getIdentifier(name, "string", getApp().getPackageName());
        }
        return ret;
    }

    /**
     * Same rules as getStringId, but for drawables: -1 for a null or empty name, 0 for an unknown
     * one.
     */
    public static int getDrawableId(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 527);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int ret = -1;
        if (name != null && name.length() > 0) {
            ret = getApp().getResources().getIdentifier(name, "drawable", getApp().getPackageName());
        }
        return ret;
    }

    /**
     * Returns the full resource name in the package:type/entry form that Resources.getResourceName
     * produces. An id of 0 gives "(null)", and an id the resources do not hold gives "(unknown)"
     * instead of letting NotFoundException escape.
     */
    public static String getResourceName(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 555);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (resId == 0) {
            return "(null)";
        }
        try {
            return getApp().getResources().getResourceName(resId);
        } catch (Resources.NotFoundException e) {
            return "(unknown)";
        }
    }

    public static ContentResolver getContentResolver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 525);
        if (result.isSupported) {
            return (ContentResolver) result.result;
        }
        return getApp().getContentResolver();
    }

    /**
     * Kills the current process by its own pid. An exception from killProcess is logged rather
     * than rethrown, so in that case the call returns normally.
     */
    public static void commitSuicide() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 530).isSupported) {
            return;
        }
        try {
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            HLogger.tag("AppUtils").e(e);
        }
    }

    /**
     * Uses the given context rather than getApp(). The setting is stored as an int and counts as
     * on when nonzero; a missing setting reads as the default 0, so it counts as off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 534);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
    }

    /**
     * This getter and the service getters below pass the string values of Context's service-name
     * constants, such as "layout_inflater" for LAYOUT_INFLATER_SERVICE, and cast the returned
     * object to the matching manager type.
     */
    public static LayoutInflater getLayoutInflater() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 538);
        if (result.isSupported) {
            return (LayoutInflater) result.result;
        }
        return (LayoutInflater) getApp().getSystemService("layout_inflater");
    }

    public static ConnectivityManager getConnectMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 544);
        if (result.isSupported) {
            return (ConnectivityManager) result.result;
        }
        return (ConnectivityManager) getApp().getSystemService("connectivity");
    }

    public static TelephonyManager getTelephonyMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 539);
        if (result.isSupported) {
            return (TelephonyManager) result.result;
        }
        return (TelephonyManager) getApp().getSystemService("phone");
    }

    public static NotificationManager getNotificationMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 531);
        if (result.isSupported) {
            return (NotificationManager) result.result;
        }
        return (NotificationManager) getApp().getSystemService("notification");
    }

    public static KeyguardManager getKeguardService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 549);
        if (result.isSupported) {
            return (KeyguardManager) result.result;
        }
        return (KeyguardManager) getApp().getSystemService("keyguard");
    }

    public static PowerManager getPowerMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 548);
        if (result.isSupported) {
            return (PowerManager) result.result;
        }
        return (PowerManager) getApp().getSystemService("power");
    }

    public static DevicePolicyManager getDPM() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 537);
        if (result.isSupported) {
            return (DevicePolicyManager) result.result;
        }
        return (DevicePolicyManager) getApp().getSystemService("device_policy");
    }

    /**
     * Unlike its neighbours, the package manager comes from its own Context method rather than
     * from getSystemService.
     */
    public static PackageManager getPM() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 526);
        if (result.isSupported) {
            return (PackageManager) result.result;
        }
        return getApp().getPackageManager();
    }

    public static AudioManager getAudioMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 551);
        if (result.isSupported) {
            return (AudioManager) result.result;
        }
        return (AudioManager) getApp().getSystemService("audio");
    }

    public static AlarmManager getAlarmMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 523);
        if (result.isSupported) {
            return (AlarmManager) result.result;
        }
        return (AlarmManager) getApp().getSystemService("alarm");
    }

    public static WindowManager getWM() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 541);
        if (result.isSupported) {
            return (WindowManager) result.result;
        }
        return (WindowManager) getApp().getSystemService("window");
    }

    public static ActivityManager getAM() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 542);
        if (result.isSupported) {
            return (ActivityManager) result.result;
        }
        return (ActivityManager) getApp().getSystemService("activity");
    }

    public static WallpaperManager getWallpaperMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 524);
        if (result.isSupported) {
            return (WallpaperManager) result.result;
        }
        return (WallpaperManager) getApp().getSystemService("wallpaper");
    }

    /**
     * Ids of 0 or less return null. A positive id that names no string array still makes Resources
     * throw NotFoundException.
     */
    public static String[] getStringArray(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 554);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        Resources resources = getApp().getResources();
        String[] strArr = null;
        if (resId > 0) {
            strArr = resources.getStringArray(resId);
        }
        return strArr;
    }

    /**
     * There is no id guard here, so an id of 0 or an unknown id makes Resources throw
     * NotFoundException; the same holds for getFlag, getInteger, getDimenPxSize and getColor
     * below.
     */
    public static String getString(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 528);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getApp().getResources().getString(resId);
    }

    public static boolean getFlag(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 545);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return getApp().getResources().getBoolean(resId);
    }

    public static int getInteger(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 533);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return getApp().getResources().getInteger(resId);
    }

    /**
     * getDimensionPixelSize converts the dimension to pixels for the current display and rounds it
     * to an int, keeping any nonzero size at least 1.
     */
    public static int getDimenPxSize(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 540);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return getApp().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 556);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // Ids of 0 or less give null before any resource access; getIntArray below uses the same
        // guard.
        if (resId <= 0) {
            return null;
        }
        return getApp().getResources().getDrawable(resId);
    }

    public static int getColor(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 547);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return getApp().getResources().getColor(resId);
    }

    public static int[] getIntArray(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 536);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        if (resId <= 0) {
            return null;
        }
        return getApp().getResources().getIntArray(resId);
    }

    /**
     * Fills a fresh DisplayMetrics from the default display of getWM() and returns {width,
     * height}, with width at index 0 and height at index 1. For example, a 1080 by 2340 display
     * gives {1080, 2340}.
     */
    public static int[] getWindowSizeInPixels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 535);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWM().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Returns the Euclidean distance between (x1, y1) and (x2, y2), computed in double and
     * narrowed to float. For (0, 0) and (3, 4), it is sqrt(9 + 16) = 5.
     */
    public static float getPointDistance(float x1, float y1, float x2, float y2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x1), new Float(y1), new Float(x2), new Float(y2)}, null, changeQuickRedirect, true, 552);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        return (float) Math.sqrt(Math.pow((double) (x2 - x1), 2.0d) + Math.pow((double) (y2 - y1), 2.0d));
    }

    /**
     * Looks up a raw binder by service name by calling android.os.ServiceManager.getService
     * through reflection. Any exception, including a missing class or method, leaves the result
     * null, so callers must check for null.
     */
    public static IBinder getSysService(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 529);
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        IBinder b = null;
        try {
            b = (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, name);
        } catch (Exception e) {
            // hidden API lookup failed, fall back to null
        }
        return b;
    }

    /**
     * Puts the delimiter between elements but never before the first one; t turns true after the
     * first append. For "," and {"a", "b", "c"} the result is "a,b,c". A null or empty array gives
     * "", and a null element is appended as "null".
     */
    public static String join(String delimiter, String[] strings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{delimiter, strings}, null, changeQuickRedirect, true, 553);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder buffer = new StringBuilder();
        boolean t = false;
        if (strings != null) {
            for (String value : strings) {
                if (t) {
                    buffer.append(delimiter);
                }
                buffer.append(value);
                t = true;
            }
        }
        return buffer.toString();
    }

    /**
     * List form of join, with the same rules; a single element gives just that element, with no
     * delimiter.
     */
    public static String join(String delimiter, List<String> strings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{delimiter, strings}, null, changeQuickRedirect, true, 550);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder buffer = new StringBuilder();
        boolean t = false;
        if (strings != null) {
            for (String value : strings) {
                if (t) {
                    buffer.append(delimiter);
                }
                buffer.append(value);
                t = true;
            }
        }
        return buffer.toString();
    }
}
