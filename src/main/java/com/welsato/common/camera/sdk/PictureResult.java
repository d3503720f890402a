package com.welsato.common.camera.sdk;

import android.graphics.BitmapFactory;
import android.location.Location;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.camera.sdk.option.Facing;

import java.io.File;

/**
 * Wraps a captured picture and its related metadata.
 */
public class PictureResult {
    // Hotfix redirect: when a patch is installed it may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are package-private and set by code in this package. The package-private
     * constructor leaves them at null, false and 0.
     */
    byte[] data;
    boolean snapshot;
    Location location;
    int rotation;
    Size size;
    Facing facing;
    int format;

    /*package*/ PictureResult() {}

    public boolean isSnapshot() {
        return snapshot;
    }

    public Location getLocation() {
        return location;
    }

    public int getRotation() {
        return rotation;
    }

    public Size getSize() {
        return size;
    }

    public Facing getFacing() {
        return facing;
    }

    /**
     * Returns the stored array itself, not a copy. Changes made by the caller therefore also reach
     * toBitmap and toFile, which read it through this getter.
     */
    public byte[] getData() {
        return data;
    }

    public int getFormat() {
        return format;
    }

    /**
     * Decodes with fresh default BitmapFactory.Options and the stored rotation, and hands the
     * result to the callback.
     */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxWidth), new Integer(maxHeight), callback}, this,
                changeQuickRedirect, false, 1002).isSupported) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        PictureDecoder.decodeToBitmap(getData(), maxWidth, maxHeight, options, rotation, callback);
    }

    public void toBitmap(BitmapCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1001).isSupported) {
            return;
        }
        // Same as the three-argument form with -1 for both limits.
        toBitmap(-1, -1, callback);
    }

    /**
     * Reads the compressed {@link PictureResult} to a file.
     *
     * @param file     the file to write to
     * @param callback a callback to be invoked
     */
    public void toFile(File file, FileCallback callback) {
        if (PatchProxy.proxy(new Object[]{file, callback}, this, changeQuickRedirect, false, 1003).isSupported) {
            return;
        }
        PictureDecoder.decodeToFile(getData(), file, callback);
    }
}
