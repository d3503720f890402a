/*
 * A custom View keeps an ordered list of widgets, draws them into a software layer and tracks
 * which one is selected. When a widget is added through addWidget, any missing shapes are mapped
 * into board coordinates with the offset and scale set by setTransform. Those shapes are also
 * clipped to the view's current size, so setTransform and layout should come before addWidget. A
 * widget is selected either by a touch point or by its index, and every registered listener gets
 * the chosen widget, or null on clear. An annotation flag hides top-level PathFillWidget entries
 * while drawing.
 */
package com.bytedance.photosearch.markboard.markboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.widget.BaseWidget
import com.bytedance.photosearch.markboard.widget.PathFillWidget
import com.bytedance.photosearch.markboard.widget.allWidget
import com.bytedance.photosearch.markboard.widget.forEachWidget
import com.cyrerio.photosearchbiz.core.utils.Logger as LogUtils

class MarkBoardInner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Listeners are called with the newly selected widget, or with null from clearSelectWidget.
     */
    private val listeners: MutableList<((BaseWidget?) -> Unit)> = mutableListOf()

    companion object {
        private const val TAG = "PhotoSearch_MarkBoard_MarkBoardInner"
    }


    /**
     * Insertion order is both the draw order and the hit-test order, so the earliest added
     * matching widget wins a selection.
     */
    private val widgets = mutableListOf<BaseWidget>()

    /**
     * Starts hidden; the show and hide methods do not invalidate, so a change appears on the next
     * redraw.
     */
    private var annotationsVisible = false

    /**
     * Updated only by selectWidget; clearSelectWidget leaves it at the last value.
     */
    var lastSelectIndex = 0

    /**
     * mapPoint adds this offset before applying the scale.
     */
    private var offset = PointF(0f, 0f)

    private var scale = ScaleAdapter(1f, 1f)

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Only shapes mapped later use the new values; widgets already added keep their shapes, and
     * nothing is redrawn here.
     */
    fun setTransform(topLeftOffsetPoint: PointF, scaleX: Float, scaleY: Float) {
        this.offset = topLeftOffsetPoint
        this.scale = ScaleAdapter(scaleX, scaleY)
    }

    /**
     * Reads the pointer at actionIndex, so a secondary pointer-down event hit-tests that pointer's
     * position.
     */
    fun selectWidgetAtEvent(event: MotionEvent): BaseWidget? {
        return selectWidgetAtPoint(
            PointF(event.getX(event.actionIndex), event.getY(event.actionIndex))
        )
    }

    /**
     * Returns null both when the point falls inside the current selection and when no widget
     * qualifies, so non-null means a new selection was made; coordinates are truncated to Int
     * before testing.
     */
    private fun selectWidgetAtPoint(point: PointF): BaseWidget? {
        getCurrentSelectedWidget()?.apply {
            // 看当前选中对象有没有包含这个点
            if (primaryShape?.contains(point.x.toInt(), point.y.toInt()) == true) {
                // 点落在当前选中元件内，不重新选择
                return null
            }
        }

        // 选中第一个包含这个点且有悬停子元件的元件
        val validSelectedWidget = widgets.firstOrNull {
            // A widget qualifies only if its primary shape contains the point and at least one
            // entry of allWidget() is hovered.
            it.primaryShape?.contains(point.x.toInt(), point.y.toInt()) == true
                    && it.allWidget().count { it.isHovered } > 0
        }?.apply {
            selectWidget(this)
        }

        return validSelectedWidget
    }

    fun setSelectWidget(id: Int) {
        LogUtils.log(TAG, "MarkBoardAdapter  setSelectWidget")
        // Ids at or above the list size are ignored before searching, and the match itself is by
        // each widget's index field, not by list position.
        if (id < widgets.size) {
            getCurrentSelectedWidget()?.apply {
                if (id == this.index) {
                    // 如果已经选中 跳过
                    return@setSelectWidget
                }
            }

            widgets.firstOrNull {
                it.index == id
            }?.apply {
                selectWidget(this)
            }
        }
    }

    /**
     * Clearing every flag first keeps at most one widget selected after this call.
     */
    private fun selectWidget(wi: BaseWidget) {
        LogUtils.log(TAG, "MarkBoardAdapter  switchSelectWidgetInternal")
        // 主动选择某个元件
        widgets.forEach {
            // 取消选中
            it.isSelected = false
        }

        wi.isSelected = true
        lastSelectIndex = wi.index

        // map builds a new list, so a listener that registers another listener while being called
        // does not change this iteration.
        listeners.map {
           it
        }.forEach {
            it.invoke(wi)
        }

        // postInvalidate can be called from a non-UI thread and schedules onDraw.
        postInvalidate()
    }

    fun getCurrentSelectedWidget(): BaseWidget? {
        return widgets.firstOrNull { it.isSelected }
    }

    override fun onDraw(canvas: Canvas) {
        // Null bounds make the layer cover the whole canvas; restoreToCount composites it back
        // once all widgets are drawn.
        val saveLayer = canvas.saveLayer(null, null)
        super.onDraw(canvas)
        widgets.forEach {
            // Only the top-level widget's type is checked here.
            if (!annotationsVisible && it is PathFillWidget) {
                return@forEach
            }
            it.dispatchDraw(canvas)
        }

        canvas.restoreToCount(saveLayer)
    }


    /**
     * Shapes that are already set keep their coordinates; only null ones are mapped. The viewport
     * uses the current view size, so a 1080x720 view gives Rect(0, 0, 1079, 719), while an
     * unlaid-out view of size 0 gives Rect(0, 0, -1, -1).
     */
    fun addWidget(widget: BaseWidget) {
        // 为尚未映射的形状生成画板坐标下的形状
        widget.forEachWidget {
            if (it.primaryShape == null) {
                // The primary shape comes from currentShape, and the secondary shape from
                // defaultShape.
                it.primaryShape = mapBackgroundInfo(it.currentShape)
                it.primaryShape?.updateViewport(
                    Rect(
                        0,
                        0,
                        width - 1,
                        height - 1
                    )
                )
            }
            if (it.secondaryShape == null) {
                it.secondaryShape = mapBackgroundInfo(it.defaultShape)
                it.secondaryShape?.updateViewport(
                    Rect(
                        0,
                        0,
                        width - 1,
                        height - 1
                    )
                )
            }
        }

        widgets.add(widget)
        postInvalidate()
    }


    /**
     * Returns a new AnchorShape built from new points, so the input shape's points are left
     * unchanged.
     */
    fun mapBackgroundInfo(rectF: AnchorShape): AnchorShape {
        val backgroundRectF = rectF.anchorPoints.map {
            mapPoint(it)
        }
        return AnchorShape(backgroundRectF)
    }

    /**
     * Example: the point (10, 20) with offset (5, 0) and scale (2, 0.5) maps to ((10+5)*2,
     * (20+0)*0.5) = (30, 10).
     */
    private fun mapPoint(pointF: PointF): PointF {
        return PointF(
            (pointF.x + offset.x) * scale.scaleX,
            (pointF.y + offset.y) * scale.scaleY
        )
    }

    /**
     * Matches are collected first and then removed, so the list is not modified while it is being
     * filtered. Removing a selected widget does not notify the listeners.
     */
    fun removeWidget(filter: (BaseWidget) -> Boolean) {
        widgets.filter(filter).forEach {
            widgets.remove(it)
        }
        postInvalidate()
    }

    /**
     * contains uses equality, so the same lambda instance is registered only once.
     */
    fun addSelectEventListener(listener: ((BaseWidget?) -> Unit)) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun showAnnotations() {
        annotationsVisible = true
    }

    fun hideAnnotations() {
        annotationsVisible = false
    }

    /**
     * Listeners receive null even when nothing was selected.
     */
    fun clearSelectWidget() {
        getCurrentSelectedWidget()?.apply {
            isSelected = false
        }

        listeners.forEach {
            it.invoke(null)
        }

        postInvalidate()
    }
}
