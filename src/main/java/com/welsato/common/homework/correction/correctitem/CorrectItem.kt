/*
 * Contract for a correction overlay item: callers give it the view size, a time range, orientation
 * and editability, apply matrices, draw it on a Canvas, hit-test touches into a ClickRegion, then
 * reset or release it.
 */
package com.welsato.common.homework.correction.correctitem

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Region

interface CorrectItem {
    fun hitTest(x: Float, y: Float): ClickRegion

    fun setViewSize(screenWidth: Int, screenHeight: Int)

    fun setRange(
        startTime: Long,
        endTime: Long,
        repeat: Boolean,
        orientation: Int,
        editable: Boolean
    )

    fun draw(canvas: Canvas)

    fun transform(matrix: Matrix)

    fun reset()

    fun release()

    fun getStartTime(): Long

    fun getEndTime(): Long

    fun getRegion(): Region?

    fun isVisible(): Boolean

    fun getType(): CorrectItemType

    fun refresh()

    fun isEditable(): Boolean
}
