/*
 * Treats a two-element IntArray as an (x, y) pair, with x at index 0 and y at index 1; create()
 * returns (0, 0).
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.geometry

internal object CoordUtils {
    fun getX(coords: IntArray): Int {
        return coords[0]
    }

    fun getY(coords: IntArray): Int {
        return coords[1]
    }

    fun setXY(coords: IntArray, x: Int, y: Int) {
        coords[0] = x
        coords[1] = y
    }

    fun create(): IntArray {
        return IntArray(2)
    }
}
