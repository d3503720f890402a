/*
 * Declares a plugin service that initModel sets up from assets, that runPredict queries for an Int
 * per bitmap, and that release ends.
 */
package com.welsato.android.photosearch.depend

import android.content.res.AssetManager
import android.graphics.Bitmap
import com.welsato.common.service.PluginService

interface IDirectionRectifyService: PluginService {
    fun initModel(assetManager: AssetManager, engineCount: Int, threadCount: Int, device: Int)
    fun runPredict(bitmap: Bitmap, confidence: FloatArray): Int
    fun release()
}
