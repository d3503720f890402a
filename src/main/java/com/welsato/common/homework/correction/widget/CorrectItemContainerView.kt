/*
 * Lays correction marks over a photo shown in a PhotoDraweeView and turns taps into item clicks.
 * setPhotoData stores the bitmap and an inflater callback, and once the view has a size,
 * calculateScaleFactor fits the bitmap to the view. applyMatrix records the resulting scale and
 * offsets in transform, then runs the inflater through an Rx pipeline that refills correctItemMap
 * and redraws the photo view. Items are drawn through drawContent on a canvas the caller supplies.
 * onTouchEvent records the touch point that handleClick later hit-tests; selectItem, updateItem
 * and replaceItem look items up by the string of page item id followed by correct id.
 */
package com.welsato.common.homework.correction.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.CorrectItemType
import com.welsato.common.homework.correction.correctitem.TargetScaleInfo
import com.welsato.common.homework.correction.create.CorrectItemView
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

class CorrectItemContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnItemClickListener2 {
        fun onItemClick(pageItemId: Long, correctId: Long, clickRegion: ClickRegion)
    }

    interface OnSpareSpaceClickListener {
        fun onSpareSpaceClick()
    }

    interface OnBackGroundDrawListener {
        fun onDrawPaths(eraserFlagList: List<Boolean>, eraserList: List<Path>)
        fun onDrawPath(path: Path)
    }

    interface OnInflaterCorrectItemCompleteListener {
        fun onInflateComplete()
    }

    private val logTag: String = "module-homework"
    private lateinit var bitmapPaint: Paint
    private var scaleInitialized = false
    private var bitmap: Bitmap? = null
    /**
     * Fit factor from the last calculateScaleFactor run; it is also copied into transform.scale.
     */
    var scale = 1.0f

    private var onItemClickListener: OnItemClickListener2? = null
    private var onSpareSpaceClickListener: OnSpareSpaceClickListener? = null
    private var onBackGroundDrawListener: OnBackGroundDrawListener? = null
    private var inflaterCompleteListener: OnInflaterCorrectItemCompleteListener? = null
    private var correctItemInflater: ((TargetScaleInfo) -> Map<String, CorrectItem>)? = null
    private var touchX = -1f
    private var touchY = -1f
    /**
     * Concurrent map because inflateCorrectItems refills it inside the Rx pipeline, while drawing,
     * hit-testing and selection iterate it from view callbacks.
     */
    val correctItemMap: ConcurrentHashMap<String, CorrectItem> = ConcurrentHashMap()
    /**
     * Reused buffer for Matrix.getValues, so applyMatrix allocates no array per layout.
     */
    private val matrixValues = FloatArray(9)
    /**
     * Scale and offsets handed to the inflater so it can place items in view coordinates.
     */
    var transform = TargetScaleInfo()
    /**
     * When set, decides which items are drawn and in what order; otherwise drawItems walks the map
     * in its own order.
     */
    var drawItemOrder: ((Map<String, CorrectItem>) -> List<CorrectItem>)? = null
    var customTouchListener: CorrectItemTouchListener? = null
    var photoDrawnView: PhotoDraweeView? = null
        private set
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var cachedBitmap: Bitmap? = null
    private var itemsEnabled = false

    private var pendingDisposable: Disposable? = null
    private var subscription: Disposable? = null

    init {
        initPaint()
    }

    private fun initPaint() {
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.style = Paint.Style.FILL
        bitmapPaint.color = Color.WHITE
    }

    fun setPhotoData(
        photoDrawnView: PhotoDraweeView,
        bitmap: Bitmap,
        inflaterCorrectItem: (TargetScaleInfo) -> Map<String, CorrectItem>
    ) {
        this.photoDrawnView = photoDrawnView
        this.bitmap = bitmap
        this.correctItemInflater = inflaterCorrectItem
        // Fitting runs once per photo until reset clears the flag; onSizeChanged refits on any
        // later size change.
        if (!scaleInitialized) {
            calculateScaleFactor("setCorrectItemData")
        }
    }

    /**
     * 清空批改项内存引用
     */
    private fun clearCorrectItems() {
        for (item in correctItemMap.values) {
            item.release()
        }
        correctItemMap.clear()
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun drawContent(canvas: Canvas) {
        TimeTracker.startTrack("draw")
        drawItems(canvas)
        val trackTime = TimeTracker.endTrack("draw")
        HLogger.tag(logTag).d { "CorrectItemContainerView onDraw cost time:$trackTime" }
    }

    /**
     * 处理合法点击
     */
    fun handleClick() {
        // touchX and touchY come from the last onTouchEvent, so this must follow a touch; before
        // any touch they are -1.
        val clickedItem = findClickedItem(correctItemMap, touchX, touchY)
        if (clickedItem != null) {
            // The anti-shake check drops rapid repeat taps on an item, while a tap on empty space
            // always reaches the spare-space listener.
            if (AntiShakeClickListener.isValidClick()) {
                val item = clickedItem.first
                // The click is logged even when the item is not editable; only the listener call
                // depends on isEditable.
                logCalculateClick(item)
                if (item.isEditable()) {
                    // The item's start and end times are passed in the pageItemId and correctId
                    // slots.
                    onItemClickListener?.onItemClick(item.getStartTime(), item.getEndTime(), clickedItem.second)
                }
            }
        } else {
            onSpareSpaceClickListener?.onSpareSpaceClick()
        }
    }

    /**
     * 查找用户点击的批改项
     * @param x 触摸点的x值
     * @param y 触摸点的y值
     * @return  用户点击的批改项 , null = 用户未点击任何批改项
     */
    private fun findClickedItem(correctItems: ConcurrentHashMap<String, CorrectItem>, x: Float, y: Float): Pair<CorrectItem, ClickRegion>? {
        val clickedItems = ArrayList<Pair<CorrectItem, ClickRegion>>()

        for ((_, item) in correctItems) {
            val itemRegion = item.hitTest(x, y)
            if (ClickRegion.NONE != itemRegion) {
                val pair = Pair(item, itemRegion)
                clickedItems.add(pair)
            }
        }

        // 多个批改项重叠时取最窄的一个
        return clickedItems.minByOrNull { it.first.getRegion()!!.bounds.width() }
    }

    private fun logCalculateClick(item: CorrectItem) {
        if (CorrectItemType.TYPE_CALCULATE == item.getType()) {
            val event = Event.create("homework_calculate_click")
            event.addParams("result", if (item.isVisible()) "right" else "wrong")
            EventLogger.log(event)
        }
    }


    fun enableItems() {
        itemsEnabled = true
    }

    fun deselectAll() {
        selectItem(0, 0)
    }

    fun selectItem(pageItemId: Long, correctId: Long) {
        // Selection does nothing until enableItems or reset has set itemsEnabled.
        if (!itemsEnabled) return
        for ((key, value) in correctItemMap) {
            // The matching item is reset and, if it is a CorrectItemView, its result paths and
            // outline go to the background listener; every other item is released.
            if (key == "" + pageItemId + correctId) {
                value.reset()
                onBackGroundDrawListener?.let {
                    if (value is CorrectItemView) {
                        it.onDrawPaths(value.getParams().correctResults, value.getCorrectPaths())
                        it.onDrawPath(value.itemPath)
                    }
                }
            } else {
                value.release()
            }
        }
        // Items draw into the photo view's canvas, so that view, not this one, is invalidated.
        invalidatePhoto()
    }

    fun getItemBounds(pageItemId: Long, correctId: Long): Rect {
        // An empty Rect comes back when the ids match no item or the item has no region.
        return getItem(pageItemId, correctId)?.getRegion()?.bounds ?: Rect()
    }

    fun updateItem(pageItemId: Long, correctId: Long, newVisibleFlag: Boolean, updateType: Int, isNewEditable: Boolean) {
        getItem(pageItemId, correctId)?.setRange(pageItemId, correctId, newVisibleFlag, updateType, isNewEditable)
        invalidatePhoto()
    }

    fun getItem(pageItemId: Long, correctId: Long): CorrectItem? {
        return correctItemMap["" + pageItemId + correctId]
    }

    /** Starts over for a new photo: no items, none selected, and items selectable once they come. */
    fun reset() {
        clearCorrectItems()
        bitmap = null
        scaleInitialized = false
        itemsEnabled = true
    }

    /** Files an item under new ids (after a re-search) and lets [update] change it. */
    fun replaceItem(oldItemId: Long, oldCorrectId: Long, newItemId: Long, newCorrectId: Long, update: (CorrectItem) -> Unit) {
        // An unknown old key returns at once, so update is not called and nothing is redrawn.
        val item = correctItemMap.remove("" + oldItemId + oldCorrectId) ?: return
        correctItemMap["" + newItemId + newCorrectId] = item
        update(item)
        invalidatePhoto()
    }

    private fun drawItems(canvas: Canvas) {
        drawItemOrder?.let {
            // Each item is drawn, then told the canvas's current matrix, so hit-testing can follow
            // zoom and pan.
            for (item in it(correctItemMap)) {
                item.draw(canvas)
                item.transform(canvas.matrix)
            }
        } ?: let {
            for ((_, correctItem) in correctItemMap) {
                correctItem.draw(canvas)
                correctItem.transform(canvas.matrix)
            }
        }
    }

    fun invalidatePhoto() {
        photoDrawnView?.invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        HLogger.tag(logTag).d { "CorrectItemContainerView onSizeChanged" }
        // Refits on every non-empty size, even after setPhotoData has fitted once.
        if (viewWidth > 0 && viewHeight > 0) {
            calculateScaleFactor("onSizeChanged")
        }
    }

    /**
     * 计算图片按比例缩放的范围
     */
    private fun calculateScaleFactor(fromMethod: String) {
        // Returning before setting scaleInitialized leaves the fit pending until onSizeChanged
        // gives the view a size.
        if (width == 0 || height == 0) {
            return
        }
        // Without a bitmap nothing is fitted and the flag stays false.
        val bitmap = bitmap ?: return
        HLogger.tag(logTag).i { "CorrectItemContainerView calculateScaleFactor fromMethod:$fromMethod" }
        scaleInitialized = true
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        /** 计算缩放比例 */
        var scale = 1.0f
        // 图片的宽度大于view的宽度，但是图片没有view的高度大
        if (bmpWidth > width && bmpHeight <= height) {
            // Example: a 2160x1000 bitmap in a 1080x1920 view only hits this case, giving
            // 1080/2160 = 0.5.
            scale = width * 1.0f / bmpWidth
        }
        //图片的高度大于view的高度，但是图片没有view的宽度大
        if (bmpHeight > height && bmpWidth <= width) {
            scale = height * 1.0f / bmpHeight
        }
        //图片的宽度和高度都大于view的宽度和高度
        if (bmpWidth > width && bmpHeight > height) {
            // The smaller ratio keeps the whole bitmap inside the view.
            scale = Math.min(width * 1.0f / bmpWidth, height * 1.0f / bmpHeight)
        }
        //图片的宽度和高度都小于view的宽度和高度
        if (bmpWidth <= width && bmpHeight <= height) {
            // Here the ratio is at least 1, so a small bitmap is enlarged; 540x960 in 1080x1920
            // gives 2.
            scale = Math.min(width * 1.0f / bmpWidth, height * 1.0f / bmpHeight)
        }
        this.scale = scale
        HLogger.tag(logTag).i { "CorrectItemContainerView calculateScaleFactor initScale:${this.scale}" }

        if (this.scale != 0f) {
            /** 初始化matrix值 */
            val matrix = Matrix()
            // Integer division; the offsets centre the unscaled bitmap and may be negative.
            val dx = (width - bmpWidth) / 2
            val dy = (height - bmpHeight) / 2
            /** 把图片移到view的中间 */
            matrix.postTranslate(dx.toFloat(), dy.toFloat())
            /** 按比例把图片放大（缩小） */
            matrix.postScale(scale, scale, (width / 2).toFloat(), (height / 2).toFloat())
            /** 设置Matrix进行缩放、滑动初始化 */
            applyMatrix(matrix)
        }
    }

    /**
     * Only the translation entries of the matrix are read; the scale stored in transform is the
     * field set by calculateScaleFactor.
     */
    private fun applyMatrix(matrix: Matrix) {
        /** 把matrix里面图片的缩放比例相关的参数提取出来 */
        matrix.getValues(matrixValues)
        /** 图片x方向的平移 */
        val tranX = matrixValues[2]
        /** 图片y方向的平移 */
        val tranY = matrixValues[5]
        transform.scale = scale
        transform.offsetX = tranX
        transform.offsetY = tranY
        HLogger.tag(logTag).d {
            "CorrectItemContainerView createCorrectItemMap scale:" + transform.scale + " offsetX:" + tranX + " offsetY:" + tranY
        }

        // Disposing the earlier pipeline stops its onNext, so a stale inflation neither fires the
        // complete listener nor triggers a redraw.
        subscription?.takeIf { !it.isDisposed }?.dispose()
        val item_rx = Observable.create<Long> {
            // Inflation runs when the Observable is subscribed, on the scheduling set up by
            // ioMain; onNext then notifies and redraws.
            inflateCorrectItems(transform)
            it.onNext(1L)
            it.onComplete()
        }.ioMain()
        item_rx.subscribe(object : Observer<Long> {
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                subscription = d
            }

            override fun onNext(t: Long) {
                inflaterCompleteListener?.onInflateComplete()
                invalidatePhoto()
            }

            // A failed inflation is only logged; the complete listener is not called and the map
            // keeps whatever state the inflater left.
            override fun onError(e: Throwable) {
                HLogger.tag(this@CorrectItemContainerView.logTag).e(e) {
                    "CorrectItemContainerView createCorrectItemMap onError"
                }
            }
        })
    }

    /**
     * Synchronized so two overlapping inflations cannot interleave their clear and putAll steps.
     */
    @Synchronized
    private fun inflateCorrectItems(scaleInfo: TargetScaleInfo) {
        // A null inflater or a null result leaves the current items untouched; otherwise old items
        // are released before the new ones are added.
        correctItemInflater?.invoke(scaleInfo)?.let { newCorrectItemMap ->
            clearCorrectItems()
            correctItemMap.putAll(newCorrectItemMap)
            for ((_, v) in correctItemMap) {
                // Each new item gets the size recorded by the last onSizeChanged.
                v.setViewSize(viewWidth, viewHeight)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Items are released but stay in the map, so getItem still finds them after detach.
        for ((_, value) in correctItemMap) {
            value.release()
        }
        cachedBitmap?.takeIf { !it.isRecycled }?.recycle()
        onItemClickListener = null
        correctItemInflater = null
        customTouchListener = null
        // Cancels a pending inflation so its callbacks cannot run once the view has left the
        // window.
        subscription?.takeIf { !it.isDisposed }?.dispose()
        pendingDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    fun getOnSpareSpaceClickListener(): OnSpareSpaceClickListener? {
        return onSpareSpaceClickListener
    }

    fun setOnSpareSpaceClickListener(onSpareSpaceClickListener: OnSpareSpaceClickListener?) {
        this.onSpareSpaceClickListener = onSpareSpaceClickListener
    }

    fun setOnBackGroundDrawListener(listener: OnBackGroundDrawListener) {
        onBackGroundDrawListener = listener
    }

    fun setInflaterCorrectItemCompleteListener(listener: OnInflaterCorrectItemCompleteListener) {
        inflaterCompleteListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A custom touch listener takes over dispatch fully, and its result is returned as is.
        return customTouchListener?.onTouch(this, event) ?: super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Coordinates are stored before delegating, so handleClick sees this touch even when the
        // custom listener consumes it.
        touchX = event.x
        touchY = event.y
        return customTouchListener?.onInterceptTouch(this, event) ?: super.onTouchEvent(event)
    }
}
