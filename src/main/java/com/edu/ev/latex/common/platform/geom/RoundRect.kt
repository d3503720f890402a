/*
 * A rounded rectangle that stores its origin, its size and the width and height of its corner arcs
 * as doubles. The properties are publicly readable, but only setBounds can change them, and it
 * replaces all six together.
 */
package com.edu.ev.latex.common.platform.geom

class RoundRect(
    x: Double,
    y: Double,
    width: Double,
    height: Double,
    arcWidth: Double,
    arcHeight: Double
) {
    var x: Double = x
        private set
    var y: Double = y
        private set
    var width: Double = width
        private set
    var height: Double = height
        private set
    var arcWidth: Double = arcWidth
        private set
    var arcHeight: Double = arcHeight
        private set

    fun setBounds(
        x: Double, y: Double, width: Double, height: Double,
        arcWidth: Double, arcHeight: Double
    ) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
        this.arcWidth = arcWidth
        this.arcHeight = arcHeight
    }
}
