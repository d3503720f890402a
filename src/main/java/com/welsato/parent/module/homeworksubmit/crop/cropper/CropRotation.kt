/*
 * Stores one process-wide rotation angle and tests it for odd quarter turns.
 */
package com.welsato.parent.module.homeworksubmit.crop.cropper

import kotlin.math.abs

/**
 * 旋转角度
 */
object CropRotation {
    private var rotation = 0

    /**
     * 设置旋转角度
     */
    fun setRotation(rotation: Int) {
        this.rotation = rotation
    }

    /**
     * 是否旋转了90度的奇数倍
     */
    fun isQuarterTurn(): Boolean {
        // Integer division: 270 gives 3 (true), -90 gives -1 (true after abs), and 45 gives 0
        // (false).
        return abs(rotation / 90 % 2) == 1
    }
}
