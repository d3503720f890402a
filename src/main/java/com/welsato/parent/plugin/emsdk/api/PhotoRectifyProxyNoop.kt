/*
 * PhotoRectifyProxy that performs no prediction and holds no resources.
 */
package com.welsato.parent.plugin.emsdk.api

import android.graphics.Bitmap
import android.support.annotation.Keep

@Keep
class PhotoRectifyProxyNoop: PhotoRectifyProxy {
  /**
   * Leaves result untouched and returns 0.
   */
  override fun runPredict(source: Bitmap, result: FloatArray) = 0

  override fun release() {}
}
