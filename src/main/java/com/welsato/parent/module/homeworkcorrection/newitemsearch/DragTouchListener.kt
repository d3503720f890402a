/*
 * Handles each gesture in three steps. A down records the start point and picks the box and region
 * to drag. Moves apply the finger's deltas once it passes the touch slop. An up or cancel then
 * reports a finished drag, performs a click, or leaves the event to the photo.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.welsato.common.homework.correction.create.HotRegionType
import com.welsato.common.homework.correction.create.NewModeCorrectItem
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.correction.widget.CorrectItemTouchListener

/**
 * The item layer's touches on the search page: a touch on the selected box's corners, edges or
 * middle re-cuts it (told through [onDragFinish] when lifted), a tap on a box selects it, and any
 * other gesture zooms and pans the photo beneath.
 */
class DragTouchListener(
    private val activity: NewItemSearchActivity,
    private val onDragFinish: (NewModeCorrectItem) -> Unit,
    private val imageUri: String
) : CorrectItemTouchListener {
    private var dragging: NewModeCorrectItem? = null
    private var dragRegion: HotRegionType? = null
    private var onItem = false
    private var moved = false
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * The distance in pixels the finger must travel from the down point before the gesture counts
     * as moved.
     */
    private val slop = ViewConfiguration.get(activity).scaledTouchSlop

    override fun onTouch(view: CorrectItemContainerView, event: MotionEvent): Boolean {
        // Every event the layer receives is passed to the container's own touch handling and
        // consumed.
        view.onTouchEvent(event)
        return true
    }

    override fun onInterceptTouch(view: CorrectItemContainerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                moved = false
                val selected = view.correctItemMap.values.filterIsInstance<NewModeCorrectItem>().firstOrNull { it.isSelected() }
                dragRegion = selected?.hotRegionAt(event.x, event.y)
                // Only the selected box can be dragged, and only when the down lands on one of its
                // hot regions.
                dragging = if (dragRegion != null) selected else null
                onItem = dragging != null || view.correctItemMap.values.any { it.hitTest(event.x, event.y) != com.welsato.common.homework.correction.correctitem.ClickRegion.NONE }
            }
            MotionEvent.ACTION_MOVE -> {
                // moved stays true for the rest of the gesture. lastX still follows every move, so
                // motion inside the slop is not applied: with a slop of 8, moves to 5 px and then
                // 12 px shift the box by 7, not 12.
                if (Math.abs(event.x - downX) > slop || Math.abs(event.y - downY) > slop) moved = true
                val item = dragging
                val region = dragRegion
                if (item != null && region != null && moved) {
                    item.drag(region, event.x - lastX, event.y - lastY)
                    view.invalidatePhoto()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val item = dragging
                // Cleared before the callback so the next gesture starts with no dragged box.
                dragging = null
                if (item != null && moved) {
                    onDragFinish(item)
                    return true
                }
                // A cancel never counts as a click.
                if (onItem && !moved && event.actionMasked == MotionEvent.ACTION_UP) {
                    view.handleClick()
                    return true
                }
            }
        }
        // A gesture that began on a box stays with the boxes; the rest goes to the photo.
        return if (onItem) true else view.photoDrawnView?.onTouchEvent(event) ?: false
    }
}
