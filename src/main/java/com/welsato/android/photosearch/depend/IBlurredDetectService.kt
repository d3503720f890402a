/*
 * Declares a plugin service that returns a Double score for a bitmap, given an Int and a Double
 * parameter.
 */
package com.welsato.android.photosearch.depend

import android.graphics.Bitmap
import com.welsato.common.service.PluginService

interface IBlurredDetectService: PluginService {
    fun blurScore(bitmap: Bitmap, hard: Int, adjust: Double): Double
}
