package com.edu.ev.latex.common

import com.edu.ev.latex.common.exception.ErrorHandler
import org.scilab.forge.jlatexmath.TeXConstants
import org.scilab.forge.jlatexmath.TeXFormula

/**
 * Compiles LaTeX source into a [LatexFormula] at a text size in pixels, through the LaTeX engine
 * (JLaTeXMath). Each line of the source (lines end at a top-level \\) becomes one line of the
 * formula. A line that can't be parsed is told to the error handler and left out, so bad source
 * gives a formula with fewer (or no) lines.
 */
object LatexCompiler {

    @JvmStatic
    @JvmOverloads
    fun compile(latex: String, textSize: Float, errorHandler: ErrorHandler?, flags: Int = ParseFlags.defaultFlags): LatexFormula {
        val style = if (flags and ParseFlags.inlineTexFlag != 0) TeXConstants.STYLE_TEXT else TeXConstants.STYLE_DISPLAY
        val lines = ArrayList<LatexFormula>()
        for (line in splitLines(latex)) {
            if (line.isBlank()) continue
            try {
                val formula = TeXFormula(if (flags and ParseFlags.dollarTexFlag != 0) dollarText(line) else line)
                lines.add(LatexFormula(formula.createTeXIcon(style, textSize), null))
            } catch (e: Exception) {
                if (ParseFlags.reports(flags)) e.printStackTrace()
                errorHandler?.onError(e)
            }
        }
        return LatexFormula(null, lines)
    }

    /** Text with formulas between dollar signs: the text parts become \text{...}. */
    private fun dollarText(source: String): String {
        val parts = source.split(Regex("(?<!\\\\)\\$"))
        return parts.mapIndexed { index, part ->
            if (index % 2 == 1) part else if (part.isEmpty()) "" else "\\text{$part}"
        }.joinToString("")
    }

    /** Splits at each \\ that stands outside braces and environments. */
    private fun splitLines(latex: String): List<String> {
        val lines = ArrayList<String>()
        var depth = 0
        var env = 0
        var start = 0
        var i = 0
        while (i < latex.length) {
            val c = latex[i]
            when {
                c == '\\' && latex.startsWith("\\\\", i) -> {
                    if (depth == 0 && env == 0) {
                        lines.add(latex.substring(start, i))
                        start = i + 2
                    }
                    i++
                }
                c == '\\' && latex.startsWith("\\begin", i) -> env++
                c == '\\' && latex.startsWith("\\end", i) -> env--
                c == '\\' -> i++
                c == '{' -> depth++
                c == '}' -> depth--
            }
            i++
        }
        lines.add(latex.substring(start))
        return lines
    }
}
