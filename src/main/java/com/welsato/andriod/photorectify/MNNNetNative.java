/*
 * Binds native entry points that set up a network from an AssetManager for a device type, then run
 * predictions on a Bitmap or an NV21 int array into a float array. The static initializer loads
 * MNN, tries the GPU backend libraries, then loads photorectify. A failure loading MNN or
 * photorectify propagates out of class initialization.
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

public class MNNNetNative {
    public static ChangeQuickRedirect changeQuickRedirect;

    //加载so库
    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    public static void loadSoLibrary(String libName) {
        if (PatchProxy.proxy(new Object[]{libName}, null, changeQuickRedirect, true, 12).isSupported) {
            return;
        }
        a_2.a(libName);
    }
    static {
        loadSoLibrary("MNN");
        // A throw from one GPU library skips the ones after it; the error is logged and
        // photorectify still loads.
        try {
            loadSoLibrary("MNN_CL");
            loadSoLibrary("MNN_GL");
            loadSoLibrary("MNN_Vulkan");
        } catch (Throwable t) {
            Log.w("MNNNetNative", "load MNN GPU so exception=%s", t);
        }

        loadSoLibrary("photorectify");
    }

    public static native long InitByAssetManger(AssetManager mgr, int deviceType);

    public static native int PredictBitmap(long netPtr, Bitmap rgba, float[] outPoint);

    public static native int PredictIntArray(long netPtr, int[] nv21, int imgWidth, int imgHeight, float[] outPoint);

    public static native void Release(long netPtr);

    public static native String Version(long netPtr);


}
