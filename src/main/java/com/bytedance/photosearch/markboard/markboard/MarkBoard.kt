/*
 * Shows a pinch-zoomable background image with an overlay of mark widgets and keeps the overlay
 * aligned with the image. refresh or invalidateMarkBoard first loads the image path given by
 * renderDriver. The loaded bitmap may be transformed by onBitmapGetListener and is then set on
 * backgroundContainerView. Once that view has a non-zero size, the overlay is laid over it, fitted
 * to the bitmap, given a full-image mask widget and filled through renderDriver.loadBoxes. Until
 * then layoutPending stays true, so later refresh calls reload the image instead of redrawing.
 */
package com.bytedance.photosearch.markboard.markboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.anchor.MarkPair
import com.bytedance.photosearch.markboard.convert.convertPoints
import com.bytedance.photosearch.markboard.drawing.style.orderQuadPoints
import com.bytedance.photosearch.markboard.scale.PinchImageView
import com.bytedance.photosearch.markboard.widget.BaseWidget
import com.bytedance.photosearch.markboard.widget.PathFillWidget
import com.bytedance.photosearch.markboard.widget.WidgetWrapper
import com.bytedance.photosearch.markboard.widget.forEachWidget
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.SimpleLayoutChangeListener
import com.cyrerio.photosearchbiz.core.ext.getAppContext
import com.cyrerio.photosearchbiz.core.ext.toast
import com.cyrerio.photosearchbiz.core.utils.ImageLoader
import com.cyrerio.photosearchbiz.core.utils.Logger
import java.util.ArrayList
import java.util.HashMap

/**
 * Description：标注内容+绘图步骤的整合
 *
 */
class MarkBoard : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var backgroundContainerView: PinchImageView
        private set
    private lateinit var markBoardInner: MarkBoardInner

    /**
     * Holds the bitmap after any transformBitmap step. It stays null until a load succeeds, and
     * while it is null, addWidget, fitToBackground and resetRenderDriver do nothing.
     */
    var backgroundBitmap: Bitmap? = null

    var onBitmapGetListener: OnBitmapGetListener? = null

    /**
     * Supplies the image path, the optional size limits and the boxes; loadBoxes is called with
     * the bitmap's width and height each time widgets are rebuilt.
     */
    var renderDriver: BoardSource? = null
    private var onReady: (() -> Unit)? = null

    var markBoardListener: BoardListener? = null
    /**
     * Created lazily by findViewCached, keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.markboard_container, this, true)

        backgroundContainerView = findViewCached(R.id.markboard_pd_background) as PinchImageView
        markBoardInner = findViewCached(R.id.markboard_markboard) as MarkBoardInner
    }

    /**
     * Set to false only at the end of fitToBackground, after the first successful load and a
     * layout with non-zero size.
     */
    private var layoutPending = true

    /**
     * Before the first layout this loads the image, which leads to layout and widget loading.
     * After it, widgets are rebuilt and the overlay is redrawn with postInvalidate.
     */
    fun refresh() {
        if (layoutPending) {
            loadBackgroundImage()
        } else {
            resetRenderDriver()
            invalidateView()
        }
    }

    /**
     * Same branching as refresh, but the redraw uses invalidate on the overlay directly instead of
     * posting it.
     */
    fun invalidateMarkBoard() {
        if (layoutPending) {
            loadBackgroundImage()
        } else {
            resetRenderDriver()
            markBoardInner.invalidate()
        }
    }

    private fun loadBackgroundImage() {
        renderDriver?.apply {
            val backgroundInfo = getBackgroundInfo()
            if (backgroundInfo == null) {
                loadImage(getImagePath())
            } else {
                val maxWidth = backgroundInfo.width
                val maxHeight = backgroundInfo.height
                loadImage(getImagePath(), maxWidth, maxHeight)
            }
        }
    }

    /**
     * A max size of -1 is passed when the source gives no background info.
     */
    private fun loadImage(path: String, maxWidth: Int = -1, maxHeight: Int = -1) {
        // Removing the path from the cache first makes each refresh before layout decode the file
        // again.
        ImageLoader.evictFromCache(path)
        ImageLoader.loadImage(context, path, maxWidth, maxHeight, { backgroundBitmap ->
            var imgBitmap: Bitmap = backgroundBitmap
            // transformBitmap returns its input by default, so imgBitmap changes only if a
            // listener returns a different bitmap; onBitmapLoaded and the board then get that
            // result.
            onBitmapGetListener?.transformBitmap(imgBitmap)?.let { imgBitmap = it }
            onBitmapGetListener?.onBitmapLoaded(imgBitmap)

            this@MarkBoard.backgroundBitmap = imgBitmap

            applyBackgroundBitmap(imgBitmap)
            waitForLayout()
        }, {
            getAppContext().getString(R.string.markboard_img_load_error).toast()
            onBitmapGetListener?.onLoadFailed()
        })
    }

    /**
     * Registers three listeners on the image view and then sets the bitmap.
     */
    fun applyBackgroundBitmap(bitmap: Bitmap) {
        val values = FloatArray(9)
        backgroundContainerView.apply {
            // Copies the translation and scale entries of the view's matrix onto the overlay, so
            // the overlay follows the image's pan and zoom.
            a(object : PinchImageView.h {
                override fun a(v: PinchImageView) {
                    v.a(null as Matrix?).getValues(values)
                    markBoardInner.translationX = values[Matrix.MTRANS_X]
                    markBoardInner.translationY = values[Matrix.MTRANS_Y]
                    markBoardInner.pivotX = 0.5f
                    markBoardInner.pivotY = 0.5f
                    markBoardInner.scaleX = values[Matrix.MSCALE_X]
                    markBoardInner.scaleY = values[Matrix.MSCALE_Y]
                }
            })
            setOnClickListener(object : PinchImageView.g {
                override fun a(view: PinchImageView, event: MotionEvent) {
                    Logger.log(LOG_TAG, "变换前：x:${event.x}  y:${event.y}")
                    with(backgroundContainerView)  {
                        a(null as Matrix?).getValues(values)
                        // Maps a tap from view space into image-matrix space. For example, x 300
                        // with translation 100 and scale 2 gives 100. The event is moved in place
                        // before the overlay hit-tests it.
                        val tx = (event.getX(event.actionIndex) - values[Matrix.MTRANS_X]) / values[Matrix.MSCALE_X]
                        val ty = (event.getY(event.actionIndex) - values[Matrix.MTRANS_Y]) / values[Matrix.MSCALE_Y]
                        event.setLocation(tx, ty)
                        Logger.log(LOG_TAG, "变换后：x:${tx}  y:${ty}")
                        markBoardInner.selectWidgetAtEvent(event)?.let {
                            markBoardListener?.onWidgetSelected(it)
                        }
                    }
                }
            })

            // Modes 0, 1 and 2 go to onClear, onStart and onStop; other values are ignored.
            setPinchModePerformanceListener(object : PinchImageView.i {
                override fun a(currentMode: Int) {
                    when (currentMode) {
                        0 -> markBoardListener?.onClear()
                        1 -> markBoardListener?.onStart()
                        2 -> markBoardListener?.onStop()
                    }
                }
            })
            setImageBitmap(bitmap)
        }
    }

    /**
     * The listener removes itself on the first layout pass where both sizes are non-zero, so
     * layoutMarkBoard runs once per call.
     */
    fun waitForLayout() {
        backgroundContainerView.addOnLayoutChangeListener(object : SimpleLayoutChangeListener() {
            override fun onLayoutChanged() {
                if (backgroundContainerView.width != 0 && backgroundContainerView.height != 0) {
                    backgroundContainerView.removeOnLayoutChangeListener(this)
                    layoutMarkBoard()
                }
            }
        })
    }

    /**
     * Gives the overlay the same bounds as the image view before fitting, so both share one
     * coordinate frame.
     */
    fun layoutMarkBoard() {
        val markBoard = findViewCached(R.id.markboard_markboard) as MarkBoardInner
            val backgroundContainer = findViewCached(R.id.markboard_pd_background) as PinchImageView

            markBoard.layout(
                backgroundContainer.left,
                backgroundContainer.top,
                backgroundContainer.right,
                backgroundContainer.bottom
            )

        fitToBackground()
    }

    /**
     * Builds a rectangle covering the whole bitmap in pixel units and uses it as both mark and
     * click anchor. Returns null without a bitmap.
     */
    private fun addBackgroundMaskWidget(): PathFillWidget? {
        backgroundBitmap?.let {
            val imgWidth = it.width.toFloat()
            val imgHeight = it.height.toFloat()

            val maskWidget = PathFillWidget()
            val points = ArrayList<PointF>()
            points.add(PointF(0f, 0f))
            points.add(PointF(imgWidth, 0f))
            points.add(PointF(imgWidth, imgHeight))
            points.add(PointF(0f, imgHeight))
            val anchorShape = AnchorShape(points)
            maskWidget.forEachWidget {
                it.setMarkAnchor(anchorShape)
                it.setClickAnchor(anchorShape)
            }

            markBoardInner.addWidget(maskWidget)
            return maskWidget
        }
        return null
    }

    /**
     * Keeps every PathFillWidget, so the mask survives each rebuild while the box widgets are
     * replaced.
     */
    private fun clearWidgetsExceptMask() {
        markBoardInner.removeWidget {
            it !is PathFillWidget
        }
    }

    /**
     * Fits the bitmap inside the view with the smaller axis scale, centers it, adds the mask and
     * loads the boxes, and only then clears layoutPending and runs onReady.
     */
    private fun fitToBackground() {
        backgroundBitmap?.let { bitmap ->
            val imgWidth = bitmap.width.toFloat()
            val imgHeight = bitmap.height.toFloat()

            // For example, with a 1080x1920 view and a 2160x1440 bitmap, the scales are 0.5 and
            // about 1.33, so 0.5 is used.
            val scale = (backgroundContainerView.width / imgWidth).coerceAtMost(
                    backgroundContainerView.height / imgHeight
            )

            val translate = computeCenterOffset(scale, imgWidth, imgHeight)
            markBoardInner.setTransform(translate, scale, scale)

            addBackgroundMaskWidget()
            resetRenderDriver()
            layoutPending = false
            onReady?.invoke()
        }
    }

    /**
     * Clears the existing box widgets before loadBoxes, so that repeated calls do not stack
     * duplicates.
     */
    private fun resetRenderDriver() {
        backgroundBitmap?.let { bitmap ->
            val imgWidth = bitmap.width.toFloat()
            val imgHeight = bitmap.height.toFloat()
            clearWidgetsExceptMask()
            renderDriver?.loadBoxes(imgWidth, imgHeight)
        }
    }

    /**
     * The boxes are converted with the bitmap's size and ordered into quads before being wrapped
     * as anchors. Nothing is added if no bitmap is loaded.
     */
    fun addWidget(widgetWrapper: WidgetWrapper) {
        backgroundBitmap?.let { bitmap ->
            val imgWidth = bitmap.width.toFloat()
            val imgHeight = bitmap.height.toFloat()
            val markShape = widgetWrapper.markBox.convertPoints(imgWidth, imgHeight).orderQuadPoints().let {
                AnchorShape(it)
            }

            val clickShape = widgetWrapper.clickBox.convertPoints(imgWidth, imgHeight).orderQuadPoints().let {
                AnchorShape(it)
            }

            widgetWrapper.widget.forEachWidget {
                it.setMarkAnchor(markShape)
                it.setClickAnchor(clickShape)
            }
            markBoardInner.addWidget(widgetWrapper.widget)
        }
    }

    /**
     * The offset is in unscaled image units because it is divided by scale, and only the axis with
     * spare room gets one.
     */
    private fun computeCenterOffset(
            scale: Float,
            width: Float,
            height: Float
    ): PointF {
        var scaleW = backgroundContainerView.width / width
        var scaleH = backgroundContainerView.height / height
        val offsetPoint = PointF(0f, 0f)
        if (scaleW > scaleH) {
            // In the 1080x1920 view and 2160x1440 bitmap example this branch is skipped, and y
            // becomes (1920 - 720) / 2 / 0.5 = 1200.
            offsetPoint.x = (backgroundContainerView.width - width * scale) / 2 / scale
            offsetPoint.y = 0f
        } else {
            offsetPoint.x = 0f
            offsetPoint.y = (backgroundContainerView.height - height * scale) / 2 / scale
        }
        return offsetPoint
    }

    fun setSelectWidget(id: Int) {
        markBoardInner.setSelectWidget(id)
    }

    fun setOnWidgetSelectListener(listener: (BaseWidget) -> Unit) {
        markBoardInner.addSelectEventListener { it?.let(listener) }
    }

    fun getCurrentSelectedWidget(): BaseWidget? {
        return markBoardInner.getCurrentSelectedWidget()
    }

    fun clearWidgets() {
        markBoardInner.showAnnotations()
        invalidateView()
    }

    fun removeSelectedWidget() {
        markBoardInner.hideAnnotations()
        invalidateView()
    }

    /**
     * postScale follows postTranslate, so the translation is scaled too. This is harmless when
     * scale is 1, as in scrollToSelectedWidget.
     */
    fun translateAndScale(tx: Float, ty: Float, scale: Float, duration: Long) {
        val matrix = Matrix()
        matrix.postTranslate(tx, ty)
        matrix.postScale(scale, scale)
        backgroundContainerView.a(matrix, duration)
    }

    /**
     * Requires the selected widget to have a primaryShape; a null one throws.
     */
    fun scrollToSelectedWidget(visibleRect: RectF, duration: Long) {
        getCurrentSelectedWidget()?.let { widget ->
            val markShape = widget.primaryShape!!
            // Adds the board's top so the center can be compared with visibleRect, assuming both
            // are in the parent's coordinates.
            val target = markShape.centerY + top
            val expect = visibleRect.centerY()
            // For example, with target 900, expect 500 and 300 free below, the shift is -300.
            val maxHeight = bottom - visibleRect.bottom

            // Shift up only when the widget lies below the visible center, at most by the space below the rect
            val bottomOffset = if (target > expect) -(target - expect).coerceAtMost(maxHeight) else 0f
            translateAndScale(0f, bottomOffset, 1f, duration)
        }
    }

    fun resetSelection() {
        markBoardInner.clearSelectWidget()
        invalidateView()
    }

    /**
     * Without an index, the last selected index is selected again.
     */
    fun selectWidget(widgetIndex: Int? = null) {
        markBoardInner.setSelectWidget(
                widgetIndex ?: markBoardInner.lastSelectIndex
        )
    }

    fun handleItem(item: MarkPair) {

    }

    fun invalidateView() {
        markBoardInner.postInvalidate()
    }

    fun setLimitRectF(rectF: RectF) {
        backgroundContainerView.setLimitRectF(rectF)
    }

    /**
     * Only transformBitmap has a default, so implementers must handle both the success and the
     * failure callbacks.
     */
    interface OnBitmapGetListener {
        fun transformBitmap(bitmap: Bitmap): Bitmap = bitmap
        fun onBitmapLoaded(bitmap: Bitmap)
        fun onLoadFailed()
    }

    companion object {
        const val LOG_TAG = "MarkBoard"
    }

    /**
     * A null lookup is not remembered as found; a missing id is looked up again on each call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }
}
