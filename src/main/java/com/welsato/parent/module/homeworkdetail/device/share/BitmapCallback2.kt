/*
 * Callback that hands a composed bitmap, which may be null, back to its caller.
 */
package com.welsato.parent.module.homeworkdetail.device.share

import android.graphics.Bitmap

interface BitmapCallback2 {
    /**
     * bitmap 图片已经生成
     */
    fun onBitmapReady(bitmap: Bitmap?)
}
