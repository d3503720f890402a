/*
 * Receives the bitmap decoded from a captured picture.
 */
package com.welsato.common.camera.sdk;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);
}
