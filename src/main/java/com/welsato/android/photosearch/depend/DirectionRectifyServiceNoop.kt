/*
 * Implements the orientation service without doing any work: model setup and release do nothing,
 * and every prediction returns -1 without reading the bitmap or writing the confidence array.
 */
package com.welsato.android.photosearch.depend

import android.content.res.AssetManager
import android.graphics.Bitmap
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class DirectionRectifyServiceNoop : IDirectionRectifyService {
    override fun initModel(assetManager: AssetManager, engineCount: Int, threadCount: Int, device: Int) {}
    override fun runPredict(bitmap: Bitmap, confidence: FloatArray): Int = -1
    override fun release() {}
}
