package com.edu.ev.latex.common.platform.graphics

import android.graphics.Canvas

/**
 * The canvas that a formula is drawn on.
 */
class CanvasGraphics2(val canvas: Canvas)
