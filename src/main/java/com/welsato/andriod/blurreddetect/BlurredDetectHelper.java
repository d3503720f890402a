/*
 * Exposes a native blur score for a Bitmap; the static initializer loads the blurred-detect
 * library on first use of the class, so it is loaded before blurScore can run.
 */
package com.welsato.andriod.blurreddetect;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.librarian.a_2;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public final class BlurredDetectHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    public static void loadSoLibrary(String libName) {
        // When the patch proxy reports the call as supported, this returns without loading
        // anything.
        if (PatchProxy.proxy(new Object[]{libName}, null, changeQuickRedirect, true, 2).isSupported) {
            return;
        }
        a_2.a(libName);
    }

    static {
        loadSoLibrary("blurred-detect");
    }

    public static native double blurScore(Bitmap image, int windowSize, double thresh);
}
