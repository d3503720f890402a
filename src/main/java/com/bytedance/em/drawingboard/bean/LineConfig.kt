/*
 * Pairs a stroke's colour with its line width.
 */
package com.bytedance.em.drawingboard.bean

data class LineConfig (val color: RGBA, val width: Float){

}
