package com.bytedance.em.lib.answer.keyboard.handwrite.math

/** A point of a stroke: x, y and its time (z). */
class Vec3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f) {
    fun set(x: Float, y: Float, z: Float) {
        this.x = x
        this.y = y
        this.z = z
    }

    fun set(other: Vec3) {
        set(other.x, other.y, other.z)
    }
}
