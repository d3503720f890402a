/*
 * Geometry helpers for quadrangles given as lists of CoordinatePoint. getBoundary returns their
 * axis-aligned bounding box. computeRotateAngle uses that box to find two points in its right
 * half, takes the higher one, pairs it with the point just before it in the list, and returns the
 * angle of the edge between them in degrees.
 */
package com.welsato.parent.module.basebiz.widget.label.tools

import android.graphics.RectF

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_comm.proto.Model_Common.CoordinatePoint
import kotlin.math.atan2

object QuadrangleTools {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun computeRotateAngle(points: kotlin.collections.List<CoordinatePoint>): Double {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(points), this, changeQuickRedirect, false, 13557)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Double else {
            val boundary = getBoundary(points)
            val bounds = RectF()
            // The search box covers the right half of the boundary and is widened by 1 on each
            // side, so points lying exactly on its edges still count.
            bounds.left = boundary.left + boundary.width() / 2 - 1
            bounds.top = boundary.top - 1
            bounds.right = boundary.right + 1
            bounds.bottom = boundary.bottom + 1
            var topLeft: CoordinatePoint? = null
            var topRight: CoordinatePoint? = null
            // Only the first two points inside the box, in list order, are kept; any later ones
            // are ignored.
            for (point in points) {
                if (bounds.contains(point.x.toFloat(), point.y.toFloat())) {
                    if (topLeft == null) {
                        topLeft = point
                    } else {
                        if (topRight == null) {
                            topRight = point
                        }
                    }
                }
            }
            // With fewer than two points in the right half no edge can be chosen, so the angle is
            // 0.
            if (topLeft == null || topRight == null) {
                return 0.0
            }
            // The point with the smaller y wins; when both y values are equal, topRight is picked.
            val topLeftForReal = if (topRight.y > topLeft.y) topLeft else topRight
            // the quadrangle is assumed to have four points; take the one before topLeftForReal
            val bottomLeftForReal = points[(points.indexOf(topLeftForReal) + 4 - 1) % 4]
            val diffY = bottomLeftForReal.y - topLeftForReal.y
            val diffX = topLeftForReal.x - bottomLeftForReal.x
            // Example: top point (10,0) and previous point (0,10) give diffY=10 and diffX=10, so
            // atan2 yields 45 degrees.
            return atan2(diffY.toDouble(), diffX.toDouble()) * 180.0 / Math.PI
        }
    }

    fun getBoundary(points: kotlin.collections.List<CoordinatePoint>): RectF {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(points), this, changeQuickRedirect, false, 13558)
        return if (patchProxyResult.isSupported) patchProxyResult.result as RectF else {
            // An empty list returns a zero rect instead of reaching the min and max calls.
            if (points.isEmpty()) {
                RectF(0f, 0f, 0f, 0f)
            } else {
                val xs = points.map { point: Model_Common.CoordinatePoint -> point.x }
                val ys = points.map { point: Model_Common.CoordinatePoint -> point.y }
                // The non-null assertions hold because the list is known to be non-empty here.
                RectF(xs.minOrNull()!!.toFloat(), ys.minOrNull()!!.toFloat(), xs.maxOrNull()!!.toFloat(), ys.maxOrNull()!!.toFloat())
            }
        }
    }
}
