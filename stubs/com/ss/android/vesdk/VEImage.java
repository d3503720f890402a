// Stand-in for the VE image SDK's VEImage: no renderer; it keeps the picture being edited, applies crops, turns and flips to it, and writes it out as a file.
package com.ss.android.vesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VEImage {
    /** Called once a picture is loaded. */
    public interface c_2 {
        void a();
    }

    private final SurfaceView surfaceView;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private Bitmap picture;

    public VEImage(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /** The largest size a picture is kept at; larger files are scaled down on loading. */
    public void a(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /** Resume: there is no surface to redraw. */
    public void a() {
    }

    /** Release: drops the picture. */
    public void d() {
        picture = null;
    }

    /** Effect models: none is loaded here. */
    public void a(String[] modelPaths, int flags, int[] params) {
    }

    /** Loads the picture at path, turned by rotation degrees, then calls back. */
    public synchronized void a(String path, int rotation, c_2 callback) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        picture = bitmap == null || rotation == 0 ? bitmap : transformed(bitmap, rotation, false);
        if (callback != null) {
            callback.a();
        }
    }

    /** The picture as it stands, or null before one is loaded. */
    public synchronized Bitmap getPicture() {
        return picture;
    }

    /** Replaces the picture with one drawn over it. */
    public synchronized void setPicture(Bitmap picture) {
        this.picture = picture;
    }

    /** Keeps the part of the picture inside area (fractions of its width and height). */
    public synchronized void crop(RectF area) {
        if (picture == null) return;
        int w = picture.getWidth();
        int h = picture.getHeight();
        int left = clamp(Math.round(area.left * w), 0, w - 1);
        int top = clamp(Math.round(area.top * h), 0, h - 1);
        int right = clamp(Math.round(area.right * w), left + 1, w);
        int bottom = clamp(Math.round(area.bottom * h), top + 1, h);
        picture = Bitmap.createBitmap(picture, left, top, right - left, bottom - top);
    }

    /** Turns the picture clockwise by degrees and, when flip is set, mirrors it left to right. */
    public synchronized void rotate(int degrees, boolean flip) {
        if (picture == null || (degrees % 360 == 0 && !flip)) return;
        picture = transformed(picture, degrees, flip);
    }

    /** Writes the picture to path as a JPEG; false when there is none or the file can't be written. */
    public synchronized boolean save(String path) {
        if (picture == null) return false;
        try (OutputStream out = new FileOutputStream(path)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static Bitmap transformed(Bitmap bitmap, int degrees, boolean flip) {
        Matrix matrix = new Matrix();
        if (flip) matrix.postScale(-1f, 1f);
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
