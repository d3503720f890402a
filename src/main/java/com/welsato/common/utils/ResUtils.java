/*
 * Gives static access to the app's Application and its resources: strings, colors, drawables,
 * dimensions, assets, display metrics and unit conversion. Lookups go through getApplication(),
 * which uses the Application passed to init() or else finds one lazily and caches it, and through
 * resource(), which falls back to system resources when no Application can be found. setLocal()
 * independently overrides what locale() returns. Apart from init and setLocal, every method first
 * asks PatchProxy and returns its result when isSupported is set, and otherwise runs its own body.
 */
package com.welsato.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.NCAppContext;
import com.welsato.common.base.log.HLogger;
import com.welsato.common.utils.custom.RandomPicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class ResUtils {
    /**
     * Set by init() or filled lazily by getApplication(); it stays null only if every lookup there
     * fails.
     */
    private static Application sApplication;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Locale override read by locale(); null means the device default is used.
     */
    private static Locale sLocal;

    /**
     * Calling this before any lookup skips the reflective search in getApplication().
     */
    public static void init(Application sApplication) {
        ResUtils.sApplication = sApplication;
    }

    public static void setLocal(Locale locale) {
        sLocal = locale;
    }

    public static Application getApplication() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3281);
        if (proxyResult.isSupported) {
            return (Application) proxyResult.result;
        }
        // Double-checked under the class lock so concurrent first callers run the lookup once; the
        // order is the value from init(), then ActivityThread.currentApplication() by reflection,
        // then NCAppContext.
        if (sApplication == null) {
            synchronized (ResUtils.class) {
                if (sApplication == null) {
                    try {
                        sApplication = (Application) Reflect.on("android.app.ActivityThread")
                                .call("currentApplication").get();
                    } catch (Exception e) {
                        // A reflection failure is only logged, so the NCAppContext fallback below
                        // still gets a chance.
                        HLogger.tag("ResUtils").e(e);
                    }
                    if (sApplication == null) {
                        sApplication = NCAppContext.getApplication();
                    }
                }
            }
        }
        // Can still be null if both lookups fail; resource() checks for this, while methods that
        // dereference this value directly need a non-null Application.
        return sApplication;
    }

    public static Resources resource() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3270);
        if (proxyResult.isSupported) {
            return (Resources) proxyResult.result;
        }
        Context context = getApplication();
        // Resources.getSystem() holds only framework resources, so app resource ids will not
        // resolve through it.
        return context == null ? Resources.getSystem() : context.getResources();
    }

    public static Drawable drawable(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3271);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        // From Lollipop the Context overload is used, which applies the application's theme to
        // themed drawables; older releases use the unthemed Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getApplication().getDrawable(id);
        }
        return resource().getDrawable(id);
    }

    public static int color(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3287);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Same split as drawable(): from Marshmallow the Context call resolves theme-dependent
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getApplication().getColor(id);
        }
        return resource().getColor(id);
    }

    public static ColorStateList colorState(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3276);
        if (proxyResult.isSupported) {
            return (ColorStateList) proxyResult.result;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getApplication().getColorStateList(id);
        }
        return resource().getColorStateList(id);
    }

    public static int color(String color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, null, changeQuickRedirect, true, 3275);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Accepts hex with or without '#', in 3, 4, 6 or 8 digit forms; null or blank text returns
        // 0, which is fully transparent black.
        if (color != null) {
            color = color.trim();
        }
        int len = color == null ? 0 : color.length();
        if (len == 0) {
            return 0;
        }
        // Only these four lengths get a '#' prepended, so "f0a" becomes "#f0a" and len becomes 4.
        if ((len == 3 || len == 4 || len == 6 || len == 8) && color.charAt(0) != '#') {
            color = '#' + color;
            len++;
        }
        // Short forms #RGB and #ARGB are widened by doubling each digit: "#f0a" becomes "#ff00aa"
        // and "#8f0a" becomes "#88ff00aa".
        if (len == 4 || len == 5) {
            StringBuilder sb = new StringBuilder();
            sb.append('#');
            for (int i = 1; i < len; i++) {
                char ch = color.charAt(i);
                sb.append(ch).append(ch);
            }
            color = sb.toString();
        }
        // Color.parseColor throws IllegalArgumentException for anything it cannot read, so
        // malformed input reaches the caller as an exception.
        return Color.parseColor(color);
    }

    public static CharSequence text(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3289);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        return getApplication().getText(id);
    }

    public static String string(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3288);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getApplication().getString(id);
    }

    public static String string(int id, Object... args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id, args}, null, changeQuickRedirect, true, 3283);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getApplication().getString(id, args);
    }

    public static CharSequence[] texts(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3282);
        if (proxyResult.isSupported) {
            return (CharSequence[]) proxyResult.result;
        }
        return resource().getTextArray(id);
    }

    public static String[] strings(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3272);
        if (proxyResult.isSupported) {
            return (String[]) proxyResult.result;
        }
        return resource().getStringArray(id);
    }

    public static String optString(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3277);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Starts empty, and stays empty when neither a string array nor a string resource with
        // this id is found.
        String res = "";
        try {
            // A string-array resource yields one random entry; if the lookup throws
            // NotFoundException, the array is empty, or the picked entry is empty, the plain
            // string resource is tried next.
            String[] list = strings(id);
            // The length check keeps pickRandom from being called with an empty array.
            if (list.length > 0) {
                res = RandomPicker.pickRandom(list);
            }
        } catch (Resources.NotFoundException ignore) {
        }
        if (TextUtils.isEmpty(res)) {
            try {
                res = string(id);
            } catch (Resources.NotFoundException ignore) {
            }
        }
        return res;
    }

    public static int pixel(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3278);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero dimension at least
        // one pixel.
        return resource().getDimensionPixelSize(id);
    }

    public static int integer(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 3284);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return resource().getInteger(id);
    }

    public static InputStream asset(String path) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 3291);
        if (proxyResult.isSupported) {
            return (InputStream) proxyResult.result;
        }
        // The caller owns the returned stream and must close it; a missing asset throws
        // IOException.
        return resource().getAssets().open(path);
    }

    public static int width() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3279);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // With no Application these come from the system resources' display metrics.
        return resource().getDisplayMetrics().widthPixels;
    }

    public static int height() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3274);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return resource().getDisplayMetrics().heightPixels;
    }

    public static float density() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3286);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        return resource().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, 3273);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Adding 0.5 before the int cast rounds positive results: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28; negative results truncate instead, so -27.5 becomes -27.
        return dp == 0 ? 0 : (int) (dp * density() + 0.5f);
    }

    public static int px2dip(float pixels) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(pixels)}, null, changeQuickRedirect, true, 3285);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Inverse of dip2px with the same rounding: 100 px at density 3 is 33.3, plus 0.5
        // truncates to 33.
        return pixels == 0 ? 0 : (int) (pixels / density() + 0.5f);
    }

    public static float sp2px(int sp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(sp)}, null, changeQuickRedirect, true, 3292);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        // TypedValue applies scaledDensity, so the result follows the user's font size setting as
        // well as screen density, and it is not rounded.
        return sp == 0 ? 0 : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resource().getDisplayMetrics());
    }

    // unit uses the TypedValue.COMPLEX_UNIT_* codes (px, dip, sp, pt, in, mm)
    public static float dimen(int unit, float value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(unit), new Float(value)}, null, changeQuickRedirect, true, 3280);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        // Zero short-circuits before any metrics are read.
        if (value == 0) return 0;
        switch (unit) {
            // Cases follow the TypedValue codes: 0 is px and is returned unchanged, 1 is dip
            // scaled by density, 2 is sp scaled by scaledDensity.
            case 0:
                return value;
            case 1:
                return value * resource().getDisplayMetrics().density;
            case 2:
                return value * resource().getDisplayMetrics().scaledDensity;
            case 3: {
                // A point is 1/72 inch and 0.013888889 is 1/72, so 72 pt at an xdpi of 320 gives
                // 320 px.
                float sd = resource().getDisplayMetrics().xdpi;
                return value *= sd * 0.013888889f;
            }
            case 4: {
                // Inches scale directly by the horizontal dpi, so 2 in at xdpi 320 gives 640 px.
                float sd = resource().getDisplayMetrics().xdpi;
                return value * sd;
            }
            case 5: {
                // 0.03937008 is 1/25.4 inches per millimetre, so 25.4 mm at xdpi 320 gives about
                // 320 px.
                float sd = resource().getDisplayMetrics().xdpi;
                return value *= (sd * 0.03937008f);
            }
            default:
                // Any other unit code returns 0 rather than throwing.
                return 0;
        }
    }

    public static Locale locale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3290);
        if (proxyResult.isSupported) {
            return (Locale) proxyResult.result;
        }
        // Locale.getDefault() is read on every call while no override is set, so it follows
        // changes to the default.
        return sLocal == null ? Locale.getDefault() : sLocal;
    }
}
