package com.edu.ev.latex.common

/**
 * How the compiler reads a formula's source, as bits: [dollarTexFlag] lets text carry formulas
 * between dollar signs, [inlineTexFlag] lays formulas out in text (inline) style rather than
 * display style, and the debug flags report each formula that fails.
 */
object ParseFlags {
    const val dollarTexFlag = 1
    const val inlineTexFlag = 2
    private const val reportFlag = 4

    const val defaultFlags = 0
    const val debugFlags = reportFlag

    internal fun reports(flags: Int) = flags and reportFlag != 0
}
