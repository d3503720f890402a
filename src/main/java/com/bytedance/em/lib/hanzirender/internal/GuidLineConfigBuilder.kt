/*
 * Collects guide-line styling through chained setters and turns it into a GuidLineConfig in
 * build(). Each setter stores its value and returns the same builder. Values that are never set
 * keep the defaults below. Arrow height and arrow bottom width start at -1, which marks them as
 * unset.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.graphics.Color
import androidx.annotation.ColorInt

class GuidLineConfigBuilder {

    @ColorInt
    private var color: Int = Color.RED

    private var width: Float = 1f

    private var arrowWidth: Float = 1f

    @ColorInt
    private var arrowColor: Int = Color.WHITE

    /**
     * build() replaces -1 with 20, so a built config never holds -1 for these two sizes.
     */
    private var arrowHeight: Float = -1f
    private var arrowBottomWidth: Float = -1f

    fun setColor(@ColorInt color: Int): GuidLineConfigBuilder {
        this.color = color
        return this
    }

    fun setWidth(width: Float): GuidLineConfigBuilder {
        this.width = width
        return this
    }

    fun setArrowWidth(arrowWidth: Float): GuidLineConfigBuilder {
        this.arrowWidth = arrowWidth
        return this
    }

    fun setArrowColor(arrowColor: Int): GuidLineConfigBuilder {
        this.arrowColor = arrowColor
        return this
    }

    fun setArrowHeight(arrowHeight: Float): GuidLineConfigBuilder {
        this.arrowHeight = arrowHeight
        return this
    }

    fun setArrowBottomWidth(arrowBottomWidth: Float): GuidLineConfigBuilder {
        this.arrowBottomWidth = arrowBottomWidth
        return this
    }

    fun build(): GuidLineConfig {
        // -1 is the Int value of opaque white (Color.WHITE), which is also the default arrow
        // color. Unless another arrow color is set, the arrow therefore takes the line color.
        if (arrowColor == -1) {
            arrowColor = color
        }
        if (arrowBottomWidth == -1f) {
            arrowBottomWidth = 20f
        }
        if (arrowHeight == -1f) {
            arrowHeight = 20f
        }
        return GuidLineConfig(
            color,
            width,
            arrowWidth,
            arrowColor,
            arrowHeight,
            arrowBottomWidth
        )
    }
}
