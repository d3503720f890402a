package com.edu.ev.latex.common

import com.edu.ev.latex.common.platform.graphics.CanvasGraphics2
import com.edu.ev.latex.common.platform.graphics.PaintColor
import org.scilab.forge.jlatexmath.TeXIcon
import ru.noties.jlatexmath.awt.AndroidGraphics2D

/**
 * A compiled formula: one laid-out line of the LaTeX engine, or (made by [LatexCompiler]) the
 * formula's [lines] one under another. Sizes are in pixels at the size it was compiled for.
 */
class LatexFormula internal constructor(private val icon: TeXIcon?, lines: List<LatexFormula>?) {

    val lines: List<LatexFormula> = lines ?: listOf(this)

    fun getIconWidth(): Int = icon?.iconWidth ?: lines.maxOfOrNull { it.getIconWidth() } ?: 0

    fun getIconHeight(): Int = icon?.iconHeight ?: lines.sumOf { it.getIconHeight() }

    /** How far the formula reaches below its baseline (that of its last line). */
    fun getIconDepth(): Int = icon?.iconDepth ?: lines.lastOrNull()?.getIconDepth() ?: 0

    /** Draws the formula with its top left at x, y, [scale] times its size, in [color]. */
    fun draw(color: PaintColor, graphics: CanvasGraphics2, x: Int, y: Int, scale: Float) {
        val canvas = graphics.canvas
        val save = canvas.save()
        canvas.translate(x.toFloat(), y.toFloat())
        canvas.scale(scale, scale)
        if (icon != null) {
            icon.setForeground(ru.noties.jlatexmath.awt.Color(color.color))
            icon.paintIcon(null, AndroidGraphics2D().apply { setCanvas(canvas) }, 0, 0)
        } else {
            var top = 0
            for (line in lines) {
                line.draw(color, graphics, 0, top, 1f)
                top += line.getIconHeight()
            }
        }
        canvas.restoreToCount(save)
    }
}
