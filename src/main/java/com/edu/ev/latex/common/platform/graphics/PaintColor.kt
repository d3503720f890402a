package com.edu.ev.latex.common.platform.graphics

/**
 * The colour that a formula is drawn in (an Android colour int).
 */
class PaintColor(val color: Int)
