/*
 * Mutable draw request: a gate flag, the callback to run, and the highlight flag handed to that
 * callback.
 */
package com.welsato.common.homework.correction.drawservice

data class DrawPathRequest(
    var canDraw: Boolean = false,
    var draw: (Boolean) -> Unit = {},
    var isHighLight: Boolean = false
) {
    // Copies the callback reference, so both requests then share one lambda.
    fun copyFrom(drawPathRequest: DrawPathRequest) {
        this.canDraw = drawPathRequest.canDraw
        this.draw = drawPathRequest.draw
        this.isHighLight = drawPathRequest.isHighLight
    }
}
