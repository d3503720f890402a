package com.bytedance.em.lib.answer.keyboard.inputview.command

import android.graphics.Canvas
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds

abstract class CommandItem {

    var padding: Float = 0f

    /**
     * Hook for when the item is attached; does nothing by default.
     */
    open fun onAttached() {}

    /**
     * Hook for when the item is detached; does nothing by default.
     */
    open fun onDetached() {}

    /** The position and size of the view. */
    val bounds = ViewBounds()

    /**
     * Sets the absolute position of the item and stores [padding] as the bounds' baseline.
     */
    open fun place(x: Float, y: Float) {
        // Only the absolute position changes here; bounds.x and bounds.y stay as they are.
        bounds.absoluteX = x
        bounds.absoluteY = y
        // The baseline is copied from padding only when placed, so a padding change takes effect
        // at the next place().
        bounds.baseline = padding
    }

    /**
     * Scale of the item; setting it calls [onScaleChanged].
     */
    private var scale: Float = 1f

    open fun setScale(scale: Float) {
        // The field is stored before the callback so onScaleChanged sees the new value. The
        // callback also fires when the value is unchanged.
        this.scale = scale
        onScaleChanged(scale)
    }

    fun getScale(): Float = scale

    abstract fun onScaleChanged(scale: Float)

    abstract fun onMoved(x: Float, y: Float)

    /** Half the height plus [padding]. */
    open fun getAnchorTop(): Float = bounds.height / 2 + padding
    /** Half the height minus [padding]. */
    open fun getAnchorBottom(): Float = bounds.height / 2 - padding

    /** Creates a new bounds instance for this item. */
    abstract fun createBounds(): ViewBounds
    /** Secondary bounds of the item. */
    val innerBounds = ViewBounds()

    /**
     * Draws the item's content on the canvas within this item's bounds.
     */
    abstract fun draw(canvas: Canvas)

    /** Whether the current item is placeholder element. */
    abstract val isSpacer: Boolean

    /** Whether the current item can be drawn. */
    abstract val isDrawable: Boolean

    /** Moves the cursor one step left; false when it can't move within this item. */
    abstract fun isLocked(): Boolean

    /** Moves the cursor one step right; false when it can't move within this item. */
    abstract fun isCollapsed(): Boolean

    /** Check if the current item is clickable. */
    abstract val isClickable: Boolean

    /** Check if the current item is highlighted. */
    abstract val isHighlighted: Boolean

    /** Deletes before the cursor; false when nothing was deleted within this item. */
    abstract fun isEditable(): Boolean


    /** Measures the size of the item. */
    abstract fun measure()
    /** Text representation of the item. */
    abstract fun getText(): String

    /** Optional user-defined callback for showing the item. */
    var onShow: ((item: CommandItem) -> Unit)? = null
    /** Optional user-defined callback for hiding the item. */
    var onHide: ((item: CommandItem) -> Unit)? = null

    var visible: Boolean = true
}
