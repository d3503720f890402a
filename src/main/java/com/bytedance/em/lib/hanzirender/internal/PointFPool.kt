/*
 * Reuses PointF objects. obtain takes the oldest recycled point or allocates a new one, and
 * recycle zeroes a point and appends it to the pool. A caller must stop using a point once it has
 * been recycled.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.graphics.PointF
import java.util.LinkedList

internal class PointFPool {
    private val pool = LinkedList<PointF>()

    fun obtain(): PointF {
        if (pool.isEmpty()) {
            return PointF(0f, 0f)
        }
        return pool.pop()
    }

    fun obtainAt(x: Float, y: Float): PointF {
        return obtain().apply { set(x, y) }
    }

    fun recycle(point: PointF) {
        point.x = 0f
        point.y = 0f
        pool += point
    }

    fun recycleAll(points: Collection<PointF>) {
        points.forEach {
            recycle(it)
        }
    }
}
