/*
 * Binds native entry points that set up a network from an AssetManager with a precision and device
 * type, then run predictions on a Bitmap or an NV21 int array into a caller-supplied float array.
 * The static initializer first loads the required bytenn library, then optional ones whose failure
 * is only logged. The other methods each take a long netPtr, the type InitByAssetManger returns.
 */
package com.welsato.andriod.photorectify;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.librarian.a_2;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class ByteNNNetNative {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    public static void loadSoLibrary(String libName) {
        if (PatchProxy.proxy(new Object[]{libName}, null, changeQuickRedirect, true, 10).isSupported) {
            return;
        }
        a_2.a(libName);
    }

    static {
        loadSoLibrary("bytenn");

        // A throw from any library here skips the loads after it in this block, but class
        // initialization still completes.
        try {
            loadSoLibrary("bytenn_npu");
            loadSoLibrary("hiai");
            loadSoLibrary("hiai_ir");
            loadSoLibrary("hiai_ir_build");
        } catch (Throwable t) {
            Log.w("ByteNNNetNative", "load ByteNN other so exception=%s", t);
        }
    }

    public static native long InitByAssetManger(AssetManager mgr, int precision, int deviceType);

    public static native int PredictBitmap(long netPtr, Bitmap rgba, float[] outPoint);

    public static native int PredictIntArray(long netPtr, int[] nv21, int imgWidth, int imgHeight, float[] outPoint);

    public static native void Release(long netPtr);

    public static native String Version(long netPtr);
}
