package com.edu.ev.latex.android.span

import android.content.res.Resources
import android.graphics.Bitmap

/**
 * 另一种bitmap实现，使用ARGB_4444格式，不支持清空
 */
class LightBitmapDrawable(
    resources: Resources,
    width: Float,
    height: Float,
    depth: Int
) : SizedBitmapDrawable(
    resources,
    width.toInt(),
    height.toInt(),
    depth,
    config = Bitmap.Config.ARGB_4444
) {

    /**
     * 清空不支持
     */
    override fun clearBitmap() {
    }
}
