// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a long image made fit to show: scaled
// down, keeping its shape, until no side is longer than a view can draw (4096 pixels).
package com.bytedance.ug.sdk.share.impl.utils;

import android.graphics.Bitmap;

public final class ImageUtils {
    private static final int MAX_SIDE = 4096;

    private ImageUtils() {
    }

    public static Bitmap processBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
