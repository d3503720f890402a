package com.bytedance.bdp.bdpbase.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Image helpers of the mini-app framework. */
public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * Writes src to outPath in the given format and quality, scaled down (keeping its aspect) to at
     * most maxWidth x maxHeight. False when src can't be decoded or outPath can't be written.
     */
    public static boolean compressImage(File src, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality,
                                        String outPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
