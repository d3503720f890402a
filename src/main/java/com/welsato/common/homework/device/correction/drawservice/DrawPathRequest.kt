/*
 * Holds a drawing request: whether drawing is allowed, the draw callback, and highlight mode.
 */
package com.welsato.common.homework.device.correction.drawservice

data class DrawPathRequest (
    //是否可以绘制
    var canDraw: Boolean = false,
    //底模绘制
    var draw: (Boolean) -> Unit = {},
    /**
     * 底模高亮绘制
     * */
    var isHighLight: Boolean = false,
) {
    // Overwrites all three fields in place; draw ends up referencing the same lambda.
    fun copyFrom(drawPathRequest: DrawPathRequest) {
        canDraw = drawPathRequest.canDraw
        draw = drawPathRequest.draw
        isHighLight = drawPathRequest.isHighLight
    }
}
