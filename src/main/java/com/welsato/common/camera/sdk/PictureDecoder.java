/*
 * Both paths run synchronously and call their callback exactly once whatever the outcome, so a
 * caller waiting on the result always hears back.
 */
package com.welsato.common.camera.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a taken picture's compressed bytes into a bitmap (scaled down to fit the limits, -1 for
 * none, and turned by the rotation) or a file. The callback runs on the calling thread; null when
 * the bytes can't be decoded or written.
 */
class PictureDecoder {

    static void decodeToBitmap(byte[] data, int maxWidth, int maxHeight, BitmapFactory.Options options,
                               int rotation, BitmapCallback callback) {
        Bitmap bitmap = null;
        if (data != null) {
            // For a 90 or 270 degree turn the limits are swapped, because the decoded width
            // becomes the final height.
            boolean swap = rotation % 180 != 0;
            int limitWidth = swap ? maxHeight : maxWidth;
            int limitHeight = swap ? maxWidth : maxHeight;
            options.inJustDecodeBounds = true;
            // Reads only the dimensions into options and allocates no pixels.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Doubles the sample size until both sides fit. For example, a 4000x3000 picture with
            // 1000x1000 limits goes 1, 2, 4 and decodes at 1000x750. A limit of 0 or less never
            // constrains.
            while ((limitWidth > 0 && options.outWidth / sample > limitWidth)
                    || (limitHeight > 0 && options.outHeight / sample > limitHeight)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap != null && rotation % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap can return the source itself, and in that case it must not be
                // recycled.
                if (turned != bitmap) {
                    bitmap.recycle();
                }
                bitmap = turned;
            }
        }
        callback.onBitmapReady(bitmap);
    }

    static void decodeToFile(byte[] data, File file, FileCallback callback) {
        if (data == null) {
            callback.onFileReady(null);
            return;
        }
        // A failure to open, write or close the file reports null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            callback.onFileReady(null);
            return;
        }
        callback.onFileReady(file);
    }
}
