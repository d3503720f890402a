/*
 * Implements blur scoring by always returning 1.0, ignoring the bitmap and both other arguments.
 */
package com.welsato.android.photosearch.depend

import android.graphics.Bitmap
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class BlurredDetectServiceNoop : IBlurredDetectService {
    override fun blurScore(bitmap: Bitmap, hard: Int, adjust: Double): Double = 1.0
}
