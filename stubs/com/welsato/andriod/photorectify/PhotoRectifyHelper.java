// Stand-in for the photo-direction model (com.welsato.andriod.photorectify): a native inference
// engine with its model in the assets, not rebuilt here. create() fails as it does when the model
// can't be loaded, so the rectify service takes its own "no model" path (predictions give -1).
package com.welsato.andriod.photorectify;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public final class PhotoRectifyHelper {
    private PhotoRectifyHelper() {
    }

    public static PhotoRectifyHelper create(AssetManager assetManager, int engineCount, int threadCount, int device) {
        throw new UnsupportedOperationException("the photo-direction model is not on this host");
    }

    public int predict(Bitmap bitmap, float[] confidence) {
        return -1;
    }

    public void release() {
    }
}
