/*
 * Owns a new bitmap of exactly width by height, plus a depth that ImageSpan2 uses for
 * bottom-baseline alignment. On creation the bounds cover the full size and clearBitmap fills the
 * bitmap with the background colour. Subclasses may override it; LightBitmapDrawable's override
 * leaves the bitmap as created.
 */
package com.edu.ev.latex.android.span

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.edu.ev.latex.common.platform.LatexPlatform

/**
 * 带尺寸和深度的BitmapDrawable，Bitmap持有者
 */
open class SizedBitmapDrawable(
    resources: Resources,
    val width: Int,
    val height: Int,
    val depth: Int = 0,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
) : BitmapDrawable(resources, Bitmap.createBitmap(width, height, config)) {
    /**
     * Sizes are truncated, so 12.9 becomes 12.
     */
    constructor(resources: Resources, width: Float, height: Float) : this(
        resources = resources,
        width = width.toInt(),
        height = height.toInt()
    )

    init {
        setBounds(0, 0, width, height)

        clearBitmap()
    }

    /**
     * 清空画布，用背景色填充
     */
    open fun clearBitmap() {
        bitmap.eraseColor(LatexPlatform.backgroundColor)
    }
}
