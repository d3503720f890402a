/*
 * A view that fits a bitmap into its own bounds, records the resulting scale and offsets in a
 * TargetScaleInfo, and asks itemMapFactory to build correction items from that geometry. A size
 * change calls calculateScaleFactor, which builds a center-then-scale matrix and hands it to
 * applyTransform. That method rebuilds correctItemMap inside an Observable scheduled with ioMain,
 * and its onNext notifies the inflate-complete listener and invalidates photoDrawnView. Because
 * the scale is only computed on a size change, bitmap and itemMapFactory must be set before the
 * view gets a nonzero size, or no items are built. Touch handling goes to customTouchListener when
 * one is set.
 */
package com.welsato.common.homework.device.correction.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.homework.device.correction.correctitem.CorrectItemListener
import com.welsato.common.homework.device.correction.correctitem.TargetScaleInfo
import com.welsato.common.rx.ioMain
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

@SuppressLint("ViewConstructor")
class CorrectItemContainerView2(context: Context) : View(context) {

    var bitmap: Bitmap? = null
    private var scale = 1f
    private var scaleReady = false
    private var viewWidth = 0
    private var viewHeight = 0
    private var touchX = 0f
    private var touchY = 0f
    private var logTag: String = "module-homework"
    /**
     * One shared instance, mutated on every transform and passed to itemMapFactory, so items that
     * keep a reference see later updates.
     */
    private val contentItem = TargetScaleInfo()
    private var lastBitmap: Bitmap? = null
    private var onItemClickListener: OnItemClickListener2? = null
    var onSpareSpaceClickListener: OnSpareSpaceClickListener? = null
    /**
     * A concurrent map, so it can be refilled inside the Observable while other code iterates it
     * without a ConcurrentModificationException.
     */
    val correctItemMap = ConcurrentHashMap<String, CorrectItemListener>()
    private var onBackgroundDrawListener: OnBackgroundDrawListener? = null
    /**
     * Reused buffer for Matrix.getValues, so each transform does not allocate a new array.
     */
    private var matrixValues = FloatArray(9)
    private var drawDisposable: Disposable? = null
    var itemMapFactory: ((contentScaleInfo: TargetScaleInfo) -> Map<String, CorrectItemListener>)? =
        null
    private var inflaterCompleteListener: InflaterCorrectItemCompleteListener? = null

    private var pendingDisposable: Disposable? = null

    var customTouchListener: CustomTouchListener? = null

    var photoDrawnView: PhotoDraweeView? = null

    // 决定各矫正元素的绘制顺序
    var drawItemOrder: ((Map<String, CorrectItemListener>) -> List<CorrectItemListener>)? = null

    fun invalidatePhotoDrawnView() {
        photoDrawnView?.invalidate()
    }

    private fun releaseCorrectItems() {
        correctItemMap.forEach {
            it.value.release()
        }
        correctItemMap.clear()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        HLogger.tag(logTag).d { "CorrectItemContainerView onSizeChanged" }

        if (viewWidth > 0 && viewHeight > 0) {
            calculateScaleFactor("onSizeChanged")
        }
    }

    /**
     * 计算缩放系数
     */
    private fun calculateScaleFactor(fromMethod: String) {
        if (width == 0 || height == 0) {
            return
        }

        // With no bitmap nothing is computed, scaleReady keeps its old value and no items are
        // built.
        bitmap?.let { bitmap ->
            HLogger.tag(logTag).i { "CorrectItemContainerView calculateScaleFactor fromMethod:$fromMethod" }

            scaleReady = true

            val bitWidth = bitmap.width
            val bitHeight = bitmap.height

            // The four branches below cover every width/height combination, so this default is
            // always overwritten, and each yields min(width/bitWidth, height/bitHeight); for
            // example, a 2000x1000 bitmap in a 1000x800 view gives 0.5.
            var viewScale = 1f

            if (bitWidth > width && bitHeight <= height) {
                //宽度需要缩小，长度不需要缩小
                viewScale = width * 1.0f / bitWidth
            }

            if (bitHeight > height && bitWidth <= width) {
                //长度需要缩小，宽度不需要缩小
                viewScale = height * 1.0f / bitHeight
            }

            if (bitWidth > width && bitHeight > height) {
                //宽度和长度都需要缩小
                viewScale = min(width * 1.0f / bitWidth, height * 1.0f / bitHeight)
            }

            if (bitWidth <= width && bitHeight <= height) {
                //宽度和长度都需要放大
                viewScale = min(width * 1.0f / bitWidth, height * 1.0f / bitHeight)
            }

            scale = viewScale
            HLogger.tag(logTag).i { "CorrectItemContainerView calculateScaleFactor initScale:$scale" }
            if (scale != 0f) {
                // Centers the bitmap, then scales about the view center; for 2000x1000 in 1000x800
                // at 0.5 the final translation is (0, 150), which is a 1000x500 image centered
                // vertically.
                val matrix = Matrix()
                val translateX = (width - bitWidth) / 2
                val translateY = (height - bitHeight) / 2
                // 平移
                matrix.postTranslate(translateX.toFloat(), translateY.toFloat())
                // 缩放
                matrix.postScale(viewScale, viewScale, (width / 2).toFloat(), (height / 2).toFloat())
                applyTransform(matrix)
            }
        }
    }

    private fun applyTransform(matrix: Matrix) {
        //变化后的实际的x，y的位移值
        matrix.getValues(matrixValues)

        // The translation read back already includes the scale-about-center step, so these are the
        // scaled image's top-left in view pixels.
        val offsetX = matrixValues[Matrix.MTRANS_X]
        val offsetY = matrixValues[Matrix.MTRANS_Y]

        contentItem.scale = scale
        contentItem.offsetX = offsetX
        contentItem.offsetY = offsetY

        HLogger.tag(logTag).d {
            "CorrectItemContainerView createCorrectItemMap scale:${contentItem.scale} offsetX:$offsetX offsetY:$offsetY"
        }

        // createCorrectItemMap runs inside the Observable, so its thread follows ioMain. The
        // disposable is kept so that detaching can cancel a build still in flight.
        Observable.create<Long> {
            createCorrectItemMap(contentItem)
            it.onNext(1)
            it.onComplete()
        }.ioMain().subscribe(object : Observer<Long> {
            override fun onNext(t: Long) {
                onDrawn(t)
            }

            override fun onSubscribe(d: Disposable) {
                drawDisposable = d
            }

            fun onDrawn(t: Long) {
                inflaterCompleteListener?.onInflateComplete()
                invalidatePhotoDrawnView()
            }

            // A failure is only logged and the completion listener is not called; if it happened
            // after releaseCorrectItems, the old items are already released.
            override fun onError(e: Throwable) {
                HLogger.tag(logTag).e(e) { "CorrectItemContainerView createCorrectItemMap onError" }
            }

            override fun onComplete() {
            }
        })
    }

    private fun createCorrectItemMap(item: TargetScaleInfo) {
        // A null factory or null result keeps the current items; otherwise the old items are
        // released before the new set is added, and each new item gets the current view size.
        val itemMap = itemMapFactory?.invoke(item)
        if (itemMap != null) {
            releaseCorrectItems()
            correctItemMap.putAll(itemMap)
            correctItemMap.forEach {
                it.value.onSizeChanged(viewWidth, viewHeight)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        correctItemMap.forEach {
            it.value.release()
        }
        lastBitmap?.takeIf {
            !it.isRecycled
        }?.recycle()
        onItemClickListener = null
        itemMapFactory = null
        customTouchListener = null
        // Disposing stops a pending build from notifying listeners or invalidating photoDrawnView
        // after detach.
        drawDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()
        pendingDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnBackGroundDrawListener(listener: OnBackgroundDrawListener) {
        onBackgroundDrawListener = listener
    }

    fun setInflaterCorrectItemCompleteListener(listener: InflaterCorrectItemCompleteListener) {
        inflaterCompleteListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // When customTouchListener is set, its result is final and super is skipped, so any
        // default dispatch must be done by the listener.
        return customTouchListener?.onDispatchTouchEvent(this, event) ?: super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The last touch position is stored before delegating, whatever the listener returns.
        touchX = event.x
        touchY = event.y
        //如果都不处理要么返回false 要么直接调用super。
        return customTouchListener?.onTouchEvent(this, event) ?: super.onTouchEvent(event)
    }

    interface OnItemClickListener2

    interface OnSpareSpaceClickListener

    interface OnBackgroundDrawListener

    interface InflaterCorrectItemCompleteListener {
        fun onInflateComplete()
    }
}
