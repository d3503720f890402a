/*
 * Implements IEmSdkService with no image processing, handing out PhotoRectifyProxyNoop instances.
 */
package com.welsato.parent.plugin.emsdk.api

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.support.annotation.Keep

@Keep
class EmSdkServiceNoop : IEmSdkService {
    override fun newPhotoRectifyInstance(assetManager: AssetManager): PhotoRectifyProxy {
        return PhotoRectifyProxyNoop()
    }

    /**
     * Ignores its inputs; every call returns 1.0.
     */
    override fun blurScore(source: Bitmap, hard: Int, adjust: Double)= 1.0
}
