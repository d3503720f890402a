/*
 * Declares protected native entry points with the same signatures as MNNNetNative. Nothing in this
 * class loads a native library, so calls resolve only after other code has loaded one providing
 * them.
 */
package com.welsato.andriod.photorectify;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class NCNNNetNative {
    protected static native long InitByAssetManger(AssetManager mgr, int deviceType);

    protected static native int PredictBitmap(long netPtr, Bitmap rgba, float[] outPoint);

    protected static native int PredictIntArray(long netPtr, int[] nv21, int imgWidth, int imgHeight, float[] outPoint);

    protected static native void Release(long netPtr);

    protected static native String Version(long netPtr);
}
