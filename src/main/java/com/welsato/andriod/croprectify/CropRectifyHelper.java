/*
 * Wraps native crop-and-rectify routines from the crop-rectify library: a bitmap and four corner
 * points go in, and a processed bitmap (or array of bitmaps) comes back, with the auto flag passed
 * through unchanged.
 */
package com.welsato.andriod.croprectify;

import android.graphics.Bitmap;

import java.util.List;

import com.bytedance.librarian.NativeLibraryLoader;

public class CropRectifyHelper {

    /**
     * The corners arrive in lu, rd, ld, ru order and are forwarded to the native call in that same
     * order.
     */
    public static Bitmap cropRectify(Bitmap bitmap, float lux, float luy, float rdx, float rdy, float ldx, float ldy, float rux, float ruy, boolean auto) {

        return getCropBitmap(bitmap, lux,luy,rdx,rdy,ldx,ldy,rux,ruy,auto);

    }

    private static native Bitmap getCropBitmap(Bitmap srcBitmap, float lux, float luy, float rdx, float rdy, float ldx, float ldy, float rux, float ruy, boolean auto);

    private static native Bitmap drawQuadrilateral(Bitmap srcBitmap,float ltx, float lty, float rtx, float rty, float lbx, float lby, float rbx, float rby);

    public static native Bitmap[] getCropBitmapArray(Bitmap srcBitmap, List<Object> points, boolean auto);

    private static native Bitmap drawQuadrilaterals(Bitmap srcBitmap, List<Object> points);

    static {
        // Runs once, when the class is initialized, so the library is loaded before any native
        // method here can be called.
        NativeLibraryLoader.loadLibrary("crop-rectify");
    }
}
