/*
 * Holds a re-cut box as a rectangle in unzoomed photo coordinates and maps between it and the
 * screen with the matrix last passed to transform(). Touches go back through the inverse matrix to
 * pick a corner, an edge or the middle, and drags move that part while a minimum size is kept. The
 * screen-space region used by hitTest is refreshed only by transform(). The ids live both here and
 * in SearchInfo, and updateSearchIds keeps the two in step.
 */
package com.welsato.common.homework.correction.create

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.CorrectItemType
import com.welsato.common.ui.extutils.dp2px

/**
 * A search item's box on the photo that the user can re-cut: drawn as a frame, and while selected
 * as a clear window in the page's mask with a handle at its end corner. Its corners, edges and
 * middle move the box ([HotRegionType]); positions are in the photo view's unzoomed coordinates.
 */
class NewModeCorrectItem(
    context: Context,
    private val searchInfo: SearchInfo,
    box: RectF
) : CorrectItem {

    /** Which item of the search page the box is, and its ids. */
    class SearchInfo(private val index: Int, private var searchItemId: Long, private var searchCorrectId: Long) {
        fun getIndex(): Int = index
        fun getSearchItemId(): Long = searchItemId
        fun getSearchCorrectId(): Long = searchCorrectId
        fun setSearchItemId(id: Long) {
            searchItemId = id
        }
        fun setSearchCorrectId(id: Long) {
            searchCorrectId = id
        }
    }

    /** The box's start (top left) and end (bottom right) corners. */
    inner class DragPoints {
        fun getStartPoint(): PointF? = PointF(rect.left, rect.top)
        fun getEndPoint(): PointF? = PointF(rect.right, rect.bottom)
    }

    /**
     * A copy, so dragging never changes the caller's RectF.
     */
    private val rect = RectF(box)
    private val minSize = dp2px(24f).toFloat()
    private val touchSlop = dp2px(16f).toFloat()
    private var matrix = Matrix()
    /**
     * Until transform() runs this is the identity matrix, so touches are read as unzoomed
     * coordinates.
     */
    private val inverse = Matrix()
    private val mappedRect = RectF()
    private val region = Region()
    private var selected = false
    private var visible = true
    /**
     * These are the values that getStartTime and getEndTime report.
     */
    private var itemId = searchInfo.getSearchItemId()
    private var correctId = searchInfo.getSearchCorrectId()
    private val dragPoints = DragPoints()
    private val frame = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        setStroke(dp2px(2f), Color.WHITE)
        cornerRadius = dp2px(4f).toFloat()
    }
    /**
     * CLEAR punches the box out of whatever mask was drawn beneath it on the same canvas.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x2D, 0xB8, 0x4D) }

    fun getSearchInfo(): SearchInfo = searchInfo

    fun getDragPoints(): DragPoints = dragPoints

    fun updateSearchIds(searchItemId: Long, searchCorrectId: Long) {
        itemId = searchItemId
        correctId = searchCorrectId
        searchInfo.setSearchItemId(searchItemId)
        searchInfo.setSearchCorrectId(searchCorrectId)
    }

    fun isSelected(): Boolean = selected

    fun select() {
        selected = true
    }

    /** The frame, its bounds the box (unzoomed). */
    fun getFrameDrawable(): Drawable = frame.apply { bounds = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()) }

    /** The part of the box at a touch point (screen coordinates), or null. */
    fun hotRegionAt(x: Float, y: Float): HotRegionType? {
        val p = floatArrayOf(x, y)
        // Maps the screen point into the box's unzoomed coordinates, so touchSlop is compared in
        // those units and not in screen pixels.
        inverse.mapPoints(p)
        val (px, py) = p[0] to p[1]
        // A point farther than touchSlop outside the box on any side misses it entirely.
        if (px < rect.left - touchSlop || px > rect.right + touchSlop || py < rect.top - touchSlop || py > rect.bottom + touchSlop) {
            return null
        }
        val nearLeft = Math.abs(px - rect.left) < touchSlop
        val nearRight = Math.abs(px - rect.right) < touchSlop
        val nearTop = Math.abs(py - rect.top) < touchSlop
        val nearBottom = Math.abs(py - rect.bottom) < touchSlop
        // Corners are tested before edges and edges before the middle. A point within touchSlop of
        // both the top and the left edge gives TL_CORNER, not TOP_LINE, and top or bottom wins
        // over left or right.
        return when {
            nearTop && nearLeft -> HotRegionType.TL_CORNER
            nearTop && nearRight -> HotRegionType.TR_CORNER
            nearBottom && nearLeft -> HotRegionType.BL_CORNER
            nearBottom && nearRight -> HotRegionType.BR_CORNER
            nearTop -> HotRegionType.TOP_LINE
            nearBottom -> HotRegionType.BOTTOM_LINE
            nearLeft -> HotRegionType.LEFT_LINE
            nearRight -> HotRegionType.RIGHT_LINE
            rect.contains(px, py) -> HotRegionType.CENTER
            else -> null
        }
    }

    /** Moves the given part by a screen-coordinate step, keeping the box at least 24dp wide and high. */
    fun drag(region: HotRegionType, dx: Float, dy: Float) {
        val step = floatArrayOf(dx, dy)
        // mapVectors ignores translation, so a drag step is only scaled and rotated back into
        // unzoomed units.
        inverse.mapVectors(step)
        val (mx, my) = step[0] to step[1]
        when (region) {
            HotRegionType.TL_CORNER -> { rect.left += mx; rect.top += my }
            HotRegionType.TR_CORNER -> { rect.right += mx; rect.top += my }
            HotRegionType.BL_CORNER -> { rect.left += mx; rect.bottom += my }
            HotRegionType.BR_CORNER -> { rect.right += mx; rect.bottom += my }
            HotRegionType.TOP_LINE -> rect.top += my
            HotRegionType.BOTTOM_LINE -> rect.bottom += my
            HotRegionType.LEFT_LINE -> rect.left += mx
            HotRegionType.RIGHT_LINE -> rect.right += mx
            HotRegionType.CENTER -> rect.offset(mx, my)
        }
        // Clamps by pushing back the side that was dragged, so the opposite side stays put. A
        // left-side drag resets left to right minus minSize, and any other drag resets right.
        if (rect.width() < minSize) {
            if (region == HotRegionType.TL_CORNER || region == HotRegionType.BL_CORNER || region == HotRegionType.LEFT_LINE) rect.left = rect.right - minSize
            else rect.right = rect.left + minSize
        }
        // The same rule applies vertically: top-side drags reset top and all others reset bottom.
        if (rect.height() < minSize) {
            if (region == HotRegionType.TL_CORNER || region == HotRegionType.TR_CORNER || region == HotRegionType.TOP_LINE) rect.top = rect.bottom - minSize
            else rect.bottom = rect.top + minSize
        }
    }

    /**
     * Tests the region from the last transform(), with the coordinates truncated to whole pixels.
     */
    override fun hitTest(x: Float, y: Float): ClickRegion =
        if (visible && region.contains(x.toInt(), y.toInt())) ClickRegion.QUESTION else ClickRegion.NONE

    override fun setViewSize(screenWidth: Int, screenHeight: Int) {}

    /**
     * Only the repeat flag is used, and it decides whether the box is drawn and can be hit.
     */
    override fun setRange(startTime: Long, endTime: Long, repeat: Boolean, orientation: Int, editable: Boolean) {
        visible = repeat
    }

    override fun draw(canvas: Canvas) {
        if (!visible) return
        // Clearing before drawing the frame makes the window see-through, while the frame and the
        // handle stay on top.
        if (selected) {
            canvas.drawRect(rect, clearPaint)
        }
        getFrameDrawable().draw(canvas)
        if (selected) {
            canvas.drawCircle(rect.right, rect.bottom, dp2px(6f).toFloat(), handlePaint)
        }
    }

    override fun transform(matrix: Matrix) {
        // Keeps a copy, so later changes to the caller's matrix do not affect this item.
        this.matrix = Matrix(matrix)
        // If the matrix cannot be inverted, invert returns false and the previous inverse stays in
        // place.
        matrix.invert(inverse)
        // This is the box's screen bounding rectangle; under rotation it covers more than the box
        // itself.
        matrix.mapRect(mappedRect, rect)
        region.set(mappedRect.left.toInt(), mappedRect.top.toInt(), mappedRect.right.toInt(), mappedRect.bottom.toInt())
    }

    /**
     * reset and select both leave the box selected, and release is the only call that clears it.
     */
    override fun reset() {
        selected = true
    }

    override fun release() {
        selected = false
    }

    /** The start and end slots of CorrectItem carry the item's ids, as the container's click reports them. */
    override fun getStartTime(): Long = itemId

    override fun getEndTime(): Long = correctId

    override fun getRegion(): Region = region

    override fun isVisible(): Boolean = visible

    override fun getType(): CorrectItemType = CorrectItemType.TYPE_ORIGINAL

    override fun refresh() {}

    override fun isEditable(): Boolean = true
}
