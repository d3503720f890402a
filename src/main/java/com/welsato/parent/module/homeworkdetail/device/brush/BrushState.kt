package com.welsato.parent.module.homeworkdetail.device.brush

/**
 * The pen of the correction screen's drawing tool: its colour and width.
 */
data class BrushState(val color: Int, val width: Int)
