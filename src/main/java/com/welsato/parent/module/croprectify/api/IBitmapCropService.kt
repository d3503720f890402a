package com.welsato.parent.module.croprectify.api

import android.graphics.Bitmap
import com.welsato.common.service.PluginService

/**
 * Crops the quadrilateral given by four corners out of a bitmap. The corners are fractions of the
 * bitmap's width and height; null when nothing could be cut.
 */
interface IBitmapCropService : PluginService {
    fun cropBitmap(
        bitmap: Bitmap,
        leftTopX: Float,
        leftTopY: Float,
        rightTopX: Float,
        rightTopY: Float,
        rightBottomX: Float,
        rightBottomY: Float,
        leftBottomX: Float,
        leftBottomY: Float
    ): Bitmap?
}
