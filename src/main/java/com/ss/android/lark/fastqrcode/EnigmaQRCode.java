/*
 * Declares the entry points of a native QR decoder: the handle returned by _createHandler is
 * passed to _setDecodeHint and _decode, then freed with _releaseHandle.
 */
package com.ss.android.lark.fastqrcode;

public class EnigmaQRCode {
    public static int modeZero;
    public static int modeOne;
    public static int modeTwo;
    public static int modeThree;
    public static int modeFour;

    public static native long _createHandler();

    public static native int _decode(long handle, byte[] imageData, int width, int height, int rowStride, int cropLeft, int cropTop, int cropWidth, int cropHeight, int rotation, int pixelFormat, byte[] resultBytes, int[] resultInts, float[] resultPoints);

    public static native int _releaseHandle(long handle);

    public static native int _setDecodeHint(long handle, int hint, long value);

    static {
        LibraryLoader.loadLibrary("");
        modeZero = 0;
        modeOne = 1;
        modeTwo = 2;
        modeThree = 3;
        modeFour = 4;
    }
}
