/*
 * Gives the pinch zoom factor: for an unrotated scale, a canvas shown at twice its size returns
 * 2.0.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard

import com.bytedance.photosearch.markboard.markboard.MarkBoard

/** 当前画布的整体缩放倍率：取 backgroundContainerView 变换矩阵的 X 轴缩放值。
 */
internal fun MarkBoard.pinchScale(): Float {
    val matrix = backgroundContainerView.a(null)
    val values = FloatArray(9)
    matrix.getValues(values)
    return values[0]
}
