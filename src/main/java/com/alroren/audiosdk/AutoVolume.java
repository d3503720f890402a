/*
 * Declares a native routine that reduces a float array of samples to a single float, and loads the
 * "audioeffect" native library once when the class is initialized.
 */
package com.alroren.audiosdk;

import com.bytedance.librarian.a_2;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class AutoVolume {
    private static native float Native_GetAutoVolume(float[] samples);

    static {
        loadNativeLibrary("audioeffect");
    }

    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    public static void loadNativeLibrary(String library) {
        a_2.a(library);
    }
}
