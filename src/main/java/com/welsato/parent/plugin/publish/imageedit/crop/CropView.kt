/*
 * Shows a resizable crop rectangle and lets the user drag its corners or edges, keeping it inside
 * given bounds, above a minimum size and, unless the ratio is RFREE, at a fixed width-to-height
 * ratio. In onTouchEvent, ACTION_DOWN picks a handle with findDragPlace and calls startDrag. Each
 * ACTION_MOVE passes the step since the last event to resizeCropArea, which edits cropArea in
 * place, and ACTION_UP or ACTION_CANCEL calls endDrag to report a copy. Each method first calls
 * PatchProxy.proxy and, when the result isSupported, returns that result instead of running its
 * body.
 */
package com.welsato.parent.plugin.publish.imageedit.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.parent.plugin.publish.imageedit.util.GeometryUtils
import com.welsato.parent.plugin.publish.imageedit.util.RangeUtils
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CropView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Which handle a gesture grabbed: four corners, four edges, or NO_PLACE when the touch hit
     * none of them. It selects the branch taken in resizeCropArea.
     */
    private enum class DragPlace {
        NO_PLACE,
        LT,
        RT,
        LB,
        RB,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * getCropBounds and getLimitArea are called again on every ACTION_MOVE. When no listener is
     * set, the whole view and a 30dp square are used instead, and only the width and height of the
     * limit rect are read.
     */
    interface CropDragListener {
        /**
         * 能否开始拖动
         */
        fun canDrag():Boolean
        /**
         * 裁图框能拖动到边界
         */
        fun getCropBounds(view: View): RectF
        /**
         * 最小区域
         */
        fun getLimitArea(): RectF
        /**
         * 拖动开始
         */
        fun onDragStart()
        /**
         * 拖动结束，region的坐标是view的相对坐标
         */
        fun onDragEnd(region: RectF)
    }

    /**
     * With null, every ACTION_DOWN may start a drag, and the start and end events go nowhere.
     */
    var cropDragListener: CropDragListener? = null

    /**
     * The crop rectangle in view coordinates. getCropArea hands out copies, setCropArea copies
     * values in, and drags mutate it in place, so drawing always reads this one instance.
     */
    private val cropArea = RectF()

    /**
     * With SRC_IN the drawn alpha is source alpha times destination alpha, so a transparent fill
     * turns every pixel under the rect transparent on the canvas drawn to.
     */
    private val clearPaint: Paint = Paint().also {
        it.isAntiAlias = true
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        it.style = Paint.Style.FILL
        it.color = Color.TRANSPARENT
        it.strokeWidth = 1.dpToPxF()
    }

    /**
     * Its stroke width is reset during each draw, first to 4dp for the thick marks and then to 1dp
     * for the outline and grid.
     */
    private val framePaint: Paint = Paint().also {
        it.isAntiAlias = true
        it.color = Color.WHITE
        it.style = Paint.Style.STROKE
    }

    /**
     * Position of the previous event in the gesture. ACTION_MOVE subtracts it to get a per-event
     * step and then overwrites it, so steps never add up twice.
     */
    private val lastTouchPoint = PointF()
    private var dragPlace = DragPlace.NO_PLACE
    //是否正在拖动，拖动时画三等分线
    private var dragging = false

    /**
     * 裁切比例，不是RFREE时拖动保持该比例
     */
    private var cropRatio = CropFunction.CropRatio.RFREE

    /**
     * Touch tolerance in pixels, fixed at construction. A touch this close to a corner, or to an
     * edge line within its span, grabs that handle.
     */
    private val handleRadius = 20.dpToPxF()

    /**
     * 获取裁图区域，每次返回一个新的RectF实例
     */
    fun getCropArea(): RectF {
        // The copy keeps callers from changing cropArea; endDrag depends on this when it passes
        // the region to onDragEnd.
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30403)
        return if (proxy.isSupported) {
            proxy.result as RectF
        } else RectF(cropArea)
    }

    /**
     * 设置裁图区域
     */
    fun setCropArea(rectF: RectF) {
        if (PatchProxy.proxy(
                arrayOf<Any>(rectF),
                this,
                changeQuickRedirect,
                false,
                30407
            ).isSupported
        ) return
        // set copies the four coordinates, so the caller may reuse its rect afterwards without
        // touching this view. postInvalidate may be called from any thread.
        this.cropArea.set(rectF)
        postInvalidate()
    }

    fun setCropRatio(ratio: CropFunction.CropRatio) {
        if (PatchProxy.proxy(
                arrayOf<Any>(ratio),
                this,
                changeQuickRedirect,
                false,
                30404
            ).isSupported
        ) return
        // Only stored: the current rectangle is not reshaped or redrawn, and the ratio takes
        // effect from the next drag step.
        this.cropRatio = ratio
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(event),
            this,
            changeQuickRedirect,
            false,
            30405
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A null event is not consumed.
        if (event == null) return false
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                //监听器不允许时不进行拖动
                if (cropDragListener?.canDrag() == false){
                    return false
                }

                // The start point is stored before hit-testing so the first ACTION_MOVE measures
                // from the down position. Android delivers the rest of a gesture only when
                // ACTION_DOWN returns true, so a miss falls through to false and the touch passes
                // on.
                lastTouchPoint.set(event.x, event.y)
                dragPlace = findDragPlace(lastTouchPoint)
                if (dragPlace != DragPlace.NO_PLACE) {
                    startDrag()
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The deltas are per-event steps: a down at (100,100) followed by a move at
                // (104,97) gives dx 4 and dy -3.
                resizeCropArea(cropArea, dragPlace, event.x - lastTouchPoint.x, event.y - lastTouchPoint.y)
                invalidate()
                lastTouchPoint.set(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Both a normal lift and a cancel end the drag, which clears the thirds grid and
                // gives onDragEnd a copy of the final area; false is still returned afterwards.
                endDrag()
            }
        }

        return false
    }

    private fun startDrag() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30402).isSupported) return
        // dragging makes drawCropFrame add the thirds grid on the next draw.
        dragging = true
        cropDragListener?.onDragStart()
    }

    private fun endDrag() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30414).isSupported) return
        dragging = false
        cropDragListener?.onDragEnd(getCropArea())
    }

    private fun findDragPlace(point: PointF): DragPlace {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(point),
            this,
            changeQuickRedirect,
            false,
            30410
        )
        if (proxy.isSupported) {
            return proxy.result as DragPlace
        }
        // One scratch point is reused for all four corner tests instead of allocating one per
        // test.
        val tmp = PointF()
        // Corners are tested before edges, so a touch near a corner becomes a corner drag even
        // though it is also near two edges. Edges are checked in the order LEFT, RIGHT, TOP,
        // BOTTOM, and an empty area never yields a handle.
        return if (cropArea.isEmpty) DragPlace.NO_PLACE
        else when {
            //检查4个角
            distance(point, GeometryUtils.setPoint(tmp, cropArea.left, cropArea.top)) <= handleRadius -> DragPlace.LT
            distance(point, GeometryUtils.setPoint(tmp, cropArea.right, cropArea.top)) <= handleRadius -> DragPlace.RT
            distance(point, GeometryUtils.setPoint(tmp, cropArea.left, cropArea.bottom)) <= handleRadius -> DragPlace.LB
            distance(point, GeometryUtils.setPoint(tmp, cropArea.right, cropArea.bottom)) <= handleRadius -> DragPlace.RB
            //检查线
            GeometryUtils.isInVerticalRange(point, cropArea.top, cropArea.bottom) && abs(point.x - cropArea.left) <= handleRadius -> DragPlace.LEFT
            GeometryUtils.isInVerticalRange(point, cropArea.top, cropArea.bottom) && abs(point.x - cropArea.right) <= handleRadius -> DragPlace.RIGHT
            GeometryUtils.isInHorizontalRange(point, cropArea.left, cropArea.right) && abs(point.y - cropArea.top) <= handleRadius -> DragPlace.TOP
            GeometryUtils.isInHorizontalRange(point, cropArea.left, cropArea.right) && abs(point.y - cropArea.bottom) <= handleRadius -> DragPlace.BOTTOM
            else -> DragPlace.NO_PLACE
        }
    }

    private fun resizeCropArea(area: RectF, place: DragPlace, dx: Float, dy: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(area, place, dx, dy), this, changeQuickRedirect, false, 30412).isSupported) return

        val bounds = cropDragListener?.getCropBounds(this) ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        val limitArea = cropDragListener?.getLimitArea() ?: RectF(0f, 0f, 30.dpToPxF(), 30.dpToPxF())
        val limitWidth = limitArea.width()
        val limitHeight = limitArea.height()

        // delta stays 0 for edge handles, whose branches use the raw dx or dy instead of the
        // corrected values.
        var delta = 0f
        var correctDx: Float
        var correctDy: Float
        // The ratio is width over height, since newHeight = width / ratio below. The unit vector
        // along the diagonal is (sin ang, cos ang).
        val ang = atan(cropRatio.ratio)
        if (cropRatio != CropFunction.CropRatio.RFREE) {
            // 把拖动增量投影到对角线方向
            correctDx = dx * sin(ang)
            correctDy = dy * cos(ang)

            if (dragPlace == DragPlace.LT || dragPlace == DragPlace.RB) {
                // For LT and RB, delta is the dot product of the step with the unit diagonal. For
                // example, with ratio 2, ang is about 63.4°, sin about 0.894 and cos about 0.447.
                // An RB step of (10,0) gives delta ≈ 8.94, which splits back into (8.0, 4.0), a
                // 2:1 step along the diagonal.
                delta = correctDx + correctDy
            } else if (dragPlace == DragPlace.RT || dragPlace == DragPlace.LB) {
                // For RT and LB, the y part enters with the opposite sign, because those diagonals
                // slope the other way.
                delta = correctDx - correctDy
            }

            // 再把投影长度分解回x、y方向的增量
            correctDx = delta * sin(ang)
            correctDy = delta * cos(ang)
        } else {
            // 自由比例直接使用原始增量
            correctDx = dx
            correctDy = dy
        }
        when (place) {
            DragPlace.LT -> {
                // The corner moves first; then each moved side is clamped to the bounds and kept
                // at least the minimum size away from the opposite side. For LT, the right and
                // bottom sides stay put.
                area.left += correctDx
                area.top += correctDy

                // 确保不越过边界、不越过宽度的最小值(limitWidth)
                area.left = max(area.left, bounds.left)
                area.left = min(area.left, area.right - limitWidth)
                // 确保不越过顶部、不越过高度的最小值(limitHeight)
                area.top = max(area.top, bounds.top)
                area.top = min(area.top, area.bottom - limitHeight)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按宽度算出新高度调整顶部，然后夹进边界
                    val newHeight = area.width() / cropRatio.ratio
                    area.top = area.bottom - newHeight
                    area.top = max(area.top, bounds.top)
                    area.top = min(area.top, area.bottom - limitHeight)
                    //按高度算出新宽度调整左边
                    val newWidth = area.height() * cropRatio.ratio
                    area.left = area.right - newWidth
                }
            }

            DragPlace.RT -> {
                // Same steps as LT, with the left and bottom sides fixed.
                area.right += correctDx
                area.top += correctDy
                //确保宽度不越右边界，也不小于最小值
                area.right = min(area.right, bounds.right)
                area.right = max(area.right, area.left + limitWidth)
                //确保高度不越上边界，也不小于最小值
                area.top = max(area.top, bounds.top)
                area.top = min(area.top, area.bottom - limitHeight)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按宽度算出新高度调整顶部，然后夹进边界
                    val newHeight = area.width() / cropRatio.ratio
                    area.top = area.bottom - newHeight
                    area.top = max(area.top, bounds.top)
                    area.top = min(area.top, area.bottom - limitHeight)
                    //按高度算出新宽度调整右边
                    val newWidth = area.height() * cropRatio.ratio
                    area.right = area.left + newWidth
                }
            }

            DragPlace.LB -> {
                // Same steps with the right and top sides fixed; here the height grows from the
                // top toward the bottom.
                area.left += correctDx
                area.bottom += correctDy

                // 确保不越过边界、不越过宽度的最小值(limitWidth)
                area.left = max(area.left, bounds.left)
                area.left = min(area.left, area.right - limitWidth)
                // 确保不越过底部、不越过高度的最小值(limitHeight)
                area.bottom = min(area.bottom, bounds.bottom)
                area.bottom = max(area.bottom, area.top + limitHeight)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按宽度算出新高度
                    val newHeight = area.width() / cropRatio.ratio
                    //高度会向下增加，要夹进下边界
                    area.bottom = area.top + newHeight
                    area.bottom = min(area.bottom, bounds.bottom)
                    area.bottom = max(area.bottom, area.top + limitHeight)
                    //按高度算出新宽度调整左边
                    val newWidth = area.height() * cropRatio.ratio
                    area.left = area.right - newWidth
                }
            }

            DragPlace.RB -> {
                // Same steps with the left and top sides fixed.
                area.right += correctDx
                area.bottom += correctDy

                // 确保不越过右边、不越过宽度的最小值(limitWidth)
                area.right = min(area.right, bounds.right)
                area.right = max(area.right, area.left + limitWidth)
                // 确保不越过下边、不越过高度的最小值(limitHeight)
                area.bottom = min(area.bottom, bounds.bottom)
                area.bottom = max(area.bottom, area.top + limitHeight)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按宽度算出新高度
                    val newHeight = area.width() / cropRatio.ratio
                    //高度会向下增加，要夹进下边界
                    area.bottom = area.top + newHeight
                    area.bottom = min(area.bottom, bounds.bottom)
                    area.bottom = max(area.bottom, area.top + limitHeight)
                    //按高度算出新宽度调整右边
                    val newWidth = area.height() * cropRatio.ratio
                    area.right = area.left + newWidth
                }
            }

            DragPlace.RIGHT -> {
                //确保宽度不越右边界，也不小于最小值
                area.right += dx
                area.right = min(area.right, bounds.right)
                area.right = max(area.right, area.left + limitWidth)

                // Example with ratio 2: a new width of 200 gives height 100 around centre 300, so
                // top is 250 and bottom 350. If limitHeight is 120, these widen to 240 and 360,
                // and the final width is 120 * 2 = 240, so right becomes left + 240.
                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按宽度算出新高度
                    val newHeight = area.width() / cropRatio.ratio
                    //中线保持不动，上下各分一半高度
                    val old_cy = area.centerY()
                    area.top = old_cy - newHeight / 2f
                    area.bottom = old_cy + newHeight / 2f
                    //高度可能小于最小高度
                    if (area.bottom - area.top < limitHeight) {
                        area.top = old_cy - limitHeight / 2f
                        area.bottom = old_cy + limitHeight / 2f
                    }
                    //可能超出边界
                    area.top = max(area.top, bounds.top)
                    area.bottom = min(area.bottom, bounds.bottom)
                    //按高度算出新宽度调整右边
                    val newWidth = area.height() * cropRatio.ratio
                    area.right = area.left + newWidth
                }
            }

            DragPlace.LEFT -> {
                //确保宽度不越左边界，也不小于最小值
                area.left += dx
                area.left = max(area.left, bounds.left)
                area.left = min(area.left, area.right - limitWidth)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按宽度算出新高度
                    val newHeight = area.width() / cropRatio.ratio
                    //中线保持不动，上下各分一半高度
                    val old_cy = area.centerY()
                    area.top = old_cy - newHeight / 2f
                    area.bottom = old_cy + newHeight / 2f
                    //高度可能小于最小高度
                    if (area.bottom - area.top < limitHeight) {
                        area.top = old_cy - limitHeight / 2f
                        area.bottom = old_cy + limitHeight / 2f
                    }
                    //可能超出边界
                    area.top = max(area.top, bounds.top)
                    area.bottom = min(area.bottom, bounds.bottom)
                    //按高度算出新宽度调整左边
                    val newWidth = area.height() * cropRatio.ratio
                    area.left = area.right - newWidth
                }

            }

            DragPlace.TOP -> {
                // Uses only the raw dy. With a fixed ratio, the width is recentred on the old
                // centre x, then the top is re-derived from the final width, so the bottom stays
                // fixed.
                area.top += dy
                area.top = max(area.top, bounds.top)
                area.top = min(area.top, area.bottom - limitHeight)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按高度算出新宽度
                    val newWidth = area.height() * cropRatio.ratio
                    //中线保持不动，左右各分一半宽度
                    val old_cx = area.centerX()
                    area.left = old_cx - newWidth / 2f
                    area.right = old_cx + newWidth / 2f
                    // 夹的过程可能夹到最小宽度以下
                    if (area.right - area.left < limitWidth) {
                        area.left = old_cx - limitWidth / 2f
                        area.right = old_cx + limitWidth / 2f
                    }
                    // 有可能越界
                    area.left = max(area.left, bounds.left)
                    area.right = min(area.right, bounds.right)

                    //按宽度重新算出高度调整顶部
                    val newHeight = area.width() / cropRatio.ratio
                    area.top = area.bottom - newHeight
                }
            }

            DragPlace.BOTTOM -> {
                // Mirror of TOP: the top stays fixed and the bottom is re-derived from the final
                // width.
                area.bottom += dy
                area.bottom = min(area.bottom, bounds.bottom)
                area.bottom = max(area.bottom, area.top + limitHeight)

                if (cropRatio != CropFunction.CropRatio.RFREE) {
                    //按高度算出新宽度
                    val newWidth = area.height() * cropRatio.ratio
                    //中线保持不动，左右各分一半宽度
                    val old_cx = area.centerX()
                    area.left = old_cx - newWidth / 2f
                    area.right = old_cx + newWidth / 2f
                    // 夹的过程可能夹到最小宽度以下
                    if (area.right - area.left < limitWidth) {
                        area.left = old_cx - limitWidth / 2f
                        area.right = old_cx + limitWidth / 2f
                    }
                    // 有可能越界
                    area.left = max(area.left, bounds.left)
                    area.right = min(area.right, bounds.right)

                    //按宽度重新算出高度调整底部
                    val newHeight = area.width() / cropRatio.ratio
                    area.bottom = area.top + newHeight
                }
            }

            else -> {}
        }
    }

    public override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 30413).isSupported) return
        super.onDraw(canvas)
        // Drawing is skipped when no canvas is given, after the base class has run.
        if (canvas == null) return
        // The mask is drawn first so its clearing does not erase the frame lines drawn on top.
        drawCropMask(canvas)
        drawCropFrame(canvas)
    }

    private fun drawCropMask(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 30406).isSupported) return
        canvas.drawRect(cropArea, clearPaint)
    }

    private fun drawCropFrame(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 30409).isSupported) return
        // Thick pass for the corner brackets and the mid-edge bars.
        framePaint.strokeWidth = 4.dpToPxF()
        val margin = 20.dpToPxF()
        // m is half the stroke. Starting the horizontal legs m outside the corner makes them cover
        // the outer half of the vertical leg's width, so each corner forms a square joint: at
        // density 2 the stroke is 8px and m is 4px.
        val m = framePaint.strokeWidth / 2f
        canvas.drawLine(cropArea.left - m, cropArea.top, cropArea.left - m + margin, cropArea.top, framePaint)
        canvas.drawLine(cropArea.left, cropArea.top - m, cropArea.left, cropArea.top - m + margin, framePaint)

        // The right corners mirror the left ones by subtracting margin.
        canvas.drawLine(cropArea.right + m, cropArea.top, cropArea.right + m - margin, cropArea.top, framePaint)
        canvas.drawLine(cropArea.right, cropArea.top - m, cropArea.right, cropArea.top - m + margin, framePaint)

        canvas.drawLine(cropArea.left - m, cropArea.bottom, cropArea.left - m + margin, cropArea.bottom, framePaint)
        // The vertical legs at the bottom run upward from the bottom edge.
        canvas.drawLine(cropArea.left, cropArea.bottom - m, cropArea.left, cropArea.bottom - m - margin, framePaint)

        canvas.drawLine(cropArea.right + m, cropArea.bottom, cropArea.right + m - margin, cropArea.bottom, framePaint)
        canvas.drawLine(cropArea.right, cropArea.bottom + m, cropArea.right, cropArea.bottom + m - margin, framePaint)

        //左右两边画出中间的短线
        val pad = RangeUtils.min(72.dpToPxF() / 2f, Math.abs(cropArea.height()) / 2).toFloat()
        canvas.drawLine(cropArea.left, cropArea.centerY() - pad, cropArea.left, cropArea.centerY() + pad, framePaint)
        canvas.drawLine(cropArea.right, cropArea.centerY() - pad, cropArea.right, cropArea.centerY() + pad, framePaint)

        //上下两边画出中间的短线
        val hoff = RangeUtils.min(72.dpToPxF() / 2f, Math.abs(cropArea.width()) / 2).toFloat()
        canvas.drawLine(cropArea.centerX() - hoff, cropArea.top, cropArea.centerX() + hoff, cropArea.top, framePaint)
        canvas.drawLine(cropArea.centerX() - hoff, cropArea.bottom, cropArea.centerX() + hoff, cropArea.bottom, framePaint)

        //裁切框绘制细线
        framePaint.strokeWidth = 1.dpToPxF()
        canvas.drawRect(cropArea, framePaint)

        if (dragging) {
            //拖动的时候画三等分线
            framePaint.strokeWidth = 1.dpToPxF()
            val left = cropArea.left
            val right = cropArea.right
            // The thirds are spaced evenly: for top 0 and bottom 300, the lines fall at y 100 and
            // 200, and the vertical lines follow the same rule.
            var v = (cropArea.bottom - cropArea.top) / 3f
            var y = cropArea.top + v
            canvas.drawLine(left, y, right, y, framePaint)
            y += v
            canvas.drawLine(left, y, right, y, framePaint)

            val top = cropArea.top
            val bottom = cropArea.bottom
            v = (cropArea.right - cropArea.left) / 3f
            var x = cropArea.left + v
            canvas.drawLine(x, top, x, bottom, framePaint)
            x += v
            canvas.drawLine(x, top, x, bottom, framePaint)
        }

    }

    private fun distance(p1: PointF, p2: PointF): Float {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any>(p1, p2),
                this,
                changeQuickRedirect,
                false,
                30408
            )
        if (proxy.isSupported) {
            return proxy.result as Float
        }
        val dx = p1.x - p2.x
        val dy = p1.y - p2.y
        // Straight-line distance, used by findDragPlace to test corner hits against handleRadius.
        return sqrt(dx.pow(2) + dy.pow(2))
    }

}

// dp转px，取整后返回
private fun Number.dpToPxF(): Float {
    // toInt truncates instead of rounding: 1dp at density 2.75 becomes 2.75 and then 2px. The
    // metrics come from the application context, not from this view.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        NCAppContext.getAppContext().resources.displayMetrics
    ).toInt().toFloat()
}
