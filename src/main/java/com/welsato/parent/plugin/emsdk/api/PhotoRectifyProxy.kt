/*
 * Rectifier handle pairing runPredict, which takes a bitmap and a caller's FloatArray, with
 * release.
 */
package com.welsato.parent.plugin.emsdk.api

import android.graphics.Bitmap
import android.support.annotation.Keep

@Keep
interface PhotoRectifyProxy {
  fun runPredict(source: Bitmap, result: FloatArray):Int
  fun release()
}
