/*
 * Smooths a point stream into quadratic pieces running from midpoint to midpoint, with each raw
 * point as the control, so corners round off. update builds a piece from two points, reset
 * advances it by one point, finish ends it at the last point, and interpolate samples the current
 * piece.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite.render

import com.bytedance.em.lib.answer.keyboard.handwrite.math.Vec3

/**
 * 笔画平滑
 */
class StrokeSmoother {
    private val smoothed = Vec3()
    private val velocity = Vec3()
    private val latest = Vec3()
    private val previous = Vec3()

    fun update(last: Vec3, cur: Vec3) {
        update(last.x, last.y, last.z, cur.x, cur.y, cur.z)
    }

    /**
     * Example on x: last 0, cur 8 gives start 0, control 2, end 4, a straight run to the midpoint;
     * interpolate(0.5) yields 2.
     */
    fun update(lx: Float, ly: Float, lt: Float, x: Float, y: Float, t: Float) {
        previous.set(lx, ly, lt)
        val avgX = average(lx, x)
        val avgY = average(ly, y)
        val avgT = average(lt, t)
        velocity.set(avgX, avgY, avgT)
        val quadX = average(lx, avgX)
        val quadY = average(ly, avgY)
        val quadT = average(lt, avgT)
        smoothed.set(quadX, quadY, quadT)
        latest.set(x, y, t)
    }

    fun reset(cur: Vec3) {
        reset(cur.x, cur.y, cur.z)
    }

    /**
     * Continuing that example with new x 16: start 4, control 8, end 12, bending around the old
     * latest point; interpolate(0.5) yields 8.
     */
    fun reset(x: Float, y: Float, t: Float) {
        previous.set(velocity)
        smoothed.set(latest)
        velocity.set(average(latest.x, x), average(latest.y, y), average(latest.z, t))
        latest.set(x, y, t)
    }

    /**
     * previous is set first because the control is averaged from it; the last piece runs straight
     * from the last midpoint to the last raw point.
     */
    fun finish() {
        previous.set(velocity)
        val quadX = average(latest.x, previous.x)
        val quadY = average(latest.y, previous.y)
        val quadT = average(latest.z, previous.z)
        smoothed.set(quadX, quadY, quadT)
        velocity.set(latest)
    }

    fun interpolate(t: Double): Vec3 {
        val x = interpolateX(t).toFloat()
        val y = interpolateY(t).toFloat()
        val rt = interpolateZ(t).toFloat()
        val result = Vec3()
        result.set(x, y, rt)
        return result
    }

    private fun interpolateX(t: Double): Double =
        quadraticBezier(
            previous.x.toDouble(),
            smoothed.x.toDouble(),
            velocity.x.toDouble(),
            t
        )

    private fun interpolateY(t: Double): Double =
        quadraticBezier(
            previous.y.toDouble(),
            smoothed.y.toDouble(),
            velocity.y.toDouble(),
            t
        )

    /**
     * The third component moves linearly from start to end and ignores the control point.
     */
    private fun interpolateZ(t: Double): Double =
        lerp(previous.z.toDouble(), velocity.z.toDouble(), t)

    private fun lerp(start: Double, end: Double, t: Double): Double =
        start + (end - start) * t

    private fun quadraticBezier(start: Double, mid: Double, end: Double, t: Double): Double =
        (start - 2 * mid + end) * t * t + 2 * (mid - start) * t + start

    private fun average(first: Float, second: Float): Float =
        ((first + second) / 2.0).toFloat()

}
