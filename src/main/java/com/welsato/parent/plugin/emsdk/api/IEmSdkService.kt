/*
 * Service contract that creates photo-rectify proxies from an AssetManager and scores a bitmap's
 * blur.
 */
package com.welsato.parent.plugin.emsdk.api

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.support.annotation.Keep

@Keep
interface IEmSdkService {

  fun newPhotoRectifyInstance(assetManager: AssetManager): PhotoRectifyProxy

  fun blurScore(source: Bitmap, hard: Int, adjust: Double): Double
}
