/*
 * Holds a closed polygon built from anchor points and offers hit testing once a viewport is set.
 * The path follows the points in order from construction on. contains answers false until
 * updateViewport clips the path into a Region, which keeps the viewport given at that call.
 */
package com.bytedance.photosearch.markboard.anchor

import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Region
import kotlin.math.atan2

class AnchorShape(anchorPoints: List<PointF>) {

    private val points = anchorPoints

    private val center: PointF
    val path: Path
    private var region: Region? = null

    init {
        val xes = points.map{ it.x }.sorted()
        val yes = points.map { it.y }.sorted()
        // Bounding-box center, since the sorted first and last values are the min and max:
        // (0,0),(4,0),(4,2),(0,2) gives (2,1), and an empty list throws here.
        center = PointF((xes.first() + xes.last()) / 2, (yes.first() + yes.last()) / 2)

        path = Path().apply {
            points.forEachIndexed { index, point ->
                if (index == 0) {
                    moveTo(point.x, point.y)
                } else {
                    lineTo(point.x, point.y)
                }
            }
            close()
        }
    }

    val anchorPoints: List<PointF>
        get() = points

    fun updateViewport(viewport: Rect) {
        region = Region().also { region ->
            region.setPath(path, Region(viewport))
        }
    }


    val centerX: Float
        get() = center.x

    val centerY: Float
        get() = center.y

    fun contains(x: Int, y: Int): Boolean = region?.contains(x, y) ?: false

    /**
     * The corner accessors need at least four points, or they throw IndexOutOfBoundsException.
     */
    val firstPoint: PointF
        get() = points[0]

    val secondPoint: PointF
        get() = points[1]

    val thirdPoint: PointF
        get() = points[2]

    val fourthPoint: PointF
        get() = points[3]

    /**
     * Degrees of the first-to-second edge, from -180 to 180: (0,0) to (1,1) gives 45.
     */
    val angle: Double
        get() = (atan2(secondPoint.y - firstPoint.y, secondPoint.x - firstPoint.x) * 180.0 / Math.PI)

}
