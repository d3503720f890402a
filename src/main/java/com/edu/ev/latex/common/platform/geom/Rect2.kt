/*
 * A mutable rectangle with a double origin and size; setBounds replaces all four values at once,
 * and TextLayout.measure returns one holding text bounds.
 */
package com.edu.ev.latex.common.platform.geom

class Rect2(private var x: Double, private var y: Double, private var width: Double, private var height: Double) {
    fun getX(): Double {
        return x
    }

    fun getY(): Double {
        return y
    }

    fun getWidth(): Double {
        return width
    }

    fun getHeight(): Double {
        return height
    }

    fun setBounds(x: Double, y: Double, width: Double, height: Double) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }
}
