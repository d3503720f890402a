/*
 * Gathers stroke colors and the handwriting width through chained setters, each storing its value
 * and returning the same builder. build() copies the values into a StrokeStyleConfig. The defaults
 * are black for completed strokes, gray for uncompleted ones, blue handwriting of width 10, and
 * red for error highlights.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.graphics.Color
import androidx.annotation.ColorInt

class StrokeStyleConfigBuilder {
    @ColorInt
    private var completeColor: Int = Color.BLACK

    @ColorInt
    private var unCompleteColor: Int = Color.GRAY

    @ColorInt
    private var handWritingColor: Int = Color.BLUE
    private var handWritingWidth: Float = 10f

    @ColorInt
    private var errorHighLightColor: Int = Color.RED

    fun setCompleteColor(@ColorInt color: Int): StrokeStyleConfigBuilder {
        this.completeColor = color
        return this
    }

    fun setUnCompleteColor(@ColorInt color: Int): StrokeStyleConfigBuilder {
        this.unCompleteColor = color
        return this
    }

    fun setHandWritingColor(@ColorInt color: Int): StrokeStyleConfigBuilder {
        this.handWritingColor = color
        return this
    }

    fun setHandWritingWidth(width: Float): StrokeStyleConfigBuilder {
        this.handWritingWidth = width
        return this
    }

    /**
     * All fields are primitives copied at this moment, so later setter calls on the builder do not
     * change configs already built.
     */
    fun build(): StrokeStyleConfig {
        return StrokeStyleConfig(
            completeColor,
            unCompleteColor,
            handWritingColor,
            errorHighLightColor,
            handWritingWidth
        )
    }
}
