/*
 * A mutable 2D point with double coordinates, read and changed through explicit getters and
 * setters.
 */
package com.edu.ev.latex.common.platform.geom

class Point2(private var x: Double, private var y: Double) {
    fun getX(): Double {
        return x
    }

    fun setX(x: Double) {
        this.x = x
    }

    fun getY(): Double {
        return y
    }

    fun setY(y: Double) {
        this.y = y
    }
}
