/*
 * Base node of a drawable widget tree. Each widget holds its child widgets and its anchor shapes.
 * dispatchDraw draws the widget itself through onDraw and then its children, and selection is
 * pushed down to every descendant.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import com.bytedance.photosearch.markboard.anchor.AnchorShape

open class BaseWidget(vararg widget: BaseWidget) {
    var visible = true
    private var state = WidgetState.ALL
    private var parent: BaseWidget? = null
    val children: List<BaseWidget> = mutableListOf(*widget)
    var index = -1
        set(value) {
            field = value
        }
    var isHovered = false

    protected val paint = Paint()
    var primaryShape: AnchorShape? = null
    var secondaryShape: AnchorShape? = null

    init {
        // Children passed to the constructor get this widget as their parent.
        children.forEach { it.parent = this }
    }

    var defaultShape: AnchorShape

    var currentShape: AnchorShape


    init {
        // Until setMarkAnchor or setClickAnchor is called, currentShape and defaultShape are the
        // same object: a square from (100,100) to (500,500) in a 1000 by 1000 viewport.
        val pointFs = arrayListOf<PointF>().apply {
            add(PointF(100F, 100F))
            add(PointF(500F, 100F))
            add(PointF(500F, 500F))
            add(PointF(100F, 500F))
        }
        defaultShape = AnchorShape(pointFs).apply {
            updateViewport(Rect(0, 0, 1000, 1000))
        }
        currentShape = defaultShape
    }


    /** The shape that the widget draws over (its primary shape once on the board). */
    fun setMarkAnchor(shape: AnchorShape) {
        currentShape = shape
    }

    /** The shape that is hit-tested for taps (its secondary shape once on the board). */
    fun setClickAnchor(shape: AnchorShape) {
        defaultShape = shape
    }

    fun dispatchDraw(canvas: Canvas) {
        // An invisible widget hides its whole subtree. A hovered but unselected widget skips only
        // its own drawing, and its children still draw.
        if (!visible) return
        // A hovered widget only draws itself while it is selected
        if (!(isHovered && state != WidgetState.SELECT)) {
            onDraw(canvas)
        }
        // Saving before the children and restoring afterwards keeps any canvas state the children
        // change from outlasting this call.
        val saveCount = canvas.save()
        children.forEach { child ->
            child.dispatchDraw(canvas)
        }
        canvas.restoreToCount(saveCount)
    }

    open fun onDraw(canvas: Canvas) {}

    var isSelected: Boolean
        get() = state == WidgetState.SELECT
        set(selected) {
            // Any change of selection leaves the starting ALL state, which is never SELECT, and
            // sets the same flag on every descendant recursively.
            state = if (selected) WidgetState.SELECT else WidgetState.NORMAL
            children.forEach {
                it.isSelected = selected
            }
        }


}
