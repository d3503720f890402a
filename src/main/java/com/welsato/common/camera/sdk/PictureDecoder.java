package com.welsato.common.camera.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a captured picture's compressed bytes into a bitmap or a file for {@link PictureResult}.
 */
class PictureDecoder {

    /**
     * Decodes the bytes, scales the result down to fit maxWidth x maxHeight (a limit of -1 or less
     * means none), turns it by the rotation in degrees and hands it to the callback; null when the
     * bytes are no picture.
     */
    static void decodeToBitmap(byte[] data, int maxWidth, int maxHeight, BitmapFactory.Options options,
                               int rotation, BitmapCallback callback) {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null && (rotation % 360 != 0 || maxWidth > 0 || maxHeight > 0)) {
            Matrix matrix = new Matrix();
            float scale = 1f;
            boolean turned = rotation % 180 != 0;
            int width = turned ? bitmap.getHeight() : bitmap.getWidth();
            int height = turned ? bitmap.getWidth() : bitmap.getHeight();
            if (maxWidth > 0 && width > maxWidth) {
                scale = Math.min(scale, (float) maxWidth / width);
            }
            if (maxHeight > 0 && height > maxHeight) {
                scale = Math.min(scale, (float) maxHeight / height);
            }
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            if (scale != 1f || rotation % 360 != 0) {
                Bitmap turnedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (turnedBitmap != bitmap) {
                    bitmap.recycle();
                }
                bitmap = turnedBitmap;
            }
        }
        callback.onBitmapReady(bitmap);
    }

    /** Writes the bytes to the file as they are and hands it to the callback; null on failure. */
    static void decodeToFile(byte[] data, File file, FileCallback callback) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            out.flush();
            callback.onFileReady(file);
        } catch (IOException e) {
            callback.onFileReady(null);
        }
    }
}
