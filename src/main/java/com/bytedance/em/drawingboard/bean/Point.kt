package com.bytedance.em.drawingboard.bean

/**
 * One point of a stroke, in board coordinates. Graffiti.position holds a JSON list of them
 * (`[{"x":1.0,"y":2.0}]`), and equal neighbours are dropped when it is read back.
 */
data class Point(val x: Float, val y: Float)
